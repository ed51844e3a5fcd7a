/*
 * Builds one multiple-choice question for a study screen from a MinutiaPracticeMultipleChoice_info
 * source record passed to the constructor. initInorder or initMixedOrder copies the non-null
 * question and solution texts and picture paths out of the source, computes Score from the answer
 * key, and builds the options array that getOptions returns. The answer key is the source's
 * result_name read one character at a time, and each letter a to k found in it marks the matching
 * text and picture options with a score of 1. Options can be kept in source order or shuffled, and
 * MixedOrderTopics shuffles a whole array of these questions the same way.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

import android.util.Log;

import java.util.Date;
import java.util.Random;

public class Minutia_practice_Multiple_Topic_info {
    public static final String TAG = "Study";
    /**
     * Source record that every init and judging method reads; within this class only the
     * one-argument constructor sets it, so after the no-argument constructor it stays null and
     * initText, tidyAnswerOption, tidyOption and judgeTheOption would throw NullPointerException.
     */
    MinutiaPracticeMultipleChoice_info minutiaPracticeMultipleChoice_info;

    String id;
    String result_name;
    String topicMethod;

    String problem_content_text_pic;//知识点下的题目图片引用路径 String
    String teach_solution_pic;//知识点下的题解图片引用路径
    String problem_content_text;//知识点下的题目文本 String
    String teach_solution;//知识点下的题解文本 String

    String problem_content_example_text_pic;
    String problem_content_example_text;

    /**
     * Null until initInorder or initMixedOrder runs; holds text options first, then picture
     * options, so one letter can appear here twice.
     */
    Minutia_Practice_Multiple_Choice_Option_info[] options;
    String[] CorrectAnswers;//正确答案
    String[] StudentAnswers;//学生答案
    String[] temporaryAnswers;

    public String getTopicMethod() {
        return topicMethod;
    }

    public void setTopicMethod(String topicMethod) {
        this.topicMethod = topicMethod;
    }

    /**
     * Set by tidyAnswerOption to the answer key length plus one, so a key of "ac" gives 3.
     */
    int Score;//得分

    public String getProblem_content_example_text() {
        return problem_content_example_text;
    }

    public void setProblem_content_example_text(String problem_content_example_text) {
        this.problem_content_example_text = problem_content_example_text;
    }


    public String getProblem_content_example_text_pic() {
        return problem_content_example_text_pic;
    }

    public void setProblem_content_example_text_pic(String problem_content_example_text_pic) {
        this.problem_content_example_text_pic = problem_content_example_text_pic;
    }


    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public String getResult_name() {
        return result_name;
    }


    boolean[] Topicanswered;//是否作答
    boolean touched=false;

    boolean onlyTouched=false;

    public boolean isOnlyTouched() {
        return onlyTouched;
    }

    public void setOnlyTouched(boolean onlyTouched) {
        this.onlyTouched = onlyTouched;
    }


    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    public boolean isTouched() {
        return touched;
    }

    /**
     * Reads the flag for slot i straight from the array with no bounds or null check, so the array
     * must already be assigned and i must be a valid index into it.
     */
    public boolean isTopicAnswered(int i){
        return  Topicanswered[i];
    }
       //获取题目文本
    public String getProblem_content_text() {
        return problem_content_text;
    }

    //获取题解文本
    public String getTeach_solution() {
        return teach_solution;
    }

    //获取题目图片
    public String getProblem_content_text_pic() {
        return problem_content_text_pic;
    }

    //获取题解图片
    public String getTeach_solution_pic() {
        return teach_solution_pic;
    }

    /**
     * Order matters: text fields and Score are set before the options are built. The array
     * returned by tidyAnswerOption is discarded here, so that call only serves to set Score.
     */
    public void initInorder(){
        initText();
        tidyAnswerOption();
        options=tidyOption();
    }
    public Minutia_Practice_Multiple_Choice_Option_info[] getOptions(){
        return options;
    }
    /**
     * Same steps as initInorder but with shuffled options; each call builds and shuffles a new
     * array with a new time seed, replacing the previous options.
     */
    public void initMixedOrder(){
        initText();
        tidyAnswerOption();
        options=MixedOrderOption();
    }
    public Minutia_practice_Multiple_Topic_info(){

    }
    /**
     * Copies result_name only when it is non-null, so a null key leaves this field null on a new
     * object. The answer-related methods read the key through the source's getResult_name, not
     * through this copy.
     */
    public Minutia_practice_Multiple_Topic_info(MinutiaPracticeMultipleChoice_info minutiaPracticeMultipleChoice_info){
        this.minutiaPracticeMultipleChoice_info=minutiaPracticeMultipleChoice_info;
        if(this.minutiaPracticeMultipleChoice_info.result_name!=null){
            setResult_name(this.minutiaPracticeMultipleChoice_info.result_name);
        }
    }

    public static String getTAG() {
        return TAG;
    }

    public void setAnswered(){

    }

    public void setProblem_content_text(String problem_content_text) {
        this.problem_content_text = problem_content_text;
    }

    public void setTeach_solution(String teach_solution) {
        this.teach_solution = teach_solution;
    }

    public void setProblem_content_text_pic(String problem_content_text_pic) {
        this.problem_content_text_pic = problem_content_text_pic;
    }

    public void setTeach_solution_pic(String teach_solution_pic) {
        this.teach_solution_pic = teach_solution_pic;
    }

    /**
     * Each field is overwritten only when the source value is non-null, so a value put in earlier
     * through a setter survives a null source field, and calling this again changes nothing new.
     */
    public void initText(){
            if(minutiaPracticeMultipleChoice_info.problem_content_text!=null){
                problem_content_text=minutiaPracticeMultipleChoice_info.problem_content_text;
            }
            if(minutiaPracticeMultipleChoice_info.teach_solution!=null){
                teach_solution=minutiaPracticeMultipleChoice_info.teach_solution;
            }
            if(minutiaPracticeMultipleChoice_info.problem_content_text_pic!=null){
                problem_content_text_pic=minutiaPracticeMultipleChoice_info.problem_content_text_pic;
            }
            if(minutiaPracticeMultipleChoice_info.teach_solution_pic!=null){
                teach_solution_pic=minutiaPracticeMultipleChoice_info.teach_solution_pic;
            }
            if(minutiaPracticeMultipleChoice_info.problem_content_example_text!=null){
            problem_content_example_text=minutiaPracticeMultipleChoice_info.problem_content_example_text;
        }
            if(minutiaPracticeMultipleChoice_info.problem_content_example_text_pic!=null){
                problem_content_example_text_pic=minutiaPracticeMultipleChoice_info.problem_content_example_text_pic;
            }


    }
    /**
     * Splits the key into one-character strings: key "abd" gives ["a","b","d"] and sets Score to
     * 4. The key must be non-null; an empty key gives an empty array and Score 1. The local array
     * shadows the CorrectAnswers field, which this method leaves as it was.
     */
    public String[] tidyAnswerOption(){
        String[] CorrectAnswers=null;
        Score=minutiaPracticeMultipleChoice_info.getResult_name().length()+1;
        CorrectAnswers=new String[minutiaPracticeMultipleChoice_info.getResult_name().length()];
        for(int i=0;i<minutiaPracticeMultipleChoice_info.getResult_name().length();i++){
            // substring(i,i+1) takes one UTF-16 char, so each key letter must be a single
            // character to match an option letter.
            CorrectAnswers[i]=minutiaPracticeMultipleChoice_info.getResult_name().substring(i,i+1);
        }
        return CorrectAnswers;
    }

    /**
     * Returns true when the letter occurs anywhere in the key. The comparison is exact and
     * case-sensitive, so with key "bd" the input "d" gives true while "D" and "a" give false; the
     * loop keeps scanning after a match, and a repeated letter in the key changes nothing.
     */
    public boolean judgeTheOption(String OptionAnswer){
        boolean result=false;
        for(int i=0;i<minutiaPracticeMultipleChoice_info.getResult_name().length();i++){
            if(minutiaPracticeMultipleChoice_info.getResult_name().substring(i,i+1).equals(OptionAnswer)){
                result=true;
            }
        }
        return  result;
    }
    /**
     * Collects text options a to k in letter order, then picture options a to k, skipping null
     * entries and packing the rest with no gaps. Text options get id 1 and picture options id 12;
     * each is scored 1 when its letter is in the key, otherwise its score stays at the option
     * class's starting value. Example: texts a and b plus picture a with key "a" gives three
     * options scored 1, unset, 1.
     */
    public Minutia_Practice_Multiple_Choice_Option_info[] tidyOption(){
        int index=0;
        Log.e(TAG, "tidyOption = start" );
        // room for all eleven text options plus all eleven picture options
        Minutia_Practice_Multiple_Choice_Option_info[] mpmcoi=new Minutia_Practice_Multiple_Choice_Option_info[22];
        Log.e(TAG, "tidyOption = " +minutiaPracticeMultipleChoice_info.getOption_a());
        Minutia_Practice_Multiple_Choice_Option_info[] result=null;
        // Every letter block has the same shape: create the option, set text or picture and id,
        // score it, then advance index; index is both the next free slot and the running count.
        if(minutiaPracticeMultipleChoice_info.getOption_a()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_a());
            mpmcoi[index].setId(1);
            if(judgeTheOption("a")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_b()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_b());
            mpmcoi[index].setId(1);
            if(judgeTheOption("b")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_c()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_c());
            mpmcoi[index].setId(1);
            if(judgeTheOption("c")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_d()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_d());
            mpmcoi[index].setId(1);
            if(judgeTheOption("d")){
                mpmcoi[index].setOptionScore(1);

            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_e()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_e());
            mpmcoi[index].setId(1);
            if(judgeTheOption("e")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_f()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_f());
            mpmcoi[index].setId(1);
            if(judgeTheOption("f")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_g()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_g());
            mpmcoi[index].setId(1);
            if(judgeTheOption("g")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_h()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_h());
            mpmcoi[index].setId(1);
            if(judgeTheOption("h")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_i()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_i());
            mpmcoi[index].setId(1);
            if(judgeTheOption("i")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_j()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_j());
            mpmcoi[index].setId(1);
            if(judgeTheOption("j")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_k()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionText(minutiaPracticeMultipleChoice_info.getOption_k());
            mpmcoi[index].setId(1);
            if(judgeTheOption("k")){
                mpmcoi[index].setOptionScore(1);

            }
            index++;
        }

        // Picture options start right after the last text option, so their positions depend on how
        // many texts were present, not on a fixed offset of 11.
        if(minutiaPracticeMultipleChoice_info.getOption_a_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_a_pic());
            mpmcoi[index].setId(12);

            if(judgeTheOption("a")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_b_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_b_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("b")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_c_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_c_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("c")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_d_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_d_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("d")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_e_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_e_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("e")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_f_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_f_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("f")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_g_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_g_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("g")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_h_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_h_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("h")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_i_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_i_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("i")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_j_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_j_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("j")){
                mpmcoi[index].setOptionScore(1);
            }
            index++;
        }
        if(minutiaPracticeMultipleChoice_info.getOption_k_pic()!=null){
            mpmcoi[index]=new Minutia_Practice_Multiple_Choice_Option_info();
            mpmcoi[index].setOptionPicture(minutiaPracticeMultipleChoice_info.getOption_k_pic());
            mpmcoi[index].setId(12);
            if(judgeTheOption("k")){
                mpmcoi[index].setOptionScore(1);

            }
            index++;
        }
        // Trims to the filled count so callers see no null slots; with no options at all the
        // result is an empty array.
        result=new Minutia_Practice_Multiple_Choice_Option_info[index];
        for(int m=0;m<index;m++){
            result[m]=mpmcoi[m];
        }
        return result;
    }


    /**
     * Shuffles by rejection: for each target slot it draws random source indices until it hits one
     * not yet taken, moves that option and nulls the source slot. The source is a fresh array from
     * tidyOption, so nulling it does not touch the options field. Example with 3 options: draws 2,
     * 2, 0, 1 give the order source 2, 0, 1, the second 2 being rejected. Later slots need more
     * draws as fewer sources remain, and every draw is logged.
     */
    public Minutia_Practice_Multiple_Choice_Option_info[] MixedOrderOption(){
        Minutia_Practice_Multiple_Choice_Option_info[] sArr= tidyOption();
        Log.e(TAG, "进入 mixedSort_Practice_info randomIndex=    sArr="+sArr.length);

        Minutia_Practice_Multiple_Choice_Option_info[] tmpArr= new Minutia_Practice_Multiple_Choice_Option_info[sArr.length];

        int tmpArrLen = tmpArr.length;

        // Seeded from the current time in milliseconds, so two calls within the same millisecond
        // produce the same order.
        Random random = new Random(new Date().getTime());
        int randomIndex;
        for (int i=0;i<tmpArrLen;i++){
            while (tmpArr[i]==null) {
                //随机数
                randomIndex=random.nextInt(tmpArrLen);
                //有值
                if (sArr[randomIndex] != null){
                    tmpArr[i] = sArr[randomIndex];
                    // Nulling marks the option as taken, so a later draw of this index is rejected
                    // and no option can appear twice in the result.
                    sArr[randomIndex] = null;
                }
                Log.e(TAG, "进入 mixedSort_Practice_info randomIndex= " + randomIndex);
            }
        }

        Log.e(TAG, "进入 mixedSort_Practice_info = end");
        return tmpArr;
    }

    /**
     * Applies the same rejection shuffle to whole questions. It empties the caller's array, since
     * each entry is set to null as it is moved, so callers must keep only the returned array. It
     * expects every input entry to be non-null, because a slot is filled only from a non-null
     * source entry; an empty input returns an empty array.
     */
    public Minutia_practice_Multiple_Topic_info[] MixedOrderTopics(Minutia_practice_Multiple_Topic_info[] sArr){
        Minutia_practice_Multiple_Topic_info[] tmpArr= new Minutia_practice_Multiple_Topic_info[sArr.length];

        int tmpArrLen = tmpArr.length;

        // A fresh time-seeded generator per call, as in MixedOrderOption, so two shuffles started
        // in the same millisecond draw the same index sequence.
        Random random = new Random(new Date().getTime());
        int randomIndex;
        for (int i=0;i<tmpArrLen;i++){
            while (tmpArr[i]==null) {
                //随机数
                randomIndex=random.nextInt(tmpArrLen);
                //有值
                if (sArr[randomIndex] != null){
                    tmpArr[i] = sArr[randomIndex];
                    sArr[randomIndex] = null;
                }
                Log.e(TAG, "进入 mixedSort_Practice_info randomIndex= " + randomIndex);
            }
        }

        Log.e(TAG, "进入 mixedSort_Practice_info = end");
        return tmpArr;
    }

}
