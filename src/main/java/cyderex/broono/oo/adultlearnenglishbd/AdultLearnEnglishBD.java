/*
 * Runs a full-screen, portrait word-study screen built on a pager of 2803 word pages. The starting
 * page and alphabet choice are restored from the private "user" preferences and saved back on
 * pause, stop, destroy and exit. Reading a word builds a queue in bundleSpeakerAll from the word
 * record at page index plus one: the word, each part-of-speech description and each explanation.
 * getToAllPlay speaks one queue entry per call, English and Chinese with different voices, and the
 * synthesizer's completion callback asks for the next entry. Once the queue is gone and repeat
 * mode is on, the callback advances the pager and queues the next word, so playback walks the
 * pages until repeat is switched off or a speech error ends the chain.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.cyderex.broono.oo.studyother.ExitApplication;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.List;

import cyderex.broono.oo.utils.learn.Adult_explains;
import cyderex.broono.oo.utils.learn.Adult_partofspeech;
import cyderex.broono.oo.utils.learn.Adult_word;
import cyderex.broono.oo.utils.learn.ExplatinSelectWord;
import cyderex.broono.oo.utils.learndb.AdultLearnEnglishContentDb;

import org.json.JSONObject;

/**
 * Holds the pager, the speech queue and the repeat flag, which the nested listener classes below
 * read and change directly.
 */
public class AdultLearnEnglishBD extends FragmentActivity {

	String TAG = "AdultLearnEnglishBD";
	FragAdapter adapter;
	/**
	 * Page index to open; restored by initSharePreferences, changed by the alphabet dialog and
	 * overwritten by Myback with the pager's current item.
	 */
	int countWordNumber = 0;
	private ViewPager vierPagerContent;
	public List<Adult_word> listAdult_word;
	/**
	 * Most recent synthesizer; speakerPlayer replaces it on every call and cancelSpeakering uses
	 * it to stop speech.
	 */
	SpeechSynthesizer mTts = null;
	/**
	 * Drives the speech chain: only onCompleted does any work, the other callbacks are empty.
	 */
	private SynthesizerListener mSynListener = new SynthesizerListener() {
		
		@Override
		public void onSpeakResumed() {
			
		}
		
		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}
		
		@Override
		public void onSpeakPaused() {

		}
		
