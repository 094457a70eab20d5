package com.calnetor.common.net.rx.adapter;

import retrofit2.Response;

/**
 * A non-2xx HTTP response; adds nothing to retrofit2.HttpException.
 */
public class HttpException extends retrofit2.HttpException {
    public HttpException(Response<?> response) {
        super(response);
    }
}
