/*
 * Loads the user's AI-chat VIP info in the background and passes it to the card through
 * setContentData. Nothing is requested for a user who is not logged in. refresh runs the same path
 * again.
 */
package com.calnetor.iia.stockmarket.chat.cards.points

import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.response.AiChatVipInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoboAIPointsCardViewModel : BaseChatViewModel<AiChatVipInfoBean>() {

    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    override fun start() {
        // When logged out, setContentData is not called at all, so whatever content was there
        // before stays.
        if (User.isLogin()) {
            // Each call starts a new IO scope that is not tied to any lifecycle, so calls that
            // overlap can finish in any order.
            CoroutineScope(Dispatchers.IO).launch {
                val data = try {
                    api.fetchAiChatVipInfo(CommonConfig.aiRobotSubUrl).data
                } catch (e: Exception) {
                    null
                }
                setContentData(data)
            }
        }
    }

    override fun refresh() {
        start()
    }
}
