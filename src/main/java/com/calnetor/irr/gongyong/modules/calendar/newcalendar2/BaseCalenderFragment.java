package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

/**
 * A tab of the calendar screen: the events of the selected day in a list, above it the tab's
 * four filters (tv_country_0..3), which the tab toggles in onClick. The screen hands the selected
 * day in with setCurDate; until then the tab shows today.
 */
public abstract class BaseCalenderFragment<H extends StringListHolder> extends BaseStringBeanListFragment<CalendarCellBean, H>
        implements IContact.IView, View.OnClickListener {

    private static final int[] FILTER_IDS = {R.id.tv_country_0, R.id.tv_country_1, R.id.tv_country_2, R.id.tv_country_3};

    protected BaseCalenderPresenter mCalenderPresenter;
    private DateBean mCurDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter instanceof BaseCalenderPresenter) {
            mCalenderPresenter = (BaseCalenderPresenter) mPresenter;
            if (mCurDate == null) {
                mCurDate = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
                if (mCurDate == null) {
                    mCurDate = DatePickerUtils.getDataModeByTimestamp(System.currentTimeMillis());
                }
            }
            mCalenderPresenter.setCurDate(mCurDate);
        }
        if (view != null && mCalenderPresenter != null) {
            BaseCalenderPresenter.SelectBean[] filters = mCalenderPresenter.getFilters();
            for (int i = 0; i < FILTER_IDS.length; i++) {
                TextView filterView = view.findViewById(FILTER_IDS[i]);
                if (filterView != null && i < filters.length) {
                    filterView.setText(filters[i].getName());
                    filterView.setSelected(filters[i].isSelect());
                    filterView.setOnClickListener(this);
                }
            }
        }
        return view;
    }

    /** Shows the events of date. */
    public void setCurDate(DateBean date) {
        mCurDate = date;
        if (mCalenderPresenter != null) {
            mCalenderPresenter.setCurDate(date);
        }
    }

    /**
     * Which days of a month have events of this tab, for the week strip's blue points; before the
     * tab's view exists, no day has one.
     */
    public WeekDayViewPage.IBluePointDataManager getBluePointDataManager() {
        return mCalenderPresenter != null ? mCalenderPresenter : NO_POINTS;
    }

    private static final WeekDayViewPage.IBluePointDataManager NO_POINTS = new WeekDayViewPage.IBluePointDataManager() {
        @Override
        public void loadBluePointData(DateBean month, CallBackListener callBackListener) {
        }

        @Override
        public boolean checkDateModelHasBluePoint(DateBean date) {
            return false;
        }

        @Override
        public boolean checkBluePointLoaded(DateBean date) {
            return false;
        }
    };
}
