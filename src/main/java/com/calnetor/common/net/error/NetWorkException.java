package com.calnetor.common.net.error;

import java.io.IOException;

/**
 * Thrown by the token interceptor for a server error code; an IOException, so it reaches the
 * caller's onError through OkHttp.
 */
public class NetWorkException extends IOException {
    public NetWorkException(String code) {
        super(code);
    }
}
