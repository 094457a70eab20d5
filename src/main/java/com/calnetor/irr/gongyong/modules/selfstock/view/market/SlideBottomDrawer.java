/*
 * Does two jobs: a drawer and a quote loader. For the drawer, show and hide set mPanelShowing,
 * change the visibility of every child after the first, and tell the opened or closed listener.
 * For quotes, requests go through mRequestManager with this view as the callback and mService,
 * returned by initService, as the service. networkFinished reads the snapshot list from mService
 * and reports it with mSelectIndex. The timer runs on a main-thread Handler: startHQTime begins
 * it, and stopHQTime or detaching from the window ends it.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.selfstock.model.StocksManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The market indices' drawer at the bottom of the self-stock market page. Its first child is the
 * handle, always shown; a tap on it opens or closes the drawer, which shows or hides the other
 * children. It loads the real-time snapshot of the selected index (R.array.ticker_secId), and
 * while its quote timer runs, every 10 s of an open market again.
 */
public class SlideBottomDrawer extends LinearLayout implements NetCallBack, NetCallBack.InitService {

    public interface OnDrawerOpenedListener {
        void onDrawerOpened();
    }

    public interface OnDrawerClosedListener {
        void onDrawerClosed();
    }

    /** The selected index's snapshot, or its failure. */
    public interface onNetworkFinishedListener {
        void onNetworkFinished(TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot, int index);

        void onError(int index);
    }

    /**
     * The quote interval in milliseconds: 10 000 ms = 10 s.
     */
    private static final long HQ_INTERVAL = 10000;

    private final List<String> mSecIds;
    private final StocksManager mRequestManager = new StocksManager();
    private final StockPoolForDetailsService mService = new StockPoolForDetailsService();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The runnable always posts itself again, even while the market is closed. Only the request is
     * skipped then, so the loop continues until stopHQTime.
     */
    private final Runnable mHqRunnable = new Runnable() {
        @Override
        public void run() {
            if (GlobalUtil.judgeInOPenMarket()) {
                sendTickerStreamLineRequest();
            }
            mHandler.postDelayed(this, HQ_INTERVAL);
        }
    };
    /**
     * Index into mSecIds, 0 until set. An index outside the list makes sendTickerStreamLineRequest
     * do nothing.
     */
    private int mSelectIndex;
    private boolean mPanelShowing;
    private OnDrawerOpenedListener mOpenedListener;
    private OnDrawerClosedListener mClosedListener;
    private onNetworkFinishedListener mNetworkFinishedListener;

    public SlideBottomDrawer(Context context) {
        this(context, null);
    }

    public SlideBottomDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The index ids come from a resource array and are fixed once the view is built.
        mSecIds = Arrays.asList(getResources().getStringArray(R.array.ticker_secId));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is the handle; with no children there is nothing to tap.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(v -> {
                if (mPanelShowing) {
                    hide();
                } else {
                    show();
                }
            });
        }
        // The drawer starts closed, which matches mPanelShowing's default of false.
        setContentVisible(false);
    }

    public boolean isPanelShowing() {
        return mPanelShowing;
    }

    public void show() {
        mPanelShowing = true;
        setContentVisible(true);
        if (mOpenedListener != null) {
            mOpenedListener.onDrawerOpened();
        }
    }

    public void hide() {
        mPanelShowing = false;
        setContentVisible(false);
        if (mClosedListener != null) {
            mClosedListener.onDrawerClosed();
        }
    }

    private void setContentVisible(boolean visible) {
        // The loop starts at 1 so the handle stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectIndex(int index) {
        // Setting the index sends no request. The callbacks report the index as it stands when the
        // response arrives.
        mSelectIndex = index;
    }

    /** Loads the selected index's snapshot. */
    public void sendTickerStreamLineRequest() {
        if (mSelectIndex >= 0 && mSelectIndex < mSecIds.size()) {
            mRequestManager.stockTickerRequest(this, "0", mSecIds.get(mSelectIndex), this, null);
        }
    }

    /** Loads the snapshot once, then every 10 s of an open market. */
    public void startHQTime() {
        // Stopping first keeps repeated calls from running two loops at once.
        stopHQTime();
        sendTickerStreamLineRequest();
        mHandler.postDelayed(mHqRunnable, HQ_INTERVAL);
    }

    public void stopHQTime() {
        // Removes only the pending timer; a request already sent still reaches the callbacks.
        mHandler.removeCallbacks(mHqRunnable);
    }

    public void setOnDrawerOpenedListener(OnDrawerOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnDrawerClosedListener(OnDrawerClosedListener listener) {
        mClosedListener = listener;
    }

    public void setOnNetworkFinishedListener(onNetworkFinishedListener listener) {
        mNetworkFinishedListener = listener;
    }

    @Override
    public BaseBusinessProcess initService() {
        return mService;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
        if (mNetworkFinishedListener == null) {
            return;
        }
        List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> snapshots = mService.getTickRTSnapshotList();
        // A negative code or an empty snapshot list is reported as an error; otherwise only the
        // first snapshot is passed on.
        if (code < 0 || snapshots.isEmpty()) {
            mNetworkFinishedListener.onError(mSelectIndex);
        } else {
            mNetworkFinishedListener.onNetworkFinished(snapshots.get(0), mSelectIndex);
        }
    }

    @Override
    public void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
        if (mNetworkFinishedListener != null) {
            mNetworkFinishedListener.onError(mSelectIndex);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the handler does not keep posting for a view that is no longer shown.
        stopHQTime();
        super.onDetachedFromWindow();
    }
}
