/*
 * Sends the analyst-related network requests: profile, research reports, viewpoints, news, WeChat
 * articles, report distribution, follow and unfollow, and latest ideas. Each method builds its
 * call through getService() against the mobile base URL and hands it to start(). Along with the
 * call it passes a message id string, the caller's NetCallBack, the InitService that supplies the
 * result holder, and a lifecycle provider. Callbacks receive that message id, so its string is how
 * a response is told apart.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the inherited request plumbing to AppService, whose calls every method here creates.
 */
public class AnalystRequestManager extends ProtoRequestManager<AppService> {

    public AnalystRequestManager() {
        super(AppService.class);
    }

    /**
     * The message id equals the request path, so NetCallBack.networkFinished can match on it.
     */
    public void getAnalystInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String authorId,
                               LifecycleProvider lifecycleProvider) {
        start("/whitelist/externalReport/author", netCallBack, baseService,
                getService().getAnalystInfo(Config.ConfigUrlType.MOBILE.getUrl(), authorId), lifecycleProvider);
    }

    public void getAnalystResearchReportInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, int pageNow, int pageSize,
                                             String query, String secCodeList, String industry, String orgName,
                                             String minPageCount, String maxPageCount, String focusType,
                                             String sortField, String sortOrder, LifecycleProvider lifecycleProvider) {
        // Several query fields are fixed here: the type "EXTERNAL_REPORT", four empty strings and
        // false. Callers control only paging, the query, the filters and the sort. This shares the
        // message id "/whitelist/searchInfo" with the news and WeChat requests, so one callback
        // handling more than one of them cannot tell them apart by id alone.
        start("/whitelist/searchInfo", netCallBack, baseService,
                getService().getAnalystResearchReportInfo(Config.ConfigUrlType.MOBILE.getUrl(), query, "",
                        "EXTERNAL_REPORT", pageNow, pageSize, secCodeList, industry,
                        orgName, minPageCount, maxPageCount, "", "", focusType, sortField, sortOrder, false), lifecycleProvider);
    }

    public void getAnalystViewpointInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String sourceClassification,
                                        String authorId, int pageSize, int pageNow, LifecycleProvider lifecycleProvider) {
        start("/whitelist/statement/getStatements", netCallBack, baseService,
                getService().getAnalystViewpointInfo(Config.ConfigUrlType.MOBILE.getUrl(),
                        sourceClassification, authorId, pageSize, pageNow), lifecycleProvider);
    }

    /**
     * Paging is taken here as pageNow, pageSize but handed to the service as pageSize, pageNow.
     * Results are sorted by "effectiveTime".
     */
    public void getAnalystNewsInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, String type,
                                   int pageNow, int pageSize, LifecycleProvider lifecycleProvider) {
        start("/whitelist/searchInfo", netCallBack, baseService,
                getService().getAnalystNewsInfo(Config.ConfigUrlType.MOBILE.getUrl(), query,
                        type, pageSize, pageNow, "effectiveTime"), lifecycleProvider);
    }

    /**
     * Same paging reorder and "effectiveTime" sort as the news request, with siteType added as an
     * extra filter.
     */
    public void getAnalystWechatInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, String type,
                                     String siteType, int pageNow, int pageSize, LifecycleProvider lifecycleProvider) {
        start("/whitelist/searchInfo", netCallBack, baseService,
                getService().getAnalystWechatInfo(Config.ConfigUrlType.MOBILE.getUrl(), query,
                        type, siteType, pageSize, pageNow, "effectiveTime"), lifecycleProvider);
    }

    public void getAnalystFilterInfo(NetCallBack netCallBack, NetCallBack.InitService baseService,
                                     String authorId, LifecycleProvider lifecycleProvider) {
        start("/whitelist/externalReport/author/reportDist", netCallBack, baseService,
                getService().getAnalystFilterInfo(Config.ConfigUrlType.MOBILE.getUrl(), authorId), lifecycleProvider);
    }

    /**
     * The follow request sends id, name and orgName as a UTF-8 JSON body, unlike the other
     * requests, which pass plain arguments.
     */
    public void attentToAAnalyst(NetCallBack netCallBack, NetCallBack.InitService baseService,
                                 String id, String name, String orgName, LifecycleProvider lifecycleProvider) {
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("id", id);
            paramsJson.put("name", name);
            paramsJson.put("orgName", orgName);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson.toString());
            start("/account/attentToAAnalyst", netCallBack, baseService,
                    getService().attentToAAnalyst(Config.ConfigUrlType.MOBILE.getUrl(), body), lifecycleProvider);
        } catch (JSONException e) {
            // If building the JSON throws, start() is never reached, so no request is sent and
            // netCallBack receives nothing.
            e.printStackTrace();
        }
    }

    /**
     * Unfollowing needs only the id; no body is built.
     */
    public void unattentToAAnalyst(NetCallBack netCallBack, NetCallBack.InitService baseService,
                                   String id, LifecycleProvider lifecycleProvider) {
        start("/account/unattentToAAnalyst", netCallBack, baseService,
                getService().unattentToAAnalyst(Config.ConfigUrlType.MOBILE.getUrl(), id), lifecycleProvider);
    }

    public void getThelatestIdeas(NetCallBack netCallBack, NetCallBack.InitService baseService,
                                  String id, LifecycleProvider lifecycleProvider) {
        start("/whitelist/statement/getThelatestIdeas", netCallBack, baseService,
                getService().getThelatestIdeas(Config.ConfigUrlType.MOBILE.getUrl(), id), lifecycleProvider);
    }

}
