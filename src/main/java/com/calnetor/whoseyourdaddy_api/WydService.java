package com.calnetor.whoseyourdaddy_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg;

/**
 * The debug tool as other modules reach it through ARouter: tells whether its window is open and
 * takes the messages it lists.
 */
public interface WydService extends IProvider {

    boolean isRunning();

    void postMsg(IwydMsg msg);
}
