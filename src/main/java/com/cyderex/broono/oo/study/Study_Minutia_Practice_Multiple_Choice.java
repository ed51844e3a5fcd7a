/*
 * Runs a multiple-choice practice session. It loads the topics named by the launching Intent,
 * shows one topic at a time with its question and lettered option buttons, and lets the learner
 * toggle any number of options per topic. stepNumber is the shared cursor that every renderer,
 * both navigation handlers and the option click listener use as an index into
 * exercise.getTopics(). Moving past the last topic grades every topic at once, adds to score and
 * marks the exercise finished; from then on pages are redrawn in review mode with correct and
 * wrong marks and the solution. A read-aloud button speaks the current topic through the cloud
 * speech synthesizer, and a banner ad is added only when a stored preference allows it.
 */
package com.cyderex.broono.oo.study;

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
import android.view.ViewGroup;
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
import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoiceAttribute_info;
import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.Minutia_Practice_Multiple_Choice_Exercise_info;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPractice;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPracticeMultipleChoiceAttribute;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.study_tool.Study_GetPictureIDFromString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class Study_Minutia_Practice_Multiple_Choice extends FragmentActivity {

    /**
     * Filled from the launching Intent in get_Intent; practice_name and attribute_name select the
     * topics and grading attributes, so they must be set before initExercise_info runs.
     */
    String minutia_title;
    String practice_name;
    String attribute_name;

    RelativeLayout imageView;

    LinearLayout practice_control;

    /**
     * Zero-based index of the topic on screen, shown to the learner as stepNumber + 1. Every
     * render and click path uses it as an array index without checking it, so it must stay within
     * 0 to topics-1 whenever a page is drawn.
     */
    int stepNumber = 0;


    LinearLayout main_practice_problem_content;
    LinearLayout main_practice_problem_option;

    /**
     * Holds the topic array and the finished flag; each option's touched state and score live
     * inside it and are changed directly by clicks and by grading.
     */
    Minutia_Practice_Multiple_Choice_Exercise_info exercise = new Minutia_Practice_Multiple_Choice_Exercise_info();//题目

    /**
     * Letters for the option labels. There are 11 entries, matching the 11 columns of
     * bgNumberForTouch, so a topic with more than 11 options would index past both arrays.
     */
    String[] setABC = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};
    /**
     * Cache of the ten background resource IDs, filled on first use by practice_listBG.
     */
    int[] practice_listBGFor = null;
    /**
     * Alpha on the Drawable 0–255 scale, applied to the colour layer built in changeToButton.
     */
    int colorDrawableAlpha = 100;

    /**
     * For each topic and option, the index into practice_listBG() that an unselected text option
     * was last drawn with, so that deselecting it in buttonOptionS restores the same background.
     */
    int[][] bgNumberForTouch; //选项按钮的背景

    /**
     * Running total of question_score for topics graded as fully right; only CompleteExamination
     * adds to it.
     */
    int score = 0;
    LinearLayout p_control_previous_step;
    LinearLayout p_control_next_step;

    MinutiaPractice_info[] minutiaPractice_info;//课程内容信息组
    /**
     * Set by step to 1 when stepNumber is a valid topic index and to 0 otherwise; only case 1
     * draws a page.
     */
    int switchMethodNumber;



    /**
     * Marker for addreadAloudButton. It starts at a value no step index reaches, so the first call
     * always adds the button, and afterwards it records the step the button was added for.
     */
    int aloudButtonNumber=99999999;

    StudyGetMinutiaPractice minutiaPractice;

    private String voicer = "catherine";
    /**
     * Latest synthesizer created by speakerPlayer; onDestroy stops only this one.
     */
    SpeechSynthesizer mTts=null;
    public static final String TAG = "Study";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_study__minutia__practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each setFlags call passes the same flag as both value and mask, so it turns that flag on
        // without changing the others.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ExitApplication.getInstance().addActivity(this);

        // The speech utility is set up with the app id before speakerPlayer creates any
        // synthesizer.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.Speech_app_id));
        // Order matters: init needs the views bound by setContentView, and addreadAloudButton runs
        // after init so stepNumber is 0 when it is compared with the marker.
        initUi();
        init();
        setAd();
        addreadAloudButton();
    }

    public void initUi() {
        imageView = (RelativeLayout) findViewById(R.id.practice_show);
        GetUiIDformString getUiIDformString = new GetUiIDformString();
        int drawableId = getUiIDformString.getUiID(this, "linearlayout_study_chapter_bg");
        // The background resource is looked up by name at run time through GetUiIDformString.
        imageView.setBackgroundResource(drawableId);
    }

    public void init() {

        // Resetting the cursor first means the page drawn by whileTheContent is always the first
        // topic.
        stepNumber = 0;
        get_Intent(); //获取intent的东西 名字
        initPractice_ShowLayout();//添加课程显示系统 crreate pactice content layout
        // Runs after get_Intent, whose extras it consumes, and before whileTheContent, whose first
        // render writes into the bgNumberForTouch array allocated here.
        initExercise_info();
        getStudyContent_Control();//获取练习页面控制页面的控制layout
        whileTheContent();//如果课程有内容 就显示内容
        // Navigation buttons are attached last; their listeners act only on the state built above.
        addControls();

    }

    public void initExercise_info() {
        StudyGetMinutiaPracticeMultipleChoiceAttribute attribute = new StudyGetMinutiaPracticeMultipleChoiceAttribute(attribute_name);
        MinutiaPracticeMultipleChoiceAttribute_info[] minutiaPracticeMultipleChoiceAttribute_info = attribute.minutiaPracticeMultipleChoiceAttribute_info();
        // method defaults to 1 and keeps that value when the stored method text is not an integer,
        // for example "2a"; the parse failure is only printed.
        int method = 1;
        try {
            // Only the first attribute record is read; an empty record array would throw
            // ArrayIndexOutOfBoundsException here and onCreate would not complete.
            method = Integer.parseInt(minutiaPracticeMultipleChoiceAttribute_info[0].getMethod());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // getTopicS builds the topic array from the practice name, method, exercise and option
        // methods and attribute name, and the result is stored back into the same exercise object.
        exercise.setTopics(
                exercise.getTopicS(
                        practice_name,
                        method,
                        minutiaPracticeMultipleChoiceAttribute_info[0].getExercise_method(),
                        minutiaPracticeMultipleChoiceAttribute_info[0].getOption_method(),
                        attribute_name));


        // One row per topic and 11 columns, one for each letter in setABC. With zero topics this
        // is an empty array, and the first call to step then finishes the activity.
        bgNumberForTouch = new int[exercise.getTopics().length][11];
        Log.e(TAG, "exerciselength = "+exercise.getTopics().length);
    }

    public void get_Intent() {
        Intent intent = this.getIntent();
        minutia_title = intent.getStringExtra("minutia_title");
        //获取标题
        practice_name = intent.getStringExtra("Minutia_practice");
        attribute_name = intent.getStringExtra("attribute_name");
    }

    public void initPractice_ShowLayout() {
        //获取第一个学习layout main studylayout
        main_practice_problem_content = (LinearLayout) findViewById(R.id.main_practice_problem_content);
        main_practice_problem_option = (LinearLayout) findViewById(R.id.main_practice_problem_option);
        // Centring applies to the question rows that addButtonProblem_Content adds.
        main_practice_problem_content.setGravity(Gravity.CENTER);
    }

    public void initButton_ShowLayout() {
        // Both containers are cleared first, so switching pages replaces the previous topic's
        // views instead of adding to them.
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        // Question content is added before the options, which go into
        // main_practice_problem_option.
        addButtonProblem_Content();
        Log.e(TAG, "addButtonProblem_Content in practice 1= " + stepNumber);
        addoptionButtonS();
        Log.e(TAG, "addButtonProblem_Content in practice 2= " + stepNumber);
    }

    /**
     * Renders the current topic's question as a button. It shows the numbered text when
     * problem_content_text is set, and otherwise uses the topic's picture as the button
     * background. An example row follows, using example text in preference to the example picture,
     * and is left out when both are null.
     */
    public void addButtonProblem_Content() {
        //添加button 内容



        Button textView = new Button(this);
        Button textViewExample = new Button(this);
        textViewExample.setAllCaps(false);
        textView.setAllCaps(false);
        Button journal_Title = new Button(this);//设置content标题题目过程的记录日历
        journal_Title.setText((stepNumber + 1) + ".");
        journal_Title.getBackground().setAlpha(100);
        LinearLayout view = new LinearLayout(this);
        textView.getBackground().setAlpha(100);
        view.addView(textView);
        textView.setBackgroundResource(new GetUiIDformString().getUiID(this, "study_problem_bg"));
        view.setGravity(Gravity.CENTER);
        main_practice_problem_content.addView(view);

        if (exercise.getTopics()[stepNumber].getProblem_content_text() != null) {
            // Number and text share one label; for example, stepNumber 2 with text "cat" shows
            // "3.cat".
            textView.setText((stepNumber + 1) + "." + exercise.getTopics()[stepNumber].getProblem_content_text());
        } else {
            Button button = new Button(this);
            button.setText((stepNumber + 1) + ".");
            ViewGroup.LayoutParams layoutParams_journal_Title_pictureex = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // With no question text the button has no label; the picture named by
            // problem_content_text_pic, resolved through Study_GetPictureIDFromString, becomes its
            // background.
            textView.setBackgroundResource(new Study_GetPictureIDFromString().
                    GetPictureIDFromString(this, exercise.getTopics()[stepNumber].getProblem_content_text_pic())
            );

        }

        Log.e(TAG, "getProblem_content_example_text   =0");

        if (exercise.getTopics()[stepNumber].getProblem_content_example_text() != null) {
            Log.e(TAG, "getProblem_content_example_text   =1 ");

            LinearLayout layoutExample = new LinearLayout(this);
            textViewExample.getBackground().setAlpha(100);
            layoutExample.addView(textViewExample);
            textViewExample.setBackgroundResource(new GetUiIDformString().getUiID(this, "study_problem_bg"));
            layoutExample.setGravity(Gravity.CENTER);
            main_practice_problem_content.addView(layoutExample);
            textViewExample.setText(exercise.getTopics()[stepNumber].getProblem_content_example_text());
        } else if (exercise.getTopics()[stepNumber].getProblem_content_example_text_pic() != null) {

            LinearLayout layoutExample = new LinearLayout(this);
            textViewExample.getBackground().setAlpha(100);
            layoutExample.addView(textViewExample);
            textViewExample.setBackgroundResource(new GetUiIDformString().getUiID(this, "study_problem_bg"));
            layoutExample.setGravity(Gravity.CENTER);
            main_practice_problem_content.addView(layoutExample);
            // The example picture replaces the study_problem_bg background set just before, and
            // the button keeps no text.
            textViewExample.setBackgroundResource(new Study_GetPictureIDFromString().
                    GetPictureIDFromString(this, exercise.getTopics()[stepNumber].getProblem_content_example_text_pic())
            );

        }
    }

    /**
     * Appends the solution below the options as a text button on the solution background, a
     * picture button, or both. Each part is skipped when its field is null.
     */
    public void showSolution() {

        if (exercise.getTopics()[stepNumber].getTeach_solution() != null) {
            Button textView = new Button(this);
            textView.setAllCaps(false);
            main_practice_problem_option.addView(textView);
            textView.setBackgroundResource(new GetUiIDformString().getUiID(this, "solution"));
            textView.setPadding(0, 0, 0, 0);
            textView.setText(exercise.getTopics()[stepNumber].getTeach_solution());
        }
        if (exercise.getTopics()[stepNumber].getTeach_solution_pic() != null) {
            Button textView1 = new Button(this);
            textView1.setAllCaps(false);
            main_practice_problem_option.addView(textView1);
            textView1.setPadding(0, 0, 0, 0);
            Log.e(TAG, "showSolution===   " + exercise.getTopics()[stepNumber].getTeach_solution_pic());
            textView1.setText("");
            textView1.setBackgroundResource(new Study_GetPictureIDFromString().
                    GetPictureIDFromString(this, exercise.getTopics()[stepNumber].getTeach_solution_pic())
            );

        }
    }

    /**
     * Review page: the same question content, with options drawn by changeToButton, which sets no
     * click listeners, so a finished exercise cannot be changed. The solution is added only once
     * exercise.isFinish() is true.
     */
    public void reviewButton_ShowLayout() {
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        addButtonProblem_Content();
        addReviewOptionButtonS();
        if (exercise.isFinish()) {
            showSolution();
        }

    }

    /**
     * Same layout as reviewButton_ShowLayout but never adds the solution.
     */
    public void review_Only_touched() {
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        addButtonProblem_Content();
        main_practice_problem_option.removeAllViews();
        changeToButton();
    }

    public void addReviewOptionButtonS() {
        main_practice_problem_option.removeAllViews();
        changeToButton();
    }

    /**
     * Draws the current topic's options in review style and adds each one, with its letter label,
     * to the option container; it returns null and callers ignore the result. Text options cycle
     * through practice_listBG() backgrounds. If the topic is touched, as every topic is after
     * CompleteExamination, a selected option with score 1 is painted #33FF33 and any other
     * selected option #CC0000. Picture options instead place a bg_correct or bg_wrong overlay on
     * the picture, or show the plain picture.
     */
    public Button[] changeToButton() {
        int bgnumber = 0;
        for (int j = 0; j < exercise.getTopics()[stepNumber].getOptions().length; j++) {
            Button buttonOptionS = new Button(this);
            if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionText() != null) {
                buttonOptionS.setText(exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());

                // Wraparound for more than ten text options: the 11th takes practice_listBG()[0]
                // and bgnumber becomes 1, so the 12th takes index 1, giving the sequence 0..9, 0,
                // 1.
                if (bgnumber < practice_listBG().length) {

                    buttonOptionS.setBackgroundResource(practice_listBG()[bgnumber]);
                    bgnumber = bgnumber + 1;
                } else {
                    bgnumber = 1;
                    buttonOptionS.setBackgroundResource(practice_listBG()[0]);
                }

                // Grading sets every option score to 0 on a topic that was not fully right, so on
                // such a topic every selected option, including one that was correct, falls into
                // the #CC0000 branch.
                if (exercise.getTopics()[stepNumber].isTouched()) {
                    if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched() && (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1)) {
                        Log.e(TAG, "答案正确 = ");
                        buttonOptionS.setBackgroundColor(Color.parseColor("#33FF33"));

                    } else {
                        Log.e(TAG, "答案错误 =  文字答案");
                        if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched()) {
                            buttonOptionS.setBackgroundColor(Color.parseColor("#CC0000"));

                        }
                    }

                }

            } else {
                if (exercise.getTopics()[stepNumber].isTouched()) {

                    if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched() && (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1)) {
                        Log.e(TAG, "答案正确 = ");
                        Drawable colorDrawableGreen = new ColorDrawable(Color.parseColor("#33FF33"));
                        Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(this,
                                        exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()
                                ));
                        colorDrawableGreen.setAlpha(this.colorDrawableAlpha);
                        Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(this,
                                        "bg_correct"
                                ));
                        Drawable[] drawables = new Drawable[]{
                                drawable, drawablej
                        };
                        // LayerDrawable draws in array order, so the bg_correct image is drawn on
                        // top of the option picture.
                        LayerDrawable layerDrawable = new LayerDrawable(drawables);

                        buttonOptionS.setBackgroundDrawable(layerDrawable);
                    } else if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched()) {
                        Log.e(TAG, "答案错误 = 预览答案错误");
                        Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(this,
                                        exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()
                                ));
                        Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(this,
                                        "bg_wrong"
                                ));
                        Drawable[] drawables = new Drawable[]{
                                drawable, drawablej
                        };
                        LayerDrawable layerDrawable = new LayerDrawable(drawables);
                        buttonOptionS.setBackgroundDrawable(layerDrawable);

                    } else {
                        Log.e(TAG, "答案错误 = 预览答案错误2222");
                        buttonOptionS.setBackgroundDrawable(getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(this,
                                        exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()
                                )));

                    }
                } else {
                    Log.e(TAG, "答案错误 = 预览答案错误2222 没有选择");
                    buttonOptionS.setBackgroundDrawable(getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(this,
                                    exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()
                            )));

                }

            }


            // The label is setABC[j] followed by a dot, so j = 2 gives "C."; each option row is a
            // horizontal LinearLayout holding the label and then the option.
            Button buttonName = new Button(this);
            buttonName.setBackgroundResource(new GetUiIDformString().getUiID(this, "arrow_practice"));
            buttonName.setText(setABC[j] + ".");
            LinearLayout layout = new LinearLayout(this);

            layout.addView(buttonName);


            if (buttonOptionS != null) {
                buttonOptionS.setPadding(0, 0, 0, 0);
                buttonName.setPadding(0, 0, 0, 0);
                layout.setPadding(0, 0, 0, 0);
                buttonOptionS.setAllCaps(false);
                layout.addView(buttonOptionS);
                this.main_practice_problem_option.addView(layout);
            }
        }
        return null;
    }

    /**
     * Builds the ten practice_N background IDs on the first call and returns the cached array
     * afterwards, so every caller's valid index range is 0 to 9.
     */
    public int[] practice_listBG() {
        if (practice_listBGFor == null) {
            practice_listBGFor = new int[]{
                    new GetUiIDformString().getUiID(this, "practice_1"),
                    new GetUiIDformString().getUiID(this, "practice_2"),
                    new GetUiIDformString().getUiID(this, "practice_3"),
                    new GetUiIDformString().getUiID(this, "practice_4"),
                    new GetUiIDformString().getUiID(this, "practice_5"),
                    new GetUiIDformString().getUiID(this, "practice_6"),
                    new GetUiIDformString().getUiID(this, "practice_7"),
                    new GetUiIDformString().getUiID(this, "practice_8"),
                    new GetUiIDformString().getUiID(this, "practice_9"),
                    new GetUiIDformString().getUiID(this, "practice_10")
            };
        }


        return practice_listBGFor;
    }

    /**
     * Creates one clickable button per option of the current topic and restores its selection look
     * from the option's touched flag. Selected text options get the bg_select drawable, selected
     * picture options get the picture with bg_select layered over it, and unselected picture
     * options get the plain picture. Unselected text options get no background here;
     * addoptionButtonS assigns one. Every button gets a buttonOptionS listener bound to its index.
     */
    public Button[] initOptionButtons() {
        Button[] optionButtons = new Button[exercise.getTopics()[stepNumber].getOptions().length];
        Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions().length);
        for (int j = 0; j < exercise.getTopics()[stepNumber].getOptions().length; j++) {
            Log.e(TAG, "进入 initOptionButtons = 进入循环");

            if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionText() != null) {
                Log.e(TAG, "进入 initOptionButtons = 有文字 ");
                if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched()) {
                    Log.e(TAG, "进入 initOptionButtons = 有文字 选择");
                    Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());
                    optionButtons[j] = new Button(this);
                    optionButtons[j].setText(exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());
                    boolean issure = false;

                    // issure is true only for an option whose score is exactly 1.
                    if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1) {
                        issure = true;

                    }
                    optionButtons[j].setOnClickListener(new buttonOptionS(issure, j, optionButtons[j]));
                    optionButtons[j].setBackgroundColor(Color.parseColor("#33FF33"));
                    Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(this,
                                    "bg_select"
                            ));
                    optionButtons[j].setBackgroundDrawable(drawable);
                    Log.e(TAG, "进入 initOptionButtons = 有文字 选择 end");
                } else {
                    Log.e(TAG, "进入 initOptionButtons = 有文字 没选");
                    optionButtons[j] = new Button(this);
                    optionButtons[j].setText(exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());
                    Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());
                    boolean issure = false;
                    if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1) {
                        issure = true;

                    }
                    optionButtons[j].setOnClickListener(new buttonOptionS(issure, j, optionButtons[j]));
                    Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions()[j].getOptionText());
                }
            } else {

                Log.e(TAG, "进入 initOptionButtons = pic " + exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture());
                if (exercise.getTopics()[stepNumber].getOptions()[j].isTouched()) {

                    boolean issure = false;
                    optionButtons[j] = new Button(this);
                    if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1) {
                        issure = true;
                    }

                    optionButtons[j].setOnClickListener(new buttonOptionS(issure, j, optionButtons[j]));
                    Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(this,
                                    exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()
                            ));
                    Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(this,
                                    "bg_select"
                            ));

                    Drawable[] drawables = new Drawable[]{
                            drawable, drawablej
                    };

                    LayerDrawable layerDrawable = new LayerDrawable(drawables);
                    optionButtons[j].setBackgroundDrawable(layerDrawable);
                } else {
                    boolean issure = false;
                    if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionScore() == 1) {
                        issure = true;
                    }
                    optionButtons[j] = new Button(this);
                    optionButtons[j].setBackgroundResource(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(this, exercise.getTopics()[stepNumber].getOptions()[j].getOptionPicture()));
                    Log.e(TAG, "进入 initOptionButtons = pic end");
                    optionButtons[j].setOnClickListener(new buttonOptionS(issure, j, optionButtons[j]));
                }
            }

        }

        return optionButtons;
    }

    /**
     * Returns the shared array itself, which addoptionButtonS writes and buttonOptionS reads.
     */
    public int[][] getBgNumberForTouch() {
        return bgNumberForTouch;
    }

    /**
     * A replacement array must have at least one row per topic and 11 columns, or the writes in
     * addoptionButtonS and the reads in buttonOptionS go out of bounds.
     */
    public void setBgNumberForTouch(int[][] bgNumberForTouch) {
        this.bgNumberForTouch = bgNumberForTouch;
    }

    /**
     * Lays out the answering view's option rows and gives backgrounds to unselected text options.
     * It starts from ten empty slots so that, if initOptionButtons throws, the loop still runs but
     * adds no rows, because a row is added only for a non-null button.
     */
    public void addoptionButtonS() {
        Log.e(TAG, "进入 addoptionButtonS ");
        Button[] buttonOptionS = new Button[10];
        try {
            Log.e(TAG, "进入 addoptionButtonS = aaaaaaa");
            buttonOptionS = this.initOptionButtons();
            Log.e(TAG, "进入 addoptionButtonS = optionButtonS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "进入 addoptionButtonS = minutiaPractice_info[stepNumber].setOptionButtonS(tempButtons)");


        int bgnumber = 0;

        // bgnumber advances only for unselected text options, so backgrounds depend on which
        // options are selected. For example, with A selected and B and C not, B gets
        // practice_listBG()[0] and C gets index 1, and those indices are saved in
        // bgNumberForTouch.
        for (int j = 0; j < buttonOptionS.length; j++) {
            //循环组

            Button buttonName = new Button(this);
            buttonName.setBackgroundResource(new GetUiIDformString().getUiID(this, "arrow_practice"));


            buttonName.setText(setABC[j] + ".");
            LinearLayout buttonLayout = new LinearLayout(this);
            buttonLayout.addView(buttonName);
            //添加series数字标题
            if (buttonOptionS[j] != null) {


                if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionText() != null) {
                    // A selected text option keeps the bg_select look from initOptionButtons, and
                    // its bgNumberForTouch entry stays as it was: 0 if nothing was ever recorded.
                    if (!exercise.getTopics()[stepNumber].getOptions()[j].isTouched()) {
                        if (bgnumber < practice_listBG().length) {
                            Log.e(TAG, "bgNumber oooo= " + bgnumber);
                            bgNumberForTouch[stepNumber][j] = bgnumber;
                            buttonOptionS[j].setBackgroundResource(practice_listBG()[bgnumber]);
                            bgnumber = bgnumber + 1;
                        } else {
                            bgnumber = 1;
                            // Records index 0 for the wrapped option, so a later deselect restores
                            // the practice_listBG()[0] background it was given here.
                            bgNumberForTouch[stepNumber][j] = 0;

                            buttonOptionS[j].setBackgroundResource(practice_listBG()[0]);
                        }
                    }
                }


                buttonOptionS[j].setAllCaps(false);
                buttonLayout.addView(buttonOptionS[j]);
                this.main_practice_problem_option.addView(buttonLayout);
            }
        }
    }


    /**
     * Grades every topic at once. Each topic is marked touched, then a sum gets +1 for each
     * selected option with score 1 and −1 for each other selected option. The topic counts as
     * right when the sum equals the length of its result name: with a length of 2, choosing both
     * correct options gives 2 and passes, while adding one wrong choice gives 1 and fails. A right
     * topic adds the attribute's question_score when it is positive; a wrong topic has all its
     * option scores set to 0.
     */
    public void CompleteExamination() {

        Log.e(this.TAG, "exercise.getTopics().length = " + exercise.getTopics().length);
        for (int i = 0; i < exercise.getTopics().length; i++) {

            exercise.getTopics()[i].setTouched(true);
            int thetestscore = 0;
            for (int j = 0; j < exercise.getTopics()[i].getOptions().length; j++) {
                if (exercise.getTopics()[i].getOptions()[j].isTouched()) {

                    if (exercise.getTopics()[i].getOptions()[j].getOptionScore() == 1) {
                        thetestscore = thetestscore + 1;
                    } else {
                        thetestscore = thetestscore - 1;
                    }
                }
            }
            if (exercise.getTopics()[i].getResult_name().length() == thetestscore) {
                // The attribute record is read again for each right topic and only element 0's
                // question_score is used, so every right topic is worth the same amount.
                StudyGetMinutiaPracticeMultipleChoiceAttribute attribute = new StudyGetMinutiaPracticeMultipleChoiceAttribute(attribute_name);
                MinutiaPracticeMultipleChoiceAttribute_info[] attributeReload = attribute.minutiaPracticeMultipleChoiceAttribute_info();
                if (attributeReload[0].getQuestion_score() > 0) {
                    int question_score = attributeReload[0].getQuestion_score();
                    score += question_score;
                    Log.e(this.TAG, "score in = " + score);
                }

            } else {
                for (int j = 0; j < exercise.getTopics()[i].getOptions().length; j++) {

                    exercise.getTopics()[i].getOptions()[j].setOptionScore(0);

                }
            }

        }
        // This redraw happens before setFinish(true), so the current page shows review marks but
        // no solution until it is drawn again.
        reviewButton_ShowLayout();

        exercise.setFinish(true);
        // The dialog only reports the total score; its button just closes it.
        new AlertDialog.Builder(this).setTitle("")
                .setMessage("贺喜您得了！" + score + "分")
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    public void addControls() {

        p_controlS();
        p_controlButtonS();
    }

    public void p_controlS() {

        p_control_previous_step = (LinearLayout) findViewById(R.id.p_control_previous_step);
        p_control_next_step = (LinearLayout) findViewById(R.id.p_control_next_step);
    }

    /**
     * Adds the previous and next buttons to their layout slots; each click goes through a small
     * listener class that calls PreviousStep or nextStep.
     */
    public void p_controlButtonS() {

        Button buttonControl_revious_Step = new Button(this);
        this.p_control_previous_step.addView(buttonControl_revious_Step);
        buttonControl_revious_Step.setBackgroundResource(
                new GetUiIDformString().getUiID(this, "p_control_previous_step")
        );
        buttonControl_revious_Step.setOnClickListener(new buttonControl_revious_Step());


        Button buttonControl_Next_Step = new Button(this);
        this.p_control_next_step.addView(buttonControl_Next_Step);
        buttonControl_Next_Step.setBackgroundResource(
                new GetUiIDformString().getUiID(this, "p_control_next_step")
        );

        buttonControl_Next_Step.setOnClickListener(new buttonControl_Next_Step());
    }


    /**
     * Finishes the activity; step calls it once the cursor has moved past the last topic.
     */
    public void callback() {
        this.finish();
    }

    public void getStudyContent_Control() {
        practice_control = (LinearLayout) findViewById(R.id.practice_control);

    }

    public void getContent() {

    }

    /**
     * The <= test also admits stepNumber equal to the topic count, so with zero topics step is
     * called and closes the activity instead of drawing a page.
     */
    public void whileTheContent() {

        getContent();


        if (stepNumber <= exercise.getTopics().length) {
            step();
        }
    }


    /**
     * Moves the cursor forward. On the last topic (for example stepNumber 4 of 5 topics, since 4 +
     * 1 == 5) it grades once if the exercise is not finished and otherwise does nothing, so the
     * cursor never passes the end. Elsewhere it moves one topic forward and redraws in answering
     * mode while unfinished, or in review mode afterwards.
     */
    public void nextStep() {
        Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   exercise.length= " + exercise.getTopics().length);
        if (stepNumber + 1 == (exercise.getTopics().length)) {
            Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   显示成绩");
            if (!exercise.isFinish()) {//判断是否已经完成了检测

                CompleteExamination();
            }

        } else {

            if (!exercise.isFinish()) {
                stepNumber = stepNumber + 1;
                Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "  stepNumber++   下一页");

                // Both branches call step, which rebuilds the answering view from each option's
                // touched flag.
                if (exercise.getTopics()[stepNumber].isOnlyTouched()) {
                    Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览下一页  选择完成");

                    step();
                } else {
                    Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   下一页  没有选择");

                    step();
                }

            } else {
                stepNumber = stepNumber + 1;
                Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览下一页");
                reviewButton_ShowLayout();

            }

        }


    }

    /**
     * Moves the cursor back one topic and redraws it in review or answering mode. It has no lower
     * bound of its own and relies on buttonControl_revious_Step calling it only when stepNumber >
     * 0.
     */
    public void PreviousStep() {

        stepNumber = stepNumber - 1;
        Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页 " + exercise.isFinish());

        if (exercise.isFinish()) {
            Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页 显示上一页");

            reviewButton_ShowLayout();

        } else if (exercise.getTopics()[stepNumber].isOnlyTouched()) {
            Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页  选择完成");
            step();
        } else {
            Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   预览上一页  没有完成");
            step();
        }
    }

    /**
     * Closes the activity when stepNumber is past the last topic and otherwise rebuilds the
     * answering view; in the closing case switchMethodNumber is 0, so no page is drawn after
     * callback.
     */
    public void step() {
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
     * Adds the speaker button to the p_ layout at most once per step value. It is called only from
     * onCreate, so one button serves every topic and reads whatever stepNumber is current when it
     * is clicked.
     */
    public void addreadAloudButton(){
        if (aloudButtonNumber!=stepNumber){

            Button aloudButton = new Button(this);
            aloudButton.setBackgroundResource(R.drawable.ccontent_word_show_player);
            LinearLayout aloudlayout = (LinearLayout) findViewById(R.id.p_);
            aloudlayout.addView(aloudButton);
            aloudButton.setOnClickListener(new readAloudButtonClickListener());
            Log.e(TAG, "AloudButton " + stepNumber+"  按钮添加完成完成");
        }
        aloudButtonNumber=stepNumber;
    }
    class readAloudButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            readAloud();

        }
    }
    /**
     * Builds the text to speak for the current topic. It starts with the question text, adds the
     * example text only when question text exists, and then appends each text option with its
     * letter, using runs of dots and commas as spoken pauses. Picture options and picture
     * questions add no text.
     */
    public void readAloud(){
        Log.e(TAG, "AloudButton " + stepNumber+"  点击按钮");
        String stringReadAloud="";
        if(exercise.getTopics()[stepNumber].getProblem_content_text()!=null){
            stringReadAloud=stringReadAloud+exercise.getTopics()[stepNumber].getProblem_content_text();
            if (exercise.getTopics()[stepNumber].getProblem_content_example_text()!=null){
                stringReadAloud=stringReadAloud+ exercise.getTopics()[stepNumber].getProblem_content_example_text();

            }
            Log.e(TAG, "AloudButton getProblem_content_text="+stepNumber+" "+stringReadAloud);
        }
        for (int i=0;i<exercise.getTopics()[stepNumber].getOptions().length;i++){
            if ( exercise.getTopics()[stepNumber].getOptions()[i].getOptionText()!=null){
                // The first option is written as "A." followed by a comma, while later options use
                // setABC[i] followed by " ."; for example, option 1 gives "B ." then its text and
                // the trailing pause.
                if (i==0){
                    stringReadAloud=stringReadAloud+".   "+",......  "+"A."+
                            ", "+ exercise.getTopics()[stepNumber].getOptions()[i].getOptionText()+".   "+",......       ";


                }else {
                    stringReadAloud=stringReadAloud+".   "+",......      "+setABC[i]+" ."+
                            exercise.getTopics()[stepNumber].getOptions()[i].getOptionText()+".   "+",......       ";

                }

            }
        }
        Log.e(TAG, "AloudButton stringReadAloud= "+stepNumber+" "+stringReadAloud);
        Log.e(TAG, "AloudButton stringReadAloud= "+stepNumber+"  朗读");
        // The voice name is passed here as a literal, and the voicer field is not read.
        speakerPlayer(stringReadAloud,"catherine");
        Log.e(TAG, "AloudButton stringReadAloud= "+stepNumber+"  朗读结束");
    }
    /**
     * Creates a new cloud-engine synthesizer on every call and stores it in mTts. It sets the
     * voice, speed 50 and volume 80, then starts speaking with mSynListener; the return code of
     * startSpeaking is only logged.
     */
    public void speakerPlayer(String speaking,String voicer) {
        Log.i(TAG, "speakerPlayer= " + speaking);
        Log.i(TAG, "speakerPlayervoicer= " + voicer);
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);//设置发音人
        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
        //设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "80");
        Log.d(TAG, "speakingAll In speaking = " + speaking);
        Log.d(TAG, "InitListener init() code = " + mTts.startSpeaking(speaking, mSynListener));
    }

    // 离开界面时停下朗读
    @Override
    protected void onDestroy() {
        // mTts is null until the first read-aloud, so this check keeps onDestroy from failing when
        // nothing was spoken.
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        super.onDestroy();
    }

    /**
     * startSpeaking needs a listener instance; every callback here is empty, so completion and
     * errors are ignored.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onCompleted(SpeechError error) {

        }
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override

        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onSpeakResumed() {

        }


    };
    /**
     * The ad is added only when GetAdvisibility returns true.
     */
    public void setAd() {
        if (GetAdvisibility("Advisibility")) {
            Log.e(TAG, "GetAdvisibility= " +"true");
            addBaidu();
        }
    }

    /**
     * Returns true only when the "user" preferences hold exactly "visible" under name. A missing
     * key gives the default "false", and any exception is printed and treated as false.
     */
    public Boolean GetAdvisibility(String name) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
            String getCityName = sharedPreferences.getString(name, "false");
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

    /**
     * Builds a banner AdView in the adbaidu_minutia_practice_ad layout, with listener callbacks
     * that only log. RelativeLayout.LayoutParams sizes are in pixels, so 162 is a fixed pixel
     * height whatever the screen density.
     */
    public void addBaidu(){
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adbaidu_minutia_practice_ad);

        adLayout.setPadding(0,0,0,0);
        AdView adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
        adView.setListener(new AdViewListener() {

            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }


            public void onAdShow(JSONObject info) {
                Log.w("", "onAdShow " + info.toString());
            }


            public void onAdReady(AdView adView) {
                Log.w("", "onAdReady " + adView);
            }


            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
            }


            public void onAdClick(JSONObject info) {

            }


            public void onAdClose(JSONObject info) {
                Log.w("", "onAdClose");
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, 162);
        adView.setPadding(0,0,0,0);
        adView.setLayoutParams(layoutParams);
        adLayout.addView(adView);

    }

    /**
     * Calls PreviousStep only when stepNumber > 0, so the cursor never goes below 0.
     */
    class buttonControl_revious_Step implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (stepNumber > 0) {
                PreviousStep();
            }

        }

    }

    class buttonControl_Next_Step implements View.OnClickListener {
        int theLestOneStepNumber = 0;

        @Override
        public void onClick(View v) {

            nextStep();

        }
    }

    /**
     * Click handler for one option button in answering mode. It toggles the option's touched flag
     * and redraws only that button, leaving the others as they are; whether the choice is right is
     * decided later, in CompleteExamination.
     */
    class buttonOptionS implements View.OnClickListener {
        //选项按钮
        int optionNumber;
        /**
         * True for an option whose score is 1, as computed in initOptionButtons.
         */
        boolean theRightOne;
        String minutia_title;
        String content_name;
        Button optionsButton;

        public buttonOptionS(boolean theRightOne, int optionNumber, Button optionsButton) {
            this.theRightOne = theRightOne;
            this.optionNumber = optionNumber;
            this.optionsButton = optionsButton;
        }


        @Override
        public void onClick(View v) {
            exercise.isFinish();
            // Selecting marks the option touched and the topic onlyTouched; onlyTouched is not
            // cleared when options are later deselected.
            if (!exercise.getTopics()[stepNumber].getOptions()[optionNumber].isTouched()) {
                exercise.getTopics()[stepNumber].getOptions()[optionNumber].setTouched(true);
                exercise.getTopics()[stepNumber].setOnlyTouched(true);
                Drawable bgDrawable = new ColorDrawable(Color.parseColor("#CC0000"));

                Log.e(TAG, "bgDrawable  = optionNumber =" + optionNumber);
                Log.e(TAG, "bgDrawable  = optionNumber =" + exercise);
                Log.e(TAG, "bgDrawable  = " + exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionPicture());

                if (exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionText() != null) {
                    Log.e(TAG, "答案正确 = ");
                    optionsButton.setBackgroundColor(Color.parseColor("#33FF33"));
                    Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(optionsButton.getContext(),
                                    "bg_select"
                            ));
                    optionsButton.setBackgroundDrawable(drawablej);
                } else {
                    // This point is reached only for picture options, so the text test fails and
                    // the picture ends up with bg_select layered over it.
                    if (exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionText() != null) {
                        int bgNumber = bgNumberForTouch[stepNumber][optionNumber];
                        if (bgNumber < practice_listBG().length) {

                            optionsButton.setBackgroundResource(practice_listBG()[bgNumber]);
                        } else {

                            optionsButton.setBackgroundResource(practice_listBG()[0]);
                        }
                    } else {

                        Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(optionsButton.getContext(),
                                        exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionPicture()
                                ));
                        Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                                GetPictureIDFromString(optionsButton.getContext(),
                                        "bg_select"
                                ));
                        Drawable[] drawables = new Drawable[]{
                                drawable, drawablej
                        };
                        LayerDrawable layerDrawable = new LayerDrawable(drawables);
                        optionsButton.setBackgroundDrawable(layerDrawable);
                    }
                    Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(optionsButton.getContext(),
                                    exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionPicture()
                            ));
                    Drawable drawablej = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(optionsButton.getContext(),
                                    "bg_select"
                            ));


                    Drawable[] drawables = new Drawable[]{
                            drawable, drawablej
                    };
                    LayerDrawable layerDrawable = new LayerDrawable(drawables);
                    optionsButton.setBackgroundDrawable(layerDrawable);

                }

            } else {
                // Deselecting gives a text option back the practice_listBG() background recorded
                // for it in bgNumberForTouch (index 0 if the recorded index is out of range) and a
                // picture option its plain picture, then clears the touched flag.
                if (exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionText() != null) {
                    int bgNumber = bgNumberForTouch[stepNumber][optionNumber];
                    if (bgNumber < practice_listBG().length) {

                        optionsButton.setBackgroundResource(practice_listBG()[bgNumber]);
                    } else {
                        optionsButton.setBackgroundResource(practice_listBG()[0]);
                    }
                } else {
                    Drawable drawable = getResources().getDrawable(new Study_GetPictureIDFromString().
                            GetPictureIDFromString(optionsButton.getContext(),
                                    exercise.getTopics()[stepNumber].getOptions()[optionNumber].getOptionPicture()
                            ));
                    optionsButton.setBackgroundDrawable(drawable);
                }


                exercise.getTopics()[stepNumber].getOptions()[optionNumber].setTouched(false);

            }
        }
    }

}
