package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

import java.util.List;

/**
 * What the on-time ranking presenter asks of its page.
 */
interface IContract {

    interface IView {
        /** Shows the column header once there are rows. */
        void setHeaderVisible(boolean isVisible);

        /** Shows the options of the current filter; isShow forces the popup open, else it toggles. */
        void refreshFilterView(boolean isShow, List<CheckBoxBean> list);
    }
}
