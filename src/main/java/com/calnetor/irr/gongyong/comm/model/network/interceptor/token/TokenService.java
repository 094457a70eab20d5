/*
 * Retrofit declaration of the form-encoded refresh-token POST, which accepts JSON and returns the
 * body as a raw String; subServer is inserted as given, without percent-encoding, ahead of
 * /oauth2/token.json.
 */
package com.calnetor.irr.gongyong.comm.model.network.interceptor.token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TokenService {

    @FormUrlEncoded
    @POST("{subServer}/oauth2/token.json")
    @Headers({"Accept:application/json"})
    Call<String> sendRefreshToken(@Path(encoded = true, value = "subServer") String subServer,
                                  @Field("grant_type") String grantType,
                                  @Field("refresh_token") String refreshToken,
                                  @Field("app_id") String appId,
                                  @Field("app_secret") String appSecret);
}
