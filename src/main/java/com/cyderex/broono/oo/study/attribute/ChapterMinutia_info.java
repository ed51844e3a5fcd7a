/*
 * Holds one record as eight mutable String fields with plain getters and setters that store and
 * return values unchanged, so unset fields read as null. The fields are package-private, so code
 * in the same package may also read or write them directly.
 */
package com.cyderex.broono.oo.study.attribute;

public class ChapterMinutia_info {
    String id;
    String minutia_id;
    String minutia_name;
    String Minutia_Title;

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    String attribute_name;
    String chapter_method;

    public String getChapter_method() {
        return chapter_method;
    }

    public void setChapter_method(String chapter_method) {
        this.chapter_method = chapter_method;
    }
    String practice_method;

    public String getPractice_method() {
        return practice_method;
    }

    public void setPractice_method(String practice_method) {
        this.practice_method = practice_method;
    }
    String content_name;

    public String getContent_name() {
        return content_name;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinutia_id() {
        return minutia_id;
    }

    public void setMinutia_id(String minutia_id) {
        this.minutia_id = minutia_id;
    }

    public String getMinutia_name() {
        return minutia_name;
    }

    public void setMinutia_name(String minutia_name) {
        this.minutia_name = minutia_name;
    }

    public String getMinutia_Title() {
        return Minutia_Title;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the field
     * Minutia_Title would be assigned even without the this qualifier.
     */
    public void setMinutia_Title(String minutia_Title) {
        this.Minutia_Title = minutia_Title;
    }
}
