/*
 * Hosts the calendar screen on the shared week-day fragment, registers its own presenter as the
 * blue-point data source, and handles taps on two header controls. A tap on the right text view
 * opens a month picker set to the current bean's date. When the picker closes, the chosen month is
 * written into that bean and the pages are rebuilt from it. A tap on the right button opens a
 * choice popup, and closing it resets the bottom pager from the unchanged bean. Each tap is also
 * logged as an operation record.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.contract.IWeekDayContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseWeekDayFragment;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthDatePickerPopWindow;
import com.calnetor.irr.gongyong.modules.calendar.view.CalendarChoosePopWindow;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

public class NewCalendarFragment extends BaseWeekDayFragment<IWeekDayContract.WeekDayViewPageBean> implements MonthDatePickerPopWindow.IMonthDatePickerDismiss, View.OnClickListener, PopupWindow.OnDismissListener {

    private MonthDatePickerPopWindow mDatePickerPopWindow;
    private NewCalendarFragmentPresenter mFragmentPresenter;
    private CalendarChoosePopWindow mChoosePopWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is built and passes the field that createPresenter fills, so
        // the blue-point manager is the same instance that serves as the fragment's presenter.
        setBluePointDataManager(mFragmentPresenter);
        return view;
    }

    @Override
    protected IWeekDayContract.IWeekDayPresenter<IWeekDayContract.WeekDayViewPageBean> createPresenter() {
        // Also kept in its own typed field so onCreateView can register this same instance as the
        // blue-point data manager.
        mFragmentPresenter = new NewCalendarFragmentPresenter(mContext, this);
        return mFragmentPresenter;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rightTextView) {
            //filter
            if (mDatePickerPopWindow == null) {
                // Created on first tap and reused, so the dismiss listener is attached only once.
                mDatePickerPopWindow = new MonthDatePickerPopWindow(getContext(), MonthDatePickerPopWindow.EMonthDatePickerType.CALENDAR);
                mDatePickerPopWindow.setMonthDateDismissLisenter(this);
            }
            // Skips a second show while the picker is already open; it opens preset to the month
            // held in the current bean.
            if (!mDatePickerPopWindow.isShowing()) {
                mDatePickerPopWindow.show(v, mFragmentPresenter.getBean().getDataMode());
            }
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CANLENDER_PAGE_SHAIXUAN);
        } else if (id == R.id.rightButton) {
            // Also created once, but it is shown on every tap without an isShowing check.
            if (mChoosePopWindow == null) {
                mChoosePopWindow = new CalendarChoosePopWindow(getContext());
                mChoosePopWindow.setOnDismissListener(this);
            }
            mChoosePopWindow.show(v);
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CANLENDER_PAGE_CONDITION);
        }
    }

    @Override
    public void onMonthDatePickerDismiss(DateModel dateModel) {
        // Writes the picked month into the bean shared with the presenter, then raises drop 0 back
        // up and rebuilds the pages around that bean.
        mPresenter.getBean().setDataMode(dateModel);

        setDrop(0, EDrop.DROP_UP);
        resetBean(mPresenter.getBean());
    }

    @Override
    public void onDismiss() {
        // The choice popup changes no date, so only drop 0 is raised and the bottom pager is reset
        // with the same bean.
        setDrop(0, EDrop.DROP_UP);
        mBottomVp.reset(mPresenter.getBean());
    }
}
