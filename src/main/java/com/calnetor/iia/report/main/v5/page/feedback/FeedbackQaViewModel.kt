/*
 * Loads feedback and QA entries in one request and publishes them through two LiveData fields.
 * fetchFeedbackQaList gives callNetwork a block that flattens the feedback and qa arrays of every
 * response element into two lists, flags each list's last entry and posts both; its second block
 * posts null to both.
 */
package com.calnetor.iia.report.main.v5.page.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.bean.FeedbackBean
import com.calnetor.iia.report.main.v5.bean.QaBean

class FeedbackQaViewModel : ViewModel() {

    private val api: ReportServiceKt by lazy {
        ReportServiceKt.createApi()
    }

    val feedbackResource: MutableLiveData<List<FeedbackBean>>? by lazy {
        MutableLiveData<List<FeedbackBean>>()
    }

    val qaResource: MutableLiveData<List<QaBean>>? by lazy {
        MutableLiveData<List<QaBean>>()
    }

    fun fetchFeedbackQaList() {
        callNetwork({
            val data = api.fetchFeedbackAndQa(CommonConfig.INSTANCE.rrpMammonSubUrl).data
            val feedbackList = mutableListOf<FeedbackBean>()
            val qaList = mutableListOf<QaBean>()
            // Null data gives two empty lists; elements holding 2 and 1 feedback entries give one
            // list of 3, whose third entry is flagged.
            data?.forEach { bean ->
                bean.feedback?.let { feedbackList.addAll(it) }
                bean.qa?.let { qaList.addAll(it) }
            }
            // Flag the last entries so their bottom divider is hidden
            feedbackList.lastOrNull()?.isLast = true
            qaList.lastOrNull()?.isLast = true
            feedbackResource?.postValue(feedbackList)
            qaResource?.postValue(qaList)
        }, {
            feedbackResource?.postValue(null)
            qaResource?.postValue(null)
        })
    }
}
