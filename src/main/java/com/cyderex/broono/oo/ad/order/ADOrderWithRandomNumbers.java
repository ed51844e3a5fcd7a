/*
 * Builds a random visiting order for the ad pages. Each page gets one ADOnyNumber, with its slot
 * index as ID and a distinct random number, so together the numbers are a shuffle of 0 to
 * numberMix-1. The constructor fills everything, and ADServers then reads the numbers slot by
 * slot.
 */
package com.cyderex.broono.oo.ad.order;

import android.util.Log;

import com.cyderex.broono.oo.ad.tool.fragmentsADList;

public class ADOrderWithRandomNumbers {
    /**
     * Size of a freshly built fragmentsADList, which as shown holds one page, so the array has one
     * slot.
     */
    private int numberMix = new fragmentsADList().getFragmentsADList().size();//广告的数量
    public ADOnyNumber[] ADNumber = new ADOnyNumber[numberMix];//创造广告顺序数组
    public static final String TAG = "GirlNightMain";

    public ADOrderWithRandomNumbers() {

        Log.e(TAG, "numberMix = " + numberMix);

        //初始化随机数组
        initGameNumber();
        //填充随机数数组
        addRandomGameNumberAll();

    }

    /**
     * 返回随机数组
     *
     * @return ADOnyNumber[]
     */
    public ADOnyNumber[] getADNumber() {
        return ADNumber;
    }

    /**
     * 返回随机数组的数量
     *
     * @return numberMix
     */
    public int GetADNumberMix() {
        return numberMix;
    }

    /**
     * 初始化随机数组
     */
    public void initGameNumber() {
        for (int i = 0; i < numberMix; i++) {
            ADNumber[i] = new ADOnyNumber();
            ADNumber[i].setID(i);
            ADNumber[i].setIsDone(false);
        }
        // The drawing already happens here, so the constructor's second call finds each slot
        // flagged and draws nothing.
        addRandomGameNumberAll();
    }

    /**
     * 填充随机数组
     *
     * @return 真假
     */
    private boolean addRandomGameNumberAll() {
        // Rejection sampling: redraw until the value matches no earlier slot. With 3 slots, slot 0
        // draws 2; slot 1 draws 2 and redraws to 0; slot 2 loops until it gets 1. The loop always
        // ends because the earlier slots hold fewer than numberMix values.
        for (int i = 0; i < numberMix; i++) {
            int number = 0;
            if (!ADNumber[i].isNumberVoluationed()) {
                boolean keepDrawing = true;
                while (keepDrawing) {
                    number = (int) (Math.random() * numberMix);
                    ADNumber[i].setRandomNumber(number);
                    boolean isNumberOK = true;
                    for (int j = 0; j < i; j++) {
                        if (ADNumber[j].getRandomNumber() == number) {
                            isNumberOK = false;
                        }
                    }
                    if (isNumberOK) {
                        keepDrawing = false;
                    }
                }
                ADNumber[i].setRandomNumber(number);
                ADNumber[i].setIsNumberVoluationed(true);

            }
        }
        return true;
    }

}
