package com.cyderex.broono.oo.study.attribute;

/**
 * One chapter row of a book. chapterid is numeric text and is parsed with Integer.parseInt for
 * sorting, so it must hold digits. A non-null next_book_name makes the chapter a link to another
 * book instead of a detail screen.
 */
public class Chapter_info {
    String chapterid;
    String chapter;
    String chapter_method;
    String online_method;
    String chapter_number;
    String chapter_name;
    String minutia_name;

    public String getNext_book_name() {
        return next_book_name;
    }

    public void setNext_book_name(String next_book_name) {
        this.next_book_name = next_book_name;
    }

    /**
     * Tested against null only, so an empty string still counts as a link to another book.
     */
    String next_book_name;

    public String getPractice_method() {
        return practice_method;
    }

    public void setPractice_method(String practice_method) {
        this.practice_method = practice_method;
    }

    String practice_method;

    public String getMinutia_practice() {
        return minutia_practice;
    }

    public void setMinutia_practice(String minutia_practice) {
        this.minutia_practice = minutia_practice;
    }

    /**
     * Passed on to the detail screen as the "Minutia_practice" intent extra.
     */
    String minutia_practice;

    public String getMinutia_name() {
        return minutia_name;
    }

    public void setMinutia_name(String minutia_name) {
        this.minutia_name = minutia_name;
    }

    /**
     * @return the chapterid
     */
    public String getChapterid() {
        return chapterid;
    }

    /**
     * @param chapterid the chapterid to set
     */
    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    /**
     * @return the chapter
     */
    public String getChapter() {
        return chapter;
    }

    /**
     * @param chapter the chapter to set
     */
    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    /**
     * @return the chapter_method
     */
    public String getChapter_method() {
        return chapter_method;
    }

    /**
     * @param chapter_method the chapter_method to set
     */
    public void setChapter_method(String chapter_method) {
        this.chapter_method = chapter_method;
    }

    /**
     * @return the online_method
     */
    public String getOnline_method() {
        return online_method;
    }

    /**
     * @param online_method the online_method to set
     */
    public void setOnline_method(String online_method) {
        this.online_method = online_method;
    }

    /**
     * @return the chapter_number
     */
    public String getChapter_number() {
        return chapter_number;
    }

    /**
     * @param chapter_number the chapter_number to set
     */
    public void setChapter_number(String chapter_number) {
        this.chapter_number = chapter_number;
    }

    /**
     * @return the chapter_name
     */
    public String getChapter_name() {
        return chapter_name;
    }

    /**
     * @param chapter_name the chapter_name to set
     */
    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }


}
