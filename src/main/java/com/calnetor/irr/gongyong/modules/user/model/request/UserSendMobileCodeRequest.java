package com.calnetor.irr.gongyong.modules.user.model.request;

/**
 * Result codes for sending a mobile code: 0 means success, and the nonzero values name failures.
 */
public class UserSendMobileCodeRequest {

    public static final int SUCCESS = 0;
    public static final int SEND_CODE_FAILED = 21;
    public static final int INTERVAL_TOO_SHORT = 27;
    public static final int INCORRECT_MOBILE_FORMAT = 16;
    public static final int MOBILE_REGISTERED = 17;
    public static final int INCORRECT_VALIDATE_CODE = 18;

}
