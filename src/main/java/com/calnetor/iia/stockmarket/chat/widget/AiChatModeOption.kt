/*
 * One selectable chat mode; isSelected is declared in the body, so equals, hashCode and copy
 * ignore it.
 */
package com.calnetor.iia.stockmarket.chat.widget

data class AiChatModeOption(
    val name: String?,      //模式名称
    val desc: String?,      //模式介绍
    val model: String?,     //模式类型
    val tags: List<String>?  //模式备注
) {

    var isSelected: Boolean = false
}
