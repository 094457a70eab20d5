/*
 * Declares the Retrofit GET for the theme news list. The sub-server path, size, search text and
 * hour window become the URL path and query parameters.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ThemeNewsService {
    /**
     * 主题新闻
     * @param interval 以小时为单位
     */
    @Headers("Cache-Control: public, max-stale=3600")
    @GET("{subServer}/whitelist/theme")
    Observable<ThemeNewsNetBean> sendGetThemeNewsListInfo(@Path(value = "subServer", encoded = true) String subServer,
                                                          @Query("size") int size,
                                                          @Query("input") String input,
                                                          @Query("interval") int interval);
}
