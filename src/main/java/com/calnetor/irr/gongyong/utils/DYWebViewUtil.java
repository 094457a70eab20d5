/*
 * A two-way bridge between native code and a page in a WebView. Helper.addJavascriptInterface
 * exposes an instance under the name dynativecode. The page then calls
 * callWithTypeAndParameterAndExtraParameter with a type string and JSON parameters, which are
 * parsed and routed to the matching ICallback method. In the other direction, Helper builds script
 * strings that call window.dyjsfunction or other page functions and runs them in the WebView. The
 * type strings and JSON keys below form the contract that both sides must share.
 */
package com.calnetor.irr.gongyong.utils;

import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class DYWebViewUtil {
    /**
     * Name of the JavaScript global through which the page reaches this object.
     */
    private static final String JAVASCRIPT_CONTEXT_NAME = "dynativecode";
    /**
     * Page-side entry point that every callJavaScript script invokes with a type, a parameter and
     * an extra parameter string.
     */
    private static final String JAVASCRIPT_FUNCTION_NAME = "window.dyjsfunction";
    private static final String KEY_DETAIL_SET_FONT = "setStyle";
    private static final String KEY_DETAIL_GET_FONT = "getStyle";
    private static final String KEY_DETAIL_FONT_SIZE = "fontSize";
    private static final String KEY_SHARE_TITLE = "shareTitle";
    private static final String KEY_SHARE_DESC = "shareDesc";
    private static final String KEY_ARTICLE_TITLE = "articleTitle";
    private static final String KEY_INFO_TITLE = "title";
    private static final String KEY_SHOW_MARKET_VALUE = "showMktVal";
    private static final String KEY_SHOW_PE = "showPE";
    private static final String KEY_SHOW_INDUSTRY = "showIndustry";
    private static final String KEY_INTERVAL_TYPE = "intervalType";
    private static final String KEY_INFO_SOURCE = "source";
    private static final String KEY_INFO_DATETIME = "dateTime";
    private static final String KEY_SHOW_CATALOGUE = "showCatalogue";
    private static final String KEY_HIDE_CATALOGUE = "hideCatalogue";
    private static final String CALL_TYPE_SHARE = "share";
    private static final String CALL_TYPE_TITLE = "title";
    private static final String CALL_TYPE_INFO = "info";
    private static final String CALL_TYPE_EVENT_DETAIL = "eventDetail";
    private static final String CALL_TYPE_RELATIVE = "relative";
    private static final String CALL_TYPE_INTERVAL_TYPE = "intervalType";
    private static final String CALL_TYPE_SHOW_CATALOGUE = "showCatalogue";
    /**
     * Receiver for calls from the page. When it is null, every call returns at once without doing
     * anything.
     */
    private ICallback callback;

    /**
     * Private, so instances come only from Helper.addJavascriptInterface.
     */
    private DYWebViewUtil(ICallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void callWithTypeAndParameterAndExtraParameter(String typeJson, String parameterJson, String extraParameterJson) {
        if (callback == null) {
            return;
        }
        try {
            // getStyle is handled before any parsing, so the page's parameters are not read and
            // the callback receives an empty object.
            if (typeJson.equals(KEY_DETAIL_GET_FONT)) {
                JSONObject paraJson = new JSONObject();
                callback.onCallWithFontType(paraJson);
                return;
            }
            JSONObject paraJson = new JSONObject();
            // Missing parameters become an empty object, so optString returns "" and optBoolean
            // returns false. Malformed JSON throws and is only logged, so no callback fires.
            if (parameterJson != null) {
                paraJson = new JSONObject(parameterJson);
            }
            // Types without a case of their own, such as info or an empty type, fall through to
            // onWebViewCall with the parsed parameters. hideCatalogue is matched through its key
            // constant and maps to false, while showCatalogue maps to true.
            switch (typeJson) {
                case CALL_TYPE_SHARE:
                    callback.onCallWithShare(paraJson.optString(KEY_SHARE_TITLE), paraJson.optString(KEY_SHARE_DESC));
                    break;
                case CALL_TYPE_TITLE:
                    callback.onCallWithTitle(paraJson.optString(KEY_ARTICLE_TITLE));
                    break;
                case CALL_TYPE_INTERVAL_TYPE:
                    callback.onCallWithIntervalType(paraJson.optString(KEY_INTERVAL_TYPE));
                    break;
                case CALL_TYPE_RELATIVE:
                    callback.onCallWithRelative(paraJson);
                    break;
                case CALL_TYPE_EVENT_DETAIL:
                    // Example: {"showIndustry":true} yields (true, false, false), because absent
                    // keys read as false.
                    callback.onCallWithEventDetail(paraJson.optBoolean(KEY_SHOW_INDUSTRY),
                            paraJson.optBoolean(KEY_SHOW_PE), paraJson.optBoolean(KEY_SHOW_MARKET_VALUE));
                    break;
                case CALL_TYPE_SHOW_CATALOGUE:
                    callback.onCallWithShowCatalogue(true);
                    break;
                case KEY_HIDE_CATALOGUE:
                    callback.onCallWithShowCatalogue(false);
                    break;
                default:
                    callback.onWebViewCall(paraJson);
                    break;
            }
        } catch (JSONException e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    public static class Helper {
        /**
         * The object becomes visible to the page's JavaScript only after the WebView next loads a
         * page, so call this before loading. Each call creates a fresh instance bound to the given
         * callback.
         */
        public static void addJavascriptInterface(WebView webView, ICallback callback) {
            DYWebViewUtil javascriptInterface = new DYWebViewUtil(callback);
            webView.addJavascriptInterface(javascriptInterface, JAVASCRIPT_CONTEXT_NAME);
        }

        /**
         * 调用不带参数的js
         */
        public static void callWebViewParmas(WebView webView) {
            callJavaScript(webView, "", null, null, null);
        }


        /**
         * 分享
         */
        public static void callJavaScriptShare(WebView webView) {
            // These wrappers send only a type and leave both parameter slots as empty strings. For
            // example, the share call runs window.dyjsfunction('share', '', '').
            callJavaScript(webView, CALL_TYPE_SHARE, null, null, null);
        }

        /**
         * 设置title
         */
        public static void callJavaScriptTitle(WebView webView) {
            callJavaScript(webView, CALL_TYPE_TITLE, null, null, null);
        }

        /**
         * 图表间隔选择
         */
        public static void callJavaScriptIntervalType(WebView webView) {
            callJavaScript(webView, CALL_TYPE_INTERVAL_TYPE, null, null, null);
        }

        /**
         * 资讯-相关问题
         */
        public static void callJavaScriptInfonation(WebView webView) {
            callJavaScript(webView, CALL_TYPE_INFO, null, null, null);
        }

        /**
         * 传事件、公司的关联资讯目录
         */
        public static void callJavaScriptRelative(WebView webView) {
            callJavaScript(webView, CALL_TYPE_RELATIVE, null, null, null);
        }

        /**
         * 传事件是是否有公司行业相关数据
         */
        public static void callJavaScriptEvent(WebView webView) {
            callJavaScript(webView, CALL_TYPE_EVENT_DETAIL, null, null, null);
        }

        /**
         * Null parameters become empty strings rather than the text null. Values are placed inside
         * single quotes as they are, so any quote within them must be escaped by the caller, as
         * callJavaScriptShowPdfView does.
         */
        static void callJavaScript(WebView webView, String typeJson, String parameterJson, String extraParameterJson, ValueCallback<String> resultCallback) {
            String script = String.format("%s('%s', '%s', '%s');", JAVASCRIPT_FUNCTION_NAME, typeJson, parameterJson == null ? "" : parameterJson, extraParameterJson == null ? "" : extraParameterJson);
            // evaluateJavascript exists from KitKat (API 19) onward and can hand the script result
            // to resultCallback. Older versions fall back to a javascript: URL, where any result
            // is lost.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, resultCallback);
            } else {
                webView.loadUrl(String.format("javascript:%s", script));
            }
        }

        //设置字号
        public static void callJavaScriptSetFont(WebView webView, boolean isMax) {
            JSONObject paraJson = new JSONObject();
            try {
                // The font size is sent as 2 for the large size and 1 otherwise. For example,
                // isMax true gives window.dyjsfunction('setStyle', '{"fontSize":2}', '').
                paraJson.put(KEY_DETAIL_FONT_SIZE, isMax ? 2 : 1);
                String typeJson = KEY_DETAIL_SET_FONT;
                String parameterJson = paraJson.toString();
                String extraParameterJson = null;
                callJavaScript(webView, typeJson, parameterJson, extraParameterJson, null);
            } catch (JSONException e) {
            }
        }

        //获取字号
        public static void callJavaScriptGetFont(WebView webView, boolean isMax) {
            JSONObject paraJson = new JSONObject();
            try {
                // Sends getStyle with the same size payload. If the page calls back with type
                // getStyle, that call reaches onCallWithFontType with an empty object.
                paraJson.put(KEY_DETAIL_FONT_SIZE, isMax ? 2 : 1);
                String typeJson = KEY_DETAIL_GET_FONT;
                String parameterJson = paraJson.toString();
                String extraParameterJson = null;
                callJavaScript(webView, typeJson, parameterJson, extraParameterJson, null);
            } catch (JSONException e) {
            }
        }

        //目录展开
        public static void callJavaScriptShowCatalogue(WebView webView, boolean isShow) {
            String typeJson = isShow ? KEY_HIDE_CATALOGUE + "()" : KEY_SHOW_CATALOGUE + "()";
            // Calls the page function directly by name with no arguments, bypassing
            // window.dyjsfunction.
            webView.loadUrl(String.format("javascript:%s", typeJson));
        }

        /**
         * Sends the PDF description as one JSON string argument to the page function
         * showDownloadPdf. The size goes as text and the progress as a number.
         */
        public static void callJavaScriptShowPdfView(WebView webView, String name, long fileSize, String type, String assetUrl, int progress) {
            String typeJson = "showDownloadPdf";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(KEY_INFO_TITLE, name);
                jsonObject.put("size", String.valueOf(fileSize));
                jsonObject.put("type", type);
                jsonObject.put("url", assetUrl);
                jsonObject.put("progress", progress);
                // 转义单引号，避免破坏 js 字符串
                String para = jsonObject.toString().replace("'", "\\'");
                webView.loadUrl(String.format("javascript:%s('%s')", typeJson, para));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * The progress value is placed inside single quotes as it is, so it must not contain a
         * quote. For example, "45" runs setDownloadProgress('45').
         */
        public static void callJavaScriptSetDownloadProgress(WebView webView, String progress) {
            String typeJson = "setDownloadProgress";
            String para = progress;
            webView.loadUrl(String.format("javascript:%s('%s')", typeJson, para));
        }
    }

    /**
     * Implemented by the screen hosting the WebView. Each method matches one type routed in
     * callWithTypeAndParameterAndExtraParameter.
     */
    public interface ICallback {

        /**
         * Fallback for any type without a method of its own; it receives the parsed parameters.
         */
        void onWebViewCall(JSONObject jsonObject);

        /**
         * 获取文章字体样式
         */
        void onCallWithFontType(JSONObject parameterJson);

        /**
         * 文章详情跳转、股票详情相关新闻详情跳转修改页面标题
         *
         * @param title 标题
         */
        void onCallWithTitle(String title);

        /**
         * 分享资讯
         *
         * @param shareTitle 分享标题
         * @param shareDesc  分享内容
         */
        void onCallWithShare(String shareTitle, String shareDesc);

        /**
         * 行业相关
         */
        void onCallWithEventDetail(boolean showIndustry, boolean showPE, boolean showMarketValue);

        /**
         * Receives true for showCatalogue calls from the page and false for hideCatalogue calls.
         */
        void onCallWithShowCatalogue(boolean showCatalogue);

        /**
         * 图标间隔切换
         */
        void onCallWithIntervalType(String intervalType);

        /**
         * 事件、公司的关联资讯跳转
         */
        void onCallWithRelative(JSONObject paraJson);
    }
}
