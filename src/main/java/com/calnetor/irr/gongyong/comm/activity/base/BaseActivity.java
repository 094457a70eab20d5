package com.calnetor.irr.gongyong.comm.activity.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDataBase;

/**
 * Base of the shared screens: content through setInnerContentView, a wait dialog, network state
 * changes while resumed, changes of the user's synchronised data and the soft keyboard.
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements NetCallBack, NetCallBack.InitService {

    protected Context mContext;
    private ProgressDialog mWaitDialog;
    private boolean mIsResuming;

    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkStateChanged(NetworkState.create());
        }
    };

    /** The action with which the synchronised data announce a change, its type in "syncType". */
    private static final String SYNC_DATA_CHANGED_ACTION = "base_activity_broad_cast_data_changed";
    private UserDataSyncDataBase<?> mSyncData;

    private final BroadcastReceiver mSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Object type = intent.getSerializableExtra("syncType");
            if (type instanceof SynchronizeType) {
                onSyncDataChanged((SynchronizeType) type);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        registerReceiver(mSyncReceiver, new IntentFilter(SYNC_DATA_CHANGED_ACTION));
    }

    /** The user's synchronised data of that type changed. */
    protected void onSyncDataChanged(SynchronizeType type) {
    }

    /** Also tells onSyncDataChanged when a synchronisation of data completes, until the screen ends. */
    protected void bindSyncCallBack(final UserDataSyncDataBase<?> data) {
        mSyncData = data;
        if (data != null && data.getSyncHelper() != null) {
            data.getSyncHelper().setSyncCompleted(object -> runOnUiThread(() -> onSyncDataChanged(data.getSyncType())));
        }
    }

    /** Sets the screen's own layout. */
    protected void setInnerContentView(@LayoutRes int layoutRes) {
        setContentView(layoutRes);
    }

    public ViewGroup getRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResuming = true;
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        mIsResuming = false;
        unregisterReceiver(mNetworkReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSyncReceiver);
        if (mSyncData != null && mSyncData.getSyncHelper() != null) {
            mSyncData.getSyncHelper().setSyncCompleted(null);
        }
        hideWaitDialog();
        super.onDestroy();
    }

    public boolean isResuming() {
        return mIsResuming;
    }

    /** Called while resumed when the connection changes. */
    protected void onNetworkStateChanged(NetworkState networkState) {
    }

    /** The holder a request's reply is stored in; a screen that keeps replies returns its own. */
    public BaseBusinessProcess initService() {
        return null;
    }

    /** A request ended: closes the wait dialog. Screens that are a NetCallBack extend this. */
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
        hideWaitDialog();
    }

    /** Asks a tab screen to go back to its start state when shown next; screens that can override this. */
    public void setNeedReset(boolean needReset) {
    }

    /** A request failed: closes the wait dialog and shows message, if any. */
    public void onErrorResponse(String operationType, String message, String tag, Throwable throwable) {
        hideWaitDialog();
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a modal wait dialog with message (none when empty). */
    public void showWaitDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCancelable(true);
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        mWaitDialog.setMessage(message);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    protected int dip2px(float dp) {
        return BaseApp.getInstance().dip2px(dp);
    }

    public void hideInputMethod() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
        }
    }

    public void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
