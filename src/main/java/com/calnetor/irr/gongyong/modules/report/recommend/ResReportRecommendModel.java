/*
 * Builds the request bodies of the broker report lists and posts them through ResReportApiService.
 * Each method puts its parameters into a JSONObject, wraps it as a JSON request body, and passes
 * the mobile server address as the path part, returning the call as an Observable that runs when
 * subscribed.
 */
package com.calnetor.irr.gongyong.modules.report.recommend;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.report.ResReportNetBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the broker report list requests: the filtered list and one analyst's reports, paged.
 */
public class ResReportRecommendModel extends BaseNetModel<ResReportApiService> {

    public ResReportRecommendModel(Class<ResReportApiService> serviceClass) {
        super(serviceClass);
    }

    public Observable<ResReportNetBean> getResReportList(String reportType, int pageNow, int pageSize, String secIds, String industries,
                                                         String orgs, String minPageCount, String maxPageCount, String focusType,
                                                         String sortType, String startPublishTime, String endPublishTime) {
        JSONObject json = new JSONObject();
        try {
            // On Android's JSONObject, putting a null value removes the key, so a null parameter
            // is left out of the body rather than sent as null.
            json.put("reportType", reportType);
            json.put("pageNow", pageNow);
            json.put("pageSize", pageSize);
            json.put("secIds", secIds);
            json.put("industries", industries);
            json.put("orgs", orgs);
            json.put("minPageCount", minPageCount);
            json.put("maxPageCount", maxPageCount);
            json.put("focusType", focusType);
            json.put("sortType", sortType);
            json.put("startPublishTime", startPublishTime);
            json.put("endPublishTime", endPublishTime);
        } catch (JSONException e) {
            // The keys are fixed literals; if a put fails, the error is only logged and the
            // request still goes out with the fields already put.
            e.printStackTrace();
        }
        // The mobile address fills the path part, which the service declares as encoded, so
        // slashes in it are kept.
        return getService().getResReportList(Config.ConfigUrlType.MOBILE.getUrl(), body(json));
    }

    /**
     * Only the analyst id and the page are sent; pageNow and pageSize go in as JSON numbers.
     */
    public Observable<ResReportNetBean> getAnalystReportList(String authorId, int pageNow, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("authorId", authorId);
            json.put("pageNow", pageNow);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getService().getAnalystReportList(Config.ConfigUrlType.MOBILE.getUrl(), body(json));
    }

    private static RequestBody body(JSONObject json) {
        // The body is the JSON text with the media type from ConstantUtils.
        return RequestBody.create(ConstantUtils.getJsonMediaType(), json.toString());
    }
}
