package com.calnetor.irr.gongyong.modules.news.personal.bean;

/**
 * One channel found by the subscription search.
 */
public class ChannelSearchResBean {

    private String channel;

    public String getChannel() {
        return channel;
    }
}
