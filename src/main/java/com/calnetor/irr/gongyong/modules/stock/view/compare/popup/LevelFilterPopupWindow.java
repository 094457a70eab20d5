/*
 * A single-selection filter popup for filter type 2. setList fetches that type's entries from
 * StockComparingFilterManager and marks only the entry whose key equals the stored level
 * selection. It then hands the list to the popup's filter list.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.content.Context;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.StockComparingFilterManager;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

import java.util.List;

public class LevelFilterPopupWindow extends BaseFilterPopupWindow {
    public LevelFilterPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_comparing_level;
    }

    @Override
    protected boolean setMultipleSelection() {
        return false;
    }

    @Override
    protected int getPopupType() {
        return 2;
    }

    @Override
    protected void setList() {
        List<KeyValueBean> list = StockComparingFilterManager.INSTANCE.getFilterList(2);
        String selectLevel = StockComparingFilterManager.INSTANCE.getLevelSelection();
        for (KeyValueBean valueBean : list) {
            // Every entry is reassigned, so flags left from an earlier showing are cleared. If no
            // key matches the stored level, no entry is selected.
            valueBean.setSelected(valueBean.getKey().equals(selectLevel));
        }
        getFilterList().setList(list);
    }
}
