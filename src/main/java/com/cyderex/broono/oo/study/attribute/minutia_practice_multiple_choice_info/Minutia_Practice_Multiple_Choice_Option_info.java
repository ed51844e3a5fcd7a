/*
 * Describes one answer choice: its option string, text and picture, a score, an id and whether it
 * has been touched. Plain getters and setters carry every value; nothing here scores or compares
 * choices.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

public class Minutia_Practice_Multiple_Choice_Option_info {
    String option;
    String optionText;
    String optionPicture;
    int OptionScore=0;//默认为零分，可以修改
    boolean touched = false;//touched为true时表示被点击过
    /**
     * Unset, it reads as 0, the same as an id actually set to 0.
     */
    int id;

    public String getOption() {
        return option;
    }


    public String getOptionPicture() {
        return optionPicture;
    }

    public String getOptionText() {
        return optionText;
    }

    public int getOptionScore() {
        return OptionScore;
    }

    public boolean isTouched() {
        return touched;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setOption(String option) {
        this.option = option;
    }

    public void setOptionPicture(String optionPicture) {
        this.optionPicture = optionPicture;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }


    public void setOptionScore(int optionScore) {
        OptionScore = optionScore;
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }
}
