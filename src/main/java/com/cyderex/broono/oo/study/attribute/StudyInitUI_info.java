package com.cyderex.broono.oo.study.attribute;

/**
 * One study_init_ui row: a UI key and the name of the picture it shows.
 */
public class StudyInitUI_info {
    String id;
    String ui_name;
    String ui_address_name;
    String other;
    String method;

    /**
     * The only getter. The other columns are stored but never read back through this class.
     */
    public String getUi_address_name() {
        return ui_address_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUi_name(String ui_name) {
        this.ui_name = ui_name;
    }

    public void setUi_address_name(String ui_address_name) {
        this.ui_address_name = ui_address_name;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
