/*
 * Pairs a practice name with an attribute name as two plain strings, each stored and returned
 * unchanged and null until set.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

public class Minutia_Practice_Element {

    String Practice_name;
    String attribute_name;

    public String getPractice_name() {
        return Practice_name;
    }

    public void setPractice_name(String practice_name) {
        Practice_name = practice_name;
    }

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }
}
