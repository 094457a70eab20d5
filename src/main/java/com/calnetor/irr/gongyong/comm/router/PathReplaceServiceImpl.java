/*
 * Rewrites incoming route URIs for the router's path-replacement hook. forString leaves string
 * paths alone, while forUri passes a URI first through replaceUrl, which matches substrings of its
 * path, and then through replaceWordType, which switches on the wordType query parameter. Each
 * step returns its input unchanged when nothing matches, so the second step can always take the
 * first one's output. Each rewrite builds a new URI from RouteHelper.createUrlByPath plus its own
 * fixed query keys, so a wordType on the incoming URI generally takes effect only when replaceUrl
 * left the URI untouched. The class holds no mutable state.
 */
package com.calnetor.irr.gongyong.comm.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.Config;

/**
 * 解析external的路由
 */

@Route(path = "/xx/xx")
public class PathReplaceServiceImpl implements PathReplaceService {

    /**
     * Path fragments are tested with String.contains in replaceUrl, so each may appear anywhere in
     * the path, not only at its start.
     */
    private static final String STOCK_PATH = "/rrp/stock/";
    private static final String NEWS_PATH = "/information/news/";
    private static final String ANNOUNCEMENT_PATH = "/information/announcement/";
    private static final String INTERNAL_REPORT_PATH = "/report/detail/";
    /**
     * Read from Config when the class is initialised, unlike the literal fragments around it.
     */
    private static final String RELATION_PATH = Config.EReactSubUrl.RELATION.getUrl();
    private static final String INDUSTRY_FRAMEWORK_PATH = "/industryframework/";
    private static final String STOCK_INDUSTRY_PATH = "/research/stockindustry/";
    /**
     * Has no trailing slash, so a path such as /information/external/authorX also matches.
     */
    private static final String EXTERNAL_AUHTOR_PATH = "/information/external/author";
    private static final String CALENDAR_PATH = "/information/calendar";
    private static final String EXTERNAL_REPORT_PATH = "/information/externalReport/";
    private static final String EXTERNAL_REPORT_BROKER_PATH = "/information/broker/";
    private static final String RELATION_ATLAS_RESULT_PATH = Config.EReactSubUrl.RELATIONSHIP.getUrl();
    private static final String INTELLIGENCE_REPORT_PATH ="/intelligencereport/";
    /**
     * Query key whose value selects the target screen in replaceWordType.
     */
    private static final String WORD_TYPE_PARAMES = "wordType";

    /**
     * No setup is needed, since the class keeps no state that depends on the Context.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * String paths pass through unchanged; only URI navigation is rewritten.
     */
    @Override
    public String forString(String path) {
        return path;
    }

    /**
     * The path-based rewrite runs first and its result is fed to the wordType rewrite, whose
     * result wins whenever one of its cases matches.
     */
    @Override
    public Uri forUri(Uri uri) {
        return replaceWordType(replaceUrl(uri));
    }


