/*
 * Retrofit calls for the data pages. Each takes the sub-server prefix as an already-encoded path
 * segment, so its slashes stay in the address. Callers get the service through create() and pass
 * subServer, which is read fresh from CommonConfig on each access.
 */
package com.calnetor.iia_indic.common.net

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia_indic.common.beans.MacroNewsBean
import com.calnetor.iia_indic.common.beans.ViewpointBean
import com.calnetor.iia_indic.common.beans.WeeklyDataBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The data pages' calls: the institutions' macro and industry viewpoints of the day, the important
 * macro news and a country's weekly macro indicators.
 */
interface IndicService {

    @GET("{subServer}/whitelist/macro/viewpoint")
    suspend fun fetchMacroViewpoint(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<ViewpointBean?>

    @GET("{subServer}/whitelist/macro/news")
    suspend fun fetchMacroNews(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<List<MacroNewsBean>?>

    @GET("{subServer}/whitelist/industry/viewpoint")
    suspend fun fetchIndustryViewpoint(@Path("subServer", encoded = true) subServer: String): BaseRoboBean<ViewpointBean?>

    /**
     * country goes as a query parameter; the answer is a list, possibly null.
     */
    @GET("{subServer}/whitelist/macro/weekly")
    suspend fun fetchWeeklyData(
        @Path("subServer", encoded = true) subServer: String,
        @Query("country") country: String
    ): BaseRoboBean<List<WeeklyDataBean>?>

    companion object {
        // A getter, so a changed CommonConfig value is seen on the next call.
        val subServer: String get() = CommonConfig.rrpMammonSubUrl

        fun create(): IndicService = ApiServiceGenerator.createService(IndicService::class.java)
    }
}
