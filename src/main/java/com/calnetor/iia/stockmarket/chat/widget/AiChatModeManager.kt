/*
 * Keeps two lists of chat mode options, an AI mode list and a question-answer mode list, and marks
 * one option in each as selected. The chosen model id for each list is saved through SPUtils under
 * its own key. Each read first takes the in-memory list, or builds defaults from the matching enum
 * when that list is empty. It then re-applies the saved selection to the option objects in place.
 * If the saved id matches no option, the first option is selected and its model is saved back.
 */
package com.calnetor.iia.stockmarket.chat.widget

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket

object AiChatModeManager {

    /**
     * Preference keys for the two selections; the stored value is an option's model id, or an
     * empty string.
     */
    private const val KEY_AI_CHAT_WAYS_ID = "key_ai_chat_ways_id"
    private const val KEY_AI_CHAT_QA_WAYS_ID = "key_ai_chat_qa_ways_id"

    /**
     * The list last passed to syncAiChatModes; while it is empty, reads fall back to the options
     * built from AiChatModeEnum.
     */
    private var syncWays: List<AiChatModeOption> = emptyList()

    private var syncQaMode: List<AiChatModeOption> = emptyList()

    //获取本地缓存的模式
    fun obtainLocalAiModes(): List<AiChatModeOption> {
        // The returned objects are the cached ones, so the selection flags set below also change
        // the list held in syncWays.
        val result = if (syncWays.isNotEmpty()) syncWays else { getLocalAiModes() }
        syncSelectedAiChatModes(result)
        return result
    }

    fun obtainSelectedAiMode(): AiChatModeOption? {
        return obtainLocalAiModes().find { it.isSelected }
    }

    /**
     * A null id is saved as an empty string, which matches no option whose model is null or
     * non-empty, so the next read reselects the first option.
     */
    fun updateSelectedAiModeId(wayId: String?) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_AI_CHAT_WAYS_ID, wayId ?: "", StockMarket)
    }

    /**
     * 获取选择的方式
     */
    private fun obtainSelectedAiModeId(): String {
        return SPUtils.getInstance().get(Utils.getContext(), KEY_AI_CHAT_WAYS_ID, "", StockMarket) as String
    }

    private fun getLocalAiModes(): List<AiChatModeOption> {
        return AiChatModeEnum.values().map {
            AiChatModeOption(it.title, it.desc, it.model, listOf(it.tag))
        }
    }

    fun syncAiChatModes(result: List<AiChatModeOption>?): List<AiChatModeOption> {
        // A null or empty list from the caller is replaced by the enum defaults, so the selection
        // step below receives enum-built options.
        val newResult = result?.takeIf { it.isNotEmpty() } ?: getLocalAiModes()
        syncSelectedAiChatModes(newResult)
        // Cached only after the flags are set, so later reads start from an already marked list.
        syncWays = newResult
        return newResult
    }

    private fun syncSelectedAiChatModes(result: List<AiChatModeOption>?) {
        result?.let { mList ->
            //选中模式
            var isContained = false
            val selectedId = obtainSelectedAiModeId()
            mList.forEach {
                // Every flag is rewritten, which clears any earlier selection. For example, with
                // the saved id "single" and models [multi, single], multi becomes false and single
                // becomes true.
                isContained = isContained || it.model == selectedId
                it.isSelected = it.model == selectedId
            }
            //如果未选中，则选中列表中第一个
            if (!isContained) {
                mList.first().run {
                    this.isSelected = true
                    updateSelectedAiModeId(this.model)
                }
            }
        }
    }

    /**
     * The question-answer counterpart: same steps, with its own preference key and
     * AiChatQaModeEnum as the default source.
     */
    fun obtainLocalQaModes(): List<AiChatModeOption> {
        val result = if (syncQaMode.isNotEmpty()) syncQaMode else { getLocalQaModes() }
        syncSelectedQaModes(result)
        return result
    }

    fun obtainSelectedQaMode(): AiChatModeOption? {
        return obtainLocalQaModes().find { it.isSelected }
    }

    fun updateSelectedQaModeId(wayId: String?) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_AI_CHAT_QA_WAYS_ID, wayId ?: "", StockMarket)
    }

    /**
     * 获取选择的方式
     */
    private fun obtainSelectedQaModeId(): String {
        return SPUtils.getInstance().get(Utils.getContext(), KEY_AI_CHAT_QA_WAYS_ID, "", StockMarket) as String
    }

    private fun getLocalQaModes(): List<AiChatModeOption> {
        return AiChatQaModeEnum.values().map {
            AiChatModeOption(it.title, it.desc, it.model, listOf(it.tag))
        }
    }

    private fun syncSelectedQaModes(result: List<AiChatModeOption>?) {
        result?.let { mList ->
            //选中模式
            var isContained = false
            val selectedId = obtainSelectedQaModeId()
            mList.forEach {
                isContained = isContained || it.model == selectedId
                it.isSelected = it.model == selectedId
            }
            //如果未选中，则选中列表中第一个
            if (!isContained) {
                mList.first().run {
                    this.isSelected = true
                    updateSelectedQaModeId(this.model)
                }
            }
        }
    }

    /**
     * Maps an option's first tag to a row icon. A null, empty or unknown tag returns 0, so the
     * SINGLE mode's "" tag gets 0.
     */
    fun obtainIconByType(tag: String?): Int {
        return when(tag) {
            "高能版" -> R.drawable.stock_ic_robo_ai_ways_option_heigher
            "Beta" -> R.drawable.stock_ic_robo_ai_ways_option_beta
            "超值" -> R.drawable.stock_ic_robo_ai_ways_option_best
            else -> 0
        }
    }
}
