/*
 * Builds each account request as a Retrofit call on Api and passes it to the base class's start
 * together with a key, the callback, the holder service and a lifecycle provider, which is null
 * for many of the calls. Every call targets the mobile server address, read from Config on each
 * request and put into the {base} segment with encoded = true. Form calls go through form, which
 * drops null values, so optional fields such as captcha or tenant are simply left out. Operation
 * records are sent as a JSON body through json.
 */
package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.bean.PhotoBean;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordBean;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sends the user's account requests (login, register, password, profile, feedback, operation
 * records) to the mobile server. Each answer reaches the callback under the request's path, stored
 * in the holder the InitService hands out.
 */
public class UserManager extends JsonRequestManager<UserManager.Api> {

    /**
     * Content type for the bodies that json builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public UserManager() {
        super(Api.class);
    }

    /**
     * The address is read on every request instead of being cached, so a change to the configured
     * address applies from the next call on.
     */
    private static String base() {
        return Config.ConfigUrlType.MOBILE.getUrl();
    }

    /**
     * Takes alternating keys and values. Pairs with a null value are skipped and an odd trailing
     * key is ignored: form("a", "1", "b", null, "c") gives {a=1}. A repeated key keeps its last
     * non-null value, and form() gives an empty map.
     */
    private static Map<String, String> form(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    private static RequestBody json(Object body) {
        // A new Gson serialises the whole object on each call, so a list of records becomes a JSON
        // array.
        return RequestBody.create(JSON, new Gson().toJson(body));
    }

    /** The signed-in user's identity and account. */
    public void getAccountInfo(NetCallBack callBack, NetCallBack.InitService service) {
        start("/user/identity.json", callBack, service, getService().getIdentity(base()), null);
    }

    /** Password login; tenant is the part after "@" of the account, or null. */
    public void sendLogin(NetCallBack callBack, NetCallBack.InitService service, String userName, String password,
                          String captcha, String tenant) {
        // Login uses the dedicated login method, so the answer is parsed as UserLoginBean instead
        // of BaseBean; a null captcha or tenant is left out of the form.
        start("/oauth2/token.json", callBack, service, getService().login(base(),
                form("grant_type", "password", "username", userName, "password", password,
                        "captcha", captcha, "tenant", tenant)), null);
    }

    /** Login with a third-party token ("weibo", "wechat_m"). */
    public void sendAuthLoginRequest(String platform, String token, String promotionId, NetCallBack callBack,
                                     NetCallBack.InitService service) {
        // Uses the same path and key as password login. The platform name goes in as grant_type,
        // and a null promotionId is omitted.
        start("/oauth2/token.json", callBack, service, getService().login(base(),
                form("grant_type", platform, "token", token, "promotionId", promotionId)), null);
    }

    public void changeUserPassword(NetCallBack callBack, NetCallBack.InitService service, String oldPassword,
                                   String newPassword, String validCode, LifecycleProvider provider) {
        // Posts to the same path and key as sendResetPassword, but sends the old password and a
        // captcha instead of a reset token.
        start("/user/password/init/byToken.json", callBack, service, getService().postForm(base(),
                "user/password/init/byToken.json", form("oldPassword", oldPassword, "newPassword", newPassword,
                        "captcha", validCode)), provider);
    }

    /** Password reset, step one: the account of the phone number. */
    public void sendResetPasswordGetUserInfo(NetCallBack callBack, NetCallBack.InitService service, String userName) {
        start("/user/password/reset/getUserInfo/noVerifyCode.json", callBack, service, getService().postForm(base(),
                "user/password/reset/getUserInfo/noVerifyCode.json", form("username", userName)), null);
    }

    /** Password reset, step two: an SMS code to the account's phone. */
    public void sendResetPasswordApply(NetCallBack callBack, NetCallBack.InitService service) {
        // Sends an empty form, so nothing in this request itself names the account.
        start("/user/password/reset/passport.json", callBack, service, getService().postForm(base(),
                "user/password/reset/passport.json", form()), null);
    }

    /** Password reset, step three: the SMS code for a reset token. */
    public void sendResetPasswordGetToken(NetCallBack callBack, NetCallBack.InitService service, String smsValidCode) {
        start("/user/password/reset/mobile/validation.json", callBack, service, getService().postForm(base(),
                "user/password/reset/mobile/validation.json", form("validateCode", smsValidCode)), null);
    }

    /** Password reset, last step: the new password under the token. */
    public void sendResetPassword(NetCallBack callBack, NetCallBack.InitService service, String token,
                                  String password, LifecycleProvider provider) {
        start("/user/password/init/byToken.json", callBack, service, getService().postForm(base(),
                "user/password/init/byToken.json", form("token", token, "newPassword", password)), provider);
    }

    public void updateAccountInfo(NetCallBack callBack, NetCallBack.InitService service, String nickName,
                                  String email, String company, LifecycleProvider provider) {
        start("/user/update.json", callBack, service, getService().postForm(base(), "user/update.json",
                form("nickName", nickName, "email", email, "company", company)), provider);
    }

    /** The user's avatar, a base64 image. */
    public void sendUsericon(NetCallBack callBack, NetCallBack.InitService service, String imageBase64) {
        start("/userCenter/addPic.json", callBack, service, getService().postForm(base(), "userCenter/addPic.json",
                form("image", imageBase64)), null);
    }

    /** A contact card or avatar photo, uploaded as a file. */
    public void sendPhotoRequest(NetCallBack callBack, NetCallBack.InitService service, File file,
                                 LifecycleProvider provider) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        start("/userCenter/uploadPhoto.json", callBack, service, getService().postFile(base(),
                "userCenter/uploadPhoto.json", part), provider);
    }

