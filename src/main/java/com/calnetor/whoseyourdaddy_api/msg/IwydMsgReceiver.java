package com.calnetor.whoseyourdaddy_api.msg;

/**
 * A view of the debug tool that lists messages.
 */
public interface IwydMsgReceiver {

    void onNewMsg(IwydMsg msg);

    void onClear();
}
