package com.calnetor.irr.gongyong.comm.model.network.error;

import java.io.IOException;

/**
 * 服务异常
 */
public class ServerException extends IOException {
    /**
     * Extends IOException so interceptors can throw it to onFailure.
     */
    public ServerException(String msg) {
        super(msg);
    }
}
