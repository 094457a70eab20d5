package com.calnetor.irr.gongyong.comm.model.network.error;

import java.io.IOException;

/**
 * 需要权限
 */
public class NeedPrivilegeException extends IOException {

    /**
     * Extends IOException so it can pass through interceptors and reach the callback's onFailure.
     */
    public NeedPrivilegeException() {
        super("Need privilege");
    }
}
