/*
 * Holds two public string constants, APP_ENGLISH_NAME and adPlaceId, for other classes to read.
 */
package com.cyderex.broono.oo.study_original_adult_learn_english;

/**
 * 常量类
 */
public class Init_app {

    public static final String APP_ENGLISH_NAME = "adultlearnenglishbd";

    public static final String adPlaceId = "5580351";
}
