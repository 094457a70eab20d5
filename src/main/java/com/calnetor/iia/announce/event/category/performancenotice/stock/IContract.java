package com.calnetor.iia.announce.event.category.performancenotice.stock;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

/**
 * The performance-notice stock list: its type filter, report period and the range of how far
 * results beat expectations.
 */
interface IContract {

    interface IView {
        void refreshTab0();

        void currentPeroidChanged(CheckBoxBean peroid);

        void topAndBottomLimitChanged(float top, float bottom);
    }
}
