/*
 * Runs a single-choice quiz screen. It reads the practice and attribute names from the launching
 * intent and loads the topic list into exercise. It then shows one topic at a time by rebuilding
 * the problem and option layouts for the index held in stepNumber. The first tap on an option
 * marks the topic and that option as touched, colours the result, adds the question score when the
 * answer is correct and shows the solution when it is wrong. Next only moves past a touched topic,
 * and topics that were answered before are redrawn in a review layout from the stored touched
 * flags. Answering the last topic shows a score dialog; an optional banner ad and a read-aloud
 * button complete the screen.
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

public class Study_Minutia_Practice_Single_Choice extends FragmentActivity {

    /**
     * Log tag shared by the log calls in this activity, except the ad listener, which logs with an
     * empty tag.
     */
    public static final String TAG = "Study";

    MinutiaPractice_info[] minutiaPractice_info;
    String minutia_title, practice_name,attribute_name;

    LinearLayout practice_control;
    LinearLayout main_practice_problem_option;//选项
    LinearLayout main_practice_problem_content;//问题内容
    LinearLayout p_control_next_step;//步骤按钮-下一步
    LinearLayout p_control_previous_step;//步骤按钮-上一步
    /**
     * The practice_show container; it only receives the chapter background resolved in initUi.
     */
    RelativeLayout imageView;

    /**
     * Set by step(): 1 when stepNumber indexes an existing topic, 0 otherwise; only case 1 draws
     * the topic.
     */
    int switchMethodNumber;
    /**
     * Index of the topic on screen. Every layout builder and click handler reads the topic at this
     * index, so it must stay between 0 and the topic count minus one while views are built.
     */
    int stepNumber = 0;
    /**
     * Holds the topic array loaded by initExercise_info. Each topic and option also carries the
     * touched flags that record answers, so this object holds the whole answer state of the
     * session.
     */
    Minutia_Practice_Multiple_Choice_Exercise_info exercise
            = new Minutia_Practice_Multiple_Choice_Exercise_info();
    /**
     * Letter labels for options by index; there are eleven entries, so labelling a topic with more
     * than eleven options would index past the end.
     */
    String[] setABC = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",};

    StudyGetMinutiaPractice minutiaPractice;

    /**
     * Lazy cache of the ten rotating option background ids, filled on the first call to
     * practice_listBG().
     */
    int[] practice_listBGFor = null;
    /**
     * Alpha on the 0 to 255 scale given to the green and red ColorDrawables built for picture
     * options.
     */
    int colorDrawableAlpha=100;
    /**
     * Running total of question scores for correctly answered topics; init resets stepNumber but
     * not this value, so it covers the whole life of the activity.
     */
    int score = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_study__minutia__practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
        // Asks the system to dismiss a non-secure keyguard while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        // Locks portrait, so turning the device does not recreate the activity and lose
        // stepNumber, score and the touched flags, which live only in memory.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //记录Activity
        ExitApplication.getInstance().addActivity(this);
        // The speech utility is initialised once here with the app id from string resources; the
        // synthesizers created later in speakerPlayer depend on it.
        SpeechUtility.createUtility(Study_Minutia_Practice_Single_Choice.this, "appid=" + getString(R.string.Speech_app_id));

        // init loads the topics and draws topic 0. addreadAloudButton runs afterwards while
        // stepNumber is still 0, so its guard adds exactly one button.
        initUi();
        init();
        setAd();
        addreadAloudButton();

    }

    /**
     * Resolves the background by its resource name "linearlayout_study_chapter_bg" and applies it
     * to the container.
     */
    public void initUi() {
        imageView = (RelativeLayout) findViewById(R.id.practice_show);
        imageView.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice_Single_Choice.this, "linearlayout_study_chapter_bg"));
    }

    /**
     * Order matters: the intent extras must be read before initExercise_info uses practice_name
     * and attribute_name, and the content layouts must be found before whileTheContent draws topic
     * 0 into them.
     */
    public void init() {
        stepNumber = 0;
        get_Intent();
        initPractice_ShowLayout();
        initExercise_info();
        getStudyContent_Control();
        whileTheContent();
        addControls();
    }

    /**
     * Loads the topic list for practice_name. The first attribute record supplies the content
     * method, exercise method and option method, so at least one record must exist for
     * attribute_name.
     */
    public void initExercise_info() {

        StudyGetMinutiaPracticeMultipleChoiceAttribute multipleChoiceAttribute
                = new StudyGetMinutiaPracticeMultipleChoiceAttribute(attribute_name);
        MinutiaPracticeMultipleChoiceAttribute_info[] attribute_info
                = multipleChoiceAttribute.minutiaPracticeMultipleChoiceAttribute_info();

        // The default content method 1 is kept when the stored method string is not a number, such
        // as "x"; a stored "2" gives 2.
        int contentMethod = 1;
        try {
            contentMethod = Integer.parseInt(attribute_info[0].getMethod());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Log.e(TAG,"initExercise_info 1= practice_name ="+practice_name);

        // getTopicS builds the topic array from the practice name and the three methods, and
        // setTopics stores it back on the same exercise object that all later steps read.
        exercise.setTopics(
                exercise.getTopicS
                        (practice_name,contentMethod
                                ,attribute_info[0].getExercise_method()
                                ,attribute_info[0].getOption_method()
                                ,attribute_name));

        Log.e(TAG,"initExercise_info 1= "+exercise.getTopics().length);
    }

    /**
     * Missing extras give null for the three names; practice_name and attribute_name are passed on
     * to the topic and attribute lookups.
     */
    public void get_Intent() {
        Intent intent = getIntent();
        minutia_title = intent.getStringExtra("minutia_title");
        practice_name = intent.getStringExtra("Minutia_practice");
        attribute_name = intent.getStringExtra("attribute_name");

    }

    public void initPractice_ShowLayout() {

        main_practice_problem_content = (LinearLayout) findViewById(R.id.main_practice_problem_content);
        main_practice_problem_option = (LinearLayout) findViewById(R.id.main_practice_problem_option);
        main_practice_problem_content.setGravity(Gravity.CENTER);
    }

//初始化做题时的ui--显示题目，初始化选项，添加选项按钮
    public void initButton_ShowLayout() {

        // Both containers are cleared first, so a new topic does not stack under the previous
        // topic's views.
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        addButtonProblem_Content();//问题内容
        Log.e(TAG,"addButtonProblem_Content in practice 1= "+stepNumber);
        // Builds interactive option buttons with click listeners; review mode uses
        // addReviewOptionButtonS instead.
        addoptionButtonS();//选项按钮
        Log.e(TAG,"addButtonProblem_Content in practice 2= "+stepNumber);
    }

    //添加问题
    public void addButtonProblem_Content() {
        // Draws the current topic's problem, and its example if one exists, into
        // main_practice_problem_content. The problem button shows "n.text" with n = stepNumber +
        // 1, so index 2 shows "3." before the text. When the topic has no problem text, the
        // button's background becomes the named picture instead.
        Button buttonProblem_Content = new Button(Study_Minutia_Practice_Single_Choice.this);
        buttonProblem_Content.setAllCaps(false);
        Button textView = new Button(Study_Minutia_Practice_Single_Choice.this);
        textView.setText(stepNumber + 1 + ".");

        textView.getBackground().setAlpha(100);
        LinearLayout problem_Layout = new LinearLayout(Study_Minutia_Practice_Single_Choice.this);

        buttonProblem_Content.getBackground().setAlpha(100);
        problem_Layout.addView(buttonProblem_Content);

        // The shared problem frame is applied after the button is added; for a picture problem it
        // is replaced below by the picture.
        buttonProblem_Content.setBackgroundResource(
                new GetUiIDformString().getUiID(this, "study_problem_bg"));

        problem_Layout.setGravity(Gravity.CENTER);
        main_practice_problem_content.addView(problem_Layout);

        // A text problem takes priority; the picture name is only used when the text is null.
        if (exercise.getTopics()[stepNumber].getProblem_content_text()!= null) {
            buttonProblem_Content.setText(stepNumber + 1 + "." + exercise.getTopics()[stepNumber].getProblem_content_text());
        } else {
            Button button=new Button(Study_Minutia_Practice_Single_Choice.this);
            button.setText(stepNumber+1+".");
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);// 宽，高
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            buttonProblem_Content.setBackgroundResource(
                    new Study_GetPictureIDFromString().GetPictureIDFromString(
                            Study_Minutia_Practice_Single_Choice.this,
                            exercise.getTopics()[stepNumber].getProblem_content_text_pic()));

        }

        Button example_Content = new Button(Study_Minutia_Practice_Single_Choice.this);
        example_Content.setAllCaps(false);
        Log.e(TAG,"getProblem_content_example_text   =0");
        // Example text wins over an example picture; when both are null, no example row is added.
        if (exercise.getTopics()[stepNumber].getProblem_content_example_text() != null) {
            Log.e(TAG,"getProblem_content_example_text   =1 ");

            //例子
            LinearLayout example_Layout = new LinearLayout(Study_Minutia_Practice_Single_Choice.this);
            example_Content.getBackground().setAlpha(100);
            example_Layout.addView(example_Content);

            example_Content.setBackgroundResource(
                    new GetUiIDformString().getUiID(this, "study_problem_bg"));
            example_Layout.setGravity(Gravity.CENTER);
            main_practice_problem_content.addView(example_Layout);
            example_Content.setText(exercise.getTopics()[stepNumber].getProblem_content_example_text());
        } else if (exercise.getTopics()[stepNumber].getProblem_content_example_text_pic()
                != null) {
            LinearLayout example_Layout = new LinearLayout(Study_Minutia_Practice_Single_Choice.this);
            example_Content.getBackground().setAlpha(100);
            example_Layout.addView(example_Content);
            // The shared frame set here is replaced a few lines below by the example picture, so
            // only the picture shows.
            example_Content.setBackgroundResource(
                    new GetUiIDformString().getUiID(this, "study_problem_bg"));
            example_Layout.setGravity(Gravity.CENTER);
            main_practice_problem_content.addView(example_Layout);
            //图片bg
            example_Content.setBackgroundResource(
                    new Study_GetPictureIDFromString().GetPictureIDFromString(
                            Study_Minutia_Practice_Single_Choice.this,
                            exercise.getTopics()[stepNumber].getProblem_content_example_text_pic()));
        }
    }

    //添加选项按钮--预览模式
    public void addReviewOptionButtonS() {
        // Review mode rebuilds the option list without click listeners, so an answered topic
        // cannot be answered again.
        main_practice_problem_option.removeAllViews();
        changeToButton();
    }

    /**
     * Builds the option rows for review from the stored touched flags. Text options get rotating
     * backgrounds, then turn green if chosen and correct or red if chosen and wrong. Picture
     * options are drawn as the picture with a correct or wrong mark, or as the bare picture if not
     * chosen. The returned Button[] is always null; the rows are added directly to
     * main_practice_problem_option.
     */
    public Button[] changeToButton() {
        int backgroundNumber=0;
        for (int i=0;i<exercise.getTopics()[stepNumber].getOptions().length;i++) {
            Button buttonOption = new Button(Study_Minutia_Practice_Single_Choice.this);

            // Any option whose text is null is treated as a picture option named by
            // getOptionPicture().
            if (exercise.getTopics()[stepNumber].getOptions()[i].getOptionText() != null)
            {
                buttonOption.setText(exercise.getTopics()[stepNumber].getOptions()[i].getOptionText());

                // Cycles through the ten backgrounds by counting text options only. With twelve
                // text options, options 0 to 9 use backgrounds 0 to 9, option 10 uses background 0
                // and sets the counter to 1, and option 11 uses background 1.
                if (backgroundNumber<practice_listBG().length){
                    buttonOption.setBackgroundResource(
                            practice_listBG()[backgroundNumber]);
                    backgroundNumber++;
                }else {
                    buttonOption.setBackgroundResource(
                            practice_listBG()[0]);
                    backgroundNumber=1;
                }

                // Correct means an option score of exactly 1; the colour replaces the rotated
                // background.
                if(exercise.getTopics()[stepNumber].isTouched()){
                    //如果选项已经点击了
                    if(exercise.getTopics()[stepNumber].getOptions()[i].
                            isTouched()&&exercise.getTopics()[stepNumber].getOptions()[i].
                            getOptionScore()==1){
                        //点击了且是正确答案
                        Log.e(TAG,"答案正确 = ");
                        buttonOption.setBackgroundColor(Color.parseColor("#33FF33"));

                    }else {
                        //点击了但是是错误答案
                        Log.e(TAG,"答案错误 = ");
                        if(exercise.getTopics()[stepNumber].getOptions()[i].
                                isTouched()){

                            buttonOption.setBackgroundColor(Color.parseColor("#CC0000"));

                        }
                    }


                }
            }
            else {
                //有图片
                if (exercise.getTopics()[stepNumber].isTouched()){
                    //如果选项已经点击了
                    if(
                            exercise.getTopics()[stepNumber].getOptions()[i].
                                    isTouched()&&//是否选择按钮
                                    exercise.getTopics()[stepNumber].getOptions()[i].
                                            getOptionScore()==1){//是否是正确答案
                        //点击了且是正确答案
                        Log.e(TAG,"答案正确 = ");
                        // Picture options get a background only when the topic is touched. Topics
                        // reached in review are always touched, because Next only moves past
                        // answered topics.
                        Drawable bc=new ColorDrawable(Color.parseColor("#33FF33"));

                        Drawable backgroundDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (Study_Minutia_Practice_Single_Choice.this,
                                                exercise.getTopics()[stepNumber].getOptions()[i].
                                                        getOptionPicture()));

                        bc.setAlpha(colorDrawableAlpha);
                        Drawable markDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (Study_Minutia_Practice_Single_Choice.this,"bg_correct"));

                        // The mark drawable is the top layer, so the option picture stays visible
                        // under the correct mark.
                        Drawable[] drawables = {
                                backgroundDrawable,
                                markDrawable};
                        LayerDrawable layerDrawable = new LayerDrawable(
                                drawables);
                        buttonOption.setBackgroundDrawable(layerDrawable);
                    }else {
                        //点击了但是是错误答案
                        Log.e(TAG,"答案错误 = ");
                        if(exercise.getTopics()[stepNumber].getOptions()[i].
                                isTouched()){

                            Drawable backgroundDrawable=getResources().getDrawable(
                                    new Study_GetPictureIDFromString().GetPictureIDFromString
                                            (Study_Minutia_Practice_Single_Choice.this,
                                                    exercise.getTopics()[stepNumber].getOptions()[i].
                                                            getOptionPicture()));

                            Drawable markDrawable=getResources().getDrawable(
                                    new Study_GetPictureIDFromString().GetPictureIDFromString
                                            (Study_Minutia_Practice_Single_Choice.this,"bg_wrong"));

                            Drawable[] drawables = {
                                    backgroundDrawable,
                                    markDrawable};
                            LayerDrawable layerDrawable = new LayerDrawable(
                                    drawables);
                            buttonOption.setBackgroundDrawable(layerDrawable);

                        }else {
                            // A picture option the user did not choose is shown plain, with no
                            // mark.
                            Log.e(TAG,"答案错误 = 预览答案错误2222");
                            buttonOption.setBackgroundDrawable(getResources().getDrawable(
                                    new Study_GetPictureIDFromString().GetPictureIDFromString
                                            (Study_Minutia_Practice_Single_Choice.this,
                                                    exercise.getTopics()[stepNumber].getOptions()[i].
                                                            getOptionPicture())));
                        }
                    }
                }

            }

            //选项字母
            Button textView = new Button(Study_Minutia_Practice_Single_Choice.this);
            textView.setBackgroundResource(
                    new GetUiIDformString().getUiID(Study_Minutia_Practice_Single_Choice.this,
                            "arrow_practice"));
            // Labels rows "A.", "B." and so on by option index.
            textView.setText(setABC[i] + ".");
            LinearLayout optionButtonS_Layout = new LinearLayout(Study_Minutia_Practice_Single_Choice.this);
            optionButtonS_Layout.addView(textView);
            // buttonOption is never null here, so every option row is added.
            if (buttonOption != null) {
                buttonOption.setAllCaps(false);
                buttonOption.setPadding(0, 0, 0, 0);
                textView.setPadding(0, 0, 0, 0);
                optionButtonS_Layout.setPadding(0, 0, 0, 0);
                optionButtonS_Layout.addView(buttonOption);
                main_practice_problem_option.addView(optionButtonS_Layout);
            }
        }
        return null;
    }

    /**
     * Resolves the ten named backgrounds practice_1 to practice_10 once and caches them; later
     * calls return the cached array.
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
                    new GetUiIDformString().getUiID(this, "practice_10"),
            };
        }
        return practice_listBGFor;
    }


    //添加选项按钮
    public Button[] initOptionButtons() {
        // Creates one button for each option of the current topic, either text or picture, each
        // with a buttonOptionS listener given its index and whether it is correct. Layout and
        // backgrounds for text options are applied later by addoptionButtonS.
        Button[] OptionButtonS = new Button[exercise.getTopics()[stepNumber].getOptions().length];

        Log.e(TAG, "进入 initOptionButtons = "+exercise.getTopics()[stepNumber].getOptions().length);
        for (int i = 0; i < exercise.getTopics()[stepNumber].getOptions().length; i++) {
            Log.e(TAG, "进入 initOptionButtons = for ");
            if (exercise.getTopics()[stepNumber].getOptions()[i].getOptionText() != null) {


                Log.e(TAG, "进入 initOptionButtons = if");
                OptionButtonS[i] = new Button(Study_Minutia_Practice_Single_Choice.this);
                OptionButtonS[i].setText(exercise.getTopics()[stepNumber].getOptions()[i].getOptionText());
                Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions()[i].getOptionText());

                boolean isOption = false;
                // Only a score of exactly 1 counts as correct; a score of 0, 2 or a negative value
                // is treated as wrong.
                if (exercise.getTopics()[stepNumber].getOptions()[i].getOptionScore() == 1) {
                    isOption = true;
                }
                buttonOptionS buttonOption
                        = new buttonOptionS
                        (isOption, i, OptionButtonS[i]);
                OptionButtonS[i].setOnClickListener(buttonOption);

                Log.e(TAG, "进入 initOptionButtons = " + exercise.getTopics()[stepNumber].getOptions()[i].getOptionText());
            } else {
                //设置图片为背景
                Log.e(TAG, "进入 initOptionButtons = pic " + exercise.getTopics()[stepNumber].getOptions()[i].getOptionPicture());
                boolean isOption = false;
                if (exercise.getTopics()[stepNumber].getOptions()[i].getOptionScore() == 1) {
                    isOption = true;
                }
                OptionButtonS[i] = new Button(Study_Minutia_Practice_Single_Choice.this);

                OptionButtonS[i].setBackgroundResource(new Study_GetPictureIDFromString()
                        .GetPictureIDFromString(Study_Minutia_Practice_Single_Choice.this,
                                exercise.getTopics()[stepNumber].getOptions()[i].
                                        getOptionPicture()));

                Log.e(TAG, "进入 initOptionButtons = pic end");
                buttonOptionS buttonOption
                        = new buttonOptionS
                        (isOption, i, OptionButtonS[i]);

                OptionButtonS[i].setOnClickListener(buttonOption);

            }
        }
        return OptionButtonS;
    }

    /**
     * Places the buttons from initOptionButtons in lettered rows and gives text options rotating
     * backgrounds, using the same cycling rule as changeToButton.
     */
    public void addoptionButtonS() {
        Log.e(TAG, "进入 addoptionButtonS ");
        // If building the buttons throws, this array of ten nulls is kept, and the loop below adds
        // no rows, so the topic shows no options.
        Button[] tempButtons=new Button[10];
        try {
            Log.e(TAG, "进入 addoptionButtonS = aaaaaaa");
            tempButtons = initOptionButtons();
            Log.e(TAG, "进入 addoptionButtonS = optionButtonS");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.e(TAG, "进入 addoptionButtonS = minutiaPractice_info[stepNumber].setOptionButtonS(tempButtons)");



        int backgroundNumber=0;
        for (int j = 0; j < tempButtons.length; j++) {

            Button textView = new Button(Study_Minutia_Practice_Single_Choice.this);
            textView.setBackgroundResource(
                    new GetUiIDformString().getUiID(Study_Minutia_Practice_Single_Choice.this,
                            "arrow_practice"));
            textView.setText(setABC[j] + ".");


            //添加问题linearlayout
            LinearLayout optionButtonS_Layout = new LinearLayout(Study_Minutia_Practice_Single_Choice.this);

            optionButtonS_Layout.addView(textView);
            // A row is attached only when its button exists, so null entries leave no empty
            // lettered row.
            if (tempButtons[j] != null) {
                //有文字，添加文字选项
                if (exercise.getTopics()[stepNumber].getOptions()[j].getOptionText() != null) {
                    //轮流使用选项背景
                    if (backgroundNumber<practice_listBG().length){
                        // Only text options get the rotating background; picture options keep the
                        // picture set in initOptionButtons.
                        tempButtons[j].setBackgroundResource(
                                practice_listBG()[backgroundNumber]);
                        backgroundNumber++;
                    }else {
                        tempButtons[j].setBackgroundResource(
                                practice_listBG()[0]);
                        backgroundNumber=1;
                    }
                }
                tempButtons[j].setAllCaps(false);

                optionButtonS_Layout.addView(tempButtons[j]);
                main_practice_problem_option.addView(optionButtonS_Layout);


            }
        }

    }

    //显示得分
    public void CompleteExamination() {

        // Shows the current total; for example, with a question score of 5 and three correct
        // topics, the message contains 15. The button only closes the dialog, and the activity
        // stays open.
        new AlertDialog.Builder(Study_Minutia_Practice_Single_Choice.this)
                .setTitle("")
                .setMessage("贺喜您得了！" + score + "分")
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * p_controlS must run first to find the two containers, otherwise p_controlButtonS would add
     * its buttons to null references.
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
     * Adds one Previous and one Next button, each with its resource background and a listener that
     * drives stepNumber.
     */
    public void p_controlButtonS() {
        Button button1 = new Button(Study_Minutia_Practice_Single_Choice.this);
        p_control_previous_step.addView(button1);
        button1.setBackgroundResource(
                new GetUiIDformString().getUiID
                        (Study_Minutia_Practice_Single_Choice.this,
                                "p_control_previous_step"));
        buttonControl_revious_Step buttonPrevious = new buttonControl_revious_Step();
        button1.setOnClickListener(buttonPrevious);

        Button button2 = new Button(Study_Minutia_Practice_Single_Choice.this);
        p_control_next_step.addView(button2);
        button2.setBackgroundResource(
                new GetUiIDformString().getUiID
                        (Study_Minutia_Practice_Single_Choice.this,
                                "p_control_next_step"));
        buttonControl_Next_Step buttonNext = new buttonControl_Next_Step();
        button2.setOnClickListener(buttonNext);
    }

    /**
     * Closes the activity; step() calls it once stepNumber passes the last topic.
     */
    public void callback() {
        finish();
    }

    public void getStudyContent_Control() {
        practice_control = (LinearLayout) findViewById(R.id.practice_control);

    }

    /**
     * Called from init with stepNumber at 0, so the condition holds and step() either draws the
     * first topic or finishes when there are no topics.
     */
    public void whileTheContent() {
        getContent();
        if (stepNumber <= exercise.getTopics().length) {
            step();
        }
    }

    /**
     * Moves forward only when the current topic is touched. On the last topic it shows the score
     * dialog again on each press. Otherwise it advances one index and draws the next topic fresh
     * if it is untouched, or in review mode if it was answered earlier, for example after going
     * back with Previous.
     */
    public void nextStep() {
        Log.e(TAG, "nextStep() = stepNumber" + stepNumber+"   exercise.length= "+exercise.getTopics().length
        );
        if(stepNumber + 1 == exercise.getTopics().length && exercise.getTopics()[stepNumber].isTouched())

        {
            Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length=   显示成绩");
            CompleteExamination();
        }

        // This branch and the one above exclude each other: this one needs a following topic, the
        // one above needs the current topic to be the last.
        if (stepNumber + 1 < exercise.getTopics().
                length && exercise.getTopics()[stepNumber].isTouched())

        {
            //是否是预览模式
            if (!exercise.getTopics()[stepNumber + 1].isTouched()) {
                stepNumber++;
                step();
                //不是预览模式进入step(显示题目)
            }
            //是预览模式
            else if (stepNumber < exercise.getTopics().length &&
                    exercise.getTopics()[stepNumber + 1].isTouched())

            {
                // The next topic was answered before, so it is redrawn with its marks and solution
                // instead of live buttons.
                stepNumber++;

                reviewButton_ShowLayout();
            }
        }
    }

    /**
     * The caller checks stepNumber > 0 before this runs. Every earlier topic is touched, because
     * Next only passes touched topics, so the review layout can show its answer.
     */
    public void PreviousStep() {
        stepNumber--;
        reviewButton_ShowLayout();
    }

    /**
     * With no topics, the first call finishes the activity. finish() does not return here, so the
     * code below still runs, sets case 0 and draws nothing.
     */
    public void step() {
        if (stepNumber >= exercise.getTopics().length) {
            callback();
        }

        if (stepNumber < exercise.getTopics().length) {
            switchMethodNumber = 1;
            Log.e(TAG, "switchMethodNumber = " + switchMethodNumber);

        } else switchMethodNumber = 0;

        // Only case 1 draws; case 0 leaves the screen as it is.
        switch (switchMethodNumber)

        {
            case 0:
                break;
            case 1:
                Log.e(TAG, "switchMethodNumber in practice = " + stepNumber);
                initButton_ShowLayout();

        }

    }


    /**
     * The banner ad is added only when the "user" preferences hold "visible" under the key
     * "Advisibility".
     */
    public void setAd() {
        if (GetAdvisibility("Advisibility")) {
            Log.e(TAG, "GetAdvisibility= true");
            addBaidu();
        }
    }

    /**
     * Returns true only for the exact string "visible". A missing key reads as "false", and any
     * exception while reading also gives false.
     */
    public Boolean GetAdvisibility(String theKey) {
        try {
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            String getCityName = pref.getString(theKey, "false");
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
     * Adds a banner AdView to the adbaidu_minutia_practice_ad container; the listener only logs ad
     * events.
     */
    public void addBaidu() {
        LinearLayout adWidgetContainer = (LinearLayout) findViewById(R.id.adbaidu_minutia_practice_ad);
        adWidgetContainer.setPadding(0, 0, 0, 0);

        // 创建广告View
        AdView adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
        // 监听广告条接口
        AdViewListener adViewListener = new AdViewListener() {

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
            public void onAdClose(JSONObject info) {
                Log.w("", "onAdClose");
            }

            @Override
            public void onAdClick(JSONObject info) {

            }
        };

        // LayoutParams sizes are in pixels, so the banner is full width and 162 px high whatever
        // the screen density.
        RelativeLayout.LayoutParams layoutParams_ad = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,162);// 宽，高
        adView.setPadding(0, 0, 0, 0);
        adView.setLayoutParams(layoutParams_ad);

        // 设置监听器
        adView.setListener(adViewListener);
        adWidgetContainer.addView(adView);
    }

    /**
     * Previous is ignored on the first topic, so stepNumber never goes below 0.
     */
    class buttonControl_revious_Step implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            if (stepNumber > 0) {
                PreviousStep();
            }

        }
    }

    /**
     * Passes every tap to nextStep(), which decides whether to move.
     */
    class buttonControl_Next_Step implements View.OnClickListener {
        int theLestOneStepNumber=0;
        @Override
        public void onClick(View v) {
            nextStep();

        }

    }

    /**
     * Listener for one option button. It captures whether the option is correct and its index, but
     * reads the topic from stepNumber at click time. That matches, because the option layout is
     * rebuilt for each topic.
     */
    class buttonOptionS implements View.OnClickListener {
        boolean theRightOne;
        int optionNumber;
        Button optionsButton;
        String content_name;
        String minutia_title;
        public buttonOptionS(boolean theRightOne, int optionNumber,Button optionsButton) {
            this.theRightOne = theRightOne;
            this.optionNumber = optionNumber;
            this.optionsButton = optionsButton;
        }

        /**
         * Only the first tap on any option of a topic counts. It sets the touched flags of the
         * topic and of the chosen option, which later drive review colouring and let Next advance.
         */
        @Override
        public void onClick(View v) {
            //还没有点击
            if (!exercise.getTopics()[stepNumber]
                    .isTouched()) {
                //设置已经点击
                exercise.getTopics()[stepNumber].setTouched(true);
                exercise.getTopics()[stepNumber].
                        getOptions()[optionNumber].setTouched(true);


                // theRightOne was fixed when the button was built, from the option score being
                // exactly 1.
                if (theRightOne) {
                    //如果是正确
                    if (exercise.getTopics()[stepNumber]
                            .getOptions()[optionNumber]
                            .getOptionText() != null) {
                        Log.e(TAG, "答案正确 = ");


                        // A text option turns solid green; a picture option below gets its picture
                        // with the correct mark layered on top.
                        optionsButton.setBackgroundColor(Color.parseColor("#33FF33"));

                    }
                    else {
                        Log.e(TAG, "答案正确 = ");
                        Drawable bc=new ColorDrawable(Color.parseColor("#33FF33"));

                        bc.setAlpha(colorDrawableAlpha);
                        Drawable backgroundDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (optionsButton.getContext(),
                                                exercise.getTopics()[stepNumber].getOptions()[optionNumber].
                                                        getOptionPicture()));

                        Drawable markDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (optionsButton.getContext(),"bg_correct"));
                        Drawable[] drawables = {
                                backgroundDrawable,
                                markDrawable};
                        LayerDrawable layerDrawable = new LayerDrawable(
                                drawables);
                        optionsButton.setBackgroundDrawable(layerDrawable);

                    }
                    Log.e(TAG,"score  = "+score);
                    // The attribute record is read again on each correct answer to get the
                    // per-question score.
                    StudyGetMinutiaPracticeMultipleChoiceAttribute multipleChoiceAttribute
                            = new StudyGetMinutiaPracticeMultipleChoiceAttribute(attribute_name);
                    MinutiaPracticeMultipleChoiceAttribute_info[] attribute_info
                            = multipleChoiceAttribute.minutiaPracticeMultipleChoiceAttribute_info();

                    //如果分数大于零
                    if (attribute_info[0].getQuestion_score() > 0)
                    {
                            // Only a positive question score is added; for example, a score of 5
                            // over three correct answers gives 15, while 0 leaves the total
                            // unchanged.
                            score = score + attribute_info[0].getQuestion_score();
                            Log.e(TAG,"score in = "+score);

                    }
                    //最后一题，显示成绩
                    if (stepNumber + 1 == exercise.getTopics().length)
                    {
                        // Answering the last topic shows the dialog at once, without needing Next.
                        CompleteExamination();
                    }

                    //如果答案错误
                } else {

                    if (exercise.getTopics()[stepNumber]
                            .getOptions()[optionNumber]
                            .getOptionText() != null) {
                        Log.e(TAG, "答案错误 = ");

                        // A wrong text answer turns solid red. The correct option is not
                        // highlighted; the solution row added below shows the answer instead.
                        optionsButton.setBackgroundColor(Color.parseColor("#CC0000"));


                    } else {
                        // For a picture option, the picture is shown with the wrong mark layered
                        // on top.
                        Log.e(TAG, "答案错误 = ");
                        Drawable bc=new ColorDrawable(Color.parseColor("#CC0000"));
                        Drawable backgroundDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (optionsButton.getContext(),
                                                exercise.getTopics()[stepNumber].getOptions()[optionNumber].
                                                        getOptionPicture()));
                        bc.setAlpha(colorDrawableAlpha);
                        Drawable markDrawable=getResources().getDrawable(
                                new Study_GetPictureIDFromString().GetPictureIDFromString
                                        (optionsButton.getContext(),"bg_wrong"));
                        Drawable[] drawables = {
                                backgroundDrawable,
                                markDrawable};
                        LayerDrawable layerDrawable = new LayerDrawable(
                                drawables);
                        optionsButton.setBackgroundDrawable(layerDrawable);

                    }
                    // 显示答案
                    showSolution();
                    //最后一题，显示成绩
                    if (stepNumber + 1 == exercise.getTopics().length) {
                        CompleteExamination();

                    }


                }
            }

        }
    }

    /**
     * Appends the current topic's solution under the options: a text row, a picture row, both when
     * both are set, or nothing when both are null. In live mode it is called only after a wrong
     * answer, while review mode always calls it.
     */
    public void showSolution() {
        //已知答案显示答案条
        if (exercise.getTopics()[stepNumber].getTeach_solution() != null) {
            Button buttonTeach_solution = new Button(Study_Minutia_Practice_Single_Choice.this);
            buttonTeach_solution.setAllCaps(false);
            main_practice_problem_option.addView(buttonTeach_solution);

            //答案条背景
            buttonTeach_solution.setBackgroundResource(
                    new GetUiIDformString().getUiID(Study_Minutia_Practice_Single_Choice.this, "solution"));

            buttonTeach_solution.setPadding(0, 0, 0, 0);
            buttonTeach_solution.setText(exercise.getTopics()[stepNumber].getTeach_solution());
        }
        if (exercise.getTopics()[stepNumber].getTeach_solution_pic() != null) {
            Button buttonTeach_solution_pic = new Button(Study_Minutia_Practice_Single_Choice.this);
            buttonTeach_solution_pic.setAllCaps(false);
            main_practice_problem_option.addView(buttonTeach_solution_pic);

            buttonTeach_solution_pic.setPadding(0, 0, 0, 0);
            Log.e(TAG,"showSolution===   "+exercise.getTopics()[stepNumber].getTeach_solution_pic());
            // Clears the label so that only the solution picture shows.
            buttonTeach_solution_pic.setText("");
            buttonTeach_solution_pic.setBackgroundResource(new Study_GetPictureIDFromString().GetPictureIDFromString(Study_Minutia_Practice_Single_Choice.this,
                    exercise.getTopics()[stepNumber].getTeach_solution_pic()));
        }

    }

    /**
     * Redraws an answered topic: the problem content, then option marks from the touched flags
     * with no listeners, then the solution.
     */
    public void reviewButton_ShowLayout() {
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        addButtonProblem_Content();
        addReviewOptionButtonS();
        //添加答案条
        showSolution();
    }

    /* 发音设置 */
    private String voicer = "catherine";
    /**
     * Replaced by a new synthesizer on each readAloud; onDestroy can stop only the latest one.
     */
    SpeechSynthesizer mTts = null;

    class readAloudButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            readAloud();
        }
    }

    /**
     * The step index for which the read-aloud button was last added. The large start value differs
     * from any real index, so the first call always adds a button.
     */
    int aloudButtonNumber = 99999999;

    public void addreadAloudButton() {
        // One button is enough, because readAloud reads the topic at stepNumber at tap time, not
        // the step at which the button was added.
        if (aloudButtonNumber != stepNumber) {
            Button buttonReadAloud = new Button(Study_Minutia_Practice_Single_Choice.this);
            buttonReadAloud.setBackgroundResource(R.drawable.ccontent_word_show_player);
            LinearLayout layoutAloud = (LinearLayout) findViewById(R.id.p_);
            layoutAloud.addView(buttonReadAloud);
            buttonReadAloud.setOnClickListener(new readAloudButtonClickListener());
            Log.e(TAG, "AloudButton " + stepNumber + "  按钮添加完成完成");
        }
        aloudButtonNumber = stepNumber;
    }

    /**
     * Builds the spoken text for the current topic: the problem text, then the example text only
     * when the problem text exists, then each text option with its letter. Picture problems and
     * picture options add nothing, so a topic made only of pictures speaks an empty string.
     */
    public void readAloud() {
        Log.e(TAG, "AloudButton " + stepNumber + "  点击按钮");
        String stringReadAloud = "";
        if (exercise.getTopics()[stepNumber].getProblem_content_text() != null) {
            stringReadAloud = stringReadAloud + exercise.getTopics()[stepNumber].getProblem_content_text();


            if (exercise.getTopics()[stepNumber].getProblem_content_example_text() != null) {
                stringReadAloud = stringReadAloud + exercise.getTopics()[stepNumber].getProblem_content_example_text();

            }
            Log.e(TAG, "AloudButton getProblem_content_text=" + stepNumber + " " + stringReadAloud);
        }
        for (int i = 0; i < exercise.getTopics()[stepNumber].getOptions().length; i++) {
            if (exercise.getTopics()[stepNumber].getOptions()[i].getOptionText() != null) {
                if (i == 0) {
                    stringReadAloud = stringReadAloud + ".   ,......  A., " + exercise.getTopics()[stepNumber].getOptions()[i].getOptionText() + ".   ,......       ";
                } else {
                    // The first option uses a literal "A.," prefix; later options use setABC[i],
                    // giving "B ." for index 1, with the same filler punctuation around each.
                    stringReadAloud = stringReadAloud + ".   ,......      " + setABC[i] + " ." + exercise.getTopics()[stepNumber].getOptions()[i].getOptionText() + ".   ,......       ";
                }

            }
        }
        Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + " " + stringReadAloud);
        Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读");
        // The voice name is passed as a literal here, not taken from the voicer field.
        speakerPlayer(stringReadAloud,
                "catherine");

        Log.e(TAG, "AloudButton stringReadAloud= " + stepNumber + "  朗读结束");

    }

    /**
     * Callbacks for synthesis progress and events; every one is empty, so playback gives no
     * feedback on screen.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        // 会话结束回调接口，没有错误时，error为null

        public void onCompleted(SpeechError error) {
        }


        // 缓冲进度回调
        // percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }

        // 播放进度回调
        // percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }

        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {
        }
    };

    public void speakerPlayer(String speaker, String voicerType) {
        Log.i(TAG, "speakerPlayer= " + speaker);
        Log.i(TAG, "speakerPlayervoicer= " + voicerType);

        // Creates a fresh cloud synthesizer on each call with the given voice, speed 50 and volume
        // 80; it relies on the utility created in onCreate.
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, voicerType);

        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "50");
        //设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "80");

        Log.d(TAG, "speakingAll In speaking = " + speaker);
        // The result code from startSpeaking is only logged; playback then reports through
        // mSynListener.
        int code = mTts.startSpeaking(speaker, mSynListener);

        Log.d(TAG, "InitListener init() code = " + code);
    }

    // 离开界面时停下朗读
    @Override
    protected void onDestroy() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        super.onDestroy();
    }

    /**
     * Empty hook that whileTheContent calls before the first step.
     */
    public void getContent() {
    }

}
