/*
 * Contract for building a Retrofit instance around a given OkHttpClient.
 */
package com.calnetor.irr.gongyong.comm.model.network.client;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

interface IClient {
    Retrofit createRetrofit(OkHttpClient okClient);
}
