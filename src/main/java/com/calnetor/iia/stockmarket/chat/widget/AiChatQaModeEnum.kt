/*
 * Default question-answer modes. The manager turns them into options when no cached list exists.
 * Each model value is the id saved as the selection, and each tag chooses the row icon.
 */
package com.calnetor.iia.stockmarket.chat.widget

/**
 * An empty tag maps to icon resource 0 in obtainIconByType.
 */
enum class AiChatQaModeEnum(
    val title: String,
    val desc: String,
    val model: String,
    val tag: String
) {
    //多轮问答：萝小卜能够理解您的上下文，可进行连续对话；消耗的能量值高，适合语言模型3.5；豪华版可搭配4.0体验超强智能
    MULTI(
        "多轮问答",
        "萝小卜能够理解您的上下文，可进行连续对话\n消耗的能量值高，适合语言模型3.5；豪华版可搭配4.0体验超强智能",
        "multi",
        "高能版"
    ),

    //单轮互动：用户与萝小卜仅限于单次问题和回复，每次一个话题；消耗的能量值低，可跟语言模型4.0 搭配
    SINGLE(
        "单轮互动",
        "用户与萝小卜仅限于单次问题和回复，每次一个话题\n消耗的能量值低，可跟语言模型4.0 搭配",
        "single",
        ""
    )
}
