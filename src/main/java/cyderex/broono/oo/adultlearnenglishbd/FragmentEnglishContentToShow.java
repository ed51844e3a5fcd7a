/*
 * Word page for the pager that shows one dictionary entry and reads parts of it aloud. newInstance
 * stores the page position as a string argument. onCreateView turns it into a word number, loads
 * that record through AdultLearnEnglishContentDb into an Adult_word, and calls initButton.
 * initButton fills the inflated layout with a five-star level row, word and phonetic buttons, and
 * a row per part of speech followed by its numbered English and Chinese explanations. Text buttons
 * get a ButtonPlayer, which calls speakerPlayer to speak that text with a named voice.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import cyderex.broono.oo.utils.learn.Adult_word;
import cyderex.broono.oo.utils.learn.ExplatinSelectWord;
import cyderex.broono.oo.utils.learndb.AdultLearnEnglishContentDb;

public class FragmentEnglishContentToShow extends Fragment
{
	View view = null;
	String TAG = "AdultLearnEnglishBD";
	/**
	 * Starts at 1; for positions below 2803, onCreateView replaces it before the record is loaded.
	 */
	int countWordNumber = 1;// 当前显示的单词序号
	AdultLearnEnglishContentDb db = new AdultLearnEnglishContentDb();
	Adult_word adult_Word ; 
	// 建议单词解析对象
	ExplatinSelectWord e = new ExplatinSelectWord();
	
    /**
     * The position travels as a string in the arguments Bundle, so the framework can re-create the
     * fragment with the same page, and onCreateView parses it back.
     */
    public static FragmentEnglishContentToShow newInstance(String countOfWord)
    {
    	FragmentEnglishContentToShow fragmentEnglishContentToShow = new FragmentEnglishContentToShow();
        Bundle bundle = new Bundle();
        bundle.putString("countWordNumber", countOfWord);
        fragmentEnglishContentToShow.setArguments(bundle);
        return fragmentEnglishContentToShow;
    }
 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {    	
        view = inflater.inflate(R.layout.layout_english_content, container, false);
        int strWordNumber = 0;
        Bundle bundle = getArguments();
        if(bundle!= null)
        {
        	String countNumber = bundle.getString("countWordNumber");
            // parseInt throws NumberFormatException if the key is absent or its text is not a
            // whole number.
            strWordNumber = Integer.parseInt(countNumber);
        }
        // 页码小于2803时，单词序号为页码加1
            if (strWordNumber < 2803 )
            {
            	// Positions count from 0 and word numbers from 1: position 0 loads word 1, and
            	// position 2802 loads word 2803.
            	countWordNumber = strWordNumber;
            	countWordNumber += 1;
            }
            else if (countWordNumber == 2803)
            {
            	countWordNumber = strWordNumber;
            }
            // 按序号从数据库读取单词
            adult_Word = new Adult_word(db.getJsonMoveToNumberFromZero(countWordNumber));
            // 初始化显示界面Button(onintiButton方法里直接用view)
            initButton();
        return view;
    }
	
    // 初始化界面上的所有按钮
    public void initButton()
    {
		// 三个布局容器
	    LinearLayout linearLayoutPartwordc = (LinearLayout)view.findViewById(R.id.LinearLayoutviewPagerWordContent) ;
	    LinearLayout linearLayoutExplatins = (LinearLayout)view.findViewById(R.id.LinearLayoutviewPagerWordContentc) ;
	    LinearLayout linearLayoutButtonStar = (LinearLayout)view.findViewById(R.id.LinearLayoutviewPagerWordContentlevel) ;
	
	    // The level text must parse as an integer, or this throws. Stars are min(level, 5) pressed
	    // buttons followed by light ones up to five: level 3 gives 3 pressed and 2 light, and
	    // level 7 gives 5 pressed and none.
	    int levelOfWord = Integer.parseInt(adult_Word.getLevel());
	    // 放置小按钮
	    if(levelOfWord < 5)
	    {
		    for(int i = 0 ; i < levelOfWord ; i ++)
		    {
		    	Button buttonS = new Button(view.getContext());
		    	buttonS.setBackgroundResource(R.drawable.start_press);
		    	buttonS.setTextSize(25);
		    	linearLayoutButtonStar.addView(buttonS);
		    } 
	    }
	    else if (levelOfWord >= 5)
	    {
	    	for(int i = 0 ; i < 5 ; i ++)
		    {
		    	Button buttonS = new Button(view.getContext());
		    	buttonS.setBackgroundResource(R.drawable.start_press);
		    	buttonS.setTextSize(25);
		    	linearLayoutButtonStar.addView(buttonS);
		    }
	    	// Capping the level at 5 here makes the light-star loop below add nothing for high
	    	// levels.
	    	levelOfWord = 5;
	    }
	    // 放置按钮完成
	    // 放置浅色小按钮
	    if(levelOfWord < 5)
	    {
	    	for(int i = 0 ; i < 5 - levelOfWord ; i ++)
		    {
		    	Button buttonS = new Button(view.getContext());
		    	buttonS.setBackgroundResource(R.drawable.start_uplift);
		    	buttonS.setTextSize(25);
		    	linearLayoutButtonStar.addView(buttonS);
		    } 
	    }
	    
	    // 创建文字解析按钮   
	    Button word = (Button)view.findViewById(R.id.word);
	    Button phonetic = ((Button)view.findViewById(R.id.phonetic));
	    
	    
	    // Clearing the transformation method keeps the button from changing the case of its text.
	    word.setTransformationMethod(null);
	    word.setTextSize(21);
	    phonetic.setTransformationMethod(null);
	    phonetic.setTextSize(22);
	    // 去掉单词首尾各一个字符
	    String wordstring = adult_Word.getWord();
	    // 点击单词时朗读
	    final String strWord0 = wordstring.substring(1, wordstring.length() - 1);

	    // The source word needs at least two characters, or the substring above throws; a source
	    // "xrunx" is shown and spoken as "run" with the catherine voice.
	    word.setOnClickListener(new ButtonPlayer(strWord0,"catherine"));
	    word.setText(Html.fromHtml(strWord0));
	    phonetic.setText(Html.fromHtml(adult_Word.getPhonetic()));
	    // 按钮和行布局数组（最多30个）
	    Button[] buttonSpaces = new Button[30];
	    
	    // Rows are indexed by part number i, while buttonSpaces uses the running count
	    // numberButton across all parts, so more than 30 parts or 30 buttons in total overflow
	    // these arrays. For example, two parts, each with a description and three explanations in
	    // both languages, use 2 × (2 + 6) = 16 buttons.
	    LinearLayout[] linearLayoutLines = new LinearLayout[30];
	    
	    int numberButton = 0;
	    // 整个partofspeech与adult的循环	    
	    for(int i = 0; i < adult_Word.getAdultPartoSpeechs().size(); i++)
	    {
	    	// A row is created and later added for every part, even one whose part of speech is
	    	// null and whose row therefore stays empty.
	    	linearLayoutLines[i] = new LinearLayout(view.getContext()); 
	    	if(adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech() != null)
	    	{
	    		//设置横向逻辑 
	    		linearLayoutLines[i].setOrientation(LinearLayout.HORIZONTAL);
	    		
	    		Log.i(TAG, "adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech() = " +adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech());
	    		String strPartOfSpeech = adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech();
	    		// 去掉首尾各一个字符
	    		strPartOfSpeech = strPartOfSpeech.substring(1, strPartOfSpeech.length() - 1);
	    		Log.i(TAG, "Partofspeech = " +strPartOfSpeech);
	    		buttonSpaces[numberButton] = new Button(view.getContext());
		    	// 设置按钮与文字的间隔大小
	    		buttonSpaces[numberButton].setPadding(10, 10,
			    		10, 10);
	    		buttonSpaces[numberButton].setTransformationMethod(null);
		    buttonSpaces[numberButton].setGravity(2);
		    // 设置按钮字体大小
		    buttonSpaces[numberButton].setTextSize(30);
		    // 设置按钮文字
		    buttonSpaces[numberButton].setText(strPartOfSpeech);
		    buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_speech);
		    // 将它加入到线性容器的桶里，等待显示出来
		    linearLayoutLines[i].addView(buttonSpaces[numberButton]);
		    numberButton = numberButton + 1;
	    	}
	    	
	    	// The description is shown only when the part of speech is non-null; prefixing ""
	    	// turns the value into a String before its first and last characters are cut.
	    	if (adult_Word.getAdultPartoSpeechs().get(i).getPartofspeech() != null)
	    	{
	    		// 描述，放在词性的旁边
	    		String strDescription = ""+adult_Word.getAdultPartoSpeechs().get(i).getDescription();
	    		// 去掉首尾各一个字符
	    		strDescription = strDescription.substring(1, strDescription.length() - 1);

	    		buttonSpaces[numberButton] = new Button(view.getContext());
		    	buttonSpaces[numberButton].setTransformationMethod(null);
			    buttonSpaces[numberButton].setGravity(2);
			    // 设置按钮字体大小
			    buttonSpaces[numberButton].setTextSize(30);
			    // Tapping the description speaks it with the xiaoyan voice, as the Chinese
			    // explanations below also do.
			    buttonSpaces[numberButton].setOnClickListener(new ButtonPlayer(strDescription,"xiaoyan"));
			    
			    // 设置按钮文字
			    buttonSpaces[numberButton].setText(strDescription);
			    buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_attribute);
			    // 将它加入到线性容器的桶里，等待显示出来
			    linearLayoutLines[i].addView(buttonSpaces[numberButton]);
			    numberButton = numberButton + 1;
	    	}

		    // 将线性后加到主布局中
		    linearLayoutExplatins.addView(linearLayoutLines[i]); 
		    // for循环中再for循环生成英文解释和中文解释
		    for(int j = 0; j < adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().size(); j++)
		    {
		    	// Explanations are added straight to linearLayoutExplatins, after their part's row
		    	// rather than inside it, so they stack vertically under it.
		    	if(adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().get(j).getEnglish() != null)
		    	{
		    		// 显示英文解释
			    	// 高亮处理并去掉首尾各一个字符
		    		String strEnglishExlains = e.explatinChangeColor(adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().get(j).getEnglish());
		    		// explatinChangeColor runs before the trim, so the characters cut are the
		    		// first and last of its result.
		    		strEnglishExlains = strEnglishExlains.substring(1, strEnglishExlains.length() - 1);
			    	buttonSpaces[numberButton] = new Button(view.getContext());
			    	// 设置按钮与文字的间隔大小
			    	buttonSpaces[numberButton].setPadding(10, 10,
					    		10, 10);
			    	buttonSpaces[numberButton].setTransformationMethod(null);
			    	buttonSpaces[numberButton].setGravity(2);
			    	// 设置按钮字体大小
			    	buttonSpaces[numberButton].setTextSize(25);
			    	// The spoken text is the plain string from Html.fromHtml, so markup is not
			    	// read out. The shown text adds a 1-based number, so for j = 0 it displays
			    	// "1." before the explanation, while speech leaves the number out.
			    	buttonSpaces[numberButton].setOnClickListener(new ButtonPlayer("" + Html.fromHtml(strEnglishExlains), "catherine"));
			    
			    	// 设置带序号的按钮文字
			    	buttonSpaces[numberButton].setText(Html.fromHtml((j + 1) + "." + strEnglishExlains));
			    	// A part's first English explanation gets the top background, and later ones
			    	// get the middle background.
			    	if(j == 0)
			    	{
			    		buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_example_top);	
			    	}
			    	else
			    	{
			    		buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_middle);
			    	}
			    	// 将它加入到线性容器的桶里，等待显示出来
			    	linearLayoutExplatins.addView(buttonSpaces[numberButton]);
			    	numberButton = numberButton + 1;
		    	}    	
		    	
		    	// 显示中文解释
		    	if(adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().get(j).getChinese() != null)
		    	{
		    		// 高亮处理并去掉首尾各一个字符
		    		String strChineseExlains = e.explatinChangeColor(adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().get(j).getChinese());
		    		strChineseExlains = strChineseExlains.substring(1, strChineseExlains.length() - 1);
		    		
		    		buttonSpaces[numberButton] = new Button(view.getContext());
				    // 设置按钮与文字的间隔大小
		    		buttonSpaces[numberButton].setPadding(10, 10,
				    		10, 10);
		    		buttonSpaces[numberButton].setTransformationMethod(null);
				    buttonSpaces[numberButton].setGravity(2);
				    // 设置按钮字体大小
				    buttonSpaces[numberButton].setTextSize(25);
				    buttonSpaces[numberButton].setOnClickListener(new ButtonPlayer("" + Html.fromHtml(strChineseExlains), "xiaoyan"));
				    
				    // 设置按钮文字
				    buttonSpaces[numberButton].setText(Html.fromHtml(strChineseExlains));
			    	// 将它加入到线性容器的桶里，等待显示出来
				    linearLayoutExplatins.addView(buttonSpaces[numberButton]);
				    // 最后一条解释使用底部背景
			    	if(j == adult_Word.getAdultPartoSpeechs().get(i).getExplainsList().size() - 1)
			    	{
			    		// Only the Chinese line of a part's last explanation gets the bottom
			    		// background; if that explanation has no Chinese text, the part gets no
			    		// bottom background.
			    		buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_last);
			    	}
			    	else
			    	{
			    		buttonSpaces[numberButton].setBackgroundResource(R.drawable.content_word_show_middle);
			    	}
		    		numberButton = numberButton + 1;
		    	}
		    }
	    	
	    }
	  
    }

    
