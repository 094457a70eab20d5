/*
 * Lists the selectable chat models, each with a display title, description, model id and optional
 * tag.
 */
package com.calnetor.iia.stockmarket.chat.widget

enum class AiChatModeEnum(val title: String, val desc: String, val model: String, val tag: String = "") {
    MODEL_35("AI模型3.5", "Azure模型3.5，超高信价比 · 1个问题大约消耗0.1个能量值", "gpt-3.5-turbo"),
    MODEL_40("AI模型4.0", "Azure模型4.0，突破智能极限 · 1个问题大约消耗3个能量值", "gpt-4")
}
