package com.calnetor.common_view.inter.contract;

import com.calnetor.baseapp.view.inter.INetFail;

/**
 * A view refreshed as a whole: told when a refresh ends, and of its status.
 */
public class IRefreshContract {

    public interface IRefreshView extends INetFail {
        void onRefreshComplete();
    }
}
