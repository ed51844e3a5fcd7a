/*
 * Lists the lessons and exercises of one chapter as buttons and sends each click to the matching
 * study or practice screen. onCreate first reads the chapter name, the practice key and the
 * display title from the starting Intent, because both data queries to StudyGetChapterMinutia are
 * built from the first two. Lesson records and practice records are each sorted by numeric id in
 * ascending order with an insertion sort. They are then turned into buttons in one shared column,
 * and a numeric method string stored with each record picks which Activity a click opens. An ad
 * view is appended when a stored preference marks ads visible.
 */
package com.cyderex.broono.oo.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.cyderex.broono.oo.study.attribute.ChapterMinutiaPractice_info;
import com.cyderex.broono.oo.study.attribute.ChapterMinutia_info;
import com.cyderex.broono.oo.study_db.StudyGetChapterMinutia;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class Study_ChapterMinutia extends Activity {
    public static final String TAG="Study";
	LinearLayout linearlayout_study_chapter_minutia_bg;
	LinearLayout chapter_minutia_name;
    LinearLayout chapter_Minutia_List;
    /**
     * Cache of the four button background ids. It stays null until initChapter_listBG first fills
     * it, and after that every call returns the same array.
     */
    int[] initChapter_listBG_For = null;
    /**
     * chapter_name comes from the "Chapter_name" extra and, together with minutia_practice,
     * selects which records StudyGetChapterMinutia returns; chapter is only shown as the heading.
     */
    String chapter_name;
    String minutia_practice;
    String chapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_study__chapter_minutia);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //解除键盘锁
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //加入退出callActivity
        ExitApplication.getInstance().addActivity(this);
        // get_Intent must run before the two list builders, since both sorting methods construct
        // StudyGetChapterMinutia from chapter_name and minutia_practice. getStudyChapterList must
        // also precede them, as both add buttons to chapter_Minutia_List.
        get_Intent();
        initStudy_chapter_bg();
        initStudy_chapter_title_bg();
        // Called here only to fill the cached id array; the returned array is not used at this
        // point.
        initChapter_listBG();
        getchapter_name();
        getStudyChapterList();
        createListMinutiaButtor();
        createListMinutiaPracticeButtor();
        setAd();

    }
    /**
     * An absent extra leaves its field null, since getStringExtra returns null for a missing key.
     */
    public void get_Intent() {
        Intent intent = getIntent();
        chapter_name = intent.getStringExtra("Chapter_name");
        minutia_practice =intent.getStringExtra("Minutia_practice");
        chapter=intent.getStringExtra("chapter");
    }
    /**
     * The heading shows the "chapter" extra, not chapter_name, keeping its letter case.
     */
    public void getchapter_name(){
        TextView textminutianame = (TextView) findViewById(R.id.minutia_name);
        textminutianame.setAllCaps(false);
        textminutianame.setText(chapter);
    }
    public void initStudy_chapter_bg(){
        linearlayout_study_chapter_minutia_bg = (LinearLayout) findViewById(R.id.linearlayout_study_chapter_minutia_bg);
        linearlayout_study_chapter_minutia_bg.setBackgroundResource(new GetUiIDformString()
                .getUiID(this, "linearlayout_study_chapter_bg"));
    }
    public void initStudy_chapter_title_bg(){
        chapter_minutia_name = (LinearLayout) findViewById(R.id.chapter_minutia_name);
        chapter_minutia_name.setBackgroundResource(new GetUiIDformString().getUiID(this, "book_name"));
    }
    /**
     * The four lookups happen only on the first call; the button loops call this many times and
     * reuse the same array.
     */
    public int[] initChapter_listBG(){
        // check if array has a value or not, if not, prepare the values.
        if(initChapter_listBG_For==null)
        {
            initChapter_listBG_For = new int[]{
                    new GetUiIDformString().getUiID(this, "study_subject1"),
                    new GetUiIDformString().getUiID(this, "study_subject2"),
                    new GetUiIDformString().getUiID(this, "study_subject3"),
                    new GetUiIDformString().getUiID(this, "study_subject4")
            };
        }
        return initChapter_listBG_For;
    }
    public void getStudyChapterList(){

        chapter_Minutia_List = (LinearLayout) findViewById(R.id.chapter_minutia_list);
    }

    /**
     * Makes one 600x80 pixel button per lesson record in ascending id order. Each click handler
     * receives the record's title, content name and method string.
     */
    public void createListMinutiaButtor(){
        ChapterMinutia_info[] chapterMinutia_info = null;
        chapterMinutia_info = OrderForMinutiaList_Direct_Insert_Sorting();
        int bgNumber = 0;
        for(int i=0;i<chapterMinutia_info.length;i++) {
            Button new_list1 = new Button(this);
            new_list1.setPadding(0, 0, 0, 0);
            new_list1.setText(chapterMinutia_info[i].getMinutia_Title());
            new_list1.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new
                    LinearLayout.LayoutParams(600, 80);
            new_list1.setLayoutParams(lp);
            new_list1.setOnClickListener(new buttonMinutia(chapterMinutia_info[i].getMinutia_Title(),
                    chapterMinutia_info[i].getContent_name(),
                    chapterMinutia_info[i].getChapter_method()
                    ));
            //背景图依次轮换
            if(bgNumber<initChapter_listBG().length){
                Log.e(TAG,"bgNumber = "+bgNumber+"initChapter_listBG().length= "+initChapter_listBG().length);
                Log.e(TAG,"initChapter_listBG()[bgNumber] = "+initChapter_listBG()[bgNumber]+"initChapter_listBG().length= "+initChapter_listBG().length);
                new_list1.setBackgroundResource(initChapter_listBG()[bgNumber]);
                bgNumber++;
            }else{
                // Reached once bgNumber hits 4. The fifth button reuses the first background and
                // bgNumber becomes 1, so the sixth takes the second and the four backgrounds cycle
                // in order.
                new_list1.setBackgroundResource(initChapter_listBG()[0]);
                bgNumber=1;
            }
            new_list1.setAllCaps(false);
            chapter_Minutia_List.addView(new_list1);
        }
    }

    /**
     * Practice buttons go into the same container after all lesson buttons. bgNumber starts again
     * at 0, so the first practice button takes the first background however many lessons came
     * before.
     */
    public void createListMinutiaPracticeButtor(){
        ChapterMinutiaPractice_info[] chapterMinutiaPractice_info = null;
        chapterMinutiaPractice_info = OrderForPracticeList_Direct_Insert_Sorting();
        int bgNumber = 0;
        for(int i=0;i<chapterMinutiaPractice_info.length;i++) {
            Button new_list = new Button(this);
            new_list.setPadding(0,0,0,0);
            new_list.setText(chapterMinutiaPractice_info[i].getMinutia_Practice_Title());
            Log.e(TAG,"getAttribute_name getAttribute_name= "+
                    chapterMinutiaPractice_info[i].getAttribute_name());
            //判断getAttribute_name是否为空，为空时以Minutia_Practice_name代替
            if(chapterMinutiaPractice_info[i].getAttribute_name()!=null){
                // A non-null attribute name from the record is handed to the handler unchanged.
                new_list.setOnClickListener(new buttonMinutiaPractice(chapterMinutiaPractice_info[i].
                        getMinutia_Practice_Title(), chapterMinutiaPractice_info[i].
                        getMinutia_Practice_name(),chapterMinutiaPractice_info[i].getPractice_method(),
                        chapterMinutiaPractice_info[i].getAttribute_name()

                ));
                Log.e(TAG,"getAttribute_name = "+chapterMinutiaPractice_info[i].
                        getAttribute_name());
            }else{
                // With no attribute name, the practice name fills both the practice slot and the
                // attribute slot. The next screen therefore gets a non-null attribute_name extra
                // unless the practice name is null too.
                Log.e(TAG,"getAttribute_name else= "+chapterMinutiaPractice_info[i].
                        getMinutia_Practice_name());
                new_list.setOnClickListener(new buttonMinutiaPractice(chapterMinutiaPractice_info[i].
                        getMinutia_Practice_Title(), chapterMinutiaPractice_info[i].
                        getMinutia_Practice_name(),chapterMinutiaPractice_info[i].getPractice_method(),
                        chapterMinutiaPractice_info[i].getMinutia_Practice_name()

                ));
            }

            LinearLayout.LayoutParams lp = new
                    LinearLayout.LayoutParams(600, 80);
            new_list.setLayoutParams(lp);
            if(bgNumber<initChapter_listBG().length){
                Log.e(TAG,"bgNumber = "+bgNumber+"initChapter_listBG().length= "+initChapter_listBG().length);
                Log.e(TAG,"initChapter_listBG()[bgNumber] = "+initChapter_listBG()[bgNumber]+"initChapter_listBG().length= "+initChapter_listBG().length);
                new_list.setBackgroundResource(initChapter_listBG()[bgNumber]);
                bgNumber++;
            }else{
                new_list.setBackgroundResource(initChapter_listBG()[0]);
                bgNumber=1;
            }
            new_list.setAllCaps(false);
            chapter_Minutia_List.addView(new_list);
        }
    }
    //按id直接插入排序（升序）
    public ChapterMinutia_info[] OrderForMinutiaList_Direct_Insert_Sorting(){

        // Insertion sort, ascending by getId read as an int, done in place on the array
        // StudyGetChapterMinutia returned. Each record is lifted out, and earlier records with a
        // larger id shift one slot right. For ids "3","1","2": i=1 holds 1 and shifts 3, giving
        // [1,3,2]; i=2 holds 2, shifts only 3 and stops at 1, giving [1,2,3]. Empty or one-element
        // arrays skip the loop.
        ChapterMinutia_info[] Array = new StudyGetChapterMinutia(chapter_name,minutia_practice).StudyGetChapterInfo();
        for(int i=1;i<Array.length;i++){
            ChapterMinutia_info chapterMinutia_Info = Array[i];
            int j = i-1;
            //前一个数大于当前数时后移
            while((j>=0)&&(Integer.parseInt(Array[j].getId())>Integer.parseInt(chapterMinutia_Info.
                    getId()))){
                Array[j+1] = Array[j];
                //数组下标从后往前走，以备进行下一次权衡
                j--;
            }
            // j+1 is the first slot whose left neighbour has an id no larger than the held record,
            // or 0 when every earlier id was larger.
            Array[j+1] = chapterMinutia_Info;
        }
        return Array;
    }
    //按id直接插入排序（升序）
    public ChapterMinutiaPractice_info[] OrderForPracticeList_Direct_Insert_Sorting(){

        // The same insertion sort applied to the practice records, keyed by their own ids, with
        // the same integer-id requirement and stable order for equal ids.
        ChapterMinutiaPractice_info[] Array = new StudyGetChapterMinutia(chapter_name,minutia_practice)
                .chapterMinutiaPractice_info();
        for(int i=1;i<Array.length;i++){
            ChapterMinutiaPractice_info chapterMinutiaPractice_Info = Array[i];
            int j = i-1;
            //前一个数大于当前数时后移
            while((j>=0)&&(Integer.parseInt(Array[j].getId())>Integer.parseInt(chapterMinutiaPractice_Info.
                    getId()))){
                Array[j+1] = Array[j];
                //数组下标从后往前走，以备进行下一次权衡
                j--;
            }
            Array[j+1] = chapterMinutiaPractice_Info;
        }
        return Array;
    }
    public void setAd(){
        if(GetAdvisibility("Advisibility")==true){
            Log.e(TAG,"GetAdvisibility= true");
            addBaidu();
        }
    }
    /**
     * Same rule as the book list: true only when the "user" preferences hold exactly "visible"
     * under the key; a missing key, any other value or an exception all return false.
     */
    public Boolean GetAdvisibility(String string){
        try {
            SharedPreferences sprefer =  getSharedPreferences("user",
                    Context.MODE_PRIVATE);
            String CityNum = sprefer.getString(string, "false");
            Log.d(TAG, "getCityName.equals= "+CityNum.equals("visible"));
            if(CityNum.equals("visible")){
                Log.d(TAG, "getCityName.equals = true in if = "+CityNum.equals("visible"));
                return true;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return false;

    }
    /**
     * Puts a full-width, 162 pixel tall AdView with no padding into the adbaidu_chapter_minutia_ad
     * container; its listener only writes log lines.
     */
    public void addBaidu(){
        LinearLayout linearLayout=(LinearLayout) findViewById(R.id.adbaidu_chapter_minutia_ad);
        //美化广告位（去除边距）
        linearLayout.setPadding(0, 0, 0, 0);
        // 您应该使用正确的产品Id作为此处的参数
        AdView adView = new AdView(this,"YOUR_AD_PLACE_ID");
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }
            @Override
            public void onAdShow(JSONObject info) {
                Log.w("", "onAdShow " + info.toString());
            }
            @Override
            public void onAdReady(AdView adView) {
                Log.w("", "onAdReady " + adView);
            }
            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
            }
            @Override
            public void onAdClick(JSONObject info) { }
            @Override
            public void onAdClose(JSONObject arg0) {
                Log.w("", "onAdClose");
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                162);
        //美化广告位，去除边距，这里参数为left,top,right,bottom
        adView.setPadding(0, 0, 0, 0);
        adView.setLayoutParams(params);
        //将adView添加到父控件中
        linearLayout.addView(adView) ;
    }

    /**
     * Click handler for one lesson button, holding that record's title, content name and method
     * string.
     */
    class buttonMinutia implements OnClickListener{

        String  minutia_title;
        String Chapter_method;
        String content_name;

        public buttonMinutia(String minutia_title,
                             String content_name,
                             String Chapter_method
        ) {
            this.minutia_title=minutia_title;
            this.content_name=content_name;
            this.Chapter_method=Chapter_method;
        }

        @Override
        public void onClick(View arg0) {
            int num;
            // A null method string, or one Integer.parseInt rejects, falls back to 1. So null or
            // "x" opens the content screen, while "2" parses to 2, matches no case, and the click
            // does nothing.
            try{
                //方法为空或无法解析时默认为1
                if(Chapter_method!=null){
                    num = Integer.parseInt(Chapter_method);
                }else{
                    num=1;
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
                num = 1;
            }
            // Only method 1 is routed: it opens Study_Minutia_Content with "minutia_title" and
            // "content_name" extras.
            switch (num) {
                case 1:
                    Intent intent = new Intent(Study_ChapterMinutia.this,
                            Study_Minutia_Content.class);
                    intent.putExtra("minutia_title", minutia_title);
                    intent.putExtra("content_name", content_name);
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * Click handler for one practice button. The three-argument constructor leaves attribute_name
     * null, in which case the "attribute_name" extra is sent as null.
     */
    class buttonMinutiaPractice implements OnClickListener{

        String  minutia_title;
        String practice_method;
        String minutia_practice;
        String attribute_name;

        public buttonMinutiaPractice(String minutia_title,
                                     String minutia_practice,
                                     String practice_method
        ) {
            this.minutia_title=minutia_title;
            this.minutia_practice=minutia_practice;
            this.practice_method=practice_method;
        }
        public buttonMinutiaPractice(String minutia_title,
                                     String minutia_practice,
                                     String practice_method,
                                     String attribute_name
        ) {
            this.minutia_title=minutia_title;
            this.minutia_practice=minutia_practice;
            this.practice_method=practice_method;
            this.attribute_name = attribute_name;
        }

        @Override
        public void onClick(View arg0) {
            int num;
            // The same fallback as the lesson handler applies here: a null or unparsable method
            // string becomes 1.
            try{
                //方法为空或无法解析时默认为1
                if(practice_method!=null){
                    num = Integer.parseInt(practice_method);
                }else{
                    num=1;
                }
            }catch(NumberFormatException e){
                e.printStackTrace();
                num = 1;
            }
            // The method number picks the screen: 1 opens Study_Minutia_Practice, 2 opens
            // Study_Minutia_Practice_Single_Choice, 3 opens
            // Study_Minutia_Practice_Multiple_Choice, and 4 opens Study_Book_Page. Each screen
            // receives the same "minutia_title", "Minutia_practice" and "attribute_name" extras,
            // and any other number leaves the user on this list.
            switch (num) {
                case 1:
                    Intent intent = new Intent(Study_ChapterMinutia.this,
                            Study_Minutia_Practice.class);
                    intent.putExtra("minutia_title", minutia_title);
                    intent.putExtra("Minutia_practice", minutia_practice);
                    intent.putExtra("attribute_name", attribute_name);
                    Log.e(TAG,"startActivity Study_Minutia_Practice= 1 ");
                    Log.e(TAG,"minutia_practice = "+minutia_practice);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent2 = new Intent(Study_ChapterMinutia.this,
                            Study_Minutia_Practice_Single_Choice.class);
                    intent2.putExtra("minutia_title", minutia_title);
                    intent2.putExtra("Minutia_practice", minutia_practice);
                    intent2.putExtra("attribute_name", attribute_name);

                    Log.e(TAG,"startActivity Study_Minutia_Practice= 2 ");
                    Log.e(TAG,"minutia_practice = "+minutia_practice);
                    startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(Study_ChapterMinutia.this,
                            Study_Minutia_Practice_Multiple_Choice.class);
                    intent3.putExtra("minutia_title", minutia_title);
                    intent3.putExtra("Minutia_practice", minutia_practice);
                    intent3.putExtra("attribute_name", attribute_name);

                    Log.e(TAG,"startActivity Study_Minutia_Practice=  3");
                    Log.e(TAG,"minutia_practice = "+minutia_practice);
                    startActivity(intent3);
                    break;
                case 4:
                    Intent intent4 = new Intent(Study_ChapterMinutia.this,
                            Study_Book_Page.class);
                    intent4.putExtra("minutia_title", minutia_title);
                    intent4.putExtra("Minutia_practice", minutia_practice);
                    intent4.putExtra("attribute_name", attribute_name);

                    Log.e(TAG,"startActivity Study_Minutia_Practice=  4");
                    Log.e(TAG,"minutia_practice = "+minutia_practice);
                    startActivity(intent4);
                    break;
                default:
                    break;
            }

        }
    }
}
