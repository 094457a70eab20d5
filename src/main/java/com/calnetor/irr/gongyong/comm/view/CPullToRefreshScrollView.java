/*
 * Adds a pull-to-refresh header to a scroll view. The header layout is inflated once and measured.
 * On the first measure pass it is inserted as the first child of the inner LinearLayout and hidden
 * by a negative top padding equal to its own height. Touch moves at the top reveal the header by
 * shrinking that padding, and the state moves between pull, release and refreshing, with the
 * header text following each change. Releasing past the threshold starts refreshing and calls the
 * listener. onRefreshCompleted then posts the reset task that hides the header and returns to the
 * pull state, keeping the refreshing state on screen for at least half a second.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;

/**
 * 继承于ScrollView，提供了下拉刷新功能的控件
 *
 */
@Deprecated
public class CPullToRefreshScrollView extends CListViewScrollView {

    private static final int DEFAULT_REFRESH_TEXT_COLOR = R.color.color_H7;
    private static final int DEFAULT_REFRESH_BG_COLOR = R.color.color_W1;
    /**
     * Minimum time, in milliseconds, that the refreshing state stays visible before
     * onRefreshCompleted hides the header.
     */
    private static final int TIME_DELAY = 500;

    private OnRefreshListener mOnRefreshListener;
    private View mRefreshView;
    private TextView mTvStateDesc;
    //刷新布局的高度
    private int mRefreshViewHight;

    /**
     * Resource defaults resolved when the view is built; the constructor keeps them when the XML
     * does not set the matching attributes.
     */
    private int mRefreshBgColor = getContext().getResources().getColor(DEFAULT_REFRESH_BG_COLOR);
    private int mRefreshTextColor = getContext().getResources().getColor(DEFAULT_REFRESH_TEXT_COLOR);

    /**
     * Makes onMeasure insert the header only on the first pass, since measuring happens many
     * times.
     */
    private boolean isFirstInit = true;

    enum ERefreshState {
        /**
         * 下拉刷新
         */
        STATE_PULL_TO_REFRESH(R.string.drop_down_refresh, "下拉可以刷新"),

        /**
         * 释放立即刷新
         */
        STATE_RELEASE_TO_REFRESH(R.string.loosen_refresh, "松开立即刷新"),

        /**
         * 正在刷新
         */
        STATE_REFRESHING(R.string.refreshing, "正在刷新...");

        /**
         * 刷新状态描述
         */
        private final String mDesc;
        /**
         * String resource shown in the header while in this state.
         */
        public int mRid;

        ERefreshState(int resId, String desc) {
            mRid = resId;
            mDesc = desc;
        }
    }

    //当前刷新状态
    private ERefreshState mCurRefreshState = ERefreshState.STATE_PULL_TO_REFRESH;
    /**
     * Start time of the current refresh; it is set only when a listener is called, so with no
     * listener it keeps its previous value.
     */
    private long mLastTimeMillis = 0;
    private final Handler mHandler = new Handler();

    /**
     * Hides the header and resets to the pull state; it runs directly when no listener exists, or
     * is posted through mHandler by onRefreshCompleted.
     */
    private final Runnable mRefreshTask = new Runnable() {

        @Override
        public void run() {
            mRefreshView.setPadding(0, -mRefreshViewHight, 0, 0);
            mCurRefreshState = ERefreshState.STATE_PULL_TO_REFRESH;
            updateRefreshView();
        }
    };

