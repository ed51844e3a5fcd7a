/*
 * Pairs a text value with a voicer value in two mutable String fields, both null until their
 * setters run.
 */
package com.cyderex.broono.oo.study.attribute;

public class ReadText {
    String voicer;
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoicer() {
        return voicer;
    }

    public void setVoicer(String voicer) {
        this.voicer = voicer;
    }
}
