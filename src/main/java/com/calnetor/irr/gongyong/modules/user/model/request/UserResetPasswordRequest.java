/*
 * Numeric result codes for password reset, grouped by step: applying, getting the reset token,
 * fetching user info and resetting. 0 means success. Some values repeat across groups, such as 13,
 * 33 and 11, so a code has to be read together with the request that returned it, not looked up on
 * its own.
 */
package com.calnetor.irr.gongyong.modules.user.model.request;

public class UserResetPasswordRequest {

    /**
     * 成功
     */
    public static final int SUCCESS = 0;

    /**
     * 建立重置密码请求
     */
    public static final int APPLY_RESPONSE_CODE_13 = 13;
    public static final int APPLY_RESPONSE_CODE_11 = 11;
    public static final int APPLY_RESPONSE_CODE_26 = 26;
    public static final int APPLY_RESPONSE_CODE_33 = 33;
    public static final int APPLY_RESPONSE_CODE_37 = 37;
    public static final int APPLY_RESPONSE_CODE_38 = 38;

    /**
     * 获取重置密码 Token
     */
    public static final int GET_TOKEN_RESPONSE_CODE_16 = 16;
    public static final int GET_TOKEN_RESPONSE_CODE_18 = 18;
    public static final int GET_TOKEN_RESPONSE_CODE_20 = 20;

    public static final int GET_TOKEN_RESPONSE_CODE_13 = 13;
    public static final int GET_TOKEN_RESPONSE_CODE_33 = 33;

    /**
     * 获取用户信息
     */
    public static final int GET_USER_INFO_RESPONSE_CODE_11 = 11;

    /**
     * 重置密码
     */
    public static final int RESET_PASSWORD_CODE_6 = 6;
    public static final int RESET_PASSWORD_CODE_12 = 12;
    public static final int RESET_PASSWORD_CODE_19 = 19;
}
