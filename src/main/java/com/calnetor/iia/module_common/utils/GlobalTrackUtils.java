/*
 * Static helpers for analytics: one turns a router URI into a readable page label, the other
 * records a share click. Both catch every exception and print the stack trace. On failure,
 * handleRoutePath returns an empty string and shareTrack sends nothing.
 */
package com.calnetor.iia.module_common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.track.ITrackService;
import com.calnetor.irr.rrp_api.track.bean.ClickInfo;

import java.util.List;

import org.json.JSONObject;

public class GlobalTrackUtils {

    public static String handleRoutePath(String routerPath) {
        try {
            Uri uri = Uri.parse(routerPath);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                switch (path) {
                    case "/feed/detail":
                        return "Feed";
                    case "/paper/morning/main":
                        return "自选早报";
                    case "/robotforecast/main":
                        return "小A看盘";
                    default:
                        if (path.startsWith("/rrpactivity")) {
                            return "运营活动";
                        } else if (path.contains("/information/news/") || path.contains("/v2/details/news")) {
                            return "News";
                        } else {
                            List<String> pathSegments = uri.getPathSegments();
                            if (pathSegments.size() == 2 && "stock".equals(pathSegments.get(0))) {
                                return "自选股提醒";
                            }
                            return path;
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the URI has an empty path or parsing throws.
        return "";
    }

    /**
     * Sends a click event whose JSON info holds only the given type. The module, page and click
     * ids are fixed.
     */
    public static void shareTrack(String type) {
        try {
            JSONObject info = new JSONObject();
            info.put("type", type);
            ClickInfo clickInfo = new ClickInfo();
            clickInfo.setModuleId(3L);
            clickInfo.setPageId(26L);
            clickInfo.setClickId(3L);
            clickInfo.setName("分享");
            clickInfo.setInfo(info.toString());

            // The tracking service is looked up through ARouter on each call; if no implementation
            // is registered, the event is dropped silently.
            ITrackService service = ARouter.getInstance().navigation(ITrackService.class);
            if (service != null) {
                service.trackClick(clickInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
