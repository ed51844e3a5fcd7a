package com.cyderex.broono.oo.study.attribute;

import android.widget.Button;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoice_info;

/**
 * One minutia_practice question (the columns it shares with a multiple-choice row), plus what
 * Study_Minutia_Practice keeps on it while answering: the shown option buttons, the chosen text,
 * whether it was right and whether it is answered.
 */
public class MinutiaPractice_info extends MinutiaPracticeMultipleChoice_info {
    // 答题记录
    Button[] optionButtonS;
    /**
     * These fields are null, or false, until they are set. Nothing here fills them from the
     * database.
     */
    String selectEDAnswer;
    boolean rightAnswer;
    boolean finish;

    /**
     * Returns the stored array itself, so changes to it reach this record.
     */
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
