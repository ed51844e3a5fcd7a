/*
 * Holds one content record as fourteen mutable String fields, each with a getter and setter that
 * store and return the value unchanged; unset fields read as null. Picture, text, background,
 * music and voice values all travel as plain strings, so any parsing or lookup of them is left to
 * the callers.
 */
package com.cyderex.broono.oo.study.attribute;

public class MinutiaContent_info {
    String id;
    String content_name;
    String content_id;
    String method;
    String content_picture;
    String content_background;
    String content_text;
    String first_picture;

    /**
     * Despite its name this is a single String, not an array; splitting it into parts, if needed,
     * happens outside this class.
     */
    public String getContent_text_array() {
        return content_text_array;
    }

    public void setContent_text_array(String content_text_array) {
        this.content_text_array = content_text_array;
    }

    String content_text_array;

    public String getContent_show_text() {
        return content_show_text;
    }

    public void setContent_show_text(String content_show_text) {
        this.content_show_text = content_show_text;
    }

    String content_show_text;

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    String music;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent_name() {
        return content_name;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getContent_picture() {
        return content_picture;
    }

    public void setContent_picture(String content_picture) {
        this.content_picture = content_picture;
    }

    public String getContent_background() {
        return content_background;
    }

    public void setContent_background(String content_background) {
        this.content_background = content_background;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public String getFirst_picture() {
        return first_picture;
    }

    public void setFirst_picture(String first_picture) {
        this.first_picture = first_picture;
    }

    public String getEnd_picture() {
        return end_picture;
    }

    public void setEnd_picture(String end_picture) {
        this.end_picture = end_picture;
    }

    String end_picture;
    /**
     * picture_sum is kept as a String, so a caller that needs a number must convert it itself and
     * handle a null or non-numeric value.
     */
    public String getPicture_sum() {
        return picture_sum;
    }

    public void setPicture_sum(String picture_sum) {
        this.picture_sum = picture_sum;
    }

    String picture_sum;
    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    String voice;

}
