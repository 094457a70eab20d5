/*
 * Drives the AI chat screen: on start it loads history, limits and interaction modes, then submits
 * each question and polls for its answer on a timer until the answer finishes, fails, is rejected
 * or is cancelled. Every list change goes through the repository's shared card list: getCurList
 * marks its cards as history, new cards are added, and the same list is posted to listData.
 * isOnSearch allows one question at a time. It is set when a question is submitted, and each final
 * outcome clears it and stops the timer. A separate share list holds the cards picked for sharing.
 */
package com.calnetor.iia.stockmarket.chat

import android.util.Range
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.net.NetUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.ECardType
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeManager
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeOption
import com.calnetor.iia.stockmarket.common.bean.response.AiChatAnswerBean
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class RoboChatViewModel : ViewModel() {
    /**
     * 主数据
     */
    val listData = MutableLiveData<List<BaseCardBean>>()

    /**
     * 分享对话列表
     */
    val shareList = MutableLiveData<MutableList<BaseCardBean>>(arrayListOf())

    /**
     * 对话分享相关
     */
    val isSharing = MutableLiveData(false)

    /**
     * 次数限制相关信息
     */
    val limitData = MutableLiveData<String>()

    /**
     * 回溯数据
     */
    val loadMoreData = MutableLiveData<Pair<Int, List<BaseCardBean>>>()

    /**
     * 交互方式资源
     */
    val waysResource = MutableLiveData<List<AiChatModeOption>>()

    /**
     * 是否开启深度思考模式
     */
    val isDeepThinking = MutableLiveData(true)

    /**
     * Only read and written from outside; nothing in this class uses it.
     */
    var enableAutoScroll = true

    /**
     * 每次查询结果 操作RecyclerView
     */
    private var insertRange: Range<Int>? = null

    /**
     * 超时未响应异常提示
     */
    val queryQuestionTimeout = MutableLiveData<Boolean>()

    /**
     * 标记 当前是否正在处于 等待获取提问结果的过程中
     */
    private var isOnSearch = false

    /**
     * 数据仓库
     */
    private val repository: RoboChartRepository by lazy { RoboChartRepository() }

    /**
     * 时间轴控制
     */
    private val timerInterval: TimerInterval by lazy {
        TimerInterval(500L, 2000L, TimeUnit.MILLISECONDS, true)
    }

    /**
     * Holds the observer of the current polling run; startTime replaces it on each start.
     */
    private var timeDisposable: DisposableObserver<Long>? = null

    /**
     * Starts at 10 and is overwritten by requestLimit with the server's supportEnergy. It is shown
     * in the share-for-energy messages.
     */
    private var supportQueryTimes = 10

    /**
     * 死审提示
     */
    private val shenHeReminds = arrayOf(
        "呜呜，我们的服务器小怪兽出去溜达了，稍等一下它就回来！",
        "耶！服务器去寻找宝藏了，很快就带着新奇内容回来！",
        "哎呀，我们的萝小卜需要喘口气，稍等片刻后再试试吧！"
    )

    /**
     * Restarts polling for the given question id, stopping any earlier run first. Each tick checks
     * the answer, so one timer serves both the timeout hint and the polling.
     */
    private fun startTime(id: Long?) {
        stopTime()
        timeDisposable = object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                // The tick count is doubled to compare it with the timeout in seconds, so the hint
                // fires on tick 12 (12 × 2 = 24). It fires only while a question is pending and
                // only if the hint value is exactly false, so a null value never triggers it.
                if (isOnSearch && t * 2 == QUERY_QUESTION_TIMEOUT
                    && queryQuestionTimeout.value == false
                ) {
                    queryQuestionTimeout.postValue(true)
                }
                checkAnswerIsCompleted(id)
            }
        }
        timerInterval.start(timeDisposable)
    }

    /**
     * Also clears the timeout hint, so each place that ends polling hides it as well.
     */
    fun stopTime() {
        queryQuestionTimeout.postValue(false)
        timerInterval.stop()
    }

    override fun onCleared() {
        super.onCleared()
        timerInterval.stop()
    }

    /**
     * Fires the three loads independently; their results arrive through separate LiveData fields
     * in whatever order the calls finish.
     */
    fun start() {
        requestHistory()
        requestLimit()
        requestAiChatWays()
    }

    /**
     * 请求交互方式，失败时使用本地配置
     */
    private fun requestAiChatWays() {
        callNetwork({
            val originList = repository.requestAiChatWays()
            val modeList = AiChatModeManager.syncAiChatModes(originList)
            waysResource.postValue(modeList)
        }, {
            val list = AiChatModeManager.obtainLocalAiModes()
            waysResource.postValue(list)
        })

    }

    /**
     * A positive hasMore means history arrived. If the newest card is of type 3 and has a question
     * id, that question was still pending, so polling resumes for it. With no history and no list
     * shown yet, the default history is posted instead.
     */
    private fun requestHistory() {
        callNetwork({
            val hasMore = repository.requestHistory()
            if (hasMore > 0) {
                val curList = getCurList()
                curList.lastOrNull()?.apply {
                    if (type == 3 && questionId != null) {
                        isOnSearch = true
                        startTime(questionId)
                    }
                }
                val lastIndex = curList.size - 1
                insertRange = Range(lastIndex, lastIndex)
                listData.postValue(curList)
            } else if (listData.value == null) {
                val defaultList = repository.getDefaultHistory()
                listData.postValue(defaultList)
            }
        })
    }

    /**
     * 请求次数限制
     */
    private fun requestLimit() {
        callNetwork({
            val data = repository.fetchAiChatLimit()
            // A missing response gives limitEnergy 0, supportQueryTimes 10 and isStart false. That
            // case therefore shows the share message with 10 energy.
            val limitEnergy = data?.limitEnergy?.roundToInt() ?: 0
            val supportEnergy = data?.supportEnergy?.roundToInt()
            supportQueryTimes = supportEnergy
                ?: 10
            // A start flag takes priority and shows the free starting energy. Otherwise the
            // message depends on whether any energy remains.
            val isStart = data?.start ?: false
            limitData.postValue(
                if (isStart) {
                    val defaultEnergy =
                        data?.defaultEnergy?.roundToInt() ?: 10
                    "您免费获得${defaultEnergy}个能量值，一起聊天吧"
                } else {
                    if (limitEnergy <= 0) {
                        "分享好友即可免费领取${supportQueryTimes}个能量值哦！"
                    } else {
                        "有问题就向我提问吧！"
                    }
                }
            )
        })
    }

    /**
     * 点击搜索按钮，判断是否实现搜索提问的流程
     * 1. 判断当前是否已经有正在进行的提问
     * 2.1 如果没有，则继续搜索
     * 2.2 如果有，则吐丝提醒
     */
    fun doSearch(input: String?) {
        // Null or empty input is ignored silently. A second question while one is pending only
        // shows a toast.
        if (!input.isNullOrEmpty()) {
            if (!isOnSearch) {
                // The flag is set before the question card is inserted, so a repeated tap during
                // submission is rejected.
                isOnSearch = true
                insertSearchQuestion(input)
                getAiChatQuery(input)
            } else {
                ToastUtils.showShortToastSafe(Utils.getContext(), "上一次问答还没有返回哦~~")
            }
        }
    }

    fun loadMore() {
        // Posts the repository's hasMore count with the whole current list, not only the newly
        // loaded cards.
        callNetwork({
            val hasMoreData = repository.requestHistory()
            loadMoreData.postValue(Pair(hasMoreData, getCurList()))
        })
    }

    /**
     * 提交问题，成功后根据返回的提问Id轮询答案
     */
    private fun getAiChatQuery(question: String) {
        // When not logged in, the question card stays in the list but the pending flag is cleared
        // so the user can ask again.
        if (User.isLogin()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = repository.fetchAiChatAnswer(question, isDeepThinking.value ?: false)
                    val aiChatAnswerBean = response.data
                    // Only status 0 with a body starts polling, and the early return keeps
                    // isOnSearch true. Any other reply becomes an error card carrying the server
                    // message or a random fallback.
                    if (aiChatAnswerBean != null) {
                        aiChatAnswerBean.status?.let { status ->
                            if (status == 0) {
                                startRequestResult(aiChatAnswerBean.id)
                                return@launch
                            }
                        }
                    }
                    isOnSearch = false
                    onErrorHandler(response.message ?: shenHeReminds.random())
                    // Code -30000 also switches the limit hint to the share-for-energy message.
                    if (response.code == -30000) {
                        limitData.postValue("分享好友即可免费领取${supportQueryTimes}个能量值哦！")
                    }
                } catch (e: Exception) {
                    isOnSearch = false
                    onErrorHandler()
                }
            }
        } else {
            isOnSearch = false
        }
    }

    /**
     * Appends a WAITING placeholder tagged with the question id; later results remove or replace
     * it. curTopId is set only if still null, so the first question's id is kept.
     */
    private fun startRequestResult(id: Long?) {
        val list = getCurList()
        val card = BaseCardBean(ECardType.WAITING)
        card.questionId = id
        list.add(card)
        val lastIndex = list.size - 1
        insertRange = Range(lastIndex, lastIndex)
        listData.postValue(list)

        if (repository.curTopId == null) {
            repository.curTopId = id
        }
        startTime(id)
    }

    /**
     * Status below 0 and a failed request both end the search with an error card. Any other
     * status, including a missing result (read as 0), goes to doAnswerSuccessHandler.
     */
    private fun checkAnswerIsCompleted(id: Long?) {
        callNetwork({
            val result = repository.fetchAiChatAnswerDetail(id)
            val status = result?.status ?: 0
            if (status < 0) {
                isOnSearch = false
                stopTime()
                onErrorHandler()
            } else {
                doAnswerSuccessHandler(result)
            }
        }, {
            isOnSearch = false
            stopTime()
            onErrorHandler()
        })
    }

    /**
     * Status 0 means the answer is still in progress and status above 0 means it is finished.
     * Within each, auditStatus decides between showing the answer and showing the rejection
     * notice.
     */
    private fun doAnswerSuccessHandler(result: AiChatAnswerBean?) {
        val status = result?.status ?: 0
        val isCommitSuccess = result?.auditStatus ?: 0

        if (status == 0) {
            if (isCommitSuccess < 0) {
                //审核未通过
                isOnSearch = false
                stopTime()

                removeLastCardWithSameId(result)

                insertShenHe()
            } else {
                //回答内容可能在 answer 或 answerReasoning 中
                val list = getCurList()
                val lastCard = list.lastOrNull()
                val answer = result?.answer ?: ""
                val answerReasoning = result?.answerReasoning ?: ""
                if (lastCard != null && (answer.isNotEmpty() || answerReasoning.isNotEmpty())) {
                    queryQuestionTimeout.postValue(false)
                    // While streaming, the open MARK_DOWN card is updated in place on each tick.
                    // The first non-empty chunk appends a new card marked isOnResult. isHistory is
                    // reset here because getCurList has just marked every card as history.
                    if (lastCard.type == ECardType.MARK_DOWN
                        && lastCard.isOnResult
                    ) {
                        //流式回复
                        lastCard.isHistory = false
                        lastCard.aiAnswer = result
                    } else {
                        val answerCard = BaseCardBean(ECardType.MARK_DOWN)
                        answerCard.aiAnswer = result
                        answerCard.isHistory = false
                        answerCard.isOnResult = true
                        list.add(answerCard)
                    }
                    listData.postValue(list)
                }
            }
        } else if (status > 0) {//已完成
            isOnSearch = false
            stopTime()

            removeLastCardWithSameId(result)
            // A finished answer is shown only when auditStatus is positive. An auditStatus of 0 or
            // below shows the rejection notice.
            if (isCommitSuccess > 0) {
                formatAnswerToCardBeans(result)
            } else {
                insertShenHe()
            }
        }
    }

    /**
     * 插入文本提问
     */
    private fun insertSearchQuestion(question: String) {
        val list = repository.insertSearchQuestion(question)
        val lastIndex = list.size - 1
        insertRange = Range(lastIndex, lastIndex)
        listData.value = list
    }

    private fun formatAnswerToCardBeans(result: AiChatAnswerBean?) {
        if (result != null) {
            val formatAnswerList = repository.formatAnswerToCardBeans(result, needQuery = false, isHistory = false)
            if (formatAnswerList.isNotEmpty()) {
                repository.removeWaitingCard()
                val list = getCurList()
                list.addAll(formatAnswerList)
                val lastIndex = list.size - 1
                // The range starts one before the new cards: with 5 cards plus 3 new ones,
                // lastIndex is 7 and the range is 4..7.
                insertRange = Range(lastIndex - formatAnswerList.size, lastIndex)
                listData.postValue(list)
            }
        }
    }

    /**
     * Swaps the waiting card for the rejection notice. The range covers the last two indexes.
     */
    private fun insertShenHe() {
        repository.removeWaitingCard()
        repository.insertShenHe()
        val list = getCurList()
        val lastIndex = list.size - 1
        insertRange = Range(lastIndex - 1, lastIndex)
        listData.postValue(list)
    }

    /**
     * 移除与结果相同id的最后一张卡片
     */
    private fun removeLastCardWithSameId(result: AiChatAnswerBean?) {
        result?.let {
            repository.removeLastCardWithSameId(it)
        }
    }

    /**
     * 失败异常的统一处理
     */
    private fun onErrorHandler(msg: String = shenHeReminds.random()) {
        repository.removeWaitingCard()
        val list = getCurList()
        val errorBean = repository.createErrorBean(msg)
        list.add(errorBean)
        val lastIndex = list.size - 1
        insertRange = Range(lastIndex, lastIndex)

        listData.postValue(list)
    }

    /**
     * 获取当前数据，同步更新回溯标记
     */
    private fun getCurList(): MutableList<BaseCardBean> {
        val list = repository.curList
        for (baseCardBean in list) {
            baseCardBean.isHistory = true
        }
        return list
    }

    /**
     * 是否支持回溯
     */
    fun hasMore(): Boolean {
        // True only when the repository reports more history and the device is online.
        return repository.hasMore && NetUtils.isConnected(Utils.getContext())
    }

    /**
     * Local state is reset before the cancel request, so the timer stops even if cancelling fails.
     * Every cancel outcome then appends an error-style card.
     */
    fun closeQueryQuestion(id: Long?) {
        isOnSearch = false
        stopTime()
        cancelQueryQuestion(id)
    }

    private fun cancelQueryQuestion(id: Long?) {
        callNetwork({
            val response = repository.cancelQueryQuestion(id)
            // Code 1 means the cancel succeeded and shows a fixed notice; otherwise the server
            // message or a random fallback is shown.
            if (response.code == 1) {
                onErrorHandler("您已取消本次提问")
            } else {
                onErrorHandler(response.message ?: shenHeReminds.random())
            }
        }, {
            onErrorHandler()
        })
    }

    /**
     * Fills the share list with the card and, when one exists, the card just before it. An index
     * of 0 or -1 adds only the card itself.
     */
    fun openShare(card: BaseCardBean) {
        isSharing.postValue(true)
        //向前追加一条 自己说的话，但是不选中
        val list = getCurList()
        val indexOfPlay = list.indexOf(card)
        // The same list instance is changed and then posted again, so observers get the same
        // object back.
        shareList.value!!.clear()
        shareList.value!!.add(card)
        if (indexOfPlay > 0) {
            shareList.value!!.add(list[indexOfPlay - 1])
        }
        shareList.postValue(shareList.value!!)
    }

    fun closeShare() {
        isSharing.postValue(false)
    }

    fun clearShareList() {
        shareList.value!!.clear()
        shareList.postValue(shareList.value!!)
    }

    /**
     * Toggles the card's membership in the share list.
     */
    fun onItemShareClick(card: BaseCardBean) {
        shareList.value!!.apply {
            if (indexOf(card) >= 0) {
                remove(card)
            }else{
                add(card)
            }
            shareList.postValue(shareList.value!!)
        }
    }

    companion object {
        /**
         * 提问超时时间（秒），计时间隔为2s，超时未响应则显示异常提示
         */
        private const val QUERY_QUESTION_TIMEOUT = 24L
    }
}
