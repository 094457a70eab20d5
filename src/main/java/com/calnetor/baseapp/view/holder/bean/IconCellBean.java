/*
 * Adds an array of drawable resource ids to CellBean and narrows the return types of add and
 * setBottomLine, so chained calls keep the IconCellBean type.
 */
package com.calnetor.baseapp.view.holder.bean;

public class IconCellBean<DATA extends StringBean> extends CellBean<DATA> {
    private int[] mIconDrawableResList;
    /**
     * With no arguments the stored array is empty, not null.
     */
    public IconCellBean(int... iconDrawableResList) {
        mIconDrawableResList = iconDrawableResList;
    }

    @Override
    public IconCellBean<DATA> add(DATA bean) {
        return (IconCellBean<DATA>) super.add(bean);
    }

    public int[] getIconRes() {
        return mIconDrawableResList;
    }

    @Override
    public IconCellBean setBottomLine(boolean bottomLine) {
        return (IconCellBean) super.setBottomLine(bottomLine);
    }
}
