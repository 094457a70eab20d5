package com.calnetor.whoseyourdaddy_api;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * Where the APM monitor hands its findings: issues it detects and the thread count sampling.
 */
public interface IApmTrackService extends IProvider {

    void onReportIssue(String type, JSONObject issue);

    void onReportThreadInfos();
}
