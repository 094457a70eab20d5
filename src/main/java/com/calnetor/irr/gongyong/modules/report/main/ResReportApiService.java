package com.calnetor.irr.gongyong.modules.report.main;

import com.calnetor.irr.gongyong.modules.report.report.ResReportNetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The broker report list calls; each takes the server part's address first and a JSON body.
 */
public interface ResReportApiService {

    /** Reports matching the filter (type, stocks, industries, organizations, pages, dates), sorted. */
    @Headers("Accept:application/json")
    @POST("{subServer}/whitelist/getExternalReports")
    Observable<ResReportNetBean> getResReportList(@Path(value = "subServer", encoded = true) String subServer, @Body RequestBody body);

    /** The reports of one analyst. */
    @Headers("Accept:application/json")
    @POST("{subServer}/whitelist/getExternalReportsByAuthor")
    Observable<ResReportNetBean> getAnalystReportList(@Path(value = "subServer", encoded = true) String subServer, @Body RequestBody body);
}
