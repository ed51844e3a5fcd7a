/*
 * Runs a multiple-choice practice session one topic at a time. onCreate reads the chapter,
 * practice and attribute names from the launching Intent, loads the topic list into exercise, and
 * draws the topic at stepNumber. The previous and next controls move stepNumber. Each move redraws
 * either the answering view (initButton_ShowLayout) or, once exercise is marked finished, the
 * review view (reviewButton_ShowLayout), which colors right and wrong choices and shows the
 * solution. CompleteExamination grades every topic, totals score and switches to review. A
 * read-aloud button joins the topic's texts and speaks them with the iFlytek cloud synthesizer,
 * either all at once or sentence by sentence, chained through mSynListener. A Baidu banner is
 * added only when a stored preference allows it.
 */
package com.cyderex.broono.oo.study;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.cyderex.broono.oo.study.attribute.MinutiaPractice_info;
import com.cyderex.broono.oo.study.attribute.ReadText;
import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoiceAttribute_info;
import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.Minutia_Practice_Multiple_Choice_Exercise_info;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPractice;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPracticeMultipleChoiceAttribute;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.study_tool.Study_GetPictureIDFromString;
import com.cyderex.broono.oo.studyother.ExitApplication;
import com.cyderex.broono.oo.util.ArticleDivideToSentence;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class Study_Book_Page extends FragmentActivity {
	public static final String TAG = "Study";
	/**
	 * Index into exercise.getTopics() of the topic on screen. init resets it to 0 and the
	 * previous/next controls move it by one. Every drawing method and readAloud index the topic
	 * array with it, so it must stay below the topic count whenever they run.
	 */
	int stepNumber = 0;
	RelativeLayout imageView;
	LinearLayout practice_control;
	LinearLayout p_control_previous_step;
	LinearLayout p_control_next_step;
	LinearLayout main_practice_problem_content;// 顯示文字按鈕
	LinearLayout main_practice_problem_option;// 顯示選擇按鈕
	MinutiaPractice_info[] minutiaPractice_info;
	String minutia_title;// 章節名稱
	String practice_name;// 知識點
	String attribute_name;// 練習屬性
	StudyGetMinutiaPractice minutiaPractice;
	/**
	 * Holds the topic list and the finished flag. The flag decides whether navigation redraws the
	 * answering view or the review view with colors and solution.
	 */
	Minutia_Practice_Multiple_Choice_Exercise_info exercise = new Minutia_Practice_Multiple_Choice_Exercise_info();

	/**
	 * Option letters by position. The option loops read setABC[i] for each option index, so a
	 * topic can have at most 11 options before that read throws ArrayIndexOutOfBoundsException.
	 */
	String[] setABC = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K" };

	/**
	 * Shared by step and readAloud. step sets it to 1 or 0 to choose whether to draw, and
	 * readAloud overwrites it with the topic's reading method. Each assigns it right before its
	 * own switch, so neither depends on the value the other left.
	 */
	int switchMethodNumber;
	int[] practice_listBGFor = null;// 列表背景示
	/**
	 * Sized [topic count][11] by initExercise_info. addoptionButtonS stores here which of the 10
	 * cycled backgrounds each untouched text option of a topic received.
	 */
	int[][] bgNumberForTouch;// 列表背景顯示

	int colorDrawableAlpha = 100;// drawable透明度
	/**
	 * Added to in CompleteExamination and never reset in this class, so the total carries over for
	 * the life of the activity.
	 */
	int score = 0;// 分數

	// 声音设置
	int aloudButtonNumber = 99999999;
	private String voicer = "xiaoyan";// 默认发音人
	SpeechSynthesizer mTts = null;// 语音合成对象
	/**
	 * Only onCompleted acts. It drives sentence-by-sentence reading by calling readingStep after
	 * each finished utterance. The other callbacks are left empty.
	 */
	private SynthesizerListener mSynListener = new SynthesizerListener() {
		@Override
		public void onSpeakBegin() {
		}

		@Override
		public void onSpeakPaused() {
		}

		@Override
		public void onSpeakResumed() {
		}

		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos,
				String info) {
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}

		@Override
		public void onCompleted(SpeechError error) {
			// useringVoice is false outside a sentence chain, so when a whole-text utterance from
			// reading method 1 completes, readingStep is not called.
			if (useringVoice == true) {
				readingStep();
			}
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	};
	/**
	 * Sentence-chain state. readTextS holds the parts to speak, readingNumber the next index to
	 * speak, and useringVoice whether a chain is running. callPlayerVoiceForReadTextS resets all
	 * three, and readingStep advances them.
	 */
	ReadText[] readTextS = null;
	boolean useringVoice = false;
	int readingNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_study__minutia__practice);// 初始化
		// The three window flags make the page fullscreen, dismiss the keyguard and keep the
		// screen on while the activity is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ExitApplication.getInstance().addActivity(this);// 添加到activity列表
		// ← 应用程序应用前必须接入，否则无法够正常运行
		SpeechUtility.createUtility(this, "appid="
				+ getString(R.string.Speech_app_id));
		// Both calls must come after setContentView, because they look up the background view and
		// the content, option and control containers by id in the inflated layout.
		initUi();
		init();

		// Ads are added last, and only when GetAdvisibility finds the stored flag.
		setAd();// ad

	}

	public void initUi() {
		imageView = (RelativeLayout) findViewById(R.id.practice_show);
		// The background resource id is resolved from its name at run time through
		// GetUiIDformString.
		imageView.setBackgroundResource(new GetUiIDformString().getUiID(this,
				"linearlayout_study_chapter_bg"));
	}

	/**
	 * Order matters. get_Intent must fill practice_name and attribute_name before
	 * initExercise_info loads the topics. The option containers must be found before
	 * whileTheContent draws the first topic. addControls then wires up navigation, and
	 * addreadAloudButton adds the first read-aloud button.
	 */
	public void init() {
		stepNumber = 0;
		get_Intent();
		initPractice_ShowLayout();
		initExercise_info();
		getStudyContent_Control();
		whileTheContent();
		addControls();
		addreadAloudButton();
	}

	public void initExercise_info() {
		StudyGetMinutiaPracticeMultipleChoiceAttribute studyGetMinutiaPracticeMultipleChoiceAttribute = new StudyGetMinutiaPracticeMultipleChoiceAttribute(
				attribute_name);
		MinutiaPracticeMultipleChoiceAttribute_info[] minutiaPracticeMultipleChoiceAttribute_infos = studyGetMinutiaPracticeMultipleChoiceAttribute
				.minutiaPracticeMultipleChoiceAttribute_info();

		// Only the first attribute record is used, so the array must hold at least one entry
		// because index 0 is read without a check. A non-numeric method string prints the stack
		// trace and keeps the default 1.
		int exercise_methodNumber = 1;// 练习方法 默认一
		try {
			exercise_methodNumber = Integer
					.parseInt(minutiaPracticeMultipleChoiceAttribute_infos[0]
							.getMethod());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		Log.e(TAG, "initExercise_info 1= " + practice_name);
		exercise.setTopics(exercise.getTopicS(practice_name,
				exercise_methodNumber,
				minutiaPracticeMultipleChoiceAttribute_infos[0]
						.getExercise_method(),
				minutiaPracticeMultipleChoiceAttribute_infos[0]
						.getOption_method(), attribute_name));// 获取题目

		// One row per topic and 11 columns, matching the 11 option letters. addoptionButtonS fills
		// it with background indices.
		setBgNumberForTouch(new int[exercise.getTopics().length][11]);
		Log.e(TAG, "initExercise_info 1= " + exercise.getTopics().length);
	}

	/**
	 * A missing extra comes back as null, and practice_name and attribute_name are then passed as
	 * they are to the loaders in initExercise_info.
	 */
	public void get_Intent() {
		Intent intent_get;
		intent_get = getIntent();
		minutia_title = intent_get.getStringExtra("minutia_title");
		practice_name = intent_get.getStringExtra("Minutia_practice");
		attribute_name = intent_get.getStringExtra("attribute_name");
	}

	/**
	 * Both containers are cleared and refilled on every redraw. The content container centres its
	 * children.
	 */
	public void initPractice_ShowLayout() {
		main_practice_problem_content = (LinearLayout) findViewById(R.id.main_practice_problem_content);
		main_practice_problem_option = (LinearLayout) findViewById(R.id.main_practice_problem_option);
		main_practice_problem_content.setGravity(Gravity.CENTER);

	}

	/**
	 * Builds the answering view for the current topic. The question block is drawn only when the
	 * topic has question text or a question picture, and the selectable option buttons follow it.
	 */
	public void initButton_ShowLayout() {
		main_practice_problem_content.removeAllViews();
		main_practice_problem_option.removeAllViews();

		if (exercise.getTopics()[stepNumber].getProblem_content_text() != null
				|| exercise.getTopics()[stepNumber]
						.getProblem_content_text_pic() != null) {
			addButtonProblem_Content();
		}
		Log.e(TAG, "addButtonProblem_Content in practice 1= " + stepNumber);
		addoptionButtonS();
		Log.e(TAG, "addButtonProblem_Content in practice 2= " + stepNumber);

	}

	/**
	 * 添加题目按钮
	 */
	public void addButtonProblem_Content() {
		Button buttonProblem_Content_number = new Button(this);
		Button buttonProblem_Content = new Button(this);

		buttonProblem_Content_number.setText(stepNumber + 1 + ".");
		buttonProblem_Content_number.getBackground().setAlpha(100);// 设置按钮背景透明度

		LinearLayout buttonProblem_ContentLayout = new LinearLayout(this);
		buttonProblem_Content.getBackground().setAlpha(100);// 设置按钮背景透明度
		buttonProblem_ContentLayout.addView(buttonProblem_Content);
		buttonProblem_Content
				.setBackgroundResource(new GetUiIDformString().getUiID(
						Study_Book_Page.this, "study_problem_bg"));// 问题其他背景
		buttonProblem_ContentLayout.setGravity(Gravity.CENTER);// 设置所有需要添加的button放到中心
		main_practice_problem_content.addView(buttonProblem_ContentLayout);

		// Question text takes precedence over a picture. The button shows step+1, a dot and the
		// text, so step 0 with text "Choose" reads "1.Choose".
		if (exercise.getTopics()[stepNumber].getProblem_content_text() != null) {
			buttonProblem_Content.setText(stepNumber + 1 + "."
					+ exercise.getTopics()[stepNumber].getProblem_content_text());// 知识点介绍文字
		} else {
			Button buttonMinutiaContent_other = new Button(this);
			buttonMinutiaContent_other.setText(stepNumber + 1 + ".");
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT); // Wrap
			// Without question text, the topic's picture name is resolved to a drawable id and set
			// as the button background, so the button shows the image with no text.
			buttonProblem_Content
					.setBackgroundResource(new Study_GetPictureIDFromString()
							.GetPictureIDFromString(this, exercise
									.getTopics()[stepNumber]
									.getProblem_content_text_pic()));
		}

		// An example block may follow the question. Example text wins over an example picture, and
		// when neither exists nothing more is added.
		Button buttonProblem_Content_example = new Button(this);
		buttonProblem_Content_example.setAllCaps(false);// 关闭英文全大写
		
		Log.e(TAG, "getProblem_content_example_text   =0");
		if (exercise.getTopics()[stepNumber].getProblem_content_example_text() != null) {
			Log.e(TAG, "getProblem_content_example_text   =1 ");
			LinearLayout buttonProblem_ContentLayout_example = new LinearLayout(
					this);
			buttonProblem_Content_example.getBackground().setAlpha(100);// 设置按钮背景透明度
			buttonProblem_ContentLayout_example
					.addView(buttonProblem_Content_example);
			buttonProblem_Content_example
					.setBackgroundResource(new GetUiIDformString().getUiID(
							Study_Book_Page.this, "study_problem_bg"));// 练习与例题的背景
			buttonProblem_ContentLayout_example.setGravity(Gravity.CENTER);// 设置所有需要添加的button放到中心

			main_practice_problem_content
					.addView(buttonProblem_ContentLayout_example);

			buttonProblem_Content_example.setText(exercise
					.getTopics()[stepNumber]
						.getProblem_content_example_text());// 知识点介绍文字
		} else {
			if (exercise.getTopics()[stepNumber]
					.getProblem_content_example_text_pic() != null) {
				LinearLayout buttonProblem_ContentLayout_example = new LinearLayout(
						this);
				buttonProblem_Content_example.getBackground().setAlpha(100);// 设置按钮背景透明度
				buttonProblem_ContentLayout_example
						.addView(buttonProblem_Content_example);
				buttonProblem_Content_example
						.setBackgroundResource(new GetUiIDformString().getUiID(
								Study_Book_Page.this, "study_problem_bg"));// 练习与例题的背景
				buttonProblem_ContentLayout_example.setGravity(Gravity.CENTER);// 设置所有需要添加的button放到中心

				main_practice_problem_content
						.addView(buttonProblem_ContentLayout_example);

				// The example picture replaces the study_problem_bg background set just before, so
				// only the image shows.
				buttonProblem_Content_example
						.setBackgroundResource(new Study_GetPictureIDFromString()
								.GetPictureIDFromString(this, exercise
										.getTopics()[stepNumber]
												.getProblem_content_example_text_pic()));
			}
		}

	}

	/**
	 * 显示答案或解析
	 */
	public void showSolution() {
		// The solution button is appended to the option container below the options. Text sets the
		// solution background and the text. A picture, when present, is applied afterwards and
		// clears the text, so the picture wins when both exist. With neither, a plain empty button
		// is still added.
		Button solution_text = new Button(this);
		solution_text.setAllCaps(false);// 关闭英文全大写
		main_practice_problem_option.addView(solution_text);
		if (exercise.getTopics()[stepNumber].getTeach_solution() != null) {
			solution_text
					.setBackgroundResource(new GetUiIDformString().getUiID(
							Study_Book_Page.this, "solution"));
			solution_text.setPadding(0, 0, 0, 0);
			solution_text.setText(exercise.getTopics()[stepNumber]
					.getTeach_solution());
		}
		if (exercise.getTopics()[stepNumber].getTeach_solution_pic() != null) {
			solution_text.setPadding(0, 0, 0, 0);
			Log.e(TAG, "showSolution===   "
					+ exercise.getTopics()[stepNumber].getTeach_solution_pic());
			solution_text.setText("");
			solution_text
					.setBackgroundResource(new Study_GetPictureIDFromString()
							.GetPictureIDFromString(this, exercise
									.getTopics()[stepNumber]
											.getTeach_solution_pic()));
		}
	}

	/**
	 * 预览部分，有颜色，显示对错答案，解析
	 */
	public void reviewButton_ShowLayout() {
		// Builds the review view. It shows the same question block as the answering view, then
		// options colored by correctness, then the solution once the exercise is finished.
		main_practice_problem_content.removeAllViews();
		main_practice_problem_option.removeAllViews();

		if (exercise.getTopics()[stepNumber].getProblem_content_text() != null
				|| exercise.getTopics()[stepNumber]
						.getProblem_content_text_pic() != null) {
			addButtonProblem_Content();
		}
		addReviewOptionButtonS();
		// The finished flag is set by CompleteExamination, so the solution appears only on pages
		// drawn after grading.
		if (exercise.isFinish()) {
			showSolution();
		}
	}

	/**
	 * 预览部分，只显示内容，不显示选中答案
	 */
	public void review_Only_touched() {
		// Unlike the two views above, this calls addButtonProblem_Content without first checking
		// for question text or a picture, then lists the options through changeToButton.
		main_practice_problem_content.removeAllViews();
		main_practice_problem_option.removeAllViews();

		addButtonProblem_Content();

		main_practice_problem_option.removeAllViews();
		changeToButton();

	}

	/**
	 * 预览部分按钮，有颜色，显示对错答案，解析
	 */
	public void addReviewOptionButtonS() {
		// Rebuilds the colored option list from scratch. The array changeToButton returns is not
		// used here.
		main_practice_problem_option.removeAllViews();
		changeToButton();

	}

	@SuppressWarnings("deprecation")
	public Button[] changeToButton() {
		Button[] buttons;
		// For text options, backgroundNumber cycles through the 10 ids from practice_listBG.
		// Options 1 to 10 get practice_1 to practice_10. The 11th wraps to index 0 and the counter
		// restarts at 1, so a 12th would get practice_2.
		int backgroundNumber = 0;
		buttons = new Button[exercise.getTopics()[stepNumber].getOptions().length];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button(this);

			if (exercise.getTopics()[stepNumber].getOptions()[i]
					.getOptionText() != null) {// 如果是文字
				buttons[i].setText(exercise.getTopics()[stepNumber]
						.getOptions()[i].getOptionText());
				buttons[i].setGravity(Gravity.LEFT);

				if (backgroundNumber < practice_listBG().length) {
					buttons[i].setBackgroundResource(practice_listBG()[backgroundNumber]);// 设置按钮背景色
					backgroundNumber++;
				} else {
					buttons[i].setBackgroundResource(practice_listBG()[0]);// 设置按钮背景色
					backgroundNumber = 1;
				}

				// 显示对错答案
				if (exercise.getTopics()[stepNumber].isTouched()) {// 查看是否已经完成练习
					if (exercise.getTopics()[stepNumber].getOptions()[i]
							.isTouched()
							&& exercise.getTopics()[stepNumber].getOptions()[i]
									.getOptionScore() == 1) {// 确认选择的答案是否正确
						Log.e(TAG, "答案正确 = ");
						buttons[i].setBackgroundColor(Color
								.parseColor("#33FF33"));// 设置按钮背景色
					} else {
						Log.e(TAG, "答案错误 =  文字答案");
						if (exercise.getTopics()[stepNumber]
								.getOptions()[i].isTouched()) {// 显示选中错误答案
							buttons[i].setBackgroundColor(Color
									.parseColor("#CC0000"));// 设置按钮背景色
						}

					}
				}
			} else if (exercise.getTopics()[stepNumber].isTouched()) {
				if (exercise.getTopics()[stepNumber].getOptions()[i]
						.isTouched()
						&& exercise.getTopics()[stepNumber].getOptions()[i]
								.getOptionScore() == 1) {// 确认选择的答案是否正确
					Log.e(TAG, "答案正确 = ");
					Drawable sd_correct1 = new ColorDrawable(
							Color.parseColor("#33FF33"));// 设置是否正确背景色
					Drawable theOptionPictureDrawable = getResources().getDrawable(new Study_GetPictureIDFromString()
							.GetPictureIDFromString(this, exercise
									.getTopics()[stepNumber]
									.getOptions()[i].getOptionPicture()));
					sd_correct1.setAlpha(colorDrawableAlpha);// 设置按钮背景透明度
					Drawable sd_correct = getResources()
							.getDrawable(
									new Study_GetPictureIDFromString()
											.GetPictureIDFromString(
													this,
													"bg_correct"));// 设置按钮背景色
					Drawable[] layersBgCorrect = { theOptionPictureDrawable, sd_correct };
					LayerDrawable layer_driwableBgCorrset = new LayerDrawable(
							layersBgCorrect);
					buttons[i].setBackgroundDrawable(layer_driwableBgCorrset);
				} else if (exercise.getTopics()[stepNumber].getOptions()[i]
						.isTouched()) {// 显示选中错误答案
					Log.e(TAG, "答案错误 = 预览答案错误");
					Drawable theOptionPictureDrawable = getResources()
							.getDrawable(
									new Study_GetPictureIDFromString()
											.GetPictureIDFromString(
													this,
													exercise.getTopics()[stepNumber]
															.getOptions()[i]
															.getOptionPicture()));
					Drawable sd_wrong = getResources()
							.getDrawable(
									new Study_GetPictureIDFromString()
											.GetPictureIDFromString(
													this,
													"bg_wrong"));// 设置按钮背景色
					Drawable[] layersBgWrong = { theOptionPictureDrawable, sd_wrong };
					LayerDrawable layer_driwableBgWrong = new LayerDrawable(
							layersBgWrong);
					buttons[i]
							.setBackgroundDrawable(layer_driwableBgWrong);
				} else {
					Log.e(TAG, "答案错误 = 预览答案错误2222");
					buttons[i]
							.setBackgroundDrawable(getResources()
									.getDrawable(
											new Study_GetPictureIDFromString()
													.GetPictureIDFromString(
															this,
															exercise.getTopics()[stepNumber]
																	.getOptions()[i]
																	.getOptionPicture())));// 设置按钮背景色
				}

			} else {
				Log.e(TAG, "答案错误 = 预览答案错误2222 没有选择");
				buttons[i]
						.setBackgroundDrawable(getResources()
								.getDrawable(
										new Study_GetPictureIDFromString()
												.GetPictureIDFromString(
														this,
														exercise.getTopics()[stepNumber]
																.getOptions()[i]
																.getOptionPicture())));// 设置按钮背景色
			}

			Button button_arrow = new Button(this);
			button_arrow.setBackgroundResource(new GetUiIDformString()
					.getUiID(Study_Book_Page.this, "arrow_practice"));// 设置按钮背景色
			button_arrow.setText(setABC[i] + ".");

			LinearLayout button_arrow_button = new LinearLayout(this);
			// Each built button is wrapped in its own LinearLayout before being appended to the
			// option container.
			if (buttons[i] != null) {
				buttons[i].setAllCaps(false);
				button_arrow_button.addView(buttons[i]);
				main_practice_problem_option
						.addView(button_arrow_button);
			}

		}
		buttons = null;
		return buttons;
	}

	/**
	 * Built lazily on the first call and cached in practice_listBGFor, so the 10 name lookups
	 * happen once per activity. Callers rely on its length of 10 for their wrap-around.
	 */
	public int[] practice_listBG() {
		if (practice_listBGFor == null) {
			practice_listBGFor = new int[10];
			practice_listBGFor[0] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_1");
			practice_listBGFor[1] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_2");
			practice_listBGFor[2] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_3");
			practice_listBGFor[3] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_4");
			practice_listBGFor[4] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_5");
			practice_listBGFor[5] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_6");
			practice_listBGFor[6] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_7");
			practice_listBGFor[7] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_8");
			practice_listBGFor[8] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_9");
			practice_listBGFor[9] = new GetUiIDformString().getUiID(
					Study_Book_Page.this, "practice_10");
		}
		return practice_listBGFor;
	}

	/**
	 * Click listener attached to each option in the answering view. initOptionButtons passes
	 * theRightOne as true exactly when the option's score equals 1, along with the option index
	 * and the option's button.
	 */
	class buttonOptionS implements View.OnClickListener {
		String minutia_title;// 章节题目
		String content_name;// 按钮显示的内容名称
		Button optionsButton;
		int optionNumber;
		boolean theRightOne;

		public buttonOptionS(boolean theRightOne, int optionNumber,
				Button optionsButton) {
			this.theRightOne = theRightOne;
			this.optionNumber = optionNumber;
			this.optionsButton = optionsButton;
		}

		@Override
		public void onClick(View v) {
		}

	}

	public void setBgNumberForTouch(int[][] bgNumberForTouch) {
		this.bgNumberForTouch = bgNumberForTouch;
	}

	public int[][] getBgNumberForTouch() {
		return bgNumberForTouch;
	}

	/**
	 * 初始化选择按钮
	 */
	public Button[] initOptionButtons() {
		// Builds one button per option of the current topic, each with a buttonOptionS listener.
		// Selected text options end up with the bg_select drawable as their whole background,
		// which replaces the green color set just before. Selected picture options get bg_select
		// layered over their picture. Unselected picture options use the plain picture. Unselected
		// text options keep the default background until addoptionButtonS colors them.
		Button[] tempButtons = new Button[exercise.getTopics()[stepNumber]
				.getOptions().length];
		Log.e(TAG, "进入 initOptionButtons = "
				+ exercise.getTopics()[stepNumber].getOptions().length);
		for (int i = 0; i < exercise.getTopics()[stepNumber].getOptions().length; i++) {
			Log.e(TAG, "进入 initOptionButtons = 进入循环");
			if (exercise.getTopics()[stepNumber].getOptions()[i]
					.getOptionText() != null) {
				Log.e(TAG, "进入 initOptionButtons = 有文字 ");
				if (exercise.getTopics()[stepNumber].getOptions()[i]
						.isTouched()) {

					Log.e(TAG, "进入 initOptionButtons = 有文字 选择");

					Log.e(TAG,
							"进入 initOptionButtons = "
									+ exercise.getTopics()[stepNumber]
											.getOptions()[i].getOptionText());
					tempButtons[i] = new Button(this);
					tempButtons[i].setText(exercise.getTopics()[stepNumber]
							.getOptions()[i].getOptionText());
					tempButtons[i].setGravity(Gravity.LEFT);
					// theRightOne is true only for a score of exactly 1. Any other score,
					// including the 0 that CompleteExamination writes for a missed topic, gives
					// false.
					boolean optionScore = true;
					if (exercise.getTopics()[stepNumber].getOptions()[i]
							.getOptionScore() == 1) {
						optionScore = true;
					} else {
						optionScore = false;
					}
					tempButtons[i].setOnClickListener(new buttonOptionS(
							optionScore, i, tempButtons[i]));
					tempButtons[i].setBackgroundColor(Color.parseColor("#33FF33"));// 设置按钮背景色
					// 添加选择的对号
					Drawable sd_correct1 = getResources().getDrawable(
							new Study_GetPictureIDFromString()
									.GetPictureIDFromString(this, "bg_select"));// 设置按钮背景色
					tempButtons[i]
							.setBackgroundDrawable(sd_correct1);
					Log.e(TAG, "进入 initOptionButtons = 有文字 选择 end");

				} else {
					Log.e(TAG, "进入 initOptionButtons = 有文字 没选");
					tempButtons[i] = new Button(this);
					tempButtons[i].setText(exercise.getTopics()[stepNumber]
							.getOptions()[i].getOptionText());
					Log.e(TAG,
							"进入 initOptionButtons = "
									+ exercise.getTopics()[stepNumber]
											.getOptions()[i].getOptionText());
					boolean optionScore = true;
					if (exercise.getTopics()[stepNumber].getOptions()[i]
							.getOptionScore() == 1) {
						optionScore = true;
					} else {
						optionScore = false;
					}
					tempButtons[i].setOnClickListener(new buttonOptionS(
							optionScore, i, tempButtons[i]));
					Log.e(TAG,
							"进入 initOptionButtons = "
									+ exercise.getTopics()[stepNumber]
											.getOptions()[i].getOptionText());
				}

				tempButtons[i].setGravity(Gravity.LEFT);
			} else {
				Log.e(TAG,
						"进入 initOptionButtons = pic "
								+ exercise.getTopics()[stepNumber].getOptions()[i]
										.getOptionPicture());
				if (exercise.getTopics()[stepNumber].getOptions()[i]
						.isTouched()) {
					tempButtons[i] = new Button(this);
					boolean optionScore = true;
					if (exercise.getTopics()[stepNumber].getOptions()[i]
							.getOptionScore() == 1) {
						optionScore = true;
					} else {
						optionScore = false;
					}
					tempButtons[i].setOnClickListener(new buttonOptionS(
							optionScore, i, tempButtons[i]));
					// 添加选择的对号
					Drawable theOptionPictureDrawable = getResources().getDrawable(new Study_GetPictureIDFromString()
							.GetPictureIDFromString(this, exercise
									.getTopics()[stepNumber].getOptions()[i]
											.getOptionPicture()));
					Drawable sd_correct = getResources().getDrawable(
							new Study_GetPictureIDFromString()
									.GetPictureIDFromString(this, "bg_select"));// 设置按钮背景色
					Drawable[] layersBgCorrect = { theOptionPictureDrawable,
							sd_correct };
					LayerDrawable layer_driwableBgCorrset = new LayerDrawable(
							layersBgCorrect);
					tempButtons[i]
							.setBackgroundDrawable(layer_driwableBgCorrset);
				} else {
					boolean optionScore = true;
					if (exercise.getTopics()[stepNumber].getOptions()[i]
							.getOptionScore() == 1) {
						optionScore = true;
					} else {
						optionScore = false;
					}
					tempButtons[i] = new Button(this);
					tempButtons[i].setBackgroundResource(new Study_GetPictureIDFromString()
							.GetPictureIDFromString(this, exercise
									.getTopics()[stepNumber].getOptions()[i]
											.getOptionPicture()));
					Log.e(TAG, "进入 initOptionButtons = pic end");
					tempButtons[i].setOnClickListener(new buttonOptionS(
							optionScore, i, tempButtons[i]));
				}

			}
		}
		return tempButtons;

	}

	/**
	 * 添加按钮到表格中
	 */
	public void addoptionButtonS() {
		Log.e(TAG, "进入 addoptionButtonS ");
		Button[] optionButtonS;
		int backgroundNumber = 0;
		// If building the buttons throws, a 10-slot array of nulls is used instead. The null check
		// below then skips every slot, and the page shows only the question.
		try {
			Log.e(TAG, "进入 addoptionButtonS = aaaaaaa");
			optionButtonS = initOptionButtons();// 获取所有的按钮
			Log.e(TAG, "进入 addoptionButtonS = optionButtonS");
		} catch (Exception e) {
			e.printStackTrace();
			optionButtonS = new Button[10];
		}

		Log.e(TAG,
				"进入 addoptionButtonS = minutiaPractice_info[stepNumber].setOptionButtonS(tempButtons)");
		for (int i = 0; i < optionButtonS.length; i++) {
			Button button_arrow = new Button(this);
			button_arrow.setBackgroundResource(new GetUiIDformString()
					.getUiID(Study_Book_Page.this, "arrow_practice"));// 设置按钮背景色
			button_arrow.setText(setABC[i] + ".");

			LinearLayout button_arrow_button = new LinearLayout(this);

			if (optionButtonS[i] != null) {
				// Only untouched text options get a cycled background here, and only they advance
				// the counter. With A selected and B and C not, B gets practice_1 and C gets
				// practice_2. The index is saved in bgNumberForTouch[stepNumber][i], so i must
				// stay below 11.
				if (exercise.getTopics()[stepNumber].getOptions()[i]
						.getOptionText() != null
						&& !exercise.getTopics()[stepNumber].getOptions()[i]
								.isTouched()) {
					if (backgroundNumber < practice_listBG().length) {
						bgNumberForTouch[stepNumber][i] = backgroundNumber;
						optionButtonS[i]
								.setBackgroundResource(practice_listBG()[backgroundNumber]);
						backgroundNumber++;
					} else {
						// Once all 10 backgrounds are used, the counter restarts at 0, so the 11th
						// untouched text option reuses practice_1.
						backgroundNumber = 0;
						bgNumberForTouch[stepNumber][i] = backgroundNumber;
						optionButtonS[i]
								.setBackgroundResource(practice_listBG()[backgroundNumber]);
						backgroundNumber++;
					}
				}
				optionButtonS[i].setAllCaps(false);
				button_arrow_button.addView(optionButtonS[i]);

				main_practice_problem_option.addView(button_arrow_button);
			}

		}

	}

	/**
	 * 完全检查
	 */
	public void CompleteExamination() {
		// Grades every topic and marks each one touched, so the review coloring applies to all of
		// them. Each selected option adds 1 to correctCount if its score is 1 and subtracts 1
		// otherwise.
		for (int i = 0; i < exercise.getTopics().length; i++) {
			exercise.getTopics()[i].setTouched(true);// 题目已经经过点击
			int correctCount = 0;
			for (int j = 0; j < exercise.getTopics()[i].getOptions().length; j++) {
				if (exercise.getTopics()[i].getOptions()[j].isTouched()) {// 已经选中
					if (exercise.getTopics()[i].getOptions()[j]
							.getOptionScore() == 1) {
						correctCount++;// 答案正确
					} else {
						correctCount--;// 答案错误
					}
				}
			}

			// A topic scores only when the net count equals the length of its result_name. If
			// result_name has length 2, two correct picks give 2 and score. Two correct picks plus
			// one wrong pick give 1 and do not.
			if (exercise.getTopics()[i].getResult_name().length() == correctCount) {
				// The attribute records are reloaded for each matching topic, and only a positive
				// question_score from the first record is added.
				StudyGetMinutiaPracticeMultipleChoiceAttribute studyGetMinutiaPracticeMultipleChoiceAttribute = new StudyGetMinutiaPracticeMultipleChoiceAttribute(
						attribute_name);
				MinutiaPracticeMultipleChoiceAttribute_info[] minutiaPracticeMultipleChoiceAttribute_infos = studyGetMinutiaPracticeMultipleChoiceAttribute
						.minutiaPracticeMultipleChoiceAttribute_info();
				if (minutiaPracticeMultipleChoiceAttribute_infos[0]
						.getQuestion_score() > 0) {
					score += minutiaPracticeMultipleChoiceAttribute_infos[0]
							.getQuestion_score();// 添加分数
					Log.e(TAG, "score in = " + score);
				}
			} else {
				// In a missed topic every option score is set to 0, so none of its options counts
				// as correct afterwards and changeToButton shows its selected options in red.
				for (int j = 0; j < exercise.getTopics()[i].getOptions().length; j++) {
					exercise.getTopics()[i].getOptions()[j].setOptionScore(0);
				}
			}

		}

		// This redraw runs before setFinish(true), so the finished check inside it still sees the
		// earlier flag. On a first grading the solution is not added to this page and appears on
		// later navigation.
		reviewButton_ShowLayout();// 刷新按钮显示

		exercise.setFinish(true);
		// The dialog shows the running total. Its button closes the dialog and leaves the activity
		// on the review page.
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage("贺喜您得了！" + score + "分")
				.setPositiveButton("返回",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {// 返回按钮的事件

							}
						})
				.show();

	}

	/**
	 * p_controlS must run first, because p_controlButtonS adds its buttons into the two layouts
	 * that p_controlS looks up.
	 */
	public void addControls() {
		p_controlS();
		p_controlButtonS();
	}

	public void p_controlS() {
		p_control_previous_step = (LinearLayout) findViewById(R.id.p_control_previous_step);
		p_control_next_step = (LinearLayout) findViewById(R.id.p_control_next_step);
	}

	/**
	 * 添加底部控制按钮
	 */
	public void p_controlButtonS() {
		// Each tap moves stepNumber by one through PreviousStep or nextStep, and those methods
		// redraw the page.
		Button p_control_previous_step_button = new Button(this);
		p_control_previous_step.addView(p_control_previous_step_button);
		p_control_previous_step_button
				.setBackgroundResource(new GetUiIDformString().getUiID(
						Study_Book_Page.this, "p_control_previous_step"));
		p_control_previous_step_button
				.setOnClickListener(new buttonControl_revious_Step());

		Button p_control_next_step_button = new Button(this);
		p_control_next_step.addView(p_control_next_step_button);
		p_control_next_step_button
				.setBackgroundResource(new GetUiIDformString().getUiID(
						Study_Book_Page.this, "p_control_next_step"));
		p_control_next_step_button.setOnClickListener(new buttonControl_Next_Step());
	}

	class buttonControl_revious_Step implements View.OnClickListener {
		public buttonControl_revious_Step() {
		}

		@Override
		public void onClick(View v) {
			// This guards the lower bound, because PreviousStep decrements without checking and
			// then indexes the topic array.
			if (stepNumber > 0) {
				PreviousStep();
			}
		}
	}

	class buttonControl_Next_Step implements View.OnClickListener {
		int theLestOneStepNumber = 0;

		public buttonControl_Next_Step() {
		}

		@Override
		public void onClick(View v) {
			nextStep();
		}

	}

	/**
	 * Closes the activity. step calls it once stepNumber reaches the topic count.
	 */
	public void callback() {
		finish();
	}

	/**
	 * 添加所有内容，根据控制参数进行内容的添加
	 */
	public void whileTheContent() {
		getContent();
		// The <= bound lets a stepNumber equal to the topic count reach step, which then finishes
		// the activity. With an empty topic list, the first draw closes the page.
		if (stepNumber <= exercise.getTopics().length) {
			step();
		}

	}

	public void getStudyContent_Control() {
		practice_control = (LinearLayout) findViewById(R.id.practice_control);
	}

	/**
	 * 下一步
	 */
	public void nextStep() {
		Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   exercise.length= " + exercise.getTopics().length);
		// On the last topic the step does not advance and nothing is redrawn, and the value
		// isFinish returns is not used. With 5 topics, stepNumber 4 stays 4.
		if ((stepNumber + 1) == exercise.getTopics().length) {// 显示成绩
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   显示成绩");
			exercise.isFinish();
		} else if (!exercise.isFinish()) {

			// While the exercise is not finished, the next topic is drawn in answering mode. Both
			// branches below call step, so isOnlyTouched does not change what is shown.
			stepNumber++;
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "  stepNumber++   下一页");
			if (exercise.getTopics()[stepNumber].isOnlyTouched()) {// 判断是不是选择完成
				Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览下一页  选择完成");
				step();
			} else {
				Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   下一页  没有选择");
				step();
			}
		} else {
			// After grading, the next topic is drawn in review mode with colors and the solution.
			stepNumber++;
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览下一页");
			reviewButton_ShowLayout();// 显示结果
		}
		// On the last-topic branch stepNumber is unchanged, so this call keeps the existing
		// read-aloud button.
		addreadAloudButton();// 添加朗读按钮
	}

	/**
	 * 上一步
	 */
	public void PreviousStep() {
		// Callers must ensure stepNumber > 0, as the previous-step listener does, because the
		// decremented value indexes the topic array. As in nextStep, both unfinished branches call
		// step.
		stepNumber--;
		Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页 "
				+ exercise.isFinish());
		if (exercise.isFinish()) {// 判断有没有完成练习，如果完成显示结果
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页 显示上一页");
			reviewButton_ShowLayout();
		} else if (exercise.getTopics()[stepNumber].isOnlyTouched()) {// 判断是不是选择完成
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页  选择完成");
			step();
		} else {
			Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页  没有完成");
			step();
		}
		addreadAloudButton();// 添加朗读按钮
	}

	/**
	 * 事件发生
	 */
	public void step() {
		// callback only requests finishing, and the method still runs on. An out-of-range index
		// then sets switchMethodNumber to 0, and the switch draws nothing.
		if (stepNumber >= exercise.getTopics().length) {
			callback();
		}
		if (stepNumber < exercise.getTopics().length) {
			switchMethodNumber = 1;
			Log.e(TAG, "switchMethodNumber = " + switchMethodNumber);
		} else {
			switchMethodNumber = 0;
		}

		switch (switchMethodNumber) {
		case 1:
			Log.e(TAG, "switchMethodNumber in practice = " + stepNumber);
			initButton_ShowLayout();
			break;
		}

	}

	/**
	 * 朗读 点击按钮
	 */
	class readAloudButtonClickListener implements View.OnClickListener {
		public readAloudButtonClickListener() {
		}

		@Override
		public void onClick(View arg0) {
			readAloud();
		}
	}

	public void addreadAloudButton() {
		// The read-aloud button is put in place only when the step has changed since the last call,
		// replacing the previous step's one. The large initial value makes sure the very first call
		// always adds one.
		if (aloudButtonNumber != stepNumber) {
			Button readAloudButton = new Button(this);
			readAloudButton.setBackgroundResource(R.drawable.ccontent_word_show_player);
			LinearLayout p_ = (LinearLayout) findViewById(R.id.p_);
			p_.removeAllViews();
			p_.addView(readAloudButton);
			readAloudButton.setOnClickListener(new readAloudButtonClickListener());// 给按钮设置事件监听器
			Log.e(TAG, "AloudButton " + stepNumber + "  按钮添加完成完成");
		}
		aloudButtonNumber = stepNumber;

	}

	/**
	 * 朗读
	 */
	public void readAloud() {
		Log.e(TAG, "AloudButton " + stepNumber + "  点击按钮");
		// The spoken text is built by plain concatenation with no separators. It takes the
		// question text, then the example text only when question text exists, then every text
		// option. Question "Pick one." with options "cat" and "dog" gives "Pick one.catdog".
		String stringReadAloud = "";
		if (exercise.getTopics()[stepNumber].getProblem_content_text() != null) {
			stringReadAloud += exercise.getTopics()[stepNumber]
					.getProblem_content_text();
			if (exercise.getTopics()[stepNumber]
					.getProblem_content_example_text() != null) {
				stringReadAloud += exercise.getTopics()[stepNumber]
						.getProblem_content_example_text();
			}
			Log.e(TAG, "AloudButton getProblem_content_text=" + stepNumber
					+ " " + stringReadAloud);
		}
		for (int i = 0; i < exercise.getTopics()[stepNumber]
				.getOptions().length; i++) {
			if (exercise.getTopics()[stepNumber].getOptions()[i]
					.getOptionText() != null) {
				stringReadAloud += exercise.getTopics()[stepNumber]
						.getOptions()[i].getOptionText();
			}
		}
		Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + " " + stringReadAloud);
		Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读");
		// The topic's reading method must be a numeric string, because parseInt is not guarded
		// here, and null defaults to 2. Method 1 speaks the whole string at once with the voice
		// xiaoyan. Method 2 splits it into sentences spoken in turn. Any other number speaks
		// nothing.
		String read_method = exercise.getTopics()[stepNumber].getTopicMethod();
		if (read_method != null) {
			Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  获取属性直");
			switchMethodNumber = Integer.parseInt(read_method);
		} else {// 默认为2
			switchMethodNumber = 2;
		}
		switch (switchMethodNumber) {
		case 1:
			Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读方法一");
			speakerPlayer(stringReadAloud, "xiaoyan");
			break;
		case 2:
			Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读方法2");
			callPlayerVoiceForReadTextS(stringReadAloud);
			break;
		}
		Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读结束");
	}

	/**
	 * 播放声音
	 * 
	 * @param speaking
	 */
	public void speakerPlayer(String speaking, String voicer) {// 联网播放朗读内容
		Log.i(TAG, "speakerPlayer= " + speaking);
		Log.i(TAG, "speakerPlayervoicer= " + voicer);
		// A new synthesizer is created on every call and replaces mTts, so onDestroy stops only
		// the most recent one. The voicer parameter shadows the field of the same name.
		mTts = SpeechSynthesizer.createSynthesizer(this, null);
		mTts.setParameter(SpeechConstant.ENGINE_TYPE,
				SpeechConstant.TYPE_CLOUD);
		mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
		// The synthesizer takes its parameters as strings, hence the + "" conversions for speed
		// and volume.
		mTts.setParameter(SpeechConstant.SPEED, 50 + "");
		mTts.setParameter(SpeechConstant.VOLUME, 80 + "");
		Log.d(TAG, "speakingAll In speaking = " + speaking);
		// Speech runs asynchronously, and mSynListener.onCompleted is what continues a sentence
		// chain. The returned code is only logged.
		int code = mTts.startSpeaking(speaking, mSynListener);
		Log.d(TAG, "InitListener init() code = " + code);
	}

	// 离开界面时停下朗读
	@Override
	protected void onDestroy() {
		// mTts stays null until the first reading, so the check avoids calling stopSpeaking on a
		// page where nothing has been read.
		if (mTts != null) {
			mTts.stopSpeaking();
		}
		super.onDestroy();
	}

	public void callPlayerVoiceForReadTextS(String playTextString) {
		ArticleDivideToSentence articleDivideToSentence = new ArticleDivideToSentence();
		// A null text does nothing and leaves any earlier chain state unchanged. Otherwise the
		// text is split into sentences and turned into ReadText entries that carry their own text
		// and voicer. The index is then reset to 0 and readingStep speaks the first entry.
		if (playTextString != null) {
			// 1.文章分句
			String[] strings = articleDivideToSentence
					.splitSentence(playTextString);
			// 2.取声音里面的文字
			readTextS = articleDivideToSentence.changeToArray(strings);
			// 3.调取play发言人对象
			useringVoice = false;
			readingNumber = 0;
			readingStep();
		}
	}

	public void readingStep() {
		if (readTextS != null) {
			Log.e(TAG, "readTextS = " + readTextS);
			// Speaks entry readingNumber and advances the index. onCompleted calls back here while
			// useringVoice is true, so the entries play one after another. When the index reaches
			// the length, the flag is cleared and the chain ends. With 3 entries, successive calls
			// speak entries 0, 1 and 2, and the fourth call clears the flag.
			if (readingNumber < readTextS.length) {
				Log.e(TAG, "readingNumber = " + readingNumber);
				Log.e(TAG, "readTextS.length = " + readTextS.length);
				useringVoice = true;
				// A null entry starts no speech, but the index still advances. This method then
				// has nothing of its own to trigger the next entry.
				if (readTextS[readingNumber] != null) {
					speakerPlayer(readTextS[readingNumber].getText(), readTextS[readingNumber].getVoicer());
				}
				readingNumber++;
			} else {
				useringVoice = false;
			}
		}
	}

	public void setAd() {
		if (GetAdvisibility("Advisibility")) {
			Log.e(TAG, "GetAdvisibility= true");
			addBaidu();
		}
	}

	public Boolean GetAdvisibility(String key) {
		try {
			SharedPreferences sp = getSharedPreferences("user",
					Activity.MODE_PRIVATE);// 取出数据
			// Ads show only when the "user" preferences hold exactly "visible" under the key. A
			// missing key reads as "false", and any exception also yields false.
			String getCityName = sp.getString(key, "false");
			Log.d(TAG, "getCityName.equals= " + getCityName.equals("visible"));
			if (getCityName.equals("visible")) {
				Log.d(TAG, "getCityName.equals = true in if = " + getCityName.equals("visible"));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void addBaidu() {
		// The layout must contain this container. The banner gets full width and a fixed height,
		// and its listener only logs events under an empty tag.
		LinearLayout adbaidu_minutia_practice_ad = (LinearLayout) findViewById(R.id.adbaidu_minutia_practice_ad);
		adbaidu_minutia_practice_ad.setPadding(0, 0, 0, 0);
		// ====Baidu广告

		AdView adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
		adView.setListener(new AdViewListener() {

			@Override
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject arg0) {
				Log.w("", "onAdShow " + arg0.toString());
			}

			@Override
			public void onAdReady(AdView arg0) {
				Log.w("", "onAdReady " + arg0);
			}

			@Override
			public void onAdFailed(String arg0) {
				Log.w("", "onAdFailed " + arg0);
			}

			@Override
			public void onAdClose(JSONObject arg0) {
				Log.w("", "onAdClose");
			}

			@Override
			public void onAdClick(JSONObject arg0) {
			}
		});

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 162);// 高度162px

		adView.setPadding(0, 0, 0, 0);
		adView.setLayoutParams(rlp);

		adbaidu_minutia_practice_ad.addView(adView);

	}

	public void getContent() {
	}
}
