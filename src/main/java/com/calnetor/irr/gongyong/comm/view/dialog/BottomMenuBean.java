/*
 * Holds a bottom menu entry's text and icon drawable as plain fields; both are null until set, and
 * the setters do no checks.
 */
package com.calnetor.irr.gongyong.comm.view.dialog;

import android.graphics.drawable.Drawable;

/**
 * One entry of the bottom menu: its text and icon.
 */
public class BottomMenuBean {
    private String mItemText;
    private Drawable mItemDrawable;

    public String getItemText() {
        return mItemText;
    }

    public void setItemText(String itemText) {
        mItemText = itemText;
    }

    public Drawable getItemDrawable() {
        return mItemDrawable;
    }

    public void setItemDrawable(Drawable itemDrawable) {
        mItemDrawable = itemDrawable;
    }
}
