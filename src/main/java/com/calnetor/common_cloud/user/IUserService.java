/*
 * Retrofit calls of the user service, each returning an Observable that sends its request only
 * when subscribed. Form-encoded calls put @Field values in the body and GETs put @Query values in
 * the URL; Retrofit leaves out any that are null. The slider SMS call alone sends a whole object
 * as @Body. Replies come in several wrapper beans, so each caller reads the shape its method
 * declares. Paths start with a slash and resolve from the base URL's host root.
 */
package com.calnetor.common_cloud.user;

import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.bean.BaseContentBean;
import com.calnetor.common_cloud.user.bean.CaptchaCheckBean;
import com.calnetor.common_cloud.user.bean.CaptchaPictureBean;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;
import com.calnetor.common_cloud.user.bean.MobileUserInfoBean;
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;
import com.calnetor.common_cloud.user.bean.ProfileV2Bean;
import com.calnetor.common_cloud.user.bean.RegisterBean;
import com.calnetor.common_cloud.user.bean.SliderImageBean;
import com.calnetor.common_cloud.user.bean.request.SendVerificationCodeReqBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user service on the gateway: sign-in tokens, the account, captchas, verification codes and
 * account changes.
 */
public interface IUserService {

    /** Signs in with a name and a password or a code; grant_type says which. */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/usermaster/oauth2/token.json")
    Observable<Oauth2TokenBean> login(@Field("grant_type") String grantType,
                                      @Field("username") String userName,
                                      @Field("password") String password,
                                      @Field("tenant") String tenant,
                                      @Field("unionid") String unionId,
                                      @Field("app_id") String appId,
                                      @Field("app_secret") String appSecret);

    /** Signs in with a third party's code (type such as "wechat_m", or the one-tap token). */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/usermaster/oauth2/authLogin.json")
    Observable<Oauth2TokenBean> authLogin(@Field("type") String type,
                                          @Field("code") String code,
                                          @Field("bind") boolean bind,
                                          @Field("app_id") String appId,
                                          @Field("app_secret") String appSecret);

    /**
     * Shares login's path; grant_type and refresh_token take the place of the name and password
     * fields, so the two calls differ only by the form they send.
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("/usermaster/oauth2/token.json")
    Observable<Oauth2TokenBean> refreshToken(@Field("grant_type") String grantType,
                                             @Field("refresh_token") String refreshToken,
                                             @Field("app_id") String appId,
                                             @Field("app_secret") String appSecret);

    /**
     * Takes no arguments: the account is the one the signing client's request belongs to.
     */
    @GET("/usermaster/user/account.json")
    Observable<AccountBean> sendAccountInfoRequest();

    /**
     * Either query value may be null, and then Retrofit leaves that parameter out.
     */
    @GET("/usermaster/user/profile/v2.json")
    Observable<CloudBaseBean<ProfileV2Bean>> getProfileV2(@Query("app") String app,
                                                          @Query("principalName") String principalName);

    /**
     * Takes the picture already base64-encoded as text; this call does no encoding.
     */
    @FormUrlEncoded
    @POST("/usermaster/user/portrait.json")
    Observable<RegisterBean<String>> setUserHeader(@Field("image") String base64Image);

    /**
     * Not form-encoded: the client's converter turns the request bean into the body, while the
     * other POSTs send fields.
     */
    @POST("/usermaster/sms/slider.json")
    Observable<BaseContentBean<Object>> sendSliderSms(@Body SendVerificationCodeReqBean body);

    @GET("/usermaster/mobile/userInfo.json")
    Observable<CloudBaseBean<MobileUserInfoBean>> getMobileUserInfo(@Query("mobile") String mobile);

    /**
     * Sends mobile and code with the new password, unlike setPassword, which sends only the
     * password.
     */
    @FormUrlEncoded
    @POST("/usermaster/password/reset.json")
    Observable<BaseContentBean<Object>> resetPassword(@Field("mobile") String mobile,
                                                      @Field("code") String code,
                                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("/usermaster/password/set.json")
    Observable<CloudBaseBean<Object>> setPassword(@Field("password") String password);

    /**
     * First of a pair with checkResetPwdVerifyCode: send a code to the mobile, then check it.
     */
    @FormUrlEncoded
    @POST("/usermaster/password/sendCode.json")
    Observable<CloudBaseBean<String>> sendResetPwdVerifyCode(@Field("mobile") String mobile);

    /**
     * Sends the code alone, without the mobile it went to.
     */
    @FormUrlEncoded
    @POST("/usermaster/password/checkCode.json")
    Observable<CloudBaseBean<Object>> checkResetPwdVerifyCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("/usermaster/mobile/bind/v3.json")
    Observable<BaseContentBean<Object>> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * type picks the challenge; captchaCheck then sends only an offset and names no picture.
     */
    @GET("/usermaster/captcha/picture.json")
    Observable<CaptchaPictureBean> captchaPicture(@Query("type") int type);

    @FormUrlEncoded
    @POST("/usermaster/captcha/check.json")
    Observable<CaptchaCheckBean> captchaCheck(@Field("offset") int offset);

    /**
     * Same picture-then-offset pattern as the captcha calls, but wrapped in BaseContentBean.
     */
    @GET("/usermaster/slider/image.json")
    Observable<BaseContentBean<SliderImageBean>> sliderImage(@Query("type") int type);

    /**
     * The verdict comes back as a Boolean inside the wrapper.
     */
    @FormUrlEncoded
    @POST("/usermaster/slider/check.json")
    Observable<BaseContentBean<Boolean>> sliderCheck(@Field("offset") int offset);

    /**
     * Needs a code for the mobile; deregisterInfo and cancelDeregister take no arguments.
     */
    @FormUrlEncoded
    @POST("/usermaster/user/deregister.json")
    Observable<BaseContentBean<Object>> deregister(@Field("mobile") String mobile, @Field("code") String code);

    @GET("/usermaster/user/deregister/info.json")
    Observable<BaseContentBean<DeregisterInfo>> deregisterInfo();

    @POST("/usermaster/user/deregister/cancel.json")
    Observable<BaseContentBean<Object>> cancelDeregister();

    /** When the account's deregistration was asked for, if it was. */
    class DeregisterInfo {
        /**
         * A boxed Long can be null, so callers check it before unboxing.
         */
        private Long submitTime;

        public Long getSubmitTime() {
            return submitTime;
        }
    }
}