		@Override
		public void onSpeakBegin() {

			
		}
		
		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

			
		}
		
		@Override
		public void onCompleted(SpeechError error) {

			// A failed utterance ends the chain: no further queued text is spoken and the pager
			// does not advance.
			if (error == null) {

				// Continue with the next queued text, or move on to the next word when repeating
				if (bundleSpeakerAll != null) {
					getToAllPlay();

					
				}else{
					// The pager is moved before ReplacePlayer runs because ReplacePlayer reads the
					// current item to pick the word; e.g. finishing page 10 moves to page 11 and
					// queues record 12.
					if (replacePlayerAll) {
						vierPagerContent.setCurrentItem(vierPagerContent.getCurrentItem()+1);
						ReplacePlayer();
					
					}

				}
				
			}
		}
		
		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
			
		}
	};
	/**
	 * Parallel arrays from resources: keys are the dialog labels, and the value at the same index
	 * is a page number as a string, parsed when a letter is picked.
	 */
	private String[] alphabet_keys;
	private String[] alphabet_values;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The speech service is registered with the app id from resources before any synthesizer
		// is created in speakerPlayer.
		SpeechUtility.createUtility(AdultLearnEnglishBD.this, "appid=" + getString(R.string.Speech_app_id)); 
		super.onCreate(savedInstanceState);
		 getWindow().setFlags(
				 WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 // Android requires window features to be requested before setContentView, which is why
		 // this runs first.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏.
	
		setContentView(R.layout.activity_adult_learn_english_bd);
		Log.d(TAG, "初始化数据库"+countWordNumber);

		ExitApplication.getInstance().addActivity(this);  
		
		alphabet_keys = this.getResources().getStringArray(R.array.alphabet_key);
		 alphabet_values = this.getResources().getStringArray(R.array.alphabet_value);
							 
		// The saved position must be loaded before the pager is built, since
		// InitViewPagerByFragment opens at countWordNumber.
		initSharePreferences();
		InitViewPagerByFragment();
		

		((ImageButton)findViewById(R.id.countent_word_show_bar_set)).setOnClickListener(new AdultLearnShowSsetting());

		((ImageButton)findViewById(R.id.image_content_word_select)).setOnClickListener(new image_content_word_select(this));
		
		((Button)findViewById(R.id.previousPage)).setOnClickListener(new buttonPreviousPage("",""));
		((Button)findViewById(R.id.nextPage)).setOnClickListener(new buttonNextPage("",""));
		((Button)findViewById(R.id.playerAll)).setOnClickListener(new ButtonPlayer("",""));			
		((Button)findViewById(R.id.replacePlayerAll)).setOnClickListener(new ButtonReplacePlayer());	
		((Button)findViewById(R.id.cancelSpeakering)).setOnClickListener(new cancelSpeakering());
		setAd();
	}
	/**
	 * Passes 2803 and an empty fragment list to FragAdapter, opens the restored page and attaches
	 * a listener that only logs.
	 */
	public void InitViewPagerByFragment()
	{
		inItListAdult_Word();
		vierPagerContent = (ViewPager)findViewById(R.id.vPager);
		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		adapter = new FragAdapter(
				getSupportFragmentManager(), fragmentList,2803);
		vierPagerContent.setAdapter(adapter);
		vierPagerContent.setCurrentItem(countWordNumber);
		vierPagerContent.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	public void inItListAdult_Word()
	{
		listAdult_word = new ArrayList<Adult_word>();
		for(int i = 0;i<2803;i++)
		{
			listAdult_word.add(null);
		}
	}

	/**
	 * Only logs the current item when scrolling settles; state 0 is ViewPager's idle state.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		int iPagerNumber = 0;

		@Override
		public void onPageSelected(int number) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case 0:
				Log.i(TAG, "vierPagerContent.getCurrentItem()"+vierPagerContent.getCurrentItem());
				break;
			}
		}

	};
	/**
	 * Both values are stored as strings. Any failure returns false and leaves the defaults of 0;
	 * on a first run the "defaultname" fallback fails to parse, so that is the usual path then.
	 */
	public boolean initSharePreferences()
	{
	    try {
	    	  SharedPreferences  SP  = this.getSharedPreferences("user", MODE_PRIVATE);
			
			  String getcountWordNumber = SP.getString("countWordNumber", "defaultname");
			  // Parsed before the count, so a missing or unparsable selection also keeps the count
			  // from being restored.
			  selectedNum = Integer.parseInt(SP.getString("selectedNum", "defaultname"));
			  int countParseInt = Integer.parseInt(getcountWordNumber);
			  // A stored count above 2803 is ignored and the pager opens at 0; e.g. "150" gives
			  // page 150, while "3000" leaves 0.
			  if(countParseInt<= 2803)
			  {
				  countWordNumber = countParseInt;
			  }
			
			    Log.d(TAG, "SharePreferences countWordNumber="+countWordNumber);
	    	
			return true;
		} catch (Exception e) {
			Log.d("EasyLearnDegree", e.getMessage());
			e.printStackTrace();
		}
		return false;
}
	/**
	 * Saves the pager's current page and the alphabet selection as strings with a synchronous
	 * commit. It is called from onPause, onStop, onDestroy and the second back press, and it needs
	 * vierPagerContent to have been set in onCreate.
	 */
	public void Myback()
	{

		SharedPreferences user = getSharedPreferences("user", 0);
				
		Editor editor = user.edit();
		countWordNumber = vierPagerContent.getCurrentItem();

		editor.putString("countWordNumber", countWordNumber+"");
		editor.putString("selectedNum", selectedNum+"");
		editor.commit();

	}
	/**
	 * True only when the stored value for getKey is exactly "visible"; a missing key reads as
	 * "false" and yields false, as does any exception.
	 */
	public Boolean GetAdvisibility(String getKey)
	{
		String getCityName;
		try {

			SharedPreferences  SP = getSharedPreferences("user", 0);
			
			getCityName = SP.getString(getKey, "false");
			Log.d(TAG, "getCityName.equals= "+(getCityName.equals("visible")));
			if(getCityName.equals("visible")){
				Log.d(TAG, "getCityName.equals = true in if = "+(getCityName.equals("visible")));
				
				return true;
			}
			
		
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		return false;
	
		
	}
	/**
	 * Builds a new cloud synthesizer on each call with the given voice at speed 50 and volume 80,
	 * and hands completion to mSynListener. The start return code is only logged.
	 */
	public void speakerPlayer(String playText,String voiceName){
		 mTts = SpeechSynthesizer.createSynthesizer(AdultLearnEnglishBD.this,null);
          mTts.setParameter("engine_type", "cloud");
          mTts.setParameter("voice_name", voiceName);
          mTts.setParameter("speed", "50");
          mTts.setParameter("volume", "80");

          Log.d(TAG, "speakingAll In speaking = "+playText);


          int err = mTts.startSpeaking(playText, mSynListener);
			Log.d(TAG, "InitListener init() code = " + err);
	}
	/**
	 * Starts repeat playback from the current page only while repeat mode is on.
	 */
	public void isReplacPlayer()
	{
		if(replacePlayerAll){
		ReplacePlayer();

		}
	}

	/**
	 * Builds the queue the same way ButtonPlayer does. Entry 0 is the word in English, then for
	 * each part of speech comes its description as Chinese, followed by each explanation's English
	 * and Chinese text.
	 */
	public void ReplacePlayer()
	{
		// Records are numbered one past the page index, so page 0 loads record 1.
		Adult_word adult_word = new Adult_word(db.getJsonMoveToNumberFromZero(vierPagerContent.getCurrentItem()+1));
		bundleSpeakerAll = new Bundle();
		int j=1;
		String getWord = adult_word.getWord();
		// Slot 0 holds the word, so j starts at 1; the 30 slots fit the word and at most 29
		// further texts.
		Bundle []bundle = new Bundle[30];
		bundle[0] = new Bundle();
		bundle[0].putString("English", getWord);
		String playText = ""+getWord;
		for(int i = 0;i<adult_word.getAdultPartoSpeechs().size();i++)
		{
			if(adult_word.getAdultPartoSpeechs().get(i).getPartofspeech()!=null)
			{
				Log.i(TAG, "adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech() = "+adult_word.getAdultPartoSpeechs().get(i).getPartofspeech());
			  String c =  adult_word.getAdultPartoSpeechs().get(i).getPartofspeech();
			  // This result is only logged; substring drops the first and last characters, so a
			  // six-character value becomes four.
			  String p = c.substring(1,c.length()-1);
			  Log.i(TAG, "Partofspeech = "+p);
			}
			// The description is queued whenever a part of speech is present, and it is trimmed by
			// one character at each end like the other texts.
			if(adult_word.getAdultPartoSpeechs().get(i).getPartofspeech()!=null)
			{
				String g = ""+adult_word.getAdultPartoSpeechs().get(i).getDescription();
				 
				  String b =  g.substring(1,g.length()-1);
				 
				
				playText = playText + b;
				bundle[j] = new Bundle();
				bundle[j].putString("Chinese", b);
				j++;
			}
			for(int k =0;k<adult_word.getAdultPartoSpeechs().get(i).getExplainsList().size();k++)
			{
				if(adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getEnglish()!=null)
				{
					
					// The explanation goes through explatinChangeColor and loses its first and
					// last characters. Html.fromHtml then turns the markup into plain text for
					// speaking.
					String path = e.explatinChangeColor(adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getEnglish());
					String a = path.substring(1,path.length()-1);
					playText = playText + Html.fromHtml(a);
					bundle[j] = new Bundle();
					bundle[j].putString("English", ""+Html.fromHtml(a));
					j++;
				}	 
				  if( adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getChinese()!=null){
						String path = e.explatinChangeColor(adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getChinese());
						
						
						 String a = path.substring(1,path.length()-1);
						
						playText = playText + Html.fromHtml(a);
						bundle[j] = new Bundle();
						bundle[j].putString("Chinese", ""+Html.fromHtml(a));
						j++;
		   }
		}
	
		}
		// Keys are the decimal indexes "0" to j-1 in order, which getToAllPlay walks by number.
		for(int i =0;i<j;i++)
		{
			bundleSpeakerAll.putBundle(""+i, bundle[i]);
		}
		if(replacePlayerAll)
		{
			getToAllPlay();
		}
		
	}
	/**
	 * Speech queue keyed "0", "1" and so on, each entry holding one "English" or "Chinese" string.
	 * A null queue means it is used up, which onCompleted checks before moving on to the next
	 * word.
	 */
	Bundle bundleSpeakerAll = new Bundle ();
	ExplatinSelectWord e = new ExplatinSelectWord();
	AdultLearnEnglishContentDb db  = new AdultLearnEnglishContentDb();
	// Speaks the first queued text that is still pending and removes it from the queue
	public void getToAllPlay() {
		if (bundleSpeakerAll != null) {
			// Bundle.size still counts keys whose value was set to null, so the loop length stays
			// fixed while spoken entries are nulled and skipped.
			for (int i = 0; i <bundleSpeakerAll.size(); i++) {
				if(bundleSpeakerAll.getBundle(""+i) != null)
				{

					if(bundleSpeakerAll.getBundle(""+i).get("English")!= null)
					{
						speakerPlayer(""+bundleSpeakerAll.getBundle(""+i).get("English"), "catherine");
						bundleSpeakerAll.putBundle(""+i, null);
						
						// When the last key is null the whole queue is dropped. E.g. with keys 0
						// to 2, the third call speaks entry 2, nulls it and sets the queue to
						// null, so the next completion takes the repeat branch.
						if(bundleSpeakerAll.getBundle(""+(bundleSpeakerAll.size()-1)) == null)
							bundleSpeakerAll =null;


						break;
					}else if(bundleSpeakerAll.getBundle(""+i).get("Chinese")!= null){
						speakerPlayer(""+bundleSpeakerAll.getBundle(""+i).get("Chinese"), "xiaoyan");
						bundleSpeakerAll.putBundle(""+i, null);

						if(bundleSpeakerAll.getBundle(""+(bundleSpeakerAll.size()-1)) == null)
							bundleSpeakerAll =null;

						break;
					}
				}
			}

		}
		
		
	}
    /**
     * Moves one page back; the constructor arguments are ignored.
     */
    class buttonPreviousPage implements OnClickListener {
		String playtext;
		String voicer;

		buttonPreviousPage(String playtext, String voicer) {
		}

		@Override
		public void onClick(View v) {
			vierPagerContent.setCurrentItem(vierPagerContent.getCurrentItem()-1);

		}

	}
	class buttonNextPage implements OnClickListener {
		String playtext;
		String voicer;

		/**
		 * Logs pager details once, when onCreate builds the listener, so the pager must already be
		 * set by InitViewPagerByFragment.
		 */
		buttonNextPage(String playtext, String voicer) {

			Log.i(TAG, "getId = " + vierPagerContent.getId());
			Log.i(TAG, "getVerticalScrollbarPosition = " + vierPagerContent.getVerticalScrollbarPosition());
			Log.i(TAG, "vierPagerContent.getCurrentItem() = " +vierPagerContent.getCurrentItem());
		}

		@Override
		public void onClick(View v) {
			vierPagerContent.setCurrentItem(vierPagerContent.getCurrentItem()+1);
			
		}

	}
	/**
	 * Repeat mode: while on, finishing a word's queue advances the pager and reads the next word.
	 */
	boolean replacePlayerAll = false;
	class ButtonReplacePlayer implements OnClickListener {
		String playtext;
		String voicer;

		
		@Override
		public void onClick(View v) {
				// Toggling on starts reading the current page at once. Toggling off lets the
				// current queue finish but stops the move to the next page.
				replacePlayerAll = !replacePlayerAll;
				Log.i(TAG, "replacePlayerAll=   "+replacePlayerAll);
				isReplacPlayer();
			
		}

	}
	/**
	 * Turns repeat mode off and stops the current synthesizer, if one has been created.
	 */
	class cancelSpeakering implements OnClickListener {

		@Override
		public void onClick(View v) {
			replacePlayerAll = false;
			if(mTts != null){
				mTts.stopSpeaking();
			}
			
		}

	}
	
	class ButtonPlayer implements OnClickListener {
		String playtext;
		String voicer;

		ButtonPlayer(String playtext, String voicer) {
			this.playtext = playtext;
			this.voicer = voicer;
		}

		@Override
		public void onClick(View v) {

				// Single playback turns repeat mode off, so the chain stops after this word.
				replacePlayerAll= false;

				
				Adult_word adult_word = new Adult_word(db.getJsonMoveToNumberFromZero(vierPagerContent.getCurrentItem()+1));
				// Any queue still pending is dropped, so no text of an earlier, longer word follows.
				bundleSpeakerAll = new Bundle();

				int j=1;
				String getWord = adult_word.getWord();
				Bundle []bundle = new Bundle[30];
				bundle[0] = new Bundle();
				bundle[0].putString("English", getWord);
				String playText = ""+getWord;
				for(int i = 0;i<adult_word.getAdultPartoSpeechs().size();i++)
				{
					if(adult_word.getAdultPartoSpeechs().get(i).getPartofspeech()!=null)
					{
						Log.i(TAG, "adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech() = "+adult_word.getAdultPartoSpeechs().get(i).getPartofspeech());
					  String c =  adult_word.getAdultPartoSpeechs().get(i).getPartofspeech();
					  String p = c.substring(1,c.length()-1);
					  Log.i(TAG, "Partofspeech = "+p);
					}
					if(adult_word.getAdultPartoSpeechs().get(i).getPartofspeech()!=null)
					{
						String g = ""+adult_word.getAdultPartoSpeechs().get(i).getDescription();
						 
						  String b =  g.substring(1,g.length()-1);
						 
						
						playText = playText + b;
						bundle[j] = new Bundle();
						bundle[j].putString("Chinese", b);
						j++;
					}
					for(int k =0;k<adult_word.getAdultPartoSpeechs().get(i).getExplainsList().size();k++)
					{


						 if( adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getEnglish()!=null){
								String path = e.explatinChangeColor(adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getEnglish());
								
								
								 String a = path.substring(1,path.length()-1);
								
								playText = playText + Html.fromHtml(a);
								bundle[j] = new Bundle();
								bundle[j].putString("English", ""+Html.fromHtml(a));
								j++;
							}	 
						 if( adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getChinese()!=null){
								String path = e.explatinChangeColor(adult_word.getAdultPartoSpeechs().get(i).getExplainsList().get(k).getChinese());
								
								
								 String a = path.substring(1,path.length()-1);
								
								playText = playText + Html.fromHtml(a);
								bundle[j] = new Bundle();
								bundle[j].putString("Chinese", ""+Html.fromHtml(a));
								j++;
			                   }
				}
			
				}
				for(int i =0;i<j;i++)
				{
					bundleSpeakerAll.putBundle(""+i, bundle[i]);
				}
				
				// Speaks entry 0; onCompleted starts each later entry.
				getToAllPlay();
				
		
		
		}

	}

	/**
	 * Index of the chosen alphabet entry, preselected in the dialog and saved by Myback.
	 */
	private int selectedNum = 0;
	private String voicer = "1";
	/**
	 * Shows a single-choice list of alphabet_keys and jumps the pager to the page stored at the
	 * same index of alphabet_values.
	 */
	class image_content_word_select implements OnClickListener {

		Context context;

		image_content_word_select(Context context) {

			this.context = context;
		}

		@Override
		public void onClick(View v) {


			

			new AlertDialog.Builder(context).setTitle("字母表选择").setSingleChoiceItems(
					alphabet_keys, selectedNum,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							// 根据序号跳转到对应字母的起始页
							voicer = alphabet_values[which];
							
						    selectedNum = which;

							// A value such as "120" opens page 120; the same number stays in
							// countWordNumber until Myback replaces it with the pager's item.
							countWordNumber = Integer.parseInt(voicer);

						    vierPagerContent.setCurrentItem(countWordNumber);
		
							dialog.dismiss();// 关闭对话框

						}
					}).show();

		}
	}
	
	/**
	 * Opens AdultLearnShowSettingMenu on top of this screen.
	 */
	class AdultLearnShowSsetting implements OnClickListener {


		@Override
		public void onClick(View v) {

			Intent ShowSettingMenuIntent = new Intent(AdultLearnEnglishBD.this,
					AdultLearnShowSettingMenu.class);
			startActivity(ShowSettingMenuIntent);
			
		}
	}
	/**
	 * Counts back presses; neither time nor other keys reset it, so any second press exits.
	 */
	int back = 0;
	  @Override
	  public boolean onKeyDown (int keyCode, KeyEvent event) {
		  // Back is always consumed. The first press does nothing visible; the second resets the
		  // count, saves the position and calls ExitApplication's exit.
		  if (keyCode == android.view.KeyEvent.KEYCODE_BACK) { 
			  back++;
			  switch (back) {
			case 2:
				back = 0;
				Myback();
				ExitApplication.getInstance().exit();  
			 
		
				break;

			default:
				break;
			}

		  return true;
		  }  
		  
		  // All other keys get the default handling.
		  return super.onKeyDown(keyCode, event);
	  }
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	/**
	 * Saving here as well as in onStop and onDestroy keeps the position even if the process ends
	 * after pausing.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Myback();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		Myback();
	
	}
	/**
	 * Saves the position and then calls ExitApplication's exit, as the second back press does.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Myback();
		ExitApplication.getInstance().exit();  
	}
		/**
		 * Adds the banner only when the "Advisibility" preference is "visible". It is called at
		 * the end of onCreate, after setContentView, because addBaidu looks up the ad container.
		 */
		public void setAd(){
			if(GetAdvisibility("Advisibility")){
				Log.e(TAG, "GetAdvisibility= true");
				addBaidu();
			}
		
		}
		
		/**
		 * Adds a Baidu AdView, full width and 162 pixels high, to the adbaidu_practice_ad
		 * container; its listener only logs ad events.
		 */
		public void addBaidu()
		{
			LinearLayout layout = (LinearLayout)findViewById(R.id.adbaidu_practice_ad);
			layout.setPadding(0, 0,0,0);
			AdView adView = new AdView(this,"YOUR_BAIDU_AD_PLACE_ID");
			adView.setListener(new AdViewListener() {
				
				@Override
				public void onAdSwitch() {
					Log.w("", "onAdSwitch");
					
				}
				
				@Override
				public void onAdShow(JSONObject info) {
					Log.w("", "onAdShow "+info.toString());
					
				}
				
				@Override
				public void onAdReady(AdView readyView) {
					Log.w("", "onAdReady "+readyView);
					
				}
				
				@Override
				public void onAdFailed(String reason) {
					Log.w("", "onAdFailed "+reason);
					
				}
				
				@Override
				public void onAdClose(JSONObject info) {
					Log.w("", "onAdClose");
					
				}
				
				@Override
				public void onAdClick(JSONObject info) {
					
				}
			});
			RelativeLayout.LayoutParams mm = new RelativeLayout.LayoutParams(
				 LayoutParams.FILL_PARENT, 162);
			

			adView.setPadding(0, 0, 0, 0);
			adView.setLayoutParams(mm);
			layout.addView(adView);

		}

}
