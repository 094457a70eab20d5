/*
 * A plain mutable holder with no validation; isChecked and getChecked read the same flag.
 */
package com.calnetor.iia.module_common.view.checkfilter;

/**
 * 筛选框中的一项：显示的文字、是否选中，以及调用方附带的数据（tag）。
 */
public class CheckBoxBean implements Cloneable {

    private String title;
    private boolean checked;
    private Object tag;

    public CheckBoxBean() {
    }

    public CheckBoxBean(String title, boolean checked, Object tag) {
        this.title = title;
        this.checked = checked;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** A copy with the same title, check and tag. */
    @Override
    public CheckBoxBean clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the tag object is shared with the original and
        // changes inside it show in both.
        return (CheckBoxBean) super.clone();
    }
}
