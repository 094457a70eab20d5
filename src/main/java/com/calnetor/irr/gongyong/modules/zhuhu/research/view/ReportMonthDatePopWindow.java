/*
 * Pops up a month calendar backed by ReportMonthDateAdapter in a seven-column grid and reports the
 * chosen date range to an IMonthDateChangeListener. show sets the adapter's range, scrolls to the
 * begin date's month (or today's when begin is null), then shows the window as a drop-down under
 * the given view. Confirm reports the adapter's current range, replace first restores the
 * listener's initial dates and reports those, and a tap on the background only dismisses. The
 * adapter is created on the first setTimeRange and kept for later shows, so the button handlers
 * depend on show having run.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.view.checkfilter.BasePopupWindow;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ReportMonthDatePopWindow extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private final Context mContext;
    private IMonthDateChangeListener mCallBackListener;
    private ReportMonthDateAdapter mMonthAdapter;

    public ReportMonthDatePopWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_pop_month_report;
    }

    public void setDateChangedListener(IMonthDateChangeListener listener) {
        mCallBackListener = listener;
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.view_recycler);
        TextView mBtnReplace = mRootView.findViewById(R.id.btn_replace);
        TextView mBtnConfirm = mRootView.findViewById(R.id.btn_confirm);
        mGridLayoutManager = new GridLayoutManager(mContext, 7, RecyclerView.VERTICAL, false);
        // Headers sit at every multiple of 43, the adapter's block size, and take all seven spans;
        // day cells take one span each, giving six weekly rows per month.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % 43 == 0 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        LinearLayout llBgView = mRootView.findViewById(R.id.ll_bgview);
        llBgView.setOnClickListener(this);
        mBtnReplace.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_bgview) {
            dismiss();
        } else if (id == R.id.btn_replace) {
            if (mCallBackListener != null) {
                // Replace resets the adapter to the listener's initial dates, then reports them
                // through the same callback confirm uses.
                mMonthAdapter.setTimeRange(mCallBackListener.getInitBeginDate(), mCallBackListener.getInitEndDate());
                mCallBackListener.onDateRangeChanged(mMonthAdapter.getBeginDataMode(), mMonthAdapter.getEndDataMode());
            }
            dismiss();
        } else if (id == R.id.btn_confirm) {
            if (mCallBackListener != null) {
                mCallBackListener.onDateRangeChanged(mMonthAdapter.getBeginDataMode(), mMonthAdapter.getEndDataMode());
            }
            dismiss();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The new range is applied before the scroll target is read, so the list scrolls to the month
     * of the new start date.
     */
    private void setTimeRange(DateBean beginDate, DateBean endDate) {
        // Only the first call creates and attaches the adapter; later calls reuse it and overwrite
        // any earlier selection.
        if (mMonthAdapter == null) {
            mMonthAdapter = new ReportMonthDateAdapter();
            mRecyclerView.setAdapter(mMonthAdapter);
        }
        mMonthAdapter.setTimeRange(beginDate, endDate);
        moveToPosition(mMonthAdapter.getCurrentPosition());
    }

    /**
     * Brings position n to the top. At or above the first visible item, or below the last,
     * scrollToPosition is used; a visible position is scrolled by its child's top, where the child
     * index is n - firstItem, e.g. first visible 100 and n 130 give child 30.
     */
    private void moveToPosition(int n) {
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    public void show(View v, DateBean initBeginDate, DateBean initEndDate) {
        setTimeRange(initBeginDate, initEndDate);
        showAsDropDown(v);
    }

    /**
     * getInitBeginDate and getInitEndDate supply the dates restored by replace; onDateRangeChanged
     * receives the range on confirm or replace, and either bound may be null.
     */
    public interface IMonthDateChangeListener {
        void onDateRangeChanged(DateBean beginDataMode, DateBean endDataMode);

        DateBean getInitBeginDate();

        DateBean getInitEndDate();
    }
}
