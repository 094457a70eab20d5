package com.calnetor.irr.gongyong.comm.router.webrtcurl;

import android.text.TextUtils;

import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.Gongyong;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages that may use camera and microphone (WebRTC): URL prefixes kept in the shared
 * screens' storage under "webrtc_urls", comma separated, read by init.
 */
public final class WebRTCUrlManager {

    private static final String SP_KEY = "webrtc_urls";
    private static final List<String> sUrls = new ArrayList<>();

    private WebRTCUrlManager() {
    }

    public static synchronized void init() {
        sUrls.clear();
        String saved = (String) SPUtils.getInstance().get(Utils.getContext(), SP_KEY, "", Gongyong.INSTANCE);
        if (!TextUtils.isEmpty(saved)) {
            for (String url : saved.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    sUrls.add(url.trim());
                }
            }
        }
    }

    /** Whether url starts with one of the prefixes. */
    public static synchronized boolean isWebRTCUrl(String url) {
        for (String prefix : sUrls) {
            if (url != null && url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
