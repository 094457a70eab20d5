package com.calnetor.common_cloud.user.bean;

/**
 * A picture captcha: code 0 means content holds the background and the piece, as image URLs.
 */
public class CaptchaPictureBean {

    private int code = -1;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String big;
        private String small;

        public String getBig() {
            return big;
        }

        public String getSmall() {
            return small;
        }
    }
}
