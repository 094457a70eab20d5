/*
 * Declares the calendar's contracts: the list page view is an infinite-list fragment over week-day
 * beans and cells that also handles network failure, and the header presenter adds blue-point data
 * handling to the drop-down week-day presenter.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;
import com.calnetor.baseapp.view.inter.INetFail;
import com.calnetor.irr.gongyong.comm.contract.IWeekDayContract;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;

interface IContract {

    interface IFragmentView extends IInfiniteListFragmentContract.IInfiniteListFragment<IWeekDayContract.WeekDayViewPageBean, NewCellBean>, INetFail {

    }

    interface IFragmentPresenter extends IWeekDayContract.IDropWeekDayPresenter<IWeekDayContract.WeekDayViewPageBean>, WeekDayViewPage.IBluePointDataManager {

    }


}
