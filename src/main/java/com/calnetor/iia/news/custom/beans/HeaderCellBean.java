package com.calnetor.iia.news.custom.beans;

import com.calnetor.iia.news.custom.IMultiBean;

/**
 * A section header: with hasEdit it heads the user's subscriptions and toggles editing.
 */
public class HeaderCellBean implements IMultiBean {
    private final boolean mHasEdit;
    private boolean mEditing;

    public HeaderCellBean(boolean hasEdit) {
        mHasEdit = hasEdit;
    }

    public boolean isHasEdit() {
        return mHasEdit;
    }

    public boolean isEditing() {
        return mEditing;
    }

    public void setEditing(boolean editing) {
        mEditing = editing;
    }

    @Override
    public int typeOf() {
        return 1;
    }
}
