package com.calnetor.irr.gongyong.comm.router;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

/**
 * Opens screens by route path or by URL. A URL goes through ARouter as a Uri, so
 * PathReplaceServiceImpl turns the app's own web addresses into their native routes.
 */
public final class RouteHelper {

    /** Scheme and host of the app's route URLs; ARouter routes by the path alone. */
    public static final String ROUTE_URL_PREFIX = "irr://app";

    private RouteHelper() {
    }

    /** The URL that opens route path. */
    public static String createUrlByPath(String path) {
        return ROUTE_URL_PREFIX + path;
    }

    public static String getLastPathSegment(Uri uri) {
        return uri == null ? null : uri.getLastPathSegment();
    }

    public static void launch(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void launchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(Uri.parse(url)).navigation();
    }

    /** As launchUrl, telling callback how the navigation went. */
    public static void launchUrl(String url, NavigationCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(Uri.parse(url)).navigation(null, callback);
    }

    /** As launchUrl, with the title the opened page shows. */
    public static void launchUrl(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(Uri.parse(url)).withString("title", title).navigation();
    }

    /** A push's custom content: a JSON object whose "url" is opened. */
    public static void launchPush(String customContent) {
        if (TextUtils.isEmpty(customContent)) {
            return;
        }
        try {
            launchUrl(new JSONObject(customContent).optString("url"));
        } catch (Exception e) {
            // content that is no JSON object opens nothing
        }
    }

    /** A broker research report: its abstract page by id. */
    public static void launchOuterYanBao(String id, String url) {
        ARouter.getInstance().build(ARouterPath.RESEARCH_ABSTRACT_WEBVIEW_PAGE)
                .withString("framework_uid", id)
                .withString("url", url)
                .navigation();
    }
}
