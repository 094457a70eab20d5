package com.calnetor.iia.robotmarket.common.manager.msg;

import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean;

/**
 * A message received over the long connection; d holds the stock change.
 */
public class MsgReceiveBean {
    public MsgBean d;
}
