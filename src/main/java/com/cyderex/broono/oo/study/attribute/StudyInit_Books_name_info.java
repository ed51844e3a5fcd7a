/*
 * Holds one record as five mutable String fields with plain accessors that store and return values
 * unchanged; unset fields read as null.
 */
package com.cyderex.broono.oo.study.attribute;

public class StudyInit_Books_name_info {
    String StudyInitID;
    String StudyInitBookBD;

    public String getBook_name() {
        return Book_name;
    }

    public void setBook_name(String book_name) {
        // Field names start with a capital letter and parameters with a lower-case one, so the
        // bare assignment targets the field; renaming the parameter to match would make it a
        // self-assignment that leaves the field null.
        Book_name = book_name;
    }

    String Book_name;
    public String getStudyInitBookName_text() {
        return StudyInitBookName_text;
    }

    public void setStudyInitBookName_text(String studyInitBookName_text) {
        StudyInitBookName_text = studyInitBookName_text;
    }

    String StudyInitBookName_text;
    public String getStudyInitOnlineBook() {
        return StudyInitOnlineBook;
    }

    public void setStudyInitOnlineBook(String studyInitOnlineBook) {
        StudyInitOnlineBook = studyInitOnlineBook;
    }

    String StudyInitOnlineBook;

    /**
     * @return the studyInitID
     */
    public String getStudyInitID() {
        return StudyInitID;
    }
    /**
     * @param studyInitID the studyInitID to set
     */
    public void setStudyInitID(String studyInitID) {
        StudyInitID = studyInitID;
    }
    /**
     * @return the studyInitBookBD
     */
    public String getStudyInitBookBD() {
        return StudyInitBookBD;
    }
    /**
     * @param studyInitBookBD the studyInitBookBD to set
     */
    public void setStudyInitBookBD(String studyInitBookBD) {
        StudyInitBookBD = studyInitBookBD;
    }
}
