package com.calnetor.irr.balance.qa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.qa.bean.AwardWinningQaBean
import com.calnetor.irr.balance.qa.bean.LastQuestionBean
import com.calnetor.irr.balance.qa.bean.TopicBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The question and answer centre: the daily topic, how many of the user's posts failed review,
 * and the stocks picked for a question; [QAApi] also lists the tabs' answers and questions.
 */
class QACenterViewModel : ViewModel() {

    /** The question and answer requests. */
    interface QAApi {
        @GET("{sub}/qaSquare/topic/daily")
        suspend fun fetchDailyTopic(@Path("sub", encoded = true) sub: String): BaseRoboBean<TopicBean?>

        @GET("{sub}/qaSquare/reject/count")
        suspend fun fetchRejectCount(@Path("sub", encoded = true) sub: String): BaseRoboBean<RejectCountBean?>

        @GET("{sub}/qaSquare/answer/excellent")
        suspend fun fetchExcellentList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<ApiService.PageList<AwardWinningQaBean>?>

        @GET("{sub}/qaSquare/answer/awarded")
        suspend fun fetchAwardWinningList(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<ApiService.PageList<AwardWinningQaBean>?>

        @GET("{sub}/qaSquare/question/latest")
        suspend fun fetchLatestQuestions(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<ApiService.PageList<LastQuestionBean>?>
    }

    /** How many of the user's questions and answers were rejected. */
    data class RejectCountBean(val rejectCount: Int?)

    private val api: QAApi by lazy { createQAApi() }

    val dailyTopicResource = MutableLiveData<TopicBean?>()
    val rejectCountResource = MutableLiveData<RejectCountBean?>()
    val refStocksResource = MutableLiveData<MutableList<StockBean>>()

    fun fetchDailyTopic() {
        callNetwork({
            dailyTopicResource.postValue(api.fetchDailyTopic(CommonConfig.rrpMammonSubUrl).data)
        }, {
            dailyTopicResource.postValue(null)
        })
    }

    fun fetchRejectCount() {
        callNetwork({
            rejectCountResource.postValue(api.fetchRejectCount(CommonConfig.rrpMammonSubUrl).data)
        }, {
            rejectCountResource.postValue(null)
        })
    }
}

/** The question and answer requests on the common network layer. */
fun createQAApi(): QACenterViewModel.QAApi = ApiServiceGenerator.createService(QACenterViewModel.QAApi::class.java)
