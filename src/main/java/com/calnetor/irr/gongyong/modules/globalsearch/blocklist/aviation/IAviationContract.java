package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract of the aviation boxes: the index box (one or several indicator lines with a filter and
 * a hint) and the exact box (one indicator chart with a filter).
 */
public interface IAviationContract {

    interface IIndexView {
        void setFilterDataView(String describe);

        void showHintPopupWindow(String title, String content);

        void refreshSingleLine(DataSlotBean slotBean);

        void refreshMultiLine(DataSlotBean slotBean);
    }

    interface IExactView {
        void setSlotInfo(DataSlotBean dataSlotBean);

        void setFilterBtnData(String filterData);
    }

    interface IIndexPresenter {
        /** The filter groups the popup offers: group title to its choices. */
        LinkedHashMap<String, List<CheckBoxBean>> getFilterMap();

        /** The filter the user committed: group title to the chosen value. */
        void refreshFilterInfo(Map<String, String> checkedMap);
    }

    interface IExactPresenter {
        void refreshFilterInfo(Map<String, String> checkedMap);
    }
}
