/*
 * Holds one record as six mutable String fields, each read and written through a getter and setter
 * that only return or store the value. Nothing is validated or converted, so any field left unset
 * reads as null, and package-private access lets code in the same package skip the accessors.
 */
package com.cyderex.broono.oo.study.attribute;

public class ChapterMinutiaPractice_info {
    String id;
    String minutia_Practice_id;
    String minutia_Practice_name;
    String minutia_Practice_Title;

    public String getAttribute_name() {
        return attribute_name;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    /**
     * Declared between accessors like the fields above; none has an initializer, so where a field
     * sits has no effect on its value.
     */
    String attribute_name;
    String practice_method;

    public String getPractice_method() {
        return practice_method;
    }

    public void setPractice_method(String practice_method) {
        this.practice_method = practice_method;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinutia_Practice_id() {
        return minutia_Practice_id;
    }

    public void setMinutia_Practice_id(String minutia_Practice_id) {
        this.minutia_Practice_id = minutia_Practice_id;
    }

    public String getMinutia_Practice_name() {

        return minutia_Practice_name;
    }

    public void setMinutia_Practice_name(String minutia_Practice_name) {
        this.minutia_Practice_name = minutia_Practice_name;
    }

    public String getMinutia_Practice_Title() {
        return minutia_Practice_Title;
    }

    public void setMinutia_Practice_Title(String minutia_Practice_Title) {
        this.minutia_Practice_Title = minutia_Practice_Title;
    }
}
