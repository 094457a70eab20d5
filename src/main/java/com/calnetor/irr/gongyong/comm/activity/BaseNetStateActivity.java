/*
 * Title activity that shows a network-state view (net_state) for error, empty and normal states
 * and exposes them through INetStateView. Every state change is posted to that view, so it runs on
 * the main thread even when the caller is on another thread. Each method does nothing when the
 * layout has no net_state view, and isNormal then returns true.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.os.Bundle;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.comm.view.inter.INetStateView;

import java.net.UnknownHostException;

@Deprecated
public abstract class BaseNetStateActivity extends BaseTitleActivity implements INetStateView {

    protected NetworkAbnormalStateView mNetStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null when the layout has no net_state view; every method below checks for that
        // before using it.
        mNetStateView = (NetworkAbnormalStateView) findViewById(R.id.net_state);
    }

    @Override
    protected abstract int getContentLayoutRes();

    public void setNetStateRefreshClickListener(View.OnClickListener listener) {
        if (mNetStateView != null) {
            mNetStateView.setBtnRefreshClickListener(listener);
        }
    }

    @Override
    public void setNetState(final NetworkAbnormalStateView.ENetWorkAbnormalState state) {
        if (mNetStateView != null) {
            // NETWORK_DEFAULT is sent to onNormal, which hides the view; any other state is
            // applied and the view is made visible.
            if (state != NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT) {
                mNetStateView.post(() -> {
                    mNetStateView.setCurState(state);
                    mNetStateView.setVisibility(View.VISIBLE);
                });
            } else {
                onNormal();
            }
        }
    }

    @Override
    public void onNetFail(final Throwable throwable) {
        if (mNetStateView != null) {
            mNetStateView.post(() -> {
                // An UnknownHostException is shown as NETWORK_DISCONNECT; any other throwable,
                // including null, is shown as NETWORK_FAIL.
                if (throwable instanceof UnknownHostException) {
                    mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
                } else {
                    mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                }
                mNetStateView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNoDataFail() {
        if (mNetStateView != null) {
            mNetStateView.post(() -> {
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
                mNetStateView.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onNormal() {
        if (mNetStateView != null) {
            mNetStateView.post(() -> {
                mNetStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
                mNetStateView.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public boolean isNormal() {
        if (mNetStateView != null) {
            // This reads the state right away, so a state change that has been posted but has not
            // run yet is not reflected in the result.
            return mNetStateView.getCurState()
                    .equals(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
        return true;
    }
}
