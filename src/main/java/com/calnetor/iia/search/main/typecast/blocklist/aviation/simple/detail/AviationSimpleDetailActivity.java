/*
 * Shows the full on-time table with three bottom filters. Each table row, and the header, holds
 * its own horizontal scroll view. Whenever one of them scrolls, its offset is stored and every
 * ListenerHorizontalScrollView in the window is moved to it, and rows that scroll into the
 * RecyclerView get the same offset. Filter buttons ask the Presenter to check a filter, and the
 * Presenter calls back through refreshFilterView and setHeaderVisible. One StringListPopupWindow
 * is built on the first click and reused; its item clicks feed setFilter, and closing it greys all
 * three buttons.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.search.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AviationSimpleDetailActivity extends BaseTitleActivity implements
        ListenerHorizontalScrollView.HorizontalScrollViewChangedListener, IContract.IView {
    RecyclerView mRecyclerView;

    FrameLayout mFlHeader;

    ListenerHorizontalScrollView mHorizontalScrollView;

    View mTransView;

    TextView mTvFilter01;

    TextView mTvFilter02;

    TextView mTvFilter03;

    View mBottomFilterLayout;

    private StringListPopupWindow mFilterPopupWindow;

    private Presenter mPresenter;

    /**
     * Holds the last horizontal offset reported by any row or the header; scrollTogether applies
     * it to every scroll view.
     */
    private int mScrollY;
    private int mScrollX;
    int mBlueColor;
    int mGrayColor;
    Drawable mUpDrawable;
    Drawable mDownDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = findViewById(R.id.common_recyclerview);
        mFlHeader = findViewById(R.id.fl_header);
        mHorizontalScrollView = findViewById(R.id.hsv_scrollView);
        mTransView = findViewById(R.id.transView);
        mTvFilter01 = findViewById(R.id.tv_filter_01);
        mTvFilter02 = findViewById(R.id.tv_filter_02);
        mTvFilter03 = findViewById(R.id.tv_filter_03);
        mBottomFilterLayout = findViewById(R.id.bottom_filter);
        // Colors and drawables are loaded here because init sets the drawable bounds and the click
        // handlers use them.
        mBlueColor = ContextCompat.getColor(this, R.color.color_B1);
        mGrayColor = ContextCompat.getColor(this, R.color.color_H8);
        mUpDrawable = ContextCompat.getDrawable(this, R.drawable.search_ic_arrow_up_blue);
        mDownDrawable = ContextCompat.getDrawable(this, R.drawable.search_ic_arrow_down_gray);
        findViewById(R.id.ll_filter_01).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_filter_02).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_filter_03).setOnClickListener(this::onViewClicked);
        mTransView.setOnClickListener(this::onViewClicked);
        // init must run after the views are found, since it starts the Presenter, which may call
        // back into setHeaderVisible and refreshFilterView.
        init();
        initEvent();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_aviation_simple_detail;
    }

    private void init() {
        // setCompoundDrawables draws a drawable only within its bounds, so the arrows need
        // explicit bounds or they would not show.
        mUpDrawable.setBounds(0, 0, mUpDrawable.getMinimumWidth(), mUpDrawable.getMinimumHeight());
        mDownDrawable.setBounds(0, 0, mDownDrawable.getMinimumWidth(), mDownDrawable.getMinimumHeight());
        mTitleBar.setTitleText("民航准点率信息");
        RvWrapper wrapper = new RvWrapper(this, getRootView(), EThemeColor.LIGHT);
        // This is set before the Presenter starts because each row holder reads the listener only
        // in its constructor.
        wrapper.setScrollListener(this);
        wrapper.setPresenter(mPresenter = new Presenter(this, wrapper, this, bindToLifecycle()));
        mPresenter.start();
    }

    private void initEvent() {
        mHorizontalScrollView.setOnScrollViewChangedListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Newly bound rows start at their own offset, so every scroll of the list
                // reapplies the stored offset to all row scroll views.
                scrollTogether(mRecyclerView);
            }
        });
    }

    public void onViewClicked(View view) {
        // The popup and its listeners are created once on the first click and reused afterwards.
        if (mFilterPopupWindow == null) {
            mFilterPopupWindow = new StringListPopupWindow(this);
            mFilterPopupWindow.setOnDismissListener(() -> {
                // Once the popup is gone, the dimming view over the content is hidden and every
                // filter button goes back to grey with a down arrow.
                if (!mFilterPopupWindow.isShowing()) {
                    mTransView.setVisibility(View.GONE);
                }
                mTvFilter01.setTextColor(mGrayColor);
                mTvFilter01.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter02.setTextColor(mGrayColor);
                mTvFilter02.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter03.setTextColor(mGrayColor);
                mTvFilter03.setCompoundDrawables(null, null, mDownDrawable, null);
            });
            mFilterPopupWindow.setOnItemClickListener((type, filterText) -> {
                // The Presenter gets the filter type stored with the shown list and the chosen
                // title, and then the popup closes.
                mPresenter.setFilter(type, filterText);
                mFilterPopupWindow.dismiss();
            });
        }
        int id = view.getId();
        if (id == R.id.transView) {
            // Tapping the dimming view outside the popup closes it.
            mFilterPopupWindow.dismiss();
        } else if (id == R.id.ll_filter_01) {
            mPresenter.checkFilter(1);
            // isShowing is read after checkFilter, so the button matches whatever state
            // checkFilter left the popup in.
            refreshFilterButton(1, mFilterPopupWindow.isShowing());
        } else if (id == R.id.ll_filter_02) {
            mPresenter.checkFilter(2);
            refreshFilterButton(2, mFilterPopupWindow.isShowing());
        } else if (id == R.id.ll_filter_03) {
            mPresenter.checkFilter(3);
            refreshFilterButton(3, mFilterPopupWindow.isShowing());
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查看popupWindow显示状态刷新底栏筛选按钮状态
     * @param type
     * @param showing
     */
    private void refreshFilterButton(int type, boolean showing) {
        // Only the given button can turn blue with an up arrow, and only while the popup is
        // showing; the other two are reset. A type outside 1 to 3 changes nothing.
        switch (type) {
            case 1:
                mTvFilter01.setTextColor(showing ? mBlueColor : mGrayColor);
                mTvFilter01.setCompoundDrawables(null, null, showing ? mUpDrawable : mDownDrawable, null);
                mTvFilter02.setTextColor(mGrayColor);
                mTvFilter02.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter03.setTextColor(mGrayColor);
                mTvFilter03.setCompoundDrawables(null, null, mDownDrawable, null);
                break;
            case 2:
                mTvFilter01.setTextColor(mGrayColor);
                mTvFilter01.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter02.setTextColor(showing ? mBlueColor : mGrayColor);
                mTvFilter02.setCompoundDrawables(null, null, showing ? mUpDrawable : mDownDrawable, null);
                mTvFilter03.setTextColor(mGrayColor);
                mTvFilter03.setCompoundDrawables(null, null, mDownDrawable, null);
                break;
            case 3:
                mTvFilter01.setTextColor(mGrayColor);
                mTvFilter01.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter02.setTextColor(mGrayColor);
                mTvFilter02.setCompoundDrawables(null, null, mDownDrawable, null);
                mTvFilter03.setTextColor(showing ? mBlueColor : mGrayColor);
                mTvFilter03.setCompoundDrawables(null, null, showing ? mUpDrawable : mDownDrawable, null);
                break;
        }
    }

    @Override
    public void onScrollChanged(HorizontalScrollView view, int x, int y, int oldx, int oldy) {
        mScrollX = x;
        mScrollY = y;
        // The walk starts from the root, so the header and all visible rows follow the view that
        // scrolled.
        scrollTogether(getRootView());
    }

    private void scrollTogether(View view) {
        if (view == null) {
            return;
        }
        // A ListenerHorizontalScrollView is scrolled and not searched further. Other ViewGroups
        // are searched recursively, and plain views are ignored.
        if (view instanceof ListenerHorizontalScrollView) {
            view.scrollTo(mScrollX, mScrollY);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollTogether(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void setHeaderVisible(boolean isVisible) {
        // The Presenter calls this through IView.
        mFlHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 拉起弹窗
     *
     * @param isShow
     * @param list
     */
    @Override
    public void refreshFilterView(boolean isShow, List<CheckBoxBean> list) {
        // Each row counts as itemHeight plus one pixel. With itemHeight 76 px and 4 items, height
        // is 308 and offsetY is -384. With 9 items, height is capped at 462 and offsetY is -538.
        int itemHeight = UIUtil.dip2px(this, 38);
        int height = list.size() * (itemHeight + 1);
        int offsetY = -(height + itemHeight);
        if (list.size() > 6) {
            height = 6 * (itemHeight + 1); // 显示6行
            offsetY = -(height + itemHeight); // 修正展示效果，显示在底栏top之上
            mFilterPopupWindow.setContentHeight(height);
        } else {
            mFilterPopupWindow.setContentHeight(list.size() * (itemHeight + 1));
        }
        // The Presenter's current filter type is stored with the list, so item clicks report that
        // type.
        mFilterPopupWindow.setDataList(mPresenter.getFilterType(), list);
        // When isShow is true the popup is always opened. Otherwise the call toggles it, opening
        // it when closed and closing it when open.
        if (isShow) {
            mTransView.setVisibility(View.VISIBLE);
            mFilterPopupWindow.showAsDropDown(mBottomFilterLayout, 0, offsetY);
        } else {
            if (mFilterPopupWindow.isShowing()) {
                mFilterPopupWindow.dismiss();
            } else {
                mTransView.setVisibility(View.VISIBLE);
                mFilterPopupWindow.showAsDropDown(mBottomFilterLayout, 0, offsetY);
            }
        }
    }
}
