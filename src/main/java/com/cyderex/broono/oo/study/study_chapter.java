/*
 * Shows one book's chapters as a centred column of buttons and routes each tap onward. onCreate
 * reads two Intent extras, skins the screen with drawables looked up by string key through
 * GetUiIDformString, loads the book's Chapter_info records from StudyGetChapter, sorts them by
 * numeric chapterid and adds one button per record plus a final word-recital button. A chapter
 * with a next book name reopens this activity for that book; any other chapter opens
 * Study_ChapterMinutia. A banner ad is added only when the "user" preferences hold "visible" under
 * Advisibility.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.cyderex.broono.oo.study.attribute.Chapter_info;
import com.cyderex.broono.oo.study_db.StudyGetChapter;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import cyderex.broono.oo.adultlearnenglishbd.AdultLearnEnglishBD;
import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class study_chapter extends Activity {


	/**
	 * Both come from the launching Intent: book_name_text becomes the title and book_name is
	 * handed to StudyGetChapter to pick which chapter records load.
	 */
	String book_name_text;
	String book_name;
	TextView textBookName;
	/**
	 * Holds every list button; it stays null until getStudyChapterList runs, so nothing may add
	 * buttons before that.
	 */
	LinearLayout chapter_list;
	LinearLayout chapter_book_name;

	public static final String TAG = "Study";

	LinearLayout linearlayout_study_chapter_bg;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_study_chapter);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// setFlags is given the same value as its mask, so each call changes only its own bit and
		// the three flags add up instead of replacing one another.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ExitApplication.getInstance().addActivity(this);
		// Order matters: book_name must be read before the chapter lookup, and chapter_list must
		// be found before buttons are added, or addView would hit a null reference. The recital
		// button comes after the chapter buttons, so it ends the list.
		get_Intent();
		initStudy_chapter_bg();
		getStudyInit();
		getStudyChapterList();
        createListButtorOnOrder();
		addReciteWordsButton();
		setAd();
	}

	/**
	 * 获取Intent数据
	 */
	public void get_Intent(){
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is missing, and a null book_name then reaches
		// StudyGetChapter unchanged.
		book_name_text = intent.getStringExtra("book_name_text");
		book_name = intent.getStringExtra("book_name");
	}

	/**
	 * 章节题目等初始化
	 */
	public void getStudyInit(){
		//章节名称
		//章节背景
		initStudy_chapter_title_bg();
		textBookName = (TextView)findViewById(R.id.book_name);
		textBookName.setText(book_name_text);
		textBookName.setAllCaps(false);
	}

	// 界面初始化
	public void initStudy_chapter_bg(){
		linearlayout_study_chapter_bg = (LinearLayout) findViewById(R.id.linearlayout_study_chapter_bg);
		// The drawable is chosen at run time from the string key; the int that GetUiIDformString
		// returns is used directly as a resource id.
		linearlayout_study_chapter_bg.setBackgroundResource(new GetUiIDformString().getUiID(this,
				"linearlayout_study_chapter_bg"));

	}

	/**
	 * 各种界面初始化
	 * initStudy_chapter_title_bg 章节标题栏
	 * initChapter_listBG 章节列表按钮背景
	 */
	public void initStudy_chapter_title_bg(){
		chapter_book_name = (LinearLayout) findViewById(R.id.chapter_book_name);
		chapter_book_name.setBackgroundResource(new GetUiIDformString().getUiID(this,
				"book_name"));
	}
	/**
	 * Builds a new four-element array of the resource ids for study_subject1 to study_subject4 on
	 * every call; the list builders call it several times per button, so each call repeats all
	 * four lookups.
	 */
	public int[] initChapter_listBG(){
		int[] list_background = new int[4];
		int study_subject1 =new GetUiIDformString().getUiID(this,
				"study_subject1");
		int study_subject2=new GetUiIDformString().getUiID(this,
				"study_subject2");
		int study_subject3=new GetUiIDformString().getUiID(this,
				"study_subject3");
		int study_subject4 =new GetUiIDformString().getUiID(this,
				"study_subject4");
		list_background[0]=study_subject1;
		list_background[1]=study_subject2;
		list_background[2]=study_subject3;
		list_background[3]=study_subject4;
		return list_background;
	}

	// 章节列表居中
	public void getStudyChapterList(){
		chapter_list = (LinearLayout) findViewById(R.id.chapter_list);
		chapter_list.setGravity(Gravity.CENTER);
	}
	/**
	 * 初始创建列表
	 */

	public void createListButtor() {

		// Same button building as createListButtorOnOrder, but keeps whatever order
		// StudyGetChapterInfo returns.
		StudyGetChapter chapter = new StudyGetChapter(book_name);
		Chapter_info[] chapterList = chapter.StudyGetChapterInfo();//读取数据库的章节信息
		Button button[] = new Button[chapterList.length];
		int bgNumber = 0;//背景序号
		for (int i = 0; i < chapterList.length; i++) {
			button[i] = new Button(this);
			button[i].setPadding(0, 0, 0, 0);
			button[i].setGravity(Gravity.CENTER);
			// 设置控件layout_width和layout_height属性,控件的宽和高
			button[i].setLayoutParams(new LinearLayout.LayoutParams(600,80));
			button[i].setText(chapterList[i].getChapter());
			if(chapterList[i].getNext_book_name()!=null){
				button[i].setOnClickListener(new buttonNext_Book_Name(chapterList[i].getChapter(),chapterList[i].getNext_book_name()));
			}
			else {
				button[i].setOnClickListener(new buttonMinutia(chapterList[i].getChapter_name(),chapterList[i].getMinutia_practice(),chapterList[i].getChapter()));
			}
			// Cycles the four backgrounds: buttons one to four get indexes 0 to 3 and leave
			// bgNumber at 4; the fifth fails this test, takes index 0 and resets bgNumber to 1, so
			// the sixth gets index 1 and the pattern repeats.
			if (bgNumber<initChapter_listBG().length){
				Log.e(TAG,"bgNumber = " + bgNumber+"initChapter_listBG().length= "+initChapter_listBG().length);
				Log.e(TAG,"initChapter_listBG()[bgNumber] = " + initChapter_listBG()[bgNumber]+"initChapter_listBG().length= "+initChapter_listBG().length);
				button[i].setBackgroundResource(initChapter_listBG()[bgNumber]);
				bgNumber++;
			}
			else {
				button[i].setBackgroundResource(initChapter_listBG()[0]);
				bgNumber=1;
			}
			button[i].setAllCaps(false);
			chapter_list.addView(button[i]);
		}
	}
	/**
	 * 广告处理
	 */
	public void setAd(){
		if (GetAdvisibility("Advisibility")==true){
			Log.e(TAG,"GetAdvisibility= true");
			addBaidu();
		}
	}
	/**
	 * Returns true only when the string stored under name is exactly "visible"; a missing key
	 * falls back to "false". Any exception, such as the ClassCastException getString throws when
	 * the key holds a non-String value, is printed and yields false.
	 */
	public Boolean GetAdvisibility(String name) {
		Boolean viewVisibility = false;
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("user",
					Context.MODE_PRIVATE);
			String getCityName = sharedPreferences.getString(name, "false");
			Log.d(TAG, "getCityName.equals= " + getCityName.equals("visible"));
			if (getCityName.equals("visible")) {
				viewVisibility = true;
				Log.d(TAG, "getCityName.equals = true in if = "
						+ getCityName.equals("visible"));
			}
			return viewVisibility;
		} catch (Exception e) {
			e.printStackTrace();
			return viewVisibility;
		}
	}
	public void addBaidu(){
		LinearLayout baidu = (LinearLayout) findViewById(R.id.adbaidu_chapter_ad);
		// 创建广告View
		baidu.setPadding(0, 0, 0, 0);
		AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");

		// 设置监听器
		adView.setListener(new AdViewListener() {
			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			public void onAdShow(JSONObject info) {
				// 广告已经渲染出来
				Log.w("", "onAdShow " + info.toString());
			}

			public void onAdClick(JSONObject info) {
				// 广告已经点击
			}

			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
			}

			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdClose(JSONObject arg0) {
				Log.w("", "onAdClose");
			}
		});

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				162);
		adView.setPadding(0, 0, 0, 0);
		adView.setLayoutParams(rlp);
		// 把广告View 添加到我们的ContentView
		baidu.addView(adView);

	}


	/**
	 * 添加单词背诵按钮
	 */

	public void addReciteWordsButton() {
		Button RecitWords =new Button(this);
		RecitWords.setPadding(0, 0, 0, 0);
		RecitWords.setGravity(Gravity.CENTER);
		// 设置控件layout_width和layout_height属性,控件的宽和高
		RecitWords.setLayoutParams(new LinearLayout.LayoutParams(600,80));
		RecitWords.setText("背单词");
		// Uses background index 1 no matter where the chapter buttons' cycle ended.
		RecitWords.setBackgroundResource(initChapter_listBG()[1]);
		RecitWords.setOnClickListener(new buttonReciteWords());
		RecitWords.setAllCaps(false);
		chapter_list.addView(RecitWords);
	}
	class buttonReciteWords implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(study_chapter.this, AdultLearnEnglishBD.class);
			startActivity(intent);
		}
	}



	/**
	 * 用列表装章节信息，按chapterid的统一来排序
	 */
	/**
	 * 按chapterid以及chapter顺序,将乱序读取的数据库章节信息，按chapterid以及chapter顺序规划到chapterlist
	 */
	public Chapter_info[] OrderForChapterList(){
		// Puts each record at the index equal to its parsed chapterid, rescanning the whole list
		// for every slot. Records with ids outside 0 to n-1 are dropped, unmatched slots stay
		// null, and with duplicate ids the later record wins. For ids 2, 0, 1 the result holds the
		// second, third and first records. A null or non-numeric chapterid makes Integer.parseInt
		// throw NumberFormatException.
		StudyGetChapter chapter = new StudyGetChapter(book_name);
		Chapter_info[] chapterList = chapter.StudyGetChapterInfo();
		Chapter_info[] chapterOnOrderList = new Chapter_info[chapterList.length];
		Log.e(TAG, "OrderForChapterList =chapterList.length= " + chapterList.length);
		for(int i=0;i<chapterList.length;i++){
			Log.e(TAG, "OrderForChapterList = i = " + i);
			for(int k=0;k<chapterList.length;k++){
				Log.e(TAG, "OrderForChapterList = k = " + k);

				Log.e(TAG, "OrderForChapterList =  " + chapterList[k].getChapter());
				if (Integer.parseInt(chapterList[k].getChapterid())==i ){

					chapterOnOrderList[i]=chapterList[k];
					Log.e(TAG, "OrderForChapterList = k = " + k);
					Log.e(TAG, "OrderForChapterList =  " + chapterList[k].getChapter());
				}
			}
		}
		return chapterOnOrderList;
	}
	/**
	 * Insertion sort, in place, on the array StudyGetChapterInfo returns, by ascending numeric
	 * chapterid; the strict > keeps equal ids in the order read. For ids 3, 1, 2: inserting 1
	 * shifts 3 right, giving 1, 3, 2; inserting 2 shifts 3 right, stops at 1 and places 2 at index
	 * 1, giving 1, 2, 3.
	 */
	public Chapter_info[] OrderForChapterList_Direct_Insert_Sorting(){
		StudyGetChapter chapter = new StudyGetChapter(book_name);
		Chapter_info[] chapterList = chapter.StudyGetChapterInfo();
		//直接插入排序
		for (int i=1;i<chapterList.length;i++) {
			//i个元素 利用1~（i-1）个元素完成插入
			Chapter_info temp = chapterList[i];//第i个元素放入工作单元
			int j=i-1;
			// j>=0 is tested first, so chapterList[-1] is never read when temp belongs at the
			// front.
			for(;j>=0&&Integer.parseInt(chapterList[j].getChapterid())>Integer.parseInt(temp.getChapterid());j--){
				chapterList[j+1] = chapterList[j];
			}
			chapterList[j+1]=temp;//第i个元素最终插入位置 j+1 位置//知道结束循环了j--所以j+1
		}
		return  chapterList;
	}

	/**
	 * 按照直接插入排序排列后的list创建列表
	 */
	public void createListButtorOnOrder() {

		// Sorting only reorders the array, so unlike OrderForChapterList no record is dropped and
		// no slot left null.
		Chapter_info[] chapterList = OrderForChapterList_Direct_Insert_Sorting();//读取数据库的章节信息
		Button button[] = new Button[chapterList.length];
		int bgNumber = 0;//背景序号
		for (int i = 0; i < chapterList.length; i++) {
			button[i] = new Button(this);
			button[i].setPadding(0, 0, 0, 0);
			button[i].setGravity(Gravity.CENTER);
			// 设置控件layout_width和layout_height属性,控件的宽和高
			button[i].setLayoutParams(new LinearLayout.LayoutParams(600,80));
			button[i].setText(chapterList[i].getChapter());
			// A non-null next book name makes the button reopen this screen for that book;
			// otherwise it opens the detail screen with the chapter's name, practice value and
			// text.
			if(chapterList[i].getNext_book_name()!=null){
				button[i].setOnClickListener(new buttonNext_Book_Name(chapterList[i].getChapter(),chapterList[i].getNext_book_name()));
			}
			else {
				button[i].setOnClickListener(new buttonMinutia(chapterList[i].getChapter_name(),chapterList[i].getMinutia_practice(),chapterList[i].getChapter()));
			}
			if (bgNumber<initChapter_listBG().length){
				Log.e(TAG,"bgNumber = " + bgNumber+"initChapter_listBG().length= "+initChapter_listBG().length);
				Log.e(TAG,"initChapter_listBG()[bgNumber] = " + initChapter_listBG()[bgNumber]+"initChapter_listBG().length= "+initChapter_listBG().length);
				button[i].setBackgroundResource(initChapter_listBG()[bgNumber]);
				bgNumber++;
			}
			else {
				button[i].setBackgroundResource(initChapter_listBG()[0]);
				bgNumber=1;
			}
			button[i].setAllCaps(false);
			chapter_list.addView(button[i]);
		}
	}

	class buttonMinutia implements View.OnClickListener {
		String chapter_name;
		String minutia_practice;
		String chapter;
		public buttonMinutia(String chapter_name,String minutia_practice,String chapter) {
			this.chapter_name = chapter_name;
			this.minutia_practice =minutia_practice;
			this.chapter=chapter;
		}

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(study_chapter.this, Study_ChapterMinutia.class);

			// Extra keys are case-sensitive, so the receiving activity has to read exactly
			// Chapter_name, Minutia_practice and chapter.
			intent.putExtra("Chapter_name", chapter_name);
			intent.putExtra("Minutia_practice", minutia_practice);
			intent.putExtra("chapter", chapter);
			Log.e(TAG,"Minutia_practice in study_chapter =" + minutia_practice);
			Log.e(TAG,"Chapter_name in study_chapter =" + chapter_name);
			startActivity(intent);
		}
	}
	/**
	 * Its fields shadow the activity's book_name_text and book_name, so onClick sends the values
	 * captured for this button, not the current screen's.
	 */
	class buttonNext_Book_Name implements View.OnClickListener {
		String book_name_text; //书籍名称文本
		String book_name;//书籍名称（表名）
		public buttonNext_Book_Name(String book_name_text,String book_name) {
			this.book_name_text = book_name_text;
			this.book_name =book_name;
		}

		@Override
		public void onClick(View arg0) {
			// Starts another instance of this same activity; its get_Intent reads these two
			// extras, so the chapter text becomes the new title and the next book name selects the
			// new chapter records.
			Intent intent = new Intent(study_chapter.this, study_chapter.class);

			intent.putExtra("book_name_text", book_name_text);
			intent.putExtra("book_name", book_name);

			Log.e(TAG,"study_chapter book_name_text = " + book_name_text);
			Log.e(TAG,"study_chapter book_name = " + book_name);
			startActivity(intent);
		}
	}

}
