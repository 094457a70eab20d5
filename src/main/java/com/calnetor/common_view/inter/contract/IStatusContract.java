package com.calnetor.common_view.inter.contract;

import android.view.View;

import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.baseapp.view.inter.INetFail;

/**
 * The status of a page: loading, normal, no data or network failure, with a refresh tap.
 */
public class IStatusContract {

    public interface IStatusView extends INetFail, ILoadingView {
        void setRefreshStatusListener(View.OnClickListener listener);
    }
}
