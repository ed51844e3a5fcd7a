/*
 * Holds an id and an All_books_Total_name value as mutable Strings; both start null, and the
 * accessors only store and return them.
 */
package com.cyderex.broono.oo.study.attribute;

public  class Total_name_info {
    String id;
    String All_books_Total_name;

    public String getAll_books_Total_name() {
        return All_books_Total_name;
    }

    public void setAll_books_Total_name(String all_books_Total_name) {
        All_books_Total_name = all_books_Total_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
