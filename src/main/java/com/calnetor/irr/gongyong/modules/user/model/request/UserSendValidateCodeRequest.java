package com.calnetor.irr.gongyong.modules.user.model.request;

/**
 * Result codes for validating a code; 16, 18 and 20 carry the same names as in registration.
 */
public class UserSendValidateCodeRequest {

    public static final int SUCCESS = 0;
    public static final int INCORRECT_MOBILE_FORMAT = 16;
    public static final int INCORRECT_VALIDATE_CODE = 18;
    public static final int VALIDATE_CODE_EXPIRED = 20;

}
