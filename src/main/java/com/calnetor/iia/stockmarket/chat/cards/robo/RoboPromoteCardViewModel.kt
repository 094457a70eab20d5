/*
 * Fetches the AI chat promotion list off the main thread and passes the result to the base view
 * model. A refresh repeats the same request.
 */
package com.calnetor.iia.stockmarket.chat.cards.robo

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.response.AiChatPromoteBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoboPromoteCardViewModel: BaseChatViewModel<List<AiChatPromoteBean>?>() {
    private val api by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    override fun start() {
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the request is turned into null. A failed fetch then reaches
            // setContentData the same way as a response that carries no data.
            val data: List<AiChatPromoteBean>? = try {
                api.fetchAiChatPromotion(CommonConfig.aiRobotSubUrl).data
            } catch (e: Exception) {
                null
            }
            setContentData(data)
        }
    }

    override fun refresh() {
        start()
    }
}
