/*
 * Shows the list of books as a column of buttons and opens the chapter screen for whichever book
 * is picked. onCreate prepares a full-screen portrait window, sets background images fetched by
 * name and writes the overall title. It then builds one button per book record, and each button
 * passes that book's display text and name to study_chapter through Intent extras. When the book
 * list holds exactly one entry, that screen is started at once without waiting for a click. An ad
 * view is added at the end only when a stored preference says ads are visible.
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
import com.cyderex.broono.oo.study.attribute.StudyInit_Books_name_info;
import com.cyderex.broono.oo.study.attribute.Total_name_info;
import com.cyderex.broono.oo.study_db.StudyGetTotal;
import com.cyderex.broono.oo.study_db.StudyGetbooksName;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class Study_BookS extends Activity {
	public static final String TAG="Study";
	LinearLayout linearlayout_study_chapter_bg;
	LinearLayout chapter_book_name;
	TextView textBookName;
	LinearLayout chapter_list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.content_study_chapter);		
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
		// setContentView must already have run, since every init step finds views by id.
		// getStudyChapterList has to come before createListButtor, because createListButtor adds
		// its buttons to the chapter_list container that getStudyChapterList assigns.
		initStudy_chapter_bg();

		getStudyInit();
		getStudyChapterList();
		createListButtor();
		setAd();
	}
	/**
	 * Sets the title strip background first, then reads the total-name record from StudyGetTotal
	 * and shows its all-books name in the book_name view, keeping its letter case.
	 */
	public void getStudyInit(){
		initStudy_chapter_title_bg();
		Total_name_info initTotal_name_info = null;
		StudyGetTotal studygettotal = new StudyGetTotal();
		initTotal_name_info=studygettotal.getStudyInit();
		textBookName = (TextView) findViewById(R.id.book_name);
		textBookName.setText(initTotal_name_info.getAll_books_Total_name());
		textBookName.setAllCaps(false);
		//setAllCaps(false)-True小写均大写显示，false大小写原目样显示
		
	}
	public void initStudy_chapter_bg(){
		linearlayout_study_chapter_bg = (LinearLayout) findViewById(R.id.linearlayout_study_chapter_bg);
		linearlayout_study_chapter_bg.setBackgroundResource(new GetUiIDformString()
		.getUiID(this, "linearlayout_study_chapter_bg"));
	}
	public void initStudy_chapter_title_bg(){
		chapter_book_name = (LinearLayout) findViewById(R.id.chapter_book_name);
		chapter_book_name.setBackgroundResource(new GetUiIDformString().getUiID(this, "book_name"));
	}
	/**
	 * Builds a new array of the four button background ids on each call. createListButtor calls it
	 * several times per button, so the four lookups are repeated every time.
	 */
	public int[] initChapter_listBG(){
		int[] initChapter_listBG = {
				new GetUiIDformString().getUiID(this, "study_subject1"),
				new GetUiIDformString().getUiID(this, "study_subject2"),
				new GetUiIDformString().getUiID(this, "study_subject3"),
				new GetUiIDformString().getUiID(this, "study_subject4")
		};
		return initChapter_listBG;
	}
	public void getStudyChapterList(){
		chapter_list = (LinearLayout) findViewById(R.id.chapter_list);
		chapter_list.setGravity(Gravity.CENTER);
	}
	/**
	 * Makes one 600x80 pixel button per book record, in the order StudyGetbooksName returns them,
	 * each labelled with the record's display text.
	 */
	public void createListButtor(){	
		StudyInit_Books_name_info[] studyinit_books_name_info = null;
		StudyGetbooksName getBooksName = new StudyGetbooksName();
		studyinit_books_name_info = getBooksName.getBooks_name_info();
		int i=0;
		int bgNumber=0;
		for(i=0;i<studyinit_books_name_info.length;i++){
			Button new_list = new Button(this);
			new_list.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams lp = new
					LinearLayout.LayoutParams(600,80);
    		new_list.setLayoutParams(lp);
    		new_list.setText(studyinit_books_name_info[i].getStudyInitBookName_text());
    		new_list.setOnClickListener(new buttonMinutia(studyinit_books_name_info[i].
				getStudyInitBookName_text(),
				studyinit_books_name_info[i].getBook_name()
				));
    		//背景图依次轮换
    		if(bgNumber<initChapter_listBG().length){
				Log.e(TAG,"bgNumber = "+bgNumber+"initChapter_listBG().length= "+initChapter_listBG().length);
				Log.e(TAG,"initChapter_listBG()[bgNumber] = "+initChapter_listBG()[bgNumber]+"initChapter_listBG().length= "+initChapter_listBG().length);
				 new_list.setBackgroundResource(initChapter_listBG()[bgNumber]);
				 bgNumber++;
			}else{
				// This branch runs once bgNumber reaches 4. Buttons 0-3 take backgrounds 0-3.
				// Button 4 comes here, uses background 0 and sets bgNumber to 1, so button 5 takes
				// background 1 and the four images repeat in order.
				new_list.setBackgroundResource(initChapter_listBG()[0]);
				bgNumber=1;
			}	
    		new_list.setAllCaps(false);
    		chapter_list.addView(new_list);

		}
		// This runs after every button is added, so with a single book the chapter screen opens on
		// top while this list is already built behind it.
		chickBooks(studyinit_books_name_info);
	}
	/**
	 * Only an array of length exactly one triggers navigation; an empty array or two or more books
	 * leave the user on this list.
	 */
	public void chickBooks(StudyInit_Books_name_info[] studyinit_books_name_info){
		if(studyinit_books_name_info.length==1){
			Intent intent1 = new Intent(this, study_chapter.class);
			intent1.putExtra("book_name_text", studyinit_books_name_info[0].
					getStudyInitBookName_text());
			intent1.putExtra("book_name", studyinit_books_name_info[0].
					getBook_name());
            startActivity(intent1);
		}
	}
	public void setAd(){
		if(GetAdvisibility("Advisibility")==true){
			Log.e(TAG,"GetAdvisibility= true");	
			addBaidu();
		}				
	}

	/**
	 * Reads the given key from the private "user" preferences, defaulting to "false". It returns
	 * true only for the exact value "visible", so a missing key, any other text or an exception
	 * while reading all give false.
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
	 * Fills the adbaidu_chapter_ad container with an AdView whose listener only logs events; the
	 * view spans the parent's width, is 162 pixels tall and has all padding cleared.
	 */
	public void addBaidu(){
		LinearLayout linearLayout=(LinearLayout) findViewById(R.id.adbaidu_chapter_ad);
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
	 * Click handler bound to one book. On click it starts study_chapter with "book_name_text" and
	 * "book_name" extras, the same keys chickBooks uses for the single-book case.
	 */
	class buttonMinutia implements OnClickListener{

		String book_name;
		String chapter;
		 String book_name_text;

		public buttonMinutia(String book_name_text,
							 String book_name
				) {
			this.book_name_text=book_name_text;
			this.book_name=book_name;
			this.chapter=chapter;
		}

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(Study_BookS.this, study_chapter.class);
			intent.putExtra("book_name_text", book_name_text);
			intent.putExtra("book_name", book_name);
            startActivity(intent);

		}
	}


}
