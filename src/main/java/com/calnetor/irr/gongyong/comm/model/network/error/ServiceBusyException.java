package com.calnetor.irr.gongyong.comm.model.network.error;

import java.io.IOException;

/**
 * 系统繁忙
 */
public class ServiceBusyException extends IOException {
    /**
     * Extends IOException so interceptors can throw it to onFailure.
     */
    public ServiceBusyException() {
        super("service busy");
    }
}
