package com.calnetor.irr.gongyong.comm.beans.response;

/**
 * Whether an item is among the user's favorites: code 1, and info holds the favorite's id when
 * it is.
 */
public class FavoriteStatusBean {
    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
