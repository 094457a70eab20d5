package com.calnetor.common.net.error;

import java.io.IOException;

/**
 * Thrown by the token interceptor when the server answers "Need privilege"; an IOException, so it reaches the
 * caller's onError through OkHttp.
 */
public class NeedPrivilegeException extends IOException {
    public NeedPrivilegeException() {
        super("Need privilege");
    }
}
