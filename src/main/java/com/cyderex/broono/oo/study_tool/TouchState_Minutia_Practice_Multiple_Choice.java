/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyderex.broono.oo.study_tool;

public class TouchState_Minutia_Practice_Multiple_Choice {

}
