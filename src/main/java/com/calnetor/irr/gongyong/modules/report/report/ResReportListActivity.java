/*
 * Hosts the research report list screen reached by its router path, with three drop-down filter
 * headers above a paged list. The logic sits in ResReportPagePresenter: the activity wires the
 * list view to it, forwards search taps, filter taps, sort choices, date changes and activity
 * results to it, and implements IContract.IView so the presenter can open popups and update header
 * texts. A filter tap flows from the DropTextView's own listener to the listener the presenter
 * registered, so the presenter must register through the setters for taps to reach it.
 */
package com.calnetor.irr.gongyong.modules.report.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.e.EDrop;
import com.calnetor.baseapp.view.inter.IDropView;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.view.DropTextView;
import com.calnetor.irr.gongyong.modules.report.common.RadioStringBean;
import com.calnetor.irr.gongyong.modules.report.common.RadioStringListPopupWindow;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListView;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

@Route(path = "/home/search/research_report")
public class ResReportListActivity extends BaseTitleActivity implements IContract.IView {

    @BindView(R.id.listView)
    ReportListView mListView;

    @BindView(R.id.fl_filter_0)
    FrameLayout mLlFilter0;
    @BindView(R.id.fl_filter_1)
    FrameLayout mLlFilter1;
    @BindView(R.id.fl_filter_2)
    FrameLayout mLlFilter2;

    @BindView(R.id.txt_header0)
    TextView mTxtHeader0;
    @BindView(R.id.txt_header1)
    TextView mTxtHeader1;

    private ReportMonthDatePopWindow mDateSelectPopupWindow;
    private RadioStringListPopupWindow mSortPopupWindow;

    private ResReportPagePresenter mPagePresenter;
    private IDropView.IDropChangedListener mPeriodChangeListener;
    private IDropView.IDropChangedListener mSortTypeListener;
    private IDropView.IDropChangedListener mFilterListener;

    private DropTextView mPeriodFilter;
    private DropTextView mSortFilter;
    private DropTextView mExtraFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which hands mListView to the presenter.
        ButterKnife.bind(this);

        init();
        initEvent();
    }

    private void init() {
        // The activity is passed as both context and view, together with the list view and its
        // lifecycle binding.
        mPagePresenter = new ResReportPagePresenter(this, this, mListView, bindToLifecycle());
        mListView.setPresenter(mPagePresenter);
        mListView.setMoreEnable(true);
        mListView.setRefreshEnable(true);
        // Started only after the list view has its presenter and paging and pull-to-refresh are
        // on.
        mPagePresenter.start();
    }

    private void initEvent() {
        mTitleBar.setRightButtonResource(R.drawable.common_theme_ic_title_search_0);
        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPagePresenter.onSearchClicked();
            }
        });

        // Each filter is built only once, so running initEvent again keeps the existing widgets
        // and listeners.
        if (mPeriodFilter == null) {
            mPeriodFilter = new DropTextView(this, mLlFilter0);
            mPeriodFilter.setDropChangedListener(new IDropView.IDropChangedListener() {
                @Override
                public void onDropChanged(View view, EDrop state) {
                    //单独处理时间选择器的下拉逻辑
                    mPeriodFilter.dropDown();
                    // Until the presenter registers a listener, a tap only calls dropDown on the
                    // header.
                    if (mPeriodChangeListener != null) {
                        mPeriodChangeListener.onDropChanged(view, state);
                    }
                }
            });
        }

        if (mSortFilter == null) {
            mSortFilter = new DropTextView(this, mLlFilter1);
            mSortFilter.setDropChangedListener(new IDropView.IDropChangedListener() {
                @Override
                public void onDropChanged(View view, EDrop state) {
                    //单独处理排序类型的下拉逻辑
                    mSortFilter.dropDown();
                    if (mSortTypeListener != null) {
                        mSortTypeListener.onDropChanged(view, state);
                    }
                }
            });
        }

        // The third filter has no header text setter in IContract.IView; its taps go to
        // mFilterListener.
        if (mExtraFilter == null) {
            mExtraFilter = new DropTextView(this, mLlFilter2);
            mExtraFilter.setDropChangedListener(new IDropView.IDropChangedListener() {
                @Override
                public void onDropChanged(View view, EDrop state) {
                    //单独处理筛选的下拉逻辑
                    mExtraFilter.dropDown();
                    if (mFilterListener != null) {
                        mFilterListener.onDropChanged(view, state);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        // The layout comes from the gongyong module's R, while the bound view ids use the
        // com.calnetor.irr.R import.
        return com.calnetor.irr.gongyong.R.layout.activity_report_list;
    }

    @Override
    public void showCalendarView() {
        // Created on first use with the presenter as its date listener, then reused.
        if (mDateSelectPopupWindow == null) {
            //选择时间范围弹窗初始化
            mDateSelectPopupWindow = new ReportMonthDatePopWindow(this);
            mDateSelectPopupWindow.setDateChangedListener(mPagePresenter);
        }

        // The showing check keeps a second tap from showing it again; the presenter supplies the
        // begin and end values it opens with.
        if (!mDateSelectPopupWindow.isShowing()) {
            mDateSelectPopupWindow.show(mTitleBar, mPagePresenter.getBeginDataMode(), mPagePresenter.getEndDataMode());
        }
    }

    @Override
    public void showSortView() {
        if (mSortPopupWindow == null) {
            //排序类型弹窗初始化
            mSortPopupWindow = new RadioStringListPopupWindow(this);
            // A choice passes only the radio text to the presenter's onSortTypeChanged.
            mSortPopupWindow.setOnCheckChangedListener(new OnItemClickListener<RadioStringBean>() {
                @Override
                public void onItemClicked(View v, RadioStringBean obj, int position) {
                    mPagePresenter.onSortTypeChanged(obj.getRadioText());
                }
            });
            // Options come from the sortTypeArr resource and are set only when the popup is first
            // built.
            mSortPopupWindow.setList(ConstantUtils.getResArrayList(com.calnetor.irr.gongyong.R.array.sortTypeArr));
        }

        if(!mSortPopupWindow.isShowing()){
            // Anchored below the second filter with a vertical offset of 4.
            mSortPopupWindow.showAsDropDown(mLlFilter1, 0, 4);
        }
    }

    @Override
    public void setPeriodDropChangeListener(IDropView.IDropChangedListener listener) {
        // Stored, not applied: the period filter's own listener forwards to it on each tap.
        mPeriodChangeListener = listener;
    }

    @Override
    public void setSortTypeDropChangeListener(IDropView.IDropChangedListener listener) {
        mSortTypeListener = listener;
    }

    @Override
    public void setFilterDropChangeListener(IDropView.IDropChangedListener listener) {
        mFilterListener = listener;
    }

    /**
     * Period text goes to the first header and sort text to the second; the third filter has no
     * text setter here.
     */
    @Override
    public void setPeriodText(String beginMonth) {
        mTxtHeader0.setText(beginMonth);
    }

    @Override
    public void setSortText(String radioText) {
        mTxtHeader1.setText(radioText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and data reach the presenter; resultCode is not forwarded, so
        // every result is passed on the same way whatever its code.
        mPagePresenter.onFilterCallback(requestCode, data);
    }
}
