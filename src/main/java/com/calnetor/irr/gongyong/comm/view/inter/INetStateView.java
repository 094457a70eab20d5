package com.calnetor.irr.gongyong.comm.view.inter;

import com.calnetor.baseapp.view.inter.INetFail;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/**
 * A screen with a network state view: shows the given state, failure or normal content.
 */
public interface INetStateView extends INetFail {
    void setNetState(NetworkAbnormalStateView.ENetWorkAbnormalState state);
}
