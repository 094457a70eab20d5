/*
 * Mutable request bean carrying an offset, a mobile number and a source string, set together by
 * the constructor and individually by the setters; nothing is validated, so null or empty strings
 * are stored as given.
 */
package com.calnetor.common_cloud.user.bean.request;

public class SendVerificationCodeReqBean {
    private int offset;
    private String mobile;
    private String source;

    public SendVerificationCodeReqBean(int offset, String mobile, String source) {
        this.offset = offset;
        this.mobile = mobile;
        this.source = source;
    }

    public int getOffset() {
        return offset;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSource() {
        return source;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
