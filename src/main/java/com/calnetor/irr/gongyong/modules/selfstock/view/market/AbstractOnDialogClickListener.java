package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.content.DialogInterface;

/**
 * A dialog button listener that carries the item the dialog asks about: the caller sets it with
 * setTag before showing the dialog and onClick reads it with getTag.
 */
public abstract class AbstractOnDialogClickListener implements DialogInterface.OnClickListener {

    private Object mTag;

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