    public void sendFeedback(NetCallBack callBack, NetCallBack.InitService service, String phone, String content,
                             String from, LifecycleProvider provider) {
        // Unlike most paths here, this one has no .json suffix, and the key passed to start
        // matches it.
        start("/whitelist/feedback", callBack, service, getService().postForm(base(), "whitelist/feedback",
                form("phone", phone, "content", content, "from", from)), provider);
    }

    public void sendMobileV1RegisterRequest(NetCallBack callBack, NetCallBack.InitService service, String mobile,
                                            String smsCode, String password, String promotionId) {
        start("/regist/mobileRegist/v1.json", callBack, service, getService().postForm(base(),
                "regist/mobileRegist/v1.json", form("mobile", mobile, "validateCode", smsCode,
                        "password", password, "promotionId", promotionId)), null);
    }

    public void sendValidateCode(NetCallBack callBack, NetCallBack.InitService service, String mobile, String code) {
        start("/regist/validateCode.json", callBack, service, getService().postForm(base(),
                "regist/validateCode.json", form("mobile", mobile, "validateCode", code)), null);
    }

    public void sendMobileCodeWithValidate(NetCallBack callBack, NetCallBack.InitService service, String mobile,
                                           String captcha, LifecycleProvider provider) {
        start("/regist/sendCodeWithValidate.json", callBack, service, getService().postForm(base(),
                "regist/sendCodeWithValidate.json", form("mobile", mobile, "captcha", captcha)), provider);
    }

    public void sendStockChangeHistroy(NetCallBack callBack, NetCallBack.InitService service,
                                       List<AppOperationRecordBean> records) {
        // The records go as a JSON array in the body, and the answer is parsed as OperationBean so
        // the caller can check isSuccess.
        start("/stock/changeHistory", callBack, service, getService().postOperation(base(), "stock/changeHistory",
                json(records)), null);
    }

    public void sendOprationRecordReqest(NetCallBack callBack, NetCallBack.InitService service,
                                         List<AppOperationRecordBean> records) {
        // The key given to start is a fixed string rather than the posted path operation/record,
        // so the answer is filed under that fixed key.
        start("https://applog.example", callBack, service, getService().postOperation(base(), "operation/record",
                json(records)), null);
    }

    /**
     * The account calls; path is the request's path under the mobile server.
     */
    public interface Api {
        /**
         * Generic read of any path under a base address, with the answer parsed as BaseBean.
         */
        @GET("{base}/{path}")
        Observable<BaseBean> getJson(@Path(value = "base", encoded = true) String base,
                                     @Path(value = "path", encoded = true) String path);

        /** The signed-in account, read into the bean that CurrentUser reads it from. */
        @GET("{base}/user/identity.json")
        Observable<UserIdentityInformationBean> getIdentity(@Path(value = "base", encoded = true) String base);

        @FormUrlEncoded
        @POST("{base}/oauth2/token.json")
        Observable<UserLoginBean> login(@Path(value = "base", encoded = true) String base,
                                        @FieldMap Map<String, String> fields);

        /**
         * The form call most methods above share: the path is given per call, and encoded = true
         * leaves its slashes unescaped.
         */
        @FormUrlEncoded
        @POST("{base}/{path}")
        Observable<BaseBean> postForm(@Path(value = "base", encoded = true) String base,
                                           @Path(value = "path", encoded = true) String path,
                                           @FieldMap Map<String, String> fields);

        /**
         * Takes a prepared RequestBody, so the caller sets the content type, as json does with its
         * UTF-8 JSON type.
         */
        @POST("{base}/{path}")
        Observable<BaseBean> postJson(@Path(value = "base", encoded = true) String base,
                                      @Path(value = "path", encoded = true) String path, @Body RequestBody body);

        /**
         * Same shape as postJson, but the answer is parsed as OperationBean so that isSuccess can
         * be read from it.
         */
        @POST("{base}/{path}")
        Observable<OperationBean> postOperation(@Path(value = "base", encoded = true) String base,
                                                @Path(value = "path", encoded = true) String path, @Body RequestBody body);

        /**
         * Multipart request carrying a single part; the part's form name, file name and media type
         * all come from the caller.
         */
        @retrofit2.http.Multipart
        @POST("{base}/{path}")
        Observable<PhotoBean> postFile(@Path(value = "base", encoded = true) String base,
                                      @Path(value = "path", encoded = true) String path,
                                      @retrofit2.http.Part MultipartBody.Part file);
    }
}
