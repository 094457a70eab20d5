/*
 * Wraps a RecyclerView in a SuperSwipeRefreshLayout from an inflated layout and acts as that
 * layout's pull and push listener, driving the header and footer views it creates. A pull to
 * refresh, or a push to load more when that is enabled, first updates the tips. After 500 ms it
 * calls the client's CListView refresh or more listener and starts a 15 second timeout. The client
 * ends the cycle with onRefreshComplete or onMoreComplete, which restore the header or footer, and
 * the header reset also cancels the timeout. If the timeout fires first, it resets both views
 * itself and shows a toast if the layout still shows refreshing.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;

/**
 * @description 自定义下拉刷新列表控件
 */
@Deprecated
public class CRecyclerView extends LinearLayout implements SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    private RecyclerView recyclerView;
    private ImageView footArrow;
    private ImageView mIvShowBefore;
    private View headerView;

    //这个是在阻尼滑动中的提示
    private TextView tipsTextview;
    //用来展示上拉和下拉 动画进度条
    private ProgressBar progressBar;

    private CListView.OnRefreshListener refreshListener;
    private CListView.OnMoreListener moreListener;
    private ProgressBar footPb;
    //这个是底部加载更多显示的消息
    private TextView footTips;
    private LinearLayout footView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * How long a refresh or load-more may run before the timeout resets the views.
     */
    private final static long CLISTVIEW_REFRESH_TIMEOUT = 15 * 1000L;

    /**
     * Shared by the delayed client callbacks and the timeout; each runnable is kept in a field so
     * removeCallbacks can cancel or restart it.
     */
    private final Handler mTimeoutDelay_ = new Handler();
    private Runnable mRefreshDelayRunable;
    private Runnable mMoreDealyRunable;
    private Runnable mTimeoutDelayRunnable_;


    public CRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent and then added as a child of this LinearLayout; initView must
        // follow, since it looks up views inside it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.crecycle_view, null);
        addView(contentView);
        initView(contentView);
    }

    /**
     * 自动加载更多是否可用，是否自动加载更多
     *
     * @param enable true为可用  false为不可用
     */
    public void setMoreEnable(boolean enable) {
        // Passing false only stores the flag, so a footer and listener installed earlier stay
        // attached; each call with true inflates a new footer.
        moreEnable = enable;
        //开启自动加载更多
        if (enable) {
            initFootView();
            swipeRefreshLayout.setFooterView(footView);
            swipeRefreshLayout.setOnPushLoadMoreListener(this);
        }
    }

    private boolean moreEnable;

    private void initView(View rootView) {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // The swipe layout must be found before initHeadView runs, because that method takes its
        // context from it.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        //头部布局设置
        initHeadView();
        //初始化刷新
        swipeRefreshLayout.setHeaderView(headerView);
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setTargetScrollWithLayout(true);

    }

    private void initHeadView() {
        headerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.list_head_new,
                        null);
        tipsTextview = (TextView) headerView
                .findViewById(R.id.head_tipsTextView);
        progressBar = (ProgressBar) headerView
                .findViewById(R.id.head_progressBar);
        mIvShowBefore =  headerView
                .findViewById(R.id.iv_before_);
    }


    private void initFootView() {
        footView = (LinearLayout) LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.list_foot,
                        null);
        footArrow = (ImageView) footView
                .findViewById(R.id.foot_arrowImageView);
        footPb = (ProgressBar) footView.findViewById(R.id.foot_progressBar);
        footTips = (TextView) footView.findViewById(R.id.foot_tipsTextView);
    }


    @Override
    public void onRefresh() {
        // Released past the threshold: the header switches from the still image to the spinner and
        // the refreshing text.
        progressBar.setVisibility(VISIBLE);
        mIvShowBefore.setVisibility(GONE);
        tipsTextview.setText(getResources().getString(R.string.refreshing_new));
        if (mRefreshDelayRunable == null) {
            mRefreshDelayRunable = new Runnable() {
                @Override
                public void run() {
                    onRefresher();
                }
            };
        }
        // Removing before posting means repeated triggers within 500 ms call the client only once,
        // after the last one.
        mTimeoutDelay_.removeCallbacks(mRefreshDelayRunable);
        mTimeoutDelay_.postDelayed(mRefreshDelayRunable, 500);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // Called while pulling: the still image replaces the spinner, and enable true selects the
        // release tip while false selects the pull tip.
        progressBar.setVisibility(GONE);
        mIvShowBefore.setImageResource(R.drawable.common_frame_ic_loading_12);
        mIvShowBefore.setVisibility(VISIBLE);
        tipsTextview.setText(enable ? getResources().getString(
                R.string.loosen_refresh) : getResources().getString(
                R.string.drop_down_refresh));
    }


    /**
     * 加载更多  加载更多在list看来 即时删除了控件 也不会被收捡起来,看来删除的不是他就要特殊处理他闹
     */
    @Override
    public void onLoadMore() {
        // A positive top padding from an earlier load is reused; otherwise it is derived from this
        // view's height. Example: height 1000, footer top 900 and footer height 80 give 1000 - 900
        // + 40 = 140.
        int paddingTop = footView.getPaddingTop();
        int footH = footView.getMeasuredHeight();
        //估计是 有的时候footview的大小不能够正确的测量的

        if (paddingTop <= 0) {
            int recyH = getMeasuredHeight();
            paddingTop = recyH - footView.getTop() + footH / 2;
        }
        //如果叫 getLastVisiblePosition按  就是最后的view  第一个就是他的索引

        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

        // Half the height of the last list item, skipping the footer if it is itself the last
        // child; it stays 0 when there is no child or no measured height yet.
        int lastChildH = 0;
        if (lastChild != null) {
            if (lastChild == footView) {
                View childView = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                if (childView != null && childView.getMeasuredHeight() > 0) {
                    lastChildH = childView.getMeasuredHeight() / 2;
                }
            } else {
                if (lastChild.getMeasuredHeight() > 0) {
                    lastChildH = lastChild.getMeasuredHeight() / 2;
                }
            }
        }

        // The bottom padding is half the last item minus half the footer, never negative. Example:
        // an item of 200 and a footer of 80 give 100 - 40 = 60, while an item of 60 gives -10,
        // which is clamped to 0.
        int footerPaddingBottom = lastChildH - footH / 2;
        if (footerPaddingBottom < 0) {
            footerPaddingBottom = 0;
        }
        footView.setPadding(0, paddingTop, 0, footerPaddingBottom);
        footPb.setVisibility(VISIBLE);
        footArrow.clearAnimation();
        // Change the bottom tip
        footArrow.setVisibility(GONE);
        footTips.setText(getResources().getString(R.string.refreshing));
        //模拟两秒的刷新延迟

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Two seconds after each load-more this resets the header and cancels any pending
                // timeout; it runs on a separate handler, which removeCallbacks here does not
                // reach.
                onRefreshComplete();
            }
        }, 2000);
        if (mMoreDealyRunable == null) {
            mMoreDealyRunable = new Runnable() {
                @Override
                public void run() {
                    onMore();
                }
            };
        }
        // Same debounce as refresh: the client's onMore runs 500 ms after the last trigger.
        mTimeoutDelay_.removeCallbacks(mMoreDealyRunable);
        mTimeoutDelay_.postDelayed(mMoreDealyRunable, 500);

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {
        // While pushing, the footer shows the arrow turned upside down instead of the spinner;
        // enable true selects the release tip, false the push tip.
        footPb.setVisibility(GONE);
        footArrow.clearAnimation();
        // Change the bottom tip
        footArrow.setImageResource(R.drawable.ic_arrow_list);
        // 旋转部分动画
        footArrow.setRotation(-180);
        if (isAllItemsLoaded()) {
            footTips.setText(getResources().getString(R.string.is_All_Items_Loaded));
        } else {
            footTips.setText(enable ? getResources().getString(
                    R.string.loosen_more) : getResources().getString(
                    R.string.drop_up_more));
        }
    }

    /**
     * 是否已加载全部条目，目前始终返回false
     *
     * @return
     */
    private boolean isAllItemsLoaded() {
        return false;
    }

    /**
     * 启动延时回调，在无网络或者网络timeout 后延时取消 刷新列表状态，避免长时间转圈阻碍其他功能
     */
    private void startDelayTimeout() {
        // Created once and reposted each time, so every new refresh or load-more restarts the 15 s
        // window. The toast appears only if still refreshing, but the header and footer resets run
        // in either case.
        if (mTimeoutDelayRunnable_ == null) {
            mTimeoutDelayRunnable_ = () -> {
                if (swipeRefreshLayout.isRefreshing()) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "刷新列表失败!");
                }
                onRefreshComplete();
                // footView exists only after setMoreEnable(true), and the footer reset needs its
                // views.
                if (footView != null) {
                    onMoreComplete();
                }
            };
        }
        mTimeoutDelay_.removeCallbacks(mTimeoutDelayRunnable_);
        mTimeoutDelay_.postDelayed(mTimeoutDelayRunnable_, CLISTVIEW_REFRESH_TIMEOUT);

    }

    /*
     * (非 Javadoc) <p>Title: onRefresher</p> <p>执行刷新动作</p>
     */
    private void onRefresher() {
        // With no client listener, neither the client call nor the timeout happens, so the header
        // keeps its refreshing look until onRefreshComplete.
        if (refreshListener != null) {
            refreshListener.onRefresh();
            startDelayTimeout();
        }
    }

    /*
     * (非 Javadoc) <p>Title: onMore</p> <p>执行加载更多动作</p>
     */
    private void onMore() {
        if (moreListener != null) {
            moreListener.onMore();
            startDelayTimeout();
        }
    }

    // 刷新完成后，头部复原
    private void changeHeaderByComplete() {
        // Collapses the layout's header and restores the still image and pull tip that
        // onPullEnable also uses.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(GONE);
        mIvShowBefore.setImageResource(R.drawable.common_frame_ic_loading_12);
        tipsTextview.setText(getResources().getString(R.string.drop_down_refresh));
        // Cancelling here keeps a finished refresh from being reset again, or from getting a
        // failure toast, 15 s later.
        if (mTimeoutDelayRunnable_ != null){
            mTimeoutDelay_.removeCallbacks(mTimeoutDelayRunnable_);
        }
    }

    /**
     * Restores the same idle footer as onPushEnable. The foot views are created only by
     * setMoreEnable(true), which must come first.
     */
    private void changeFootViewByState() {
        footPb.setVisibility(GONE);
        footArrow.clearAnimation();
        // Change the bottom tip
        footArrow.setImageResource(R.drawable.ic_arrow_list);
        // 旋转部分动画
        footArrow.setRotation(-180);
        // Change the bottom tip
        footTips.setText(getResources().getString(
                isAllItemsLoaded() ? R.string.is_All_Items_Loaded
                        : R.string.drop_up_more));
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnRefreshListener(CListView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnMoreListener(CListView.OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * 头部刷新之后恢复原来状态
     */
    public void onRefreshComplete() {
        changeHeaderByComplete();
    }


    /**
     * 加载更多回复到原来的状态
     */
    public void onMoreComplete() {
        // Unlike onRefreshComplete, this leaves the timeout pending, so it still fires unless a
        // header reset clears it.
        changeFootViewByState();
    }


}
