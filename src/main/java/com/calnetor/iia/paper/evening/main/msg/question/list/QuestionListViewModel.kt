/*
 * Loads pages of investor Q&A for one date from IService on the IO dispatcher. It trims long texts
 * and turns each entry into a QuestionHolderBean. The page and the server total go to the base
 * paging model on the main thread. Exceptions from the call or the mapping end in onFail.
 */
package com.calnetor.iia.paper.evening.main.msg.question.list

import androidx.lifecycle.viewModelScope

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.main.msg.question.list.QuestionHolder.QuestionHolderBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionListViewModel : BasePageViewModel<QuestionHolderBean>() {
    private val service: IService by lazy { RoboNetCore.create(IService::class.java) }
    var date = ""

    override fun startRequest(page: Int) {
        // The loading state is shown only while nothing is listed yet. A later page or a refresh
        // over existing rows does not show it.
        if (list.isNullOrEmpty()) {
            loading()
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = service.fetchInvestorQaList(
                    CommonConfig.INSTANCE.adventureSubUrl,
                    date,
                    page,
                    20
                )
                // A non-negative code counts as success. A null data or list yields an empty list
                // with total 0; for example, data = null leads to onNewDataList([], 0).
                if (result.code >= 0) {
                    val list = result.data?.list?.map {
                            // Texts longer than 300 characters are cut off
                            var question = it.question
                            // substring(0, 300) keeps 300 characters. A 450-character text shrinks
                            // to 300, while one of exactly 300 is left whole.
                            if (!question.isNullOrEmpty() && question.length > 300) {
                                question = question.substring(0, 300)
                            }
                            var answer = it.answer
                            if (!answer.isNullOrEmpty() && answer.length > 300) {
                                answer = answer.substring(0, 300)
                            }
                            // showStock is always true here, so each row on this screen shows its
                            // stock label.
                            QuestionHolderBean(
                                true,
                                it.ticker,
                                it.secShortName,
                                question,
                                answer
                            )
                    }?.toMutableList() ?: mutableListOf()
                    // Only the hand-off to onNewDataList moves to the main thread, while the fetch
                    // and the mapping stay on IO.
                    withContext(Dispatchers.Main) {
                        onNewDataList(list, result.data?.total ?: 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFail()
            }
        }
    }

}
