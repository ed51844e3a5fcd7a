/*
 * Runs one multiple-choice practice session: it reads the practice name from the launching intent,
 * loads that practice's questions through StudyGetMinutiaPractice, shuffles them and shows one at
 * a time with its options shuffled too. Tapping an option records the choice on that question's
 * MinutiaPractice_info and colours the option green or red. A right answer adds the question's
 * score, and a wrong one shows the explanation. The next and previous buttons move stepNumber, and
 * questions already answered are redrawn read-only from the option buttons saved on their info
 * object. The shared fields stepNumber, touchED and score tie every listener to the question on
 * screen, and a dialog with the total closes the activity once the last question is done.
 */
package com.cyderex.broono.oo.study;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.iflytek.cloud.SpeechUtility;
import com.cyderex.broono.oo.study.attribute.MinutiaPractice_info;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaPractice;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import java.util.Date;
import java.util.Random;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

/**
 * All session state lives in fields of the activity, so the inner listener classes read and change
 * the current question through the outer instance rather than holding their own copy.
 */
public class Study_Minutia_Practice extends FragmentActivity {
    public static final String TAG = "Study";
    String minutia_title;

    LinearLayout main_practice_problem_content;
    LinearLayout main_practice_problem_option;

    LinearLayout p_control_previous_step;
    LinearLayout p_control_next_step;

    LinearLayout practice_control;

    StudyGetMinutiaPractice minutiaPractice;

    /**
     * Index into minutiaPractice_info of the question on screen. It starts at 0 and only nextStep
     * and PreviousStep change it. Every render method and answer listener reads it to know which
     * question it acts on.
     */
    int stepNumber = 0;

    String practice_name;

    /**
     * Shuffled questions for this session, built once by mixedSort_Practice_info. Each entry also
     * keeps the chosen answer, the finish flag and its shuffled option buttons for later review.
     */
    MinutiaPractice_info[] minutiaPractice_info;

    public Study_Minutia_Practice() {
    }

    RelativeLayout imageView;

    /**
     * Display method parsed from the current question's getMethod(); step() only draws a question
     * when this is 1.
     */
    int switchMethodNumber;

    /**
     * setContentView must come before initUi and init, because both look views up by id in this
     * layout. setAd runs last and only adds a banner to a container that is already in the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_study__minutia__practice);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags
                (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        //保持屏幕高亮情况
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置成竖屏模式
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //activity加入列表
        ExitApplication.getInstance().addActivity(this);
        //initial classes
        SpeechUtility.createUtility(Study_Minutia_Practice.this, "appid=" + getString(R.string.Speech_app_id));
        //get the uI done
        initUi();
        //started the work
        init();
        setAd();
    }

    /**
     * Letter labels are given by an option's position after shuffling, not by its source field.
     * The 11 entries match the at most 11 options a to k that optionButtonS can build.
     */
    String[] setABC = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",};

    /**
     * Running total of the score fields of correctly answered questions; it is never reduced.
     * Revisited questions are drawn by reviewButton_ShowLayout, whose buttons carry no answer
     * listener, so a question adds to it at most once.
     */
    int score = 0;

