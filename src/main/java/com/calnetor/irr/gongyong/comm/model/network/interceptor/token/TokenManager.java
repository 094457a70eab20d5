/*
 * Singleton that builds a TokenService from the gateway RetrofitClient's Retrofit; each
 * getTokenService call creates a new service proxy.
 */
package com.calnetor.irr.gongyong.comm.model.network.interceptor.token;

import com.calnetor.irr.gongyong.comm.model.network.client.RetrofitClient;

public enum TokenManager {

    INSTANCE;

    private TokenManager() {}

    public TokenService getTokenService() {
        RetrofitClient client = RetrofitClient.GATE_WAY_INSTANCE;
        return client.getRetrofit().create(TokenService.class);
    }

}
