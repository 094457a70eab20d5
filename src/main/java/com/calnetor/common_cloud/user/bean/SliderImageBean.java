package com.calnetor.common_cloud.user.bean;

/**
 * A slider captcha: the background picture and the piece to slide, as image URLs.
 */
public class SliderImageBean {

    private String big;
    private String small;

    public String getBig() {
        return big;
    }

    public String getSmall() {
        return small;
    }
}
