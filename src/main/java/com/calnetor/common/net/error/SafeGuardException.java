package com.calnetor.common.net.error;

import java.io.IOException;

/**
 * Thrown by the token interceptor when the server answers "safe guard"; an IOException, so it reaches the
 * caller's onError through OkHttp.
 */
public class SafeGuardException extends IOException {
    public SafeGuardException() {
        super("safe guard");
    }
}
