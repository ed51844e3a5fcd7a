package com.cyderex.broono.oo.study.attribute;

import android.widget.Button;

/**
 * One minutia_practice question, plus what Study_Minutia_Practice keeps on it while answering:
 * the shown option buttons, the chosen text, whether it was right and whether it is answered.
 */
public class MinutiaPractice_info {
    String id;
    String content_name;
    String content_id;
    String problem_content_text;
    String result_name;
    String score;
    String method;
    String teach_solution;
    String option_a;
    String option_b;
    String option_c;
    String option_d;
    String option_e;
    String option_f;
    String option_g;
    String option_h;
    String option_i;
    String option_j;
    String option_k;
    // 答题记录
    Button[] optionButtonS;
    String selectEDAnswer;
    boolean rightAnswer;
    boolean finish;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getProblem_content_text() {
        return problem_content_text;
    }

    public void setProblem_content_text(String problem_content_text) {
        this.problem_content_text = problem_content_text;
    }

    public String getResult_name() {
        return result_name;
    }

    public void setResult_name(String result_name) {
        this.result_name = result_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getTeach_solution() {
        return teach_solution;
    }

    public void setTeach_solution(String teach_solution) {
        this.teach_solution = teach_solution;
    }

    public String getOption_a() {
        return option_a;
    }

    public void setOption_a(String option_a) {
        this.option_a = option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public void setOption_b(String option_b) {
        this.option_b = option_b;
    }

    public String getOption_c() {
        return option_c;
    }

    public void setOption_c(String option_c) {
        this.option_c = option_c;
    }

    public String getOption_d() {
        return option_d;
    }

    public void setOption_d(String option_d) {
        this.option_d = option_d;
    }

    public String getOption_e() {
        return option_e;
    }

    public void setOption_e(String option_e) {
        this.option_e = option_e;
    }

    public String getOption_f() {
        return option_f;
    }

    public void setOption_f(String option_f) {
        this.option_f = option_f;
    }

    public String getOption_g() {
        return option_g;
    }

    public void setOption_g(String option_g) {
        this.option_g = option_g;
    }

    public String getOption_h() {
        return option_h;
    }

    public void setOption_h(String option_h) {
        this.option_h = option_h;
    }

    public String getOption_i() {
        return option_i;
    }

    public void setOption_i(String option_i) {
        this.option_i = option_i;
    }

    public String getOption_j() {
        return option_j;
    }

    public void setOption_j(String option_j) {
        this.option_j = option_j;
    }

    public String getOption_k() {
        return option_k;
    }

    public void setOption_k(String option_k) {
        this.option_k = option_k;
    }

    public Button[] getOptionButtonS() {
        return optionButtonS;
    }

    public void setOptionButtonS(Button[] optionButtonS) {
        this.optionButtonS = optionButtonS;
    }

    public String getSelectEDAnswer() {
        return selectEDAnswer;
    }

    public void setSelectEDAnswer(String selectEDAnswer) {
        this.selectEDAnswer = selectEDAnswer;
    }

    public boolean isRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(boolean rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