/**
 * Every callback is empty, so completion, errors and progress of the speech are not acted on.
 */
private SynthesizerListener mSynListener = new SynthesizerListener() 
{
	//会话结束回调接口，没有错误时，error为null
	public void onCompleted(SpeechError error)
	{
		
	}

	//缓冲进度回调  （percent为缓冲进度0~100，beginPos为缓冲字符串的开始位置，endPos表示缓冲到的字符串的位置，info为附加信息                   ）
	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos,
			String info) 
	{

	}

	// 播放进度回调 （percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文件中的结束位置，info为附加信息）
	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {

	}

	//会话事件回调
	@Override
	public void onEvent(int eventType, int param1, int param2, Bundle extras) {

	}

	@Override
	public void onSpeakBegin()
	{

	}

	@Override
	public void onSpeakPaused() {

	}

	@Override
	public void onSpeakResumed() {

	}
};

/**
 * Each call creates a synthesizer from the application context, sets the voice, speed and volume,
 * and starts speaking with mSynListener. getActivity must be non-null here, so this works only
 * while the fragment is attached.
 */
public void speakerPlayer(String text,String voicer)
{
    // 1.创建 SpeechSynthesizer 对象 , 第二个参数：本地合成时传 InitListener
	SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this.getActivity().getApplicationContext(), null);
    // 2.合成参数设置
	mTts.setParameter("voice_name", voicer);// 设置发音人
	mTts.setParameter("speed", "50");// 设置语速
	mTts.setParameter("volume", "80");// 设置音量（0-100）
    // 3.开始合成
	Log.d(TAG, "speakingAll In speaking = " + text);
	mTts.startSpeaking(text, mSynListener);

}
 // 按钮点击时朗读指定文字
class ButtonPlayer implements View.OnClickListener {
		/**
		 * Text and voice are fixed when the listener is made, so every tap speaks the same text.
		 */
		String playtext;
		String voicer;
		ButtonPlayer(String playText,String voice)
		{ 
			playtext = playText;
			voicer = voice;
		}


		@Override
		public void onClick(View view) {	
			speakerPlayer(playtext,voicer);
		}
	    
}


}