    /**
     * Maps a wordType-tagged URI to an app route, reading the id the target needs from a query
     * parameter. An unknown wordType, a missing id or a null URI returns the input as is.
     */
    private Uri replaceWordType(Uri uri) {
        Uri realUri = uri;
        if (uri != null) {
            // getQueryParameter yields the decoded value, or null when the key is absent, and
            // TextUtils.isEmpty below treats null like an empty value.
            String wordType = uri.getQueryParameter(WORD_TYPE_PARAMES);
            String orignUrl = uri.toString();
            if (!TextUtils.isEmpty(wordType)) {
                // There is no default branch, so values with no case, such as 2 or 7, keep realUri
                // as the input.
                switch (wordType) {
                    // Example: ?wordType=0&secCode=X1 becomes
                    // createUrlByPath("/home/stock/detail") followed by ?stockCode=X1.
                    case "0": {  //个股
                        String secCode = uri.getQueryParameter("secCode");
                        if (!TextUtils.isEmpty(secCode))
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/home/stock/detail") + "?stockCode=" + secCode);
                        break;
                    }
                    case "1":
                    case "13": { //指标
                        // Both codes share one target. id is preferred and dataId is the fallback,
                        // so ?wordType=13&dataId=5 yields ?indicId=5&bundle_slot_is_user=false.
                        String indicId = uri.getQueryParameter("id");
                        if (TextUtils.isEmpty(indicId)) {
                            indicId = uri.getQueryParameter("dataId");
                        }
                        if (!TextUtils.isEmpty(indicId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/datacenter/mine/slot")
                                    + String.format("?indicId=%1$s&%2$s=false", indicId, "bundle_slot_is_user"));
                        }
                        break;
                    }
                    case "3": {  //资讯
                        String infoUId = uri.getQueryParameter("infoUId");
                        if (!TextUtils.isEmpty(infoUId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/information/detail")+"?type=0&id="+infoUId);
                        }
                        break;
                    }
                    case "4": { //公告
                        String announceUId = uri.getQueryParameter("announceUId");
                        if (!TextUtils.isEmpty(announceUId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/information/detail")+"?type=1&id="+announceUId);
                        }
                        break;
                    }
                    // Codes 5 and 9 both open the research abstract web view, with researchUId
                    // passed as framework_uid.
                    case "5": {
                        String researchUId = uri.getQueryParameter("researchUId");
                        if (!TextUtils.isEmpty(researchUId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/quanshang/research/abstract/webview") + "?" + "framework_uid" + "=" + researchUId);
                        }
                        break;
                    }
                    case "6": { //行业框架
                        String industryId = uri.getQueryParameter("industryId");
                        if (!TextUtils.isEmpty(industryId)) {
                            // The optional sub id and sub name are read from the raw URI string
                            // through StringUtil rather than through getQueryParameter.
                            String industrySubId = StringUtil.decodeUrlParmamas(orignUrl,"subId");
                            String industrySubName = StringUtil.decodeUrlParmamas(orignUrl,"subName");
                            // Example: industryId=7 with subId=2 and no subName gives
                            // ?framework_uid=7&framework_sub_uid=2.
                            String webUrl = RouteHelper.createUrlByPath("/framework/research/framework/webview") + "?" + "framework_uid" + "=" + industryId;
                            if(!TextUtils.isEmpty(industrySubId)){
                                webUrl = webUrl + "&framework_sub_uid=" + industrySubId;
                            }
                            if(!TextUtils.isEmpty(industrySubName)){
                                webUrl = webUrl + "&framework_sub_name=" + industrySubName;
                            }
                            realUri = Uri.parse(webUrl);
                        }
                        break;
                    }
                    case "8": { //产业链研究
                        String chainId = uri.getQueryParameter("chainId");
                        if (!TextUtils.isEmpty(chainId)) {
                            realUri= Uri.parse(RouteHelper.createUrlByPath("/framework/stock/industry/webview") + "?id=" + chainId);
                        }
                        break;
                    }
                    case "9": { //宏观研究
                        String researchUId = uri.getQueryParameter("researchUId");
                        if (!TextUtils.isEmpty(researchUId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/quanshang/research/abstract/webview") + "?" + "framework_uid" + "=" + researchUId);
                        }
                        break;
                    }
                    case "10": { //分析师
                        String authorId = uri.getQueryParameter("authorId");
                        if (!TextUtils.isEmpty(authorId)){
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/contact/analyst/detail")+"?"+"bundleAuthorId" + "=" + authorId);
                        }
                        break;
                    }
                    case "11":{ //图谱
                        String cId = uri.getQueryParameter("cId");
                        if (!TextUtils.isEmpty(cId)){
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/relationmap/detail")+"?id="+cId);
                        }
                        break;
                    }
                    case "12": //动态指数
                    {
                        // Unlike codes 1 and 13, the id is passed as bundle_slot_id and there is
                        // no dataId fallback.
                        String indicId = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(indicId)) {
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/datacenter/mine/slot")
                                    + String.format("?%1$s=%2$s&%3$s=false", "bundle_slot_id", indicId, "bundle_slot_is_user"));
                        }
                        break;
                    }
                    case "14":  //全局搜索
                    {
                        String searchKey = uri.getQueryParameter("key");
                        if (!TextUtils.isEmpty(searchKey)){
                            // The key is encoded again with Uri.encode, so characters such as
                            // spaces or & survive inside the new query.
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/home/search/global_search")+"?"+"searchkey"+"="+Uri.encode(searchKey));
                        }
                        break;
                    }
                    case "15":  //投资日历
                    {
                        // Needs no parameter, so wordType=15 always rewrites.
                        realUri = Uri.parse(RouteHelper.createUrlByPath("/home/search/function_calendar"));
                        break;
                    }
                    case "16":  //情报报告
                    {
                        // Read through StringUtil from the raw string, as in case 6, rather than
                        // with getQueryParameter.
                        String secCode = StringUtil.decodeUrlParmamas(orignUrl,"secCode");
                        if (!TextUtils.isEmpty(secCode)){
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/home/search/function_intel_report")+"?tickerCode"+"="+secCode);
                        }
                        break;
                    }
                }
            }
        }
        return realUri;
    }


    /**
     * Maps known web URLs to app routes by testing path substrings in a fixed order, and only the
     * first match is applied. A null URI, a null path or an unmatched path returns the input
     * unchanged.
     */
    private Uri replaceUrl(Uri uri) {
        Uri realUri = uri;
        if(uri != null){
            String orignUrl = uri.toString();
            // Only the path chooses the branch, so host and query play no part, except in the
            // react-web fallback, which checks the full string.
            String path = uri.getPath();
            if(path != null){
                // Example: the path /rrp/stock/X1 gives createUrlByPath("/home/stock/detail") +
                // "?stockCode=" + the last segment found by RouteHelper.getLastPathSegment.
                if(path.contains(STOCK_PATH)){  //个股
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/home/stock/detail") + "?stockCode=" + RouteHelper.getLastPathSegment(uri));
                }else if(path.contains(NEWS_PATH)){  //资讯
                    // News and announcement ids come from the platform's Uri.getLastPathSegment,
                    // which returns the last decoded segment. Most other branches use
                    // RouteHelper.getLastPathSegment instead.
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/information/detail")+"?type=0&id="+uri.getLastPathSegment());
                }else if(path.contains(ANNOUNCEMENT_PATH)){ //公告
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/information/detail")+"?type=1&id="+uri.getLastPathSegment());
                }else if(path.contains(INDUSTRY_FRAMEWORK_PATH)){  //行业框架
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/framework/research/framework/webview") + "?" + "framework_uid" + "=" + RouteHelper.getLastPathSegment(uri));
                }else if(path.contains(STOCK_INDUSTRY_PATH)){  //产业链研究
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/framework/stock/industry/webview") + "?id="+RouteHelper.getLastPathSegment(uri));
                }else if(path.contains(EXTERNAL_AUHTOR_PATH)){  //分析师
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/contact/analyst/detail")+"?"+"bundleAuthorId" + "=" + RouteHelper.getLastPathSegment(uri));
                }else if(path.contains(CALENDAR_PATH)){  //投资日历
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/home/search/function_calendar"));
                }else if(path.contains(EXTERNAL_REPORT_PATH) || path.contains(EXTERNAL_REPORT_BROKER_PATH)){ //券商报告
                    String utcId = RouteHelper.getLastPathSegment(uri);
                    if (!TextUtils.isEmpty(utcId))
                        realUri = Uri.parse(RouteHelper.createUrlByPath("/quanshang/research/abstract/webview")+"?"+"framework_uid"+"="+utcId);
                }else if(path.contains(INTERNAL_REPORT_PATH)){
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/morning/report/detail")+"?bundle_info_id="+RouteHelper.getLastPathSegment(uri));
                }else if(path.contains("/datacenter/mine/slot")){ //用户指数
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/datacenter/mine/slot")
                            + String.format("?%1$s=%2$s&%3$s=true", "bundle_slot_id", RouteHelper.getLastPathSegment(uri), "bundle_slot_is_user"));
                }else if (path.endsWith(".pdf")){ //PDF
                    // The whole original URI string, query included, follows url= in encoded form.
                    realUri = Uri.parse(RouteHelper.createUrlByPath("/common/pdf") + "?url=" + Uri.encode(uri.toString()));
                }else{
                    // Remaining paths are rewritten only when the whole URI string contains the
                    // configured react web base URL.
                    String reactWebBaseUrl = Config.INSTANCE.getReactWebBaseUrl();
                    if(orignUrl.contains(reactWebBaseUrl)){
                        // "/slotindic/" does not contain "/slot/", because "slot" is followed by
                        // "i" there, so these two branches cannot both match.
                        if(path.contains("/slot/")){ //指数
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/datacenter/mine/slot")
                                    + String.format("?%1$s=%2$s&%3$s=false", "bundle_slot_id", RouteHelper.getLastPathSegment(uri), "bundle_slot_is_user"));
                        }else if(path.contains("/slotindic/")){ //指标
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/datacenter/mine/slot")
                                    + String.format("?indicId=%1$s&%2$s=false", RouteHelper.getLastPathSegment(uri), "bundle_slot_is_user"));
                        }else if(path.contains(INTELLIGENCE_REPORT_PATH)){  //情报报告
                            // Only exactly two segments qualify: /intelligencereport/X1 gives
                            // tickerCode=X1, while /intelligencereport/X1/more stays unchanged.
                            if(uri.getPathSegments() != null && uri.getPathSegments().size() == 2){
                                realUri = Uri.parse(RouteHelper.createUrlByPath("/home/search/function_intel_report")+"?tickerCode"+"="+RouteHelper.getLastPathSegment(uri));
                            }
                        }else if(path.contains(RELATION_PATH)){ // 图谱详情
                            realUri = Uri.parse(RouteHelper.createUrlByPath("/relationmap/detail")+"?id="+RouteHelper.getLastPathSegment(uri));
                        }
                    }

                }
            }

        }



        // Either the rewritten URI or the original when no branch applied.
        return realUri;
    }
}
