package com.calnetor.common_cloud.user.bean;

/**
 * The answer to a captcha try: passed when the code is not negative and success is true.
 */
public class CaptchaCheckBean {

    private int code = -1;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
