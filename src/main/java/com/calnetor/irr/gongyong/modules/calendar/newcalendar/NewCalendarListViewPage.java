/*
 * Infinite pager for the calendar's bottom area, where each page is a new list fragment bound to a
 * week-day bean. Each fragment turns on pull-to-refresh and load-more once its base view exists.
 * It inflates the same row layout for every cell, wraps each row in NewCellHolder, and creates its
 * own NewCalendarListFragmentPresenter for loading and taps.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IInfiniteFragmentContract;
import com.calnetor.baseapp.contract.IInfiniteListFragmentContract;
import com.calnetor.baseapp.view.InfiniteViewPage;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.contract.IWeekDayContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseInfiniteListFragment;

public class NewCalendarListViewPage extends InfiniteViewPage<IWeekDayContract.WeekDayViewPageBean> implements IWeekDayContract.IWeekDayBottomViewPage<IWeekDayContract.WeekDayViewPageBean> {


    public NewCalendarListViewPage(Context context) {
        super(context);
    }

    public NewCalendarListViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected IInfiniteFragmentContract.IInfiniteFragment<IWeekDayContract.WeekDayViewPageBean> createFragment(int position) {
        // Builds a new fragment for any position; the position does not change what is built.
        return new NewCalendarListFragment();
    }

    public static class NewCalendarListFragment extends BaseInfiniteListFragment<IWeekDayContract.WeekDayViewPageBean, NewCellBean, NewCellHolder> implements IContract.IFragmentView {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Switched on after super.onCreateView so the base view exists before refresh and
            // load-more are enabled.
            setRefreshEnable(true);
            setMoreEnable(true);
            return view;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_clist;
        }

        @Override
        protected IInfiniteListFragmentContract.IInfiniteListFragmentPresenter<IWeekDayContract.WeekDayViewPageBean, NewCellBean> createPresenter(Context context) {
            return new NewCalendarListFragmentPresenter(context, this);
        }

        @Override
        protected View createHolderView() {
            //暂时写死 后续可以改
            return View.inflate(mContext, R.layout.item_calendar_list_detail1, null);
        }

        @Override
        protected NewCellHolder createHolder(View convertView) {
            return new NewCellHolder(mContext, convertView);
        }


    }


}
