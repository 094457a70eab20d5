/*
 * Lets the report list presenter drive its screen: show the date and sort popups, register
 * listeners for three drop-down filters and set the period and sort header texts. IPresenter
 * declares nothing.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import com.calnetor.baseapp.view.inter.IDropView;

public interface IContract {
    interface IView {

        void showCalendarView();

        void showSortView();

        void setPeriodDropChangeListener(IDropView.IDropChangedListener listener);

        void setSortTypeDropChangeListener(IDropView.IDropChangedListener listener);

        void setFilterDropChangeListener(IDropView.IDropChangedListener listener);

        void setPeriodText(String beginMonth);

        void setSortText(String radioText);
    }

    interface IPresenter {
    }
}
