/*
 * Sends the user's score for a markdown card's AI answer to a survey endpoint and publishes the
 * outcome. submitSurvey skips a score equal to the stored one; otherwise it posts on an IO
 * coroutine and emits the result through surveyRes.
 */
package com.calnetor.iia.stockmarket.chat.cards.markdown

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.request.AiChatSurveyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkdownCardViewModel(data: BaseCardBean?): BaseChatViewModel<BaseCardBean>(data) {

    override fun refresh() {
    }

    override fun start() {}

    private val api by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * Holds the submitted score paired with whether the response code was 1, or null when the
     * answer has no id or the request throws.
     */
    val surveyRes by lazy { MutableLiveData<Pair<Int, Boolean>>() }

    fun submitSurvey(score: Int) {
        // For example, choosing 5 when answerScore is already 5 sends nothing and emits nothing.
        if (bindData?.aiAnswer?.answerScore == score) {
            return
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val result = try {
                    (bindData?.aiAnswer?.id)?.let {
                        api.postAiChatSurvey(CommonConfig.aiRobotSubUrl, AiChatSurveyRequest(bindData!!.aiAnswer!!.id!!, score)).let {
                            it.code == 1
                        }.let {
                            score to it
                        }
                    }
                }catch (e: Exception){
                    null
                }
                // postValue is used because this runs off the main thread.
                surveyRes.postValue(result)
            }
        }
    }
}
