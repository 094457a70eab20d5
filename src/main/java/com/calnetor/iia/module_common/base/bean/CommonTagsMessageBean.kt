package com.calnetor.iia.module_common.base.bean

/**
 * 带标签的消息：message 中以 <tag>名称</tag> 标出的文字，对应 tags 中同名的标签
 * （type 为跳转或着色的类型，targetId 为目标）。
 */
class CommonTagsMessageBean(
    var message: String? = null,
    var tags: List<TagBean?>? = null
) {
    class TagBean(
        var type: String? = null,
        var targetId: String? = null,
        var targetName: String? = null
    )
}
