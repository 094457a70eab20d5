/*
 * Pairs a StockBean with a selection flag for one list row. The flag starts true, in line with
 * RvWrapper selecting every row when its list is set.
 */
package com.calnetor.irr.selfstock.aiscan;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

public class CellBean {
    private final StockBean mStockBean;
    private boolean mIsSelected;

    public CellBean(StockBean stock) {
        mStockBean = stock;
        mIsSelected = true;
    }

    public StockBean getStockBean() {
        return mStockBean;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
