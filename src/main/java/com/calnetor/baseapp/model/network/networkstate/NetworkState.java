package com.calnetor.baseapp.model.network.networkstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnetor.baseapp.BaseApp;

/**
 * Snapshot of the connection at the moment it was created.
 */
public class NetworkState {

    /**
     * No connection.
     */
    public static final int TYPE_NONE = -1;

    private final int mType;

    private NetworkState(int type) {
        mType = type;
    }

    /**
     * Reads the active connection through the application context.
     */
    public static NetworkState create() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return new NetworkState(info != null && info.isConnected() ? info.getType() : TYPE_NONE);
    }

    /**
     * A ConnectivityManager TYPE_ value, or TYPE_NONE.
     */
    public int getType() {
        return mType;
    }
}
