package com.calnetor.irr.gongyong.modules.user.model.request;

/**
 * Result codes for mobile registration: 0 means success, and the others name rejected input. Codes
 * 16, 17 and 18 match the mobile-code constants.
 */
public class UserSendMobileRegistRequest {

    public static final int SUCCESS = 0;
    public static final int INVALID_NAME = 13;
    public static final int INCORRECT_MOBILE_FORMAT = 16;
    public static final int MOBILE_REGISTERED = 17;
    public static final int INCORRECT_VALIDATE_CODE = 18;
    public static final int PASSWORD_FORMAT_ERROR = 19;
    public static final int VALIDATE_CODE_EXPIRED = 20;
    public static final int USERNAME_USED = 24;
    public static final int USERNAME_WITH_ALL_NUMBER = 23;

}