    public CPullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public CPullToRefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPullToRefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the view is built from code, attrs is null, so both getColor calls fall back to the
        // defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CPullToRefreshScrollView);
        mRefreshBgColor = ta.getColor(R.styleable.CPullToRefreshScrollView_refreshBgColor, mRefreshBgColor);
        mRefreshTextColor = ta.getColor(R.styleable.CPullToRefreshScrollView_refreshTextColor, mRefreshTextColor);
        ta.recycle();
        init();
    }

    private void init() {
        mRefreshView = inflate(getContext(), R.layout.global_header_view, null);
        //刷新布局
        mTvStateDesc = mRefreshView.findViewById(R.id.tv_state_desc);
        mRefreshView.setBackgroundColor(mRefreshBgColor);
        mTvStateDesc.setTextColor(mRefreshTextColor);
        // Measuring with specs of 0 (unspecified) gives the header's natural height, which is the
        // negative padding needed to hide it fully above the content.
        mRefreshView.measure(0, 0);
        mRefreshViewHight = mRefreshView.getMeasuredHeight();
    }

    public void setRefreshBgColor(int resourceId) {
        // A resource id of 0 is ignored and the current color is kept; the same holds for the text
        // color setter.
        if (resourceId != 0) {
            this.mRefreshBgColor = getContext().getResources().getColor(resourceId);
            mRefreshView.setBackgroundColor(this.mRefreshBgColor);
        }
    }

    public void setRefreshTextColor(int resourceId) {
        if (resourceId != 0) {
            this.mRefreshTextColor = getContext().getResources().getColor(resourceId);
            mTvStateDesc.setTextColor(this.mRefreshTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The scroll view's first child must be a LinearLayout or this cast fails; the header goes
        // in at index 0 and is hidden at once.
        if (isFirstInit) {
            LinearLayout llParent = (LinearLayout) getChildAt(0);
            llParent.addView(mRefreshView, 0);
            mRefreshView.setPadding(0, -mRefreshViewHight, 0, 0);
            isFirstInit = !isFirstInit;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int iAction = ev.getAction();
        switch (iAction) {
            case MotionEvent.ACTION_DOWN:
                // Remembers where the finger went down; each move measures the drag from here.
                startY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // While refreshing, moves are left to normal scrolling.
                if (mCurRefreshState == ERefreshState.STATE_REFRESHING) {
                    break;
                }

                // 得到一次滑动距离
                int mScrollHeight = ((int) ev.getY() - startY) / 3;
                // The drag is damped to a third. Example: with a header 60 px tall and the finger
                // moved 240 px down, the scroll height is 80 and the padding is -60+80 = 20; above
                // 0 the header is fully shown and the state becomes release. A 90 px move gives 30
                // and padding -30, back to pull.
                int mRefreshViewPading = (-mRefreshViewHight + mScrollHeight);
                int mScrollY = getScrollY();
                // Reacts only to a downward drag while the content is scrolled to the very top;
                // returning true consumes the move so the content itself doesn't scroll.
                if (mRefreshViewPading > -mRefreshViewHight && mScrollY == 0 && mScrollHeight > 0) {
                    if (mRefreshViewPading > 0 && mCurRefreshState == ERefreshState.STATE_PULL_TO_REFRESH) {
                        mCurRefreshState = ERefreshState.STATE_RELEASE_TO_REFRESH;
                        updateRefreshView();
                    } else if (mRefreshViewPading < 0 && mCurRefreshState == ERefreshState.STATE_RELEASE_TO_REFRESH) {
                        mCurRefreshState = ERefreshState.STATE_PULL_TO_REFRESH;
                        updateRefreshView();
                    }

                    // 通知onLayout方法去画header view
                    mRefreshView.setPadding(0, mRefreshViewPading, 0, 0);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Released at the top: a short pull just hides the header again, while a pull past
                // the threshold starts refreshing, which opens the header to padding 0 in
                // updateRefreshView.
                if (getScrollY() <= 0) {
                    if (mCurRefreshState == ERefreshState.STATE_PULL_TO_REFRESH) {
                        mRefreshView.setPadding(0, -mRefreshViewHight, 0, 0);
                    } else if (mCurRefreshState == ERefreshState.STATE_RELEASE_TO_REFRESH) {
                        mCurRefreshState = ERefreshState.STATE_REFRESHING;
                        updateRefreshView();
                        if (mOnRefreshListener != null) {
                            mLastTimeMillis = System.currentTimeMillis();
                            mOnRefreshListener.onRefresh();
                        } else {
                            // With no listener nothing would end the refresh, so the reset runs at
                            // once.
                            mRefreshTask.run();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 更新下拉刷新布局的状态文字描述
     */
    private void updateRefreshView() {
        switch (mCurRefreshState) {
            case STATE_PULL_TO_REFRESH:
                mTvStateDesc.setText(getContext().getString(mCurRefreshState.mRid));
                break;
            case STATE_RELEASE_TO_REFRESH:
                mTvStateDesc.setText(getContext().getString(mCurRefreshState.mRid));
                break;
            case STATE_REFRESHING:
                mTvStateDesc.setText(getContext().getString(mCurRefreshState.mRid));
                // Padding 0 keeps the whole header visible while refreshing, wherever the finger
                // left it.
                mRefreshView.setPadding(0, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 设置下拉刷新监听
     *
     * @param onRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    /**
     * 下拉刷新监听接口
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public void onRefreshCompleted() {
        // Time elapsed since the refresh began. Example: when the refresh completes after 120 ms,
        // the reset is posted 380 ms later; at 500 ms or more it is posted with no delay.
        long delay = System.currentTimeMillis() - mLastTimeMillis;
        if (delay < TIME_DELAY) {
            mHandler.postDelayed(mRefreshTask, 500 - delay);
        } else {
            mHandler.post(mRefreshTask);
        }
    }
}
