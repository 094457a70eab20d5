package com.calnetor.irr.gongyong.comm.router.whiteurl;

/**
 * One address prefix that opens in the browser.
 */
class WhiteUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