    //初始化ui
    public void initUi() {
        imageView = (RelativeLayout) findViewById(R.id.practice_show);
        imageView.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "linearlayout_study_chapter_bg"));
    }

    //初始化动作
    public void init() {
        // Resets to the first question. get_Intent must run before whileTheContent, because the
        // loader is built from practice_name. The content layouts must be found before step()
        // draws into them, and addControls comes last.
        stepNumber = 0;
        get_Intent();
        initPractice_ShowLayout();
        getStudyContent_Control();
        whileTheContent();
        addControls();
    }

    //初始化内容布局
    public void initPractice_ShowLayout() {
        main_practice_problem_content = (LinearLayout) findViewById(R.id.main_practice_problem_content);
        main_practice_problem_option = (LinearLayout) findViewById(R.id.main_practice_problem_option);
        main_practice_problem_content.setGravity(Gravity.CENTER);
    }

    //做题初始化布局
    public void initButton_ShowLayout() {
        //加入新的控制的界面，根据内容去区分
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        main_practice_problem_option.setOnClickListener(null);
        // Question text goes first, then freshly built shuffled options, which addoptionButtonS
        // also saves on the question's info for later review.
        addButtonProblem_Content();
        Log.e(TAG, "addButtonProblem_Content in practice 1= " + stepNumber);
        addoptionButtonS();
        Log.e(TAG, "addButtonProblem_Content in practice 2= " + stepNumber);
    }

    //初始化问题展示区域
    public void addButtonProblem_Content() {
        // The question text is shown on a button with all-caps turned off so the text keeps its
        // casing. The number prefix is stepNumber + 1, so step 0 reads "1.".
        Button minutiaContent_RBtn = new Button(this);
        minutiaContent_RBtn.setAllCaps(false);
        Button alertButton = new Button(this);
        alertButton.setText((stepNumber + 1) + ".");
        alertButton.getBackground().setAlpha(100);//0~255透明度值
        LinearLayout linearLayoutT = new LinearLayout(this);
        minutiaContent_RBtn.getBackground().setAlpha(100);//0~255透明度值
        linearLayoutT.addView(minutiaContent_RBtn);
        minutiaContent_RBtn.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "study_problem_bg"));
        linearLayoutT.setGravity(Gravity.CENTER);
        main_practice_problem_content.addView(linearLayoutT);
        minutiaContent_RBtn.setText((stepNumber + 1) + "." + minutiaPractice_info[stepNumber].getProblem_content_text());
    }

    //复习布局
    public void reviewButton_ShowLayout() {
        //加入新的控制的界面，根据内容去区分
        main_practice_problem_content.removeAllViews();
        main_practice_problem_option.removeAllViews();
        main_practice_problem_option.setOnClickListener(null);
        // Same question header as the answer screen, but the options come from the buttons stored
        // when the question was first shown, so their shuffled order and letters stay the same;
        // the explanation follows them.
        addButtonProblem_Content();

        addReviewOptionButtonS();
        showSolution();
    }


    /**
     * Builds new buttons that copy the text of the stored option buttons instead of re-adding
     * those buttons, so nothing on the review screen has an answer listener. Null slots in the
     * stored array are skipped.
     */
    public void addReviewOptionButtonS() {
        Button[] tempButtons;
        main_practice_problem_option.removeAllViews();
        tempButtons = minutiaPractice_info[stepNumber].getOptionButtonS();
        Log.e(TAG, "tempButtons = " + tempButtons.length);
        int backgroundNumber = 0;
        for (int i = 0; i < tempButtons.length; i++) {
            if (tempButtons[i] != null) {
                Button alertButton = new Button(this);
                //加入问题
                alertButton.setText(tempButtons[i].getText());
                // Backgrounds cycle through the ten practice_listBG drawables. After the tenth,
                // the eleventh option wraps to index 0 and the counter restarts at 1, giving the
                // order 0..9, 0, 1 and so on.
                if (backgroundNumber < practice_listBG().length) {
                    alertButton.setBackgroundResource(practice_listBG()[backgroundNumber]);
                    backgroundNumber++;
                } else {
                    alertButton.setBackgroundResource(practice_listBG()[0]);
                    backgroundNumber = 1;
                }
                Log.e(TAG, "tempButtons[i].getText() = " + tempButtons[i].getText());
                Log.e(TAG, "getSelectEDAnswer() = " + minutiaPractice_info[stepNumber].getSelectEDAnswer());
                // Only the option whose text equals the recorded answer is coloured: green if that
                // answer was right, red if it was wrong. When the answer was wrong, the correct
                // option gets no mark.
                if (minutiaPractice_info[stepNumber].isRightAnswer()) {
                    Log.e(TAG, "答案正确 = ");
                    if (tempButtons[i].getText().equals(minutiaPractice_info[stepNumber].getSelectEDAnswer())) {
                        tempButtons[i].setBackgroundColor(Color.parseColor("#33FF33"));
                        alertButton.setBackgroundColor(Color.parseColor("#33FF33"));
                    }
                } else {
                    Log.e(TAG, "答案错误 = ");
                    if (tempButtons[i].getText().equals(minutiaPractice_info[stepNumber].getSelectEDAnswer())) {
                        tempButtons[i].setBackgroundColor(Color.parseColor("#CC0000"));
                        alertButton.setBackgroundColor(Color.parseColor("#CC0000"));
                    }
                }
                Button alertButton2 = new Button(this);
                alertButton2.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "arrow_practice"));
                alertButton2.setText(setABC[i] + ".");
                LinearLayout linearLayoutT = new LinearLayout(this);
                linearLayoutT.addView(alertButton2);
                if (tempButtons[i] != null) {
                    alertButton.setAllCaps(false);
                    linearLayoutT.addView(alertButton);
                    main_practice_problem_option.addView(linearLayoutT);
                }
            }
        }
    }

    /**
     * Cached drawable ids. practice_listBG fills them on its first call, so the ten name lookups
     * run once per activity instance.
     */
    int[] practice_listBGFor = null;

    public int[] practice_listBG() {
        if (practice_listBGFor == null) {
            practice_listBGFor = new int[]{
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_1"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_2"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_3"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_4"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_5"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_6"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_7"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_8"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_9"),
                    new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "practice_10"),
            };
        }
        return practice_listBGFor;
    }

    //加入答案的解读
    public void showSolution() {
        // A button is appended even when the question has no explanation. In that case it stays
        // blank with the default look.
        Button alertButton = new Button(this);
        alertButton.setAllCaps(false);
        main_practice_problem_option.addView(alertButton);
        if (minutiaPractice_info[stepNumber].getTeach_solution() != null) {
            alertButton.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "solution"));
            alertButton.setPadding(0, 0, 0, 0);
            alertButton.setText(minutiaPractice_info[stepNumber].getTeach_solution());
        }
    }

    /**
     * Answer listener bound to one option button. theRightAnswer is fixed when optionButtonS
     * builds the button, by comparing the option's letter with the question's result name.
     */
    class buttonOptionS implements View.OnClickListener {
        boolean theRightAnswer;
        String minutia_title;
        String content_name;
        Button btn;

        public buttonOptionS(boolean theRightAnswer, Button btn) {
            this.theRightAnswer = theRightAnswer;
            this.btn = btn;
        }

        @Override
        public void onClick(View v) {
            // touchED makes only the first tap on a question count. step() clears it when the next
            // unanswered question is drawn.
            if (!touchED) {
                touchED = true;
                // The chosen option's text is stored, not its letter. Review later finds the
                // chosen option by comparing button texts, so options with equal text would all
                // match.
                minutiaPractice_info[stepNumber].setSelectEDAnswer(btn.getText() + "");
                if (this.theRightAnswer) {
                    btn.setBackgroundColor(Color.parseColor("#33FF33"));
                    minutiaPractice_info[stepNumber].setRightAnswer(true);
                    minutiaPractice_info[stepNumber].setFinish(true);
                    //加分的话
                    Log.e(TAG, "score  = " + score);
                    // A null score adds nothing; a score string that is not a number makes
                    // Integer.parseInt throw NumberFormatException.
                    if (minutiaPractice_info[stepNumber].getScore() != null) {
                        score += Integer.parseInt(minutiaPractice_info[stepNumber].getScore());
                        Log.e(TAG, "score in = " + score);
                    }
                    // A right answer on the last question ends the session at once. A wrong answer
                    // there waits for the next button, and nextStep then shows the same dialog.
                    if (stepNumber + 1 == minutiaPractice_info.length) {
                        CompleteExamination();
                    }
                } else {
                    // Red marks the chosen option and the explanation is appended below the
                    // options; the correct option is not highlighted.
                    btn.setBackgroundColor(Color.parseColor("#CC0000"));
                    minutiaPractice_info[stepNumber].setRightAnswer(false);
                    minutiaPractice_info[stepNumber].setFinish(true);
                    showSolution();
                }

            }
        }
    }

    boolean touchED = false;

    //将选项排序放入数组
    public Button[] optionButtonS() {
        Button[] tempButtonS = null;
        Log.e(TAG, "进入optionButtonS  ");
        //加入A-K 11个可能性
        tempButtonS = new Button[11];
        if (minutiaPractice_info[stepNumber].getOption_a() != null) {
            tempButtonS[0] = new Button(this);
            tempButtonS[0].setText(minutiaPractice_info[stepNumber].getOption_a());
            // theRightAnswer
            boolean theRightAnswer = "a".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[0].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[0]));
        }
        if (minutiaPractice_info[stepNumber].getOption_b() != null) {
            tempButtonS[1] = new Button(this);
            tempButtonS[1].setText(minutiaPractice_info[stepNumber].getOption_b());
            // theRightAnswer
            boolean theRightAnswer =
                    false;
            if ("b".equals(minutiaPractice_info[stepNumber].getResult_name())) {
                theRightAnswer = true;
                Log.e(TAG, "theRightAnswer  true");
            }
            tempButtonS[1].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[1]));
        }
        if (minutiaPractice_info[stepNumber].getOption_c() != null) {
            tempButtonS[2] = new Button(this);
            tempButtonS[2].setText(minutiaPractice_info[stepNumber].getOption_c());
            // theRightAnswer
            boolean theRightAnswer = false;
            Log.e(TAG, "minutiaPractice_info[stepNumber].getResult_name() =" + minutiaPractice_info[stepNumber].getResult_name());
            Log.e(TAG, "minutiaPractice_info[stepNumber].getResult_name() =" + minutiaPractice_info[stepNumber].getResult_name());
            if ("c".equals(minutiaPractice_info[stepNumber].getResult_name())) {
                theRightAnswer = true;
                Log.e(TAG, "theRightAnswer  true");
            }
            tempButtonS[2].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[2]));
        }
        if (minutiaPractice_info[stepNumber].getOption_d() != null) {
            tempButtonS[3] = new Button(this);
            tempButtonS[3].setText(minutiaPractice_info[stepNumber].getOption_d());
            // theRightAnswer
            boolean theRightAnswer = "d".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[3].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[3]));
        }
        if (minutiaPractice_info[stepNumber].getOption_e() != null) {
            tempButtonS[4] = new Button(this);
            tempButtonS[4].setText(minutiaPractice_info[stepNumber].getOption_e());
            // theRightAnswer
            boolean theRightAnswer = "e".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[4].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[4]));
        }

        if (minutiaPractice_info[stepNumber].getOption_f() != null) {
            tempButtonS[5] = new Button(this);
            tempButtonS[5].setText(minutiaPractice_info[stepNumber].getOption_f());
            // theRightAnswer
            boolean theRightAnswer = "f".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[5].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[5]));
            // Besides option f's own button, the whole option container is given a listener for
            // option f, so a tap on that area counts as choosing f. Each new question or review
            // screen clears it first, so it never answers for another question.
            main_practice_problem_option.setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[5]));
        }
        if (minutiaPractice_info[stepNumber].getOption_g() != null) {
            tempButtonS[6] = new Button(this);
            tempButtonS[6].setText(minutiaPractice_info[stepNumber].getOption_g());
            // theRightAnswer
            boolean theRightAnswer = "g".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[6].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[6]));
        }
        if (minutiaPractice_info[stepNumber].getOption_h() != null) {
            tempButtonS[7] = new Button(this);
            tempButtonS[7].setText(minutiaPractice_info[stepNumber].getOption_h());
            // theRightAnswer
            boolean theRightAnswer = "h".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[7].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[7]));
        }
        if (minutiaPractice_info[stepNumber].getOption_i() != null) {
            tempButtonS[8] = new Button(this);
            tempButtonS[8].setText(minutiaPractice_info[stepNumber].getOption_i());
            // theRightAnswer
            boolean theRightAnswer = "i".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[8].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[8]));
        }
        if (minutiaPractice_info[stepNumber].getOption_j() != null) {
            tempButtonS[9] = new Button(this);
            tempButtonS[9].setText(minutiaPractice_info[stepNumber].getOption_j());
            // theRightAnswer
            boolean theRightAnswer = "j".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[9].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[9]));
        }
        if (minutiaPractice_info[stepNumber].getOption_k() != null) {
            tempButtonS[10] = new Button(this);
            tempButtonS[10].setText(minutiaPractice_info[stepNumber].getOption_k());
            // theRightAnswer
            boolean theRightAnswer = "k".equals(minutiaPractice_info[stepNumber].getResult_name()) ? true : false;
            tempButtonS[10].setOnClickListener(new buttonOptionS(theRightAnswer, tempButtonS[10]));
        }
        Log.e(TAG, "进入optionButtonS  end");
        return doSort(tempButtonS);
    }

    /**
     * If optionButtonS throws, the empty ten-slot array stays in place and no options are drawn.
     * That empty array is still saved on the question.
     */
    public void addoptionButtonS() {
        Log.e(TAG, "进入 addoptionButtonS ");
        Button[] tempButtons = new Button[10];
        try {
            Log.e(TAG, "进入 addoptionButtonS = aaaaaaa");
            tempButtons = optionButtonS();
            Log.e(TAG, "进入 addoptionButtonS = optionButtonS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "进入 addoptionButtonS = minutiaPractice_info[stepNumber].setOptionButtonS(tempButtons)");
        LinearLayout linearLayoutT;
        int backgroundNumber = 0;
        // Letter labels follow the shuffled position: with options a, b, c shuffled to c, a, b,
        // option c is labelled "A.". A label is built for every slot, but its row is only added
        // when the slot holds a button.
        for (int i = 0; i < tempButtons.length; i++) {
            Button alertButton2 = new Button(this);
            alertButton2.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "arrow_practice"));
            alertButton2.setText(setABC[i] + ".");
            linearLayoutT = new LinearLayout(this);
            linearLayoutT.addView(alertButton2);
            if (tempButtons[i] != null) {
                if (backgroundNumber < practice_listBG().length) {
                    tempButtons[i].setBackgroundResource(practice_listBG()[backgroundNumber]);
                    backgroundNumber++;
                } else {
                    tempButtons[i].setBackgroundResource(practice_listBG()[0]);
                    backgroundNumber = 1;
                }
                //取消掉全部变为大写
                tempButtons[i].setAllCaps(false);
                linearLayoutT.addView(tempButtons[i]);
                main_practice_problem_option.addView(linearLayoutT);
            }
        }
        // Saving the shuffled buttons lets reviewButton_ShowLayout redraw this question in the
        // same order later.
        minutiaPractice_info[stepNumber].setOptionButtonS(tempButtons);
    }

    //打乱数组的顺序
    public Button[] doSort(Button[] sortArr) {
        Button[] tempArr = null;
        Log.e(TAG, "进入 doSort = ");
        int sArrNumber = 0;
        for (; sArrNumber < sortArr.length && sortArr[sArrNumber] != null; ) {
            sArrNumber++;
            Log.e(TAG, "进入 doSort sArrNumber = " + sArrNumber);
        }
        tempArr = new Button[sArrNumber];
        // Draw-and-null shuffle seeded from the clock. Random indices are drawn until one still
        // holds a button; that button is taken and its slot is nulled, so each button is used
        // once. Later slots need more draws as the source empties, and the argument array is
        // changed in place.
        Random random = new Random(new Date().getTime());
        for (int i = 0; i < tempArr.length; i++) {
            while (tempArr[i] == null) {
                int randomInteger = random.nextInt(sArrNumber);//随机生成的一维数组的索引值
                if (sortArr[randomInteger] != null) {
                    tempArr[i] = sortArr[randomInteger];
                    sortArr[randomInteger] = null;
                }
                Log.e(TAG, "进入 doSort randomIndex= " + randomInteger);
            }
            Log.e(TAG, "进入 doSort tempArr[i]= " + tempArr[i].getText());
        }
        Log.e(TAG, "进入 doSort = end");
        return tempArr;
    }

    //混乱排序
    public MinutiaPractice_info[] mixedSort_Practice_info() {
        MinutiaPractice_info[] sortArr;
        sortArr = minutiaPractice.minutiaPractice_info();

        MinutiaPractice_info[] tempArr = null;
        Log.e(TAG, "进入 mixedSort_Practice_info = ");
        int sArrNumber = sortArr.length;
        tempArr = new MinutiaPractice_info[sArrNumber];
        Random random = new Random(new Date().getTime());
        for (int i = 0; i < tempArr.length; i++) {
            while (tempArr[i] == null) {
                int randomInteger = random.nextInt(sArrNumber);//随机生成的一维数组的索引值
                if (sortArr[randomInteger] != null) {
                    tempArr[i] = sortArr[randomInteger];
                    sortArr[randomInteger] = null;
                }
                Log.e(TAG, "进入 mixedSort_Practice_info randomIndex= " + randomInteger);
            }
        }
        Log.e(TAG, "进入 mixedSort_Practice_info = end");
        return tempArr;
    }

    public void CompleteExamination() {
        // Shows the total score; the dialog's only button closes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Study_Minutia_Practice.this);
        builder
                //设置标题，
                .setTitle("")
                .setMessage("贺喜您得了！" + score + "分")
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Study_Minutia_Practice.this.finish();
                    }
                })

                .show();
    }

    /**
     * Must run after setContentView. It looks up the two navigation containers and adds a button
     * with a listener to each.
     */
    public void addControls() {
        p_controlS();
        p_controlButtonS();
    }

    //初始化控制的布局
    public void p_controlS() {
        p_control_previous_step = (LinearLayout) findViewById(R.id.p_control_previous_step);
        p_control_next_step = (LinearLayout) findViewById(R.id.p_control_next_step);
    }

    //初始化控制的button
    public void p_controlButtonS() {
        Button p_control_previous_stepBTN = new Button(this);
        p_control_previous_step.addView(p_control_previous_stepBTN);
        p_control_previous_stepBTN.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "p_control_previous_step"));
        //给控制设定上一步
        p_control_previous_stepBTN.setOnClickListener(new buttonControl_revious_Step());
        Button p_control_next_stepBTN = new Button(this);
        p_control_next_step.addView(p_control_next_stepBTN);
        p_control_next_stepBTN.setBackgroundResource(new GetUiIDformString().getUiID(Study_Minutia_Practice.this, "p_control_next_step"));
        p_control_next_stepBTN.setOnClickListener(new buttonControl_Next_Step());
    }

    //聚焦btN
    class buttonProblem_Content implements View.OnClickListener {
        String minutia_title;
        String content_name;

        public buttonProblem_Content(String minutia_title, String content_name) {
            this.minutia_title = minutia_title;
            this.content_name = content_name;
        }

        @Override
        public void onClick(View v) {

        }
    }

    //获取intent的值
    public void get_Intent() {
        // getStringExtra returns null for a missing extra. practice_name goes unchanged to the
        // loader in getContent.
        Intent rightintent = getIntent();
        minutia_title = rightintent.getStringExtra("minutia_title");
        practice_name = rightintent.getStringExtra("Minutia_practice");
    }

    //回调函数
    public void callback() {
        finish();
    }

    //初始化stuudycontent-control
    public void getStudyContent_Control() {
        practice_control = (LinearLayout) findViewById(R.id.practice_control);
    }

    //点击返回上一个记录
    class buttonControl_revious_Step implements View.OnClickListener {
        public buttonControl_revious_Step() {
        }

        @Override
        public void onClick(View v) {
            // This guard keeps stepNumber from going below 0; PreviousStep itself does no check.
            if (stepNumber > 0) {
                PreviousStep();
            }
        }

    }

    //点击进入下一个记录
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
     * Builds a new loader from practice_name; whileTheContent reads its questions once through
     * mixedSort_Practice_info.
     */
    public void getContent() {
        minutiaPractice = new StudyGetMinutiaPractice(practice_name);
    }

    public void whileTheContent() {
        //get the content data
        getContent();
        minutiaPractice_info = mixedSort_Practice_info();
        if (minutiaPractice_info != null) {
            step();
        }
    }

    //下一步
    public void nextStep() {
        Log.e(TAG, "nextStep() = stepNumber" + stepNumber + "   minutiaContent_info.length= " + minutiaPractice_info.length);
        // On the last question, the next button shows the result dialog only once that question
        // has been answered.
        if (stepNumber + 1 == minutiaPractice_info.length) {
            if (minutiaPractice_info[stepNumber].isFinish()) {
                CompleteExamination();
            }
        }
        // Moving forward needs the current question answered. An unanswered next question is drawn
        // fresh through step(), and an answered one is redrawn read-only. Example: answer question
        // 0, move on to 1, go back to 0; next from 0 then draws 1 for answering if it is still
        // open, with a new shuffle, or reviews it if it was answered.
        if ((stepNumber + 1) < minutiaPractice_info.length) {
            if (minutiaPractice_info[stepNumber].isFinish()) {
                if (!minutiaPractice_info[stepNumber + 1].isFinish()) {
                    stepNumber++;
                    step();
                } else if (stepNumber < minutiaPractice_info.length) {
                    if (minutiaPractice_info[stepNumber + 1].isFinish()) {
                        stepNumber++;
                        reviewButton_ShowLayout();
                    }
                }
            }
        }
    }

    //上一步
    public void PreviousStep() {
        // Always shows the earlier question in review layout. This relies on every earlier
        // question being finished, which holds because each forward move needs an answer.
        stepNumber--;
        reviewButton_ShowLayout();
    }

    //下一步动作的管理中心
    public void step() {
        Log.e(TAG, "stepNumber in Practice= " + stepNumber + "   minutiaContent_info.length= " + minutiaPractice_info.length);
        // Clears the one-tap lock before a new question is drawn.
        touchED = false;
        // Past the end, the activity is finished; switchMethodNumber is then set to 0, so nothing
        // is drawn.
        if (stepNumber >= minutiaPractice_info.length) {
            callback();
        }
        if (stepNumber < minutiaPractice_info.length) {
            // getMethod must be a numeric string. Only the value 1 draws the answer layout; other
            // values leave the previous screen's views in place.
            switchMethodNumber = Integer.parseInt(minutiaPractice_info[stepNumber].getMethod());
            Log.e(TAG, "switchMethodNumber = " + switchMethodNumber);
        } else {
            switchMethodNumber = 0;
        }
        switch (switchMethodNumber) {
            case 1: {
                Log.e(TAG, "switchMethodNumber in practice = " + stepNumber);
                initButton_ShowLayout();
                break;
            }
        }
    }

    public void setAd() {
        // A banner is added only when the "Advisibility" preference holds "visible".
        Boolean newAdvisibility = GetAdvisibility("Advisibility");
        if (newAdvisibility == true) {
            Log.e(TAG, "GetAdvisibility= " + true);
            addBaidu();
        }
    }

    /**
     * Reads key getCity from the private "user" preferences, which default to "false". Any other
     * value than "visible", or any exception while reading, gives false.
     */
    public Boolean GetAdvisibility(String getCity) {
        String getCityName;
        try {
            SharedPreferences sharedPreferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
            getCityName = sharedPreferences.getString(getCity, "false");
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
        // The ad container is looked up in this activity's layout. The banner fills its width at
        // 162 pixels high, since LayoutParams sizes are in pixels.
        LinearLayout adbaidu_minutia_practice_ad = (LinearLayout) findViewById(R.id.adbaidu_minutia_practice_ad);
        adbaidu_minutia_practice_ad.setPadding(0, 0, 0, 0);
// 实例化一个广告条
        AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");
        // 设置监听器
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
            public void onAdClose(JSONObject arg0) {
                Log.w("", "onAdClose");
            }

            @Override
            public void onAdClick(JSONObject arg0) {
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 162);
        adView.setPadding(0, 0, 0, 0);
        // 将广告条添加到界面中
        adView.setLayoutParams(params);

        adbaidu_minutia_practice_ad.addView(adView);
        //以上步骤完成banner广告只添加这一段代码
    }
}
