/*
 * Fetches the whole question favorites list in one request and reports it through
 * BasePageViewModel's onNewDataList or onNoData. It also sends single deletes, whose results are
 * ignored.
 */
package com.calnetor.irr.my.favorite.question

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.irr.my.common.bean.QuestionFavoriteBean
import com.calnetor.irr.my.common.network.IServiceKt

class QuestionFavoriteViewModel : BasePageViewModel<QuestionFavoriteBean>() {

    private val apiService by lazy {
        IServiceKt.createApiService()
    }

    override fun startRequest(page: Int) {
        // Only the first load, or a load after an empty result, shows loading. Reloads on resume
        // keep the current rows visible.
        if (listData.value.isNullOrEmpty()) {
            loading()
        }
        requestFavoriteList()
    }

    private fun requestFavoriteList() {
        callNetwork({
            // The page argument from startRequest is not used here, so every call returns the full
            // list.
            val response = apiService.fetchQuestionFavorite(CommonConfig.rrpMammonSubUrl)
            val list = response.data?.toMutableList()
            if (list.isNullOrEmpty()) {
                onNoData()
            } else {
                // Passing list.size as the total marks everything as already loaded.
                onNewDataList(list, list.size)
            }
        }, {
            // A network error is shown the same way as an empty list.
            onNoData()
        })
    }

    fun removeQuestionFavorite(requestId: Long?) {
        callNetwork({
            // The request is sent even when requestId is null. Its response and any failure are
            // both discarded.
            apiService.removeQuestionFavorite(CommonConfig.rrpMammonSubUrl, requestId)
        }, { })
    }

}
