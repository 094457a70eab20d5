package com.calnetor.irr.gongyong.comm.model.network.error;

import java.io.IOException;

/**
 * 网络请求异常
 */
public class NetWorkException extends IOException {
    /**
     * Extends IOException so it can pass through interceptors and reach onFailure.
     */
    public NetWorkException(String msg) {
        super(msg);
    }
}
