/*
 * Parsed login response. parseJson copies the expiry span and both tokens. When openid is
 * non-empty, it stamps the expiry moment, saves itself through CurrentUser, and then asks the
 * cookie manager to refresh WebView cookies. CurrentUser also rebuilds this object from stored
 * JSON through Gson, which restores the saved fields, currentTime included.
 */
package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.cookie.DYCookieManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginBean extends BaseBean {
    private Long expires_in;//时间跨度 单位秒
    private String access_token;//登陆token
    private String refresh_token;//上次更新token
    /**
     * Server timestamp at which the token expires, not the time of parsing. isTimeout compares
     * against it.
     */
    private long currentTime;

    public UserLoginBean() {

    }

    public Long getExpires_in() {
        return expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    private void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    protected void parseJson(JSONObject jsonObject) {
        try {
            String openid = jsonObject.getString("openid");
            // getString and getLong throw JSONException for a missing key, and the catch logs it.
            // Fields set before the failing key keep their new values, and nothing is saved.
            expires_in = jsonObject.getLong("expires_in");
            access_token = jsonObject.getString("access_token");
            refresh_token = jsonObject.getString("refresh_token");

            if (openid != null && !"".equals(openid)) {
                // The expiry moment is the server time plus expires_in scaled by 1000. For
                // example, 7200 seconds adds 7,200,000 ms.
                setCurrentTime(AppTimeManager.INSTANCE.getServerTimeStamp() + ((long) expires_in * 1000));
                CurrentUser.getInstance().saveUserInfo(this);
                // 通知更新 webView Cookie
                DYCookieManager.getInstance().refreshWebviewCookie();
            }
        } catch (NullPointerException | JSONException e) {
            DYLog.e(e.toString());
        }
    }

    @Override
    public String toString() {
        return super.toString() + "\nUserLoginBean{" +
                "expires_in=" + expires_in +
                ", access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", currentTime=" + currentTime +
                '}';
    }

    /**
     * 返回 Token 是否过期
     */
    public boolean isTimeout() {
        // True once less than 10 seconds (10,000 ms) remain before currentTime, and at any time
        // after it. At exactly T minus 10,000 the difference is -10,000, which is not greater, so
        // the result is false. At T minus 9,999 it is true.
        return AppTimeManager.INSTANCE.getServerTimeStamp() - currentTime > -10 * 1000;
    }


}
