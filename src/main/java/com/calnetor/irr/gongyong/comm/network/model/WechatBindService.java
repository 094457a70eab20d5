/*
 * Exposes one WechatBindBean through getBindBean. The class never assigns it, so the getter
 * returns null until it is set.
 */
package com.calnetor.irr.gongyong.comm.network.model;

import com.calnetor.irr.gongyong.comm.model.bean.WechatBindBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class WechatBindService extends BaseBusinessProcess {
    private WechatBindBean mBindBean;

    public WechatBindBean getBindBean() {
        return mBindBean;
    }
}
