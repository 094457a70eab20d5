/*
 * Retrofit declaration of one form-encoded POST that exchanges a refresh token, app id and secret
 * for a new token, returning the raw body as a String.
 */
package com.calnetor.common.user;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IService {
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/usermaster/oauth2/token.json")
    Call<String> refreshToken(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refresh_token,
            @Field("app_id") String appId,
            @Field("app_secret") String appSelect);
}
