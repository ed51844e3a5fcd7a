/*
 * Holds one record of practice settings: an int id, two strings for content name and method, and
 * five int settings. Each setter stores its argument unchanged and each getter returns it. Nothing
 * is validated, so an unset int reads as 0 and an unset string as null.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

//  知识点附属属性，知识点练习

    /*小知识点练习名、练习方法、通过率、题目顺序、选项顺序、习题数量、题目分值、*/

    public class MinutiaPracticeMultipleChoiceAttribute_info {

    int id;
    String content_name;
    String method;
    int pass_ratio;
    int exercise_method;
    int option_method;
    /**
     * Read through getExercise_sum by exercise_listNumber in
     * Minutia_Practice_Multiple_Choice_Exercise_info, which uses it to cap how many topics
     * getTopic returns.
     */
    int exercise_sum;
    int question_score;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPass_ratio(int pass_ratio) {
        this.pass_ratio = pass_ratio;
    }

    public void setExercise_method(int exercise_method) {
        this.exercise_method = exercise_method;
    }

    public void setOption_method(int option_method) {
        this.option_method = option_method;
    }

    public void setExercise_sum(int exercise_sum) {
        this.exercise_sum = exercise_sum;
    }

    public void setQuestion_score(int question_score) {
        this.question_score = question_score;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getMethod() {
        return method;
    }

    public int getPass_ratio() {
        return pass_ratio;
    }

    public int getExercise_method() {
        return exercise_method;
    }

    public int getOption_method() {
        return option_method;
    }

    public int getExercise_sum() {
        return exercise_sum;
    }

    public int getQuestion_score() {
        return question_score;
    }

    public int getId() {
        return id;
    }

}
