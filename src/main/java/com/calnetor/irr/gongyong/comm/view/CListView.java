/*
 * Starts a refresh from raw touch tracking and a load-more from the list's own scroll callbacks. A
 * plain TextView header and footer are the only visual status. mRefreshing and mMoreState act as
 * guards: once startRefresh or startMore sets them, they block further triggers until the owner
 * calls onRefreshComplete or onMoreComplete. If a completion call is missing, that gesture stops
 * working for good. The enable, forbid and max-height settings can change at any time and apply
 * from the next event or measure.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with pull-to-refresh at the top and load-more at the bottom. Pulling down from the top
 * calls OnRefreshListener.onRefresh; scrolling to the end calls OnMoreListener.onMore unless the
 * IsCListViewAllItemsLoadedCallBack says all items are loaded. The owner ends each with
 * onRefreshComplete / onMoreComplete.
 */
public class CListView extends ListView implements AbsListView.OnScrollListener {

    /** onMoreState: no load-more running. */
    public static final int MORE_STATE_IDLE = 0;
    /** onMoreState: everything is loaded. */
    public static final int MORE_STATE_ALL_LOADED = 1;
    /** onMoreState: a load-more is running. */
    public static final int MORE_STATE_LOADING = 2;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnMoreListener {
        void onMore();
    }

    public interface IsCListViewAllItemsLoadedCallBack {
        boolean isAllItemsLoaded();
    }

    public interface IOnClistViewScrollYStateChanged {
        void CListViewScrollStateChanged(int scrollState);
    }

    private final TextView mHeader;
    private final TextView mFooter;
    private OnRefreshListener mRefreshListener;
    private OnMoreListener mMoreListener;
    private IsCListViewAllItemsLoadedCallBack mAllLoadedCallBack;
    private IOnClistViewScrollYStateChanged mScrollStateListener;
    private boolean mRefreshEnable = true;
    private boolean mMoreEnable = true;
    private boolean mRefreshing;
    private int mMoreState = MORE_STATE_IDLE;
    private boolean mForbidScroll;
    private int mMaxHeight;
    /**
     * -1 means no press is being tracked. The release check needs a value of 0 or more, so an
     * ACTION_UP without a matching ACTION_DOWN cannot start a refresh.
     */
    private float mDownY = -1;

    public CListView(Context context) {
        this(context, null);
    }

    public CListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public CListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels for the header and footer padding; at density 3 this is 36 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, pad, 0, pad);
        mHeader.setText("正在刷新…");
        mHeader.setVisibility(GONE);
        // Added as a non-selectable header with null data, so it counts in getHeaderViewsCount but
        // is never an adapter item.
        addHeaderView(mHeader, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setVisibility(GONE);
        addFooterView(mFooter, null, false);
        // The view listens to its own scrolling to start load-more; a caller that replaces the
        // scroll listener through setOnScrollListener would stop that.
        super.setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setMoreListener(OnMoreListener listener) {
        mMoreListener = listener;
    }

    public void setCListViewAllItemsLoadedCallBack(IsCListViewAllItemsLoadedCallBack callBack) {
        mAllLoadedCallBack = callBack;
    }

    public void setScrollStateChangeListence(IOnClistViewScrollYStateChanged listener) {
        mScrollStateListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setMoreEnable(boolean enable) {
        mMoreEnable = enable;
        // Hides the footer at once when load-more is disabled. Enabling again does not show it;
        // the next startMore or onMoreComplete decides that.
        if (!enable) {
            mFooter.setVisibility(GONE);
        }
    }

    public void setIsForbidScroll(boolean forbid) {
        mForbidScroll = forbid;
    }

    /** Limits the list's height in pixels; 0 for none. */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    /** MORE_STATE_IDLE, MORE_STATE_ALL_LOADED or MORE_STATE_LOADING. */
    public int onMoreState() {
        return mMoreState;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void onMoreComplete() {
        // The all-loaded state is asked for again here. Without a callback the list is never all
        // loaded, so the state goes back to idle.
        boolean allLoaded = mAllLoadedCallBack != null && mAllLoadedCallBack.isAllItemsLoaded();
        mMoreState = allLoaded ? MORE_STATE_ALL_LOADED : MORE_STATE_IDLE;
        // The end text shows only when there is at least one real row. With 1 header, 1 footer and
        // getCount 2 the list is empty, so the footer is hidden.
        if (allLoaded && mMoreEnable && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            mFooter.setText("没有更多了");
            mFooter.setVisibility(VISIBLE);
        } else {
            mFooter.setVisibility(GONE);
        }
    }

    /** How far the list has scrolled, in pixels, counting rows above the first visible one. */
    public int getClistViewScrollY() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Assumes every row is as tall as the first visible one. At position 3 with 100 px rows
        // and top -40, the result is 3*100+40 = 340 px. Rows of different heights give only an
        // estimate.
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }

    private void startRefresh() {
        if (mRefreshing || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mRefreshListener.onRefresh();
    }

    private void startMore() {
        // Does nothing while disabled, with no listener, while a load is running, or once
        // everything is loaded.
        if (!mMoreEnable || mMoreListener == null || mMoreState == MORE_STATE_LOADING
                || (mAllLoadedCallBack != null && mAllLoadedCallBack.isAllItemsLoaded())) {
            return;
        }
        mMoreState = MORE_STATE_LOADING;
        mFooter.setText("加载中…");
        mFooter.setVisibility(VISIBLE);
        mMoreListener.onMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // MOVE is consumed without reaching super, so the list cannot scroll while scrolling is
        // forbidden. DOWN and UP still pass through.
        if (mForbidScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The list is at the top when it is at position 0 and its first child is not above
                // the edge; a list with no children counts as at the top.
                boolean atTop = getFirstVisiblePosition() == 0 && (getChildAt(0) == null || getChildAt(0).getTop() >= 0);
                // The pull must be longer than a sixth of the view's height; in a 1200 px list it
                // must exceed 200 px.
                if (mRefreshEnable && atTop && mDownY >= 0 && ev.getY() - mDownY > getHeight() / 6f) {
                    startRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // AT_MOST lets the list be shorter than mMaxHeight. It replaces the parent's height
            // spec entirely, so the parent's own limit is not used while a maximum is set.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollStateListener != null) {
            mScrollStateListener.CListViewScrollStateChanged(scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header and footer are left out of the count, so an empty list never starts a load-more.
        int items = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // True once the last position, footer included, is on screen: for example, first 10 plus 8
        // visible is at least 18 in total.
        if (items > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startMore();
        }
    }
}
