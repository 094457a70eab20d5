/*
 * Supplies the calendar header state. It creates the starting page bean from server time, keeps
 * the bean the fragment is showing, and turns that bean's month into the title of drop 1. Both
 * start and onPageSelected lead to onWeekDaySelectChanged. That method does nothing until setBean
 * has supplied a bean and the view and context are present.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import android.content.Context;
import android.view.View;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.contract.IWeekDayContract;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

class NewCalendarFragmentPresenter implements IContract.IFragmentPresenter {

    private IWeekDayContract.IWeekDayView<IWeekDayContract.WeekDayViewPageBean> mView;
    private Context mContext;

    /**
     * Held by reference, so date changes the fragment makes through getBean are seen here without
     * another setBean call.
     */
    private IWeekDayContract.WeekDayViewPageBean mCurBottomBean;

    NewCalendarFragmentPresenter(Context context, IWeekDayContract.IWeekDayView<IWeekDayContract.WeekDayViewPageBean> view) {
        mView = view;
        mContext = context;
    }

    @Override
    public IWeekDayContract.WeekDayViewPageBean initBottomBean() {
        IWeekDayContract.WeekDayViewPageBean viewPageBean = new IWeekDayContract.WeekDayViewPageBean();
        // Seeds the first page from the server timestamp rather than the device clock, so the
        // opening date follows server time.
        viewPageBean.setDataMode(DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp()));
        return viewPageBean;
    }


    @Override
    public void start(IWeekDayContract.WeekDayViewPageBean bean) {
        // Only the title is refreshed; if setBean has not yet run, the guard in
        // onWeekDaySelectChanged drops this call.
        onWeekDaySelectChanged(bean.getDataMode());
    }

    @Override
    public IWeekDayContract.WeekDayViewPageBean getBean() {
        return mCurBottomBean;
    }

    @Override
    public void setBean(IWeekDayContract.WeekDayViewPageBean bean) {
        mCurBottomBean = bean;
    }

    @Override
    public void onPageSelected(Object o) {
        // Reads the date from the stored bean rather than the argument, so the title follows
        // whatever date the shared bean now holds.
        if (mCurBottomBean == null || mView == null || mCurBottomBean.getDataMode() == null || mContext == null) {
            return;
        }
        onWeekDaySelectChanged(mCurBottomBean.getDataMode());
    }

    @Override
    public void onWeekDaySelectChanged(DateModel dateModel) {

        if (mCurBottomBean == null || mView == null || dateModel == null || mContext == null) {
            return;
        }

        // Concatenates year text, year unit, month text and month unit with no separators; for
        // example, year text 2024 and month text 05 give 2024, the year unit, 05, then the month
        // unit.
        String titleStr = dateModel.getYearStr() + mContext.getString(R.string.unit_of_year) + dateModel.getMonthStr() + mContext.getString(R.string.unit_of_month);
        // Drop 1 carries the title; drop 0 is the one the fragment raises when its popups close.
        mView.setDropText(1, titleStr);

    }

    @Override
    public boolean checkBluePointLoaded(DateModel model) {
        return false;
    }

    @Override
    public void loadBluePointData(DateModel model, CallBackListener callBackListener) {
    }

    @Override
    public boolean checkDateModelHasBluePoint(DateModel model) {
        return false;
    }

    @Override
    public void onDropChanged(View v, int position, EDrop mDrop) {

    }
}
