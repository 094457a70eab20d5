package com.calnetor.common.net.error;

import java.io.IOException;

/**
 * Thrown by the token interceptor when the server answers "service busy"; an IOException, so it reaches the
 * caller's onError through OkHttp.
 */
public class ServiceBusyException extends IOException {
    public ServiceBusyException() {
        super("service busy");
    }
}
