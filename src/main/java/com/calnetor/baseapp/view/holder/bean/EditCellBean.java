/*
 * Adds an edit-mode flag to CellBean; its setter returns nothing, so it cannot be chained.
 */
package com.calnetor.baseapp.view.holder.bean;

public class EditCellBean<DATA extends StringBean> extends CellBean<DATA> {
    private boolean mIsOnEdit;

    public boolean isOnEdit() {
        return mIsOnEdit;
    }

    public void setOnEdit(boolean mIsOnEdit) {
        this.mIsOnEdit = mIsOnEdit;
    }
}
