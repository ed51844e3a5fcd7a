/*
 * Holds one multiple-choice question as plain strings. It stores identifiers and a content name, a
 * stem and an example each split into a text part and a picture part, a result name, score and
 * method, and a teaching explanation with its own picture. It also holds eleven options lettered a
 * to k, each with a text slot and a picture slot. Every value, numeric ones included, is a String,
 * so any conversion is left to callers. Each setter replaces one field and each getter returns it;
 * nothing is checked, and an unset field reads as null.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

public class MinutiaPracticeMultipleChoice_info {

     /**
      * Kept as a String, unlike the int id used by the settings class and the option class.
      */
     String id;//编号
     /**
      * Two separate strings; nothing here keeps content_name and content_id consistent with each
      * other.
      */
     String content_name;
     String content_id;
     String problem_content_text;//仅包括题干文字部分
    String problem_content_text_pic;//仅包括题干图片部分
    String problem_content_example_text;//仅包括例如文字部分
     String problem_content_example_text_pic;//仅包括例如图片部分
     /**
      * result_name, score and method are free-form strings with no format enforced here.
      */
     String result_name;
     /**
      * Score is text: a non-numeric value is stored as given, and only a caller's own conversion
      * would reject it.
      */
     String score;
     String method;
     String teach_solution;//仅包括讲解文字部分
    String teach_solution_pic;//仅包括讲解图片部分
     /**
      * Eleven text slots, a to k; a question that uses fewer leaves the unused letters null unless
      * they are set.
      */
     String option_a;//仅包括选项文字部分
     String option_b;//仅包括选项文字部分
     String option_c;//仅包括选项文字部分
     String option_d;//仅包括选项文字部分
     String option_e;//仅包括选项文字部分
     String option_f;//仅包括选项文字部分
     String option_g;//仅包括选项文字部分
     String option_h;//仅包括选项文字部分
     String option_i;//仅包括选项文字部分
     String option_j;//仅包括选项文字部分
    String option_k;//仅包括选项文字部分
    /**
     * Picture slots pair with the text slots by letter, so option_c_pic goes with option_c; text
     * and picture are set separately and either may be null.
     */
    String option_a_pic;//仅包括选项图片部分
    String option_b_pic;//仅包括选项图片部分
    String option_c_pic;//仅包括选项图片部分
    String option_d_pic;//仅包括选项图片部分
    String option_e_pic;//仅包括选项图片部分
    String option_f_pic;//仅包括选项图片部分
    String option_g_pic;//仅包括选项图片部分
    String option_h_pic;//仅包括选项图片部分
    String option_i_pic;//仅包括选项图片部分
    String option_j_pic;//仅包括选项图片部分
    String option_k_pic;//仅包括选项图片部分

    /**
     * The example accessors come first but follow the same store-and-return pattern as the rest.
     */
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

    /**
     * Setters take whatever String they are given, including null or empty, and overwrite any
     * earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setProblem_content_text(String problem_content_text) {
        this.problem_content_text = problem_content_text;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTeach_solution(String teach_solution) {
        this.teach_solution = teach_solution;
    }

    /**
     * Option setters are independent; setting option_k does not require options a to j to be set
     * first.
     */
    public void setOption_a(String option_a) {
        this.option_a = option_a;
    }

    public void setOption_b(String option_b) {
        this.option_b = option_b;
    }

    public void setOption_c(String option_c) {
        this.option_c = option_c;
    }

    public void setOption_d(String option_d) {
        this.option_d = option_d;
    }

    public void setOption_e(String option_e) {
        this.option_e = option_e;
    }

    public void setOption_f(String option_f) {
        this.option_f = option_f;
    }

    public void setOption_g(String option_g) {
        this.option_g = option_g;
    }

    public void setOption_h(String option_h) {
        this.option_h = option_h;
    }

    public void setOption_i(String option_i) {
        this.option_i = option_i;
    }

    public void setOption_j(String option_j) {
        this.option_j = option_j;
    }

    public void setOption_k(String option_k) {
        this.option_k = option_k;
    }

    public void setProblem_content_text_pic(String problem_content_text_pic) {
        this.problem_content_text_pic = problem_content_text_pic;
    }

    public void setTeach_solution_pic(String teach_solution_pic) {
        this.teach_solution_pic = teach_solution_pic;
    }

    /**
     * Picture setters mirror the text setters letter for letter.
     */
    public void setOption_a_pic(String option_a_pic) {
        this.option_a_pic = option_a_pic;
    }

    public void setOption_b_pic(String option_b_pic) {
        this.option_b_pic = option_b_pic;
    }

    public void setOption_c_pic(String option_c_pic) {
        this.option_c_pic = option_c_pic;
    }

    public void setOption_d_pic(String option_d_pic) {
        this.option_d_pic = option_d_pic;
    }

    public void setOption_e_pic(String option_e_pic) {
        this.option_e_pic = option_e_pic;
    }

    public void setOption_f_pic(String option_f_pic) {
        this.option_f_pic = option_f_pic;
    }

    public void setOption_g_pic(String option_g_pic) {
        this.option_g_pic = option_g_pic;
    }

    public void setOption_h_pic(String option_h_pic) {
        this.option_h_pic = option_h_pic;
    }

    public void setOption_i_pic(String option_i_pic) {
        this.option_i_pic = option_i_pic;
    }

    public void setOption_j_pic(String option_j_pic) {
        this.option_j_pic = option_j_pic;
    }

    public void setOption_k_pic(String option_k_pic) {
        this.option_k_pic = option_k_pic;
    }

    /**
     * Getters return the stored reference with no defaulting, so callers must handle null for any
     * field never set.
     */
    public String getId() {
        return id;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getProblem_content_text() {
        return problem_content_text;
    }

    public String getResult_name() {
        return result_name;
    }

    public String getScore() {
        return score;
    }

    public String getMethod() {
        return method;
    }

    public String getTeach_solution() {
        return teach_solution;
    }

    /**
     * These return only the text part; the picture for the same letter comes from the matching
     * _pic getter.
     */
    public String getOption_a() {
        return option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public String getOption_c() {
        return option_c;
    }

    public String getOption_d() {
        return option_d;
    }

    public String getOption_e() {
        return option_e;
    }

    public String getOption_f() {
        return option_f;
    }

    public String getOption_g() {
        return option_g;
    }

    public String getOption_h() {
        return option_h;
    }

    public String getOption_i() {
        return option_i;
    }

    public String getOption_j() {
        return option_j;
    }

    public String getOption_k() {
        return option_k;
    }

    /**
     * Returns the picture half of the stem, kept apart from problem_content_text.
     */
    public String getProblem_content_text_pic() {
        return problem_content_text_pic;
    }


    /**
     * Returns the picture half of the explanation, kept apart from teach_solution.
     */
    public String getTeach_solution_pic() {
        return teach_solution_pic;
    }

    public String getOption_a_pic() {
        return option_a_pic;
    }

    public String getOption_b_pic() {
        return option_b_pic;
    }

    public String getOption_c_pic() {
        return option_c_pic;
    }

    public String getOption_d_pic() {
        return option_d_pic;
    }

    public String getOption_e_pic() {
        return option_e_pic;
    }

    public String getOption_f_pic() {
        return option_f_pic;
    }

    public String getOption_g_pic() {
        return option_g_pic;
    }

    public String getOption_h_pic() {
        return option_h_pic;
    }

    public String getOption_i_pic() {
        return option_i_pic;
    }

    public String getOption_j_pic() {
        return option_j_pic;
    }

    public String getOption_k_pic() {
        return option_k_pic;
    }
}
