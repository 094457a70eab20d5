/*
 * A single-selection filter popup for filter type 1. setList loads that type's entries, flags only
 * the entry whose key equals the stored type selection and passes the list to the popup's filter
 * list.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.content.Context;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.StockComparingFilterManager;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

import java.util.List;

public class TypeFilterPopupWindow extends BaseFilterPopupWindow {
    public TypeFilterPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_comparing_type;
    }

    @Override
    protected boolean setMultipleSelection() {
        return false;
    }

    @Override
    protected int getPopupType() {
        return 1;
    }

    @Override
    protected void setList() {
        List<KeyValueBean> list = StockComparingFilterManager.INSTANCE.getFilterList(1);
        String selectType = StockComparingFilterManager.INSTANCE.getTypeSelection();
        for (KeyValueBean valueBean : list) {
            // Every flag is overwritten. An entry is selected only on an exact key match with the
            // stored type, and none is selected if nothing matches.
            valueBean.setSelected(valueBean.getKey().equals(selectType));
        }
        getFilterList().setList(list);
    }
}
