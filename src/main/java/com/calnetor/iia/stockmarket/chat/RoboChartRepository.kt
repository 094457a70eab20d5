/*
 * Keeps an ordered, in-memory list of chat cards for an AI assistant screen and wraps the remote
 * calls that feed it. Answers from the service become cards through formatAnswerToCardBeans, which
 * is also used to build history pages. requestHistory pages backwards, using curTopId as the
 * cursor and hasMore as the stop flag, and prepends older cards to curList. Most methods return
 * curList itself, so callers hold a live reference that later inserts and removals also change.
 */
package com.calnetor.iia.stockmarket.chat

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.ECardType
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeManager
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeOption
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.request.AiChatAnswerRequest
import com.calnetor.iia.stockmarket.common.bean.response.AiChatAnswerBean
import com.calnetor.iia.stockmarket.common.bean.response.AiChatLimitBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean

class RoboChartRepository {

    /**
     * Cursor for backward history paging: the id of the last item in the previous page. Null
     * requests the newest page.
     */
    var curTopId: Long? = null

    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * One of these is picked at random when an answer fails with a negative status other than -2.
     */
    private val failedReminds = arrayOf(
        "呜呜，我们的服务器小怪兽出去溜达了，稍等一下它就回来！👾",
        "耶！服务器去寻找宝藏了，很快就带着新奇内容回来！🏝️",
        "哎呀，我们的萝小卜需要喘口气，稍等片刻后再试试吧！😅"
    )

    /**
     * Cards run oldest first. Every insert and remove method here changes this same instance in
     * place.
     */
    val curList = mutableListOf<BaseCardBean>()
    fun insertSearchQuestion(input: String): List<BaseCardBean> {
        // 1: 提问卡片
        curList.add(BaseCardBean(ECardType.QUESTION).also {
            it.question = input
        })
        return curList
    }

    /**
     * Sends the selected AI mode name and QA model with the question. Each falls back to an empty
     * value when nothing is selected.
     */
    suspend fun fetchAiChatAnswer(input: String, reasoning: Boolean): BaseRoboBean<AiChatAnswerBean?> =
        api.fetchAiChatAnswer(
            subServer = CommonConfig.aiRobotSubUrl,
            body = AiChatAnswerRequest(
                input,
                null,
                AiChatModeManager.obtainSelectedAiMode()?.name.orEmpty(),
                AiChatModeManager.obtainSelectedQaMode()?.model.orEmpty(),
                reasoning,
            )
        )

    suspend fun fetchAiChatAnswerDetail(id: Long?): AiChatAnswerBean? =
        api.fetchAiChatAnswerDetail(subServer = CommonConfig.aiRobotSubUrl, id = id).data

    suspend fun fetchAiChatLimit(): AiChatLimitBean? = api.fetchAiChatLimit(CommonConfig.aiRobotSubUrl).data

    suspend fun requestAiChatWays(): List<AiChatModeOption>? =
        api.fetchAiChatWays(CommonConfig.aiRobotSubUrl).data?.models

    suspend fun cancelQueryQuestion(id: Long?) = api.putCancelQueryQuestion(CommonConfig.aiRobotSubUrl, id)

    var hasMore = true
    /**
     * Returns how many cards were prepended, so the caller can keep its scroll position. Returns 0
     * once paging has ended or when the request throws; a throwing fetch leaves hasMore and
     * curTopId unchanged.
     */
    suspend fun requestHistory(): Int {
        if (!hasMore) {
            return 0
        }
        try {
            val data = api.fetchAiChatHistory(
                subServer = CommonConfig.aiRobotSubUrl,
                backTrace = true,
                id = curTopId,
                needAnswerDetail = true,
                size = 10,
            ).data
            val list = data?.list
            val originSize = curList.size
            hasMore = data?.hasMore ?: false
            if (!list.isNullOrEmpty()) {
                // Each item is inserted at index 0 in turn, so the last item in the page ends up
                // first. Its id then becomes the cursor for the next, older page.
                list.forEach { curList.addAll(0, formatAnswerToCardBeans(it, true, true)) }
                curTopId = list.last().id
            }

            if (!hasMore) {
                // 0: 默认卡片
                curList.add(0, BaseCardBean(ECardType.WELCOME))
            }
            // For example, 3 answers that each give a question card and an answer card, on the
            // final page, yield 3×2+1 = 7.
            return curList.size - originSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * The branch order matters: a negative audit status overrides any status. Status above 0 is a
     * finished answer, -2 means the user cancelled, and any other negative value is a failure. A
     * status of 0 gives a waiting card that carries the question id. A null status or audit status
     * counts as 0.
     */
    fun formatAnswerToCardBeans(answer: AiChatAnswerBean, needQuery: Boolean, isHistory: Boolean): List<BaseCardBean> {
        val auditStatus = answer.auditStatus ?: 0
        val status = answer.status ?: 0
        val res = mutableListOf<BaseCardBean>()
        if (needQuery) {
            res.add(BaseCardBean(ECardType.QUESTION).also {
                it.question = answer.query
            })
        }
        if (auditStatus < 0) {
            res.add(createErrorBean())
        } else if (status > 0) {
            // 2: 回答卡片
            res.add(BaseCardBean(ECardType.MARK_DOWN).also {
                it.aiAnswer = answer
            })
        } else if (status == -2) {
            res.add(createErrorBean("您已取消本次提问"))
        } else if (status < 0) {
            res.add(createErrorBean(failedReminds.random()))
        } else {
            // 3: 等待回答卡片
            res.add(BaseCardBean(ECardType.WAITING).also {
                it.aiAnswer = answer
                it.questionId = answer.id
            })
        }

        answer.cards?.forEach {
            when (it.type) {
                "STOCK_DIAG" -> {
                    // 5: 个股诊断卡片
                    BaseCardBean(ECardType.DIAGNOSE).also { baseCardBean ->
                        baseCardBean.cardBean = it
                        baseCardBean.aiAnswer = answer
                    }.let { res.add(it) }
                }

                else -> {}
            }
        }

        // Lets the UI tell loaded history apart from live cards.
        res.forEach { it.isHistory = isHistory }
        return res
    }

    fun getDefaultHistory(): List<BaseCardBean> {
        curList.add(BaseCardBean(ECardType.WELCOME))
        return curList
    }

    fun removeWaitingCard(){
        // Only the most recent waiting card is removed.
        curList.findLast { it.type == ECardType.WAITING }?.let { curList.remove(it) }
    }

    fun createErrorBean(msg:String = "亲爱的，我们非常理解您的好奇心和探索精神，但在这个特定的敏感问题上，萝小卜可能无法为您提供直接的解答。不过，请放心，我们将继续为您提供其他方面的优质服务和有趣的话题。同时，也欢迎您随时向我们提问。"): BaseCardBean {
        // Error text is shown through the same markdown card type as real answers, wrapped in an
        // answer object built locally.
        return BaseCardBean(ECardType.MARK_DOWN).also { it.aiAnswer = AiChatAnswerBean(msg, true, 0, "", -1, null, -1L, "", "", "", 1) }
    }

    fun insertShenHe(): List<BaseCardBean> {
        curList.add(createErrorBean())
        return curList
    }

    fun removeLastCardWithSameId(result: AiChatAnswerBean) {
        //若最后一张是同一id的回答卡片, 先移除
        val lastCard = curList.lastOrNull()
        // Only the final card is checked, so an updated answer replaces its previous copy instead
        // of being shown twice.
        if (lastCard != null && lastCard.type == ECardType.MARK_DOWN && lastCard.aiAnswer?.id == result.id) {
            curList.remove(lastCard)
        }
    }
}
