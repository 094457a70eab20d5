/*
 * Shows one shared network-state view over a fragment's content: loading, failure, disconnected,
 * no data, or hidden when the state is NETWORK_DEFAULT. onCreateView looks the view up by
 * R.id.net_state, and every other method does nothing while it is absent. Loading is posted with a
 * 50 ms delay through a single Runnable field, so the other state methods can cancel it before it
 * appears.
 */
package com.calnetor.irr.gongyong.comm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView.ENetWorkAbnormalState;
import com.calnetor.irr.gongyong.comm.view.inter.INetStateView;

import java.net.UnknownHostException;

@Deprecated
public abstract class BaseNetStateFragment extends BaseFragment implements INetStateView {
    /**
     * 网络状态
     */
    protected NetworkAbnormalStateView mNetStateView;

    /**
     * <p>设置刷新按钮的事件</p>
     *
     * @param listener 事件监听
     */
    public void setNetStateRefreshClickListener(View.OnClickListener listener) {
        // Null when the layout has no R.id.net_state view, or before onCreateView has run; the
        // listener is then dropped.
        if (mNetStateView != null) {
            mNetStateView.setBtnRefreshClickListener(listener);
        }
    }

    /**
     * 显示正常、加载网络、网络错误的View
     */
    @Override
    public void setNetState(final ENetWorkAbnormalState mCurState) {
        if (mNetStateView == null) {
            return;
        }
        // Posted to the view's queue rather than applied at once, so it runs on the UI thread
        // after anything already queued; any state other than NETWORK_DEFAULT shows the view.
        mNetStateView.post(new Runnable() {
            @Override
            public void run() {
                mNetStateView.setCurState(mCurState);
                if (mCurState == ENetWorkAbnormalState.NETWORK_DEFAULT) {
                    mNetStateView.setVisibility(View.GONE);
                } else {
                    mNetStateView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Kept as one field so removeCallbacks can cancel the exact instance that
     * showNetStateViewLoading posted.
     */
    private final Runnable mShowLoading = () -> {
        if (mNetStateView != null) {
            mNetStateView.setCurState(ENetWorkAbnormalState.NETWORK_LOADING);
            mNetStateView.setVisibility(View.VISIBLE);
        }
    };

    public void showNetStateViewLoading() {
        if (mNetStateView == null) {
            return;
        }
        // Applied 50 ms later, unless hideNetStateViewLoading, onNormal or a failure comes first.
        mNetStateView.postDelayed(mShowLoading, 50);
    }

    public void hideNetStateViewLoading() {
        if (mNetStateView != null) {
            // Cancels a pending delayed loading first; otherwise it would fire after this call and
            // show the loading state again.
            mNetStateView.removeCallbacks(mShowLoading);
            mNetStateView.setCurState(ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetFail(Throwable e) {
        if (mNetStateView != null) {
            // Cancelling inside the posted block drops a loading Runnable that is still waiting;
            // if it already ran, the failure state replaces it.
            mNetStateView.post(() -> {
                mNetStateView.removeCallbacks(mShowLoading);
                // A host name that cannot be resolved is shown as disconnected; any other
                // throwable falls to the generic failure state.
                if (e instanceof UnknownHostException) {
                    mNetStateView.setCurState(ENetWorkAbnormalState.NETWORK_DISCONNECT);
                } else {
                    mNetStateView.setCurState(ENetWorkAbnormalState.NETWORK_FAIL);
                }
                mNetStateView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNoDataFail() {
        if (mNetStateView != null) {
            mNetStateView.post(() -> {
                mNetStateView.removeCallbacks(mShowLoading);
                mNetStateView.setCurState(ENetWorkAbnormalState.NO_SEARCH_DATA);
                mNetStateView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNormal() {
        if (mNetStateView != null) {
            // Applied directly, not posted, unlike setNetState and the failure callbacks.
            mNetStateView.removeCallbacks(mShowLoading);
            mNetStateView.setCurState(ENetWorkAbnormalState.NETWORK_DEFAULT);
            mNetStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isNormal() {
        // With no state view the page always counts as normal.
        if (mNetStateView != null) {
            return mNetStateView.getCurState().equals(ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(view != null) {
            mNetStateView = view.findViewById(R.id.net_state);
        }
        return view;
    }
}
