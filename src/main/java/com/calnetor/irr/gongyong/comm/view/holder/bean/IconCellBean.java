/*
 * Extends the cell bean with an array of icon drawable resource ids; add and setBottomLine are
 * overridden only to return this type, so chained calls keep access to getIconRes.
 */
package com.calnetor.irr.gongyong.comm.view.holder.bean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.baseapp.view.holder.bean.CellBean;

@Deprecated
public class IconCellBean<DATA extends StringBean> extends CellBean<DATA> {

    private final int[] mIconDrawableResList;

    public IconCellBean(int ... iconDrawableResList) {
        // The varargs array is stored as given, so an array passed in directly stays shared with
        // the caller.
        mIconDrawableResList = iconDrawableResList;
    }


    @Override
    public IconCellBean<DATA> add(DATA data) {
        return (IconCellBean) super.add(data);
    }

    public int[] getIconRes() {
        return mIconDrawableResList;
    }

    @Override
    public IconCellBean setBottomLine(boolean bottomLine) {
        return (IconCellBean) super.setBottomLine(bottomLine);
    }
}
