package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.supermarket;

import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import java.util.List;
import java.util.Map;

/**
 * Contract of the supermarket box: a chart of one or several indicators with a filter of two
 * groups (each group title to its choices).
 */
public interface IContract {

    interface ISuperMarketView {
        void setFilterBtnView(String text);

        void setSingleChartView(DataSlotBean bean, int pos);

        void setMultiChartView(DataSlotBean bean, ConstantUtils.EMonthType type);

        void setChartLabelView(List<String> labels);

        /** The filter groups the popup offers. */
        void setPopupView(Map<String, List<String>> data);

        /** Marks the chosen entry of each of the two groups in the popup. */
        void refreshPopupView(String keys1, String name1, String keys2, String name2);
    }

    interface ISuperMarketPresenter {
        /** The filter was committed with these choices of the two groups. */
        void commitFilter(String keys1, String name1, String keys2, String name2);
    }
}
