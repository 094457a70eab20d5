/*
 * A subclass of Retrofit's HttpException that only passes the response to its parent constructor.
 */
package com.calnetor.common.net.adapter.rxjava2;

import retrofit2.Response;

@Deprecated
public final class HttpException extends retrofit2.HttpException {
    public HttpException(Response<?> response) {
        super(response);
    }
}
