/*
 * Static helpers shared by the login screens. They send an analytics registration event and keep
 * the last login method and account name in shared preferences scoped to My.INSTANCE. They also
 * turn server login error strings into toasts and request withdrawal of a pending deregistration.
 * The login type is stored by enum name and read back with valueOf, so renaming an ELoginType
 * constant makes an old stored value read back as null. When the server demands a captcha, the
 * error mapping can also route to the picture verification screen.
 */
package com.calnetor.irr.my.user.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.irr.my.My;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginHelper {

    //统计打点
    public static void umengRegisterTongJi() {
        // With no account bean, for example when nobody is logged in, no event is sent.
        final AccountBean bean = User.INSTANCE.getAccountBean();
        if (null != bean) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", bean.getUserId());
            // The Umeng "__register" event carries the user id under "userid".
            MobclickAgent.onEvent(Utils.getContext(), "__register", map);
        }
    }

    private static final String SP_LOGIN_TYPE = "loginMethodKey";
    private static final String SP_USERNAME = "key_username";

    public static void saveLoginType(ELoginType eLoginType) {
        // Stored as name(); a null argument throws NullPointerException here.
        SPUtils.getInstance().put(Utils.getContext(), SP_LOGIN_TYPE, eLoginType.name(), My.INSTANCE);
    }

    public static ELoginType getLastLoginType() {
        // Reads "" when nothing was ever saved, which the isEmpty check turns into a null result.
        String loginType = (String) SPUtils.getInstance().get(Utils.getContext(), SP_LOGIN_TYPE, "", My.INSTANCE);
        if (!TextUtils.isEmpty(loginType)) {
            try {
                // An unknown stored name, for example one left over from a renamed constant,
                // throws IllegalArgumentException; it is caught and the method returns null, so
                // callers must handle null both for never saved and for unreadable values.
                return ELoginType.valueOf(loginType);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void saveAccount(String name) {
        SPUtils.getInstance().put(Utils.getContext(), SP_USERNAME, name, My.INSTANCE);
    }

    public static String getCacheAccount() {
        // Returns "" when no account name has been cached.
        return (String) SPUtils.getInstance().get(Utils.getContext(), SP_USERNAME, "", My.INSTANCE);
    }

    /**
     * Null or empty msg and any string not matched below all show the generic login failure toast.
     */
    public static void onLoginError(String msg, final EProcessType eProcessType) {
        if (!TextUtils.isEmpty(msg)) {
            switch (msg) {
                case "FAIL":
                    //密码错误
                    ToastUtils.showShortToast(Utils.getContext(), "密码错误");
                    break;
                case "Not exist":
                case "NOTEXIST":
                case "notExisting account/refresh token":
                    //用户不存在
                    ToastUtils.showShortToast(Utils.getContext(), "用户不存在");
                    break;
                case "INVALID":
                    //参数错误
                    ToastUtils.showShortToast(Utils.getContext(), "参数错误");
                    break;
                // These codes mean a wrong verification code in VERIFY_CODE_LOGIN and a wrong
                // password in every other case, including a null process type.
                case "invalid credential":
                case "ERROR_CODE":
                    // 账号密码登录 OR 动态登录 错误码输入错误
                    if (eProcessType == EProcessType.VERIFY_CODE_LOGIN) {
                        ToastUtils.showShortToast(Utils.getContext(), "验证码错误");
                    } else {
                        ToastUtils.showShortToast(Utils.getContext(), "密码错误");
                    }
                    break;
                case "LOCKED":
                    // 用户锁定
                    ToastUtils.showShortToast(Utils.getContext(), "用户被锁定");
                    break;
                case "INVALID_CODE":
                    ToastUtils.showShortToast(Utils.getContext(), "验证码失效");
                    break;
                case "CODE_REQUIRED":
                    // With a null process type a CODE_REQUIRED error shows nothing and navigates
                    // nowhere.
                    if (eProcessType != null) {
                        ToastUtils.showShortToast(Utils.getContext(), "图形验证码未通过");
                        // If the swipe captcha screen is already on the stack, finishTo returns to
                        // it instead of opening a second one; otherwise the picture verification
                        // route opens with the process type name so that screen knows which flow
                        // it serves.
                        if (ActivityStackManager.INSTANCE.exist(SwipeCaptchaActivity.class)) {
                            ActivityStackManager.INSTANCE.finishTo(SwipeCaptchaActivity.class);
                        } else {
                            ARouter.getInstance().build("/rrpmy/verify/picture").withString("processType", eProcessType.name()).navigation();
                        }
                    }
                    break;
                default:
                    ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                    break;
            }
        } else {
            ToastUtils.showShortToast(Utils.getContext(), "登录失败");
        }
    }

    /**
     * Withdraws the account's pending deregistration; the callback gets what 1 when the server took
     * it, else what 0.
     */
    @SuppressLint("CheckResult")
    public static void cancelDeregister(final Handler.Callback callback) {
        // observableIoToMain delivers the result on the main thread; response code 0 gives what 1,
        // while any other code or an error gives what 0. The Message has a null target and only
        // carries what, and the subscription is not kept.
        UserManager.INSTANCE.requestCancelDeregister()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(bean -> callback.handleMessage(Message.obtain(null, bean.getCode() == 0 ? 1 : 0)),
                        e -> callback.handleMessage(Message.obtain(null, 0)));
    }

    /**
     * Values are persisted by name through saveLoginType.
     */
    public enum ELoginType {
        MOBILE,//验证码登录
        WECHAT,//微信登录
        ACCOUNT,//账号登录
        EMAIL;//邮箱登录
    }
}
