/*
 * Turns a monitor message containing <tag>name</tag> markers into text where each tagged name
 * becomes a markdown-style link to an industry or stock page under the app base URL, or stays
 * plain text for other tag types.
 */
package com.calnetor.irr.selfstock.utils

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.selfstock.monitor.main.MonitorBean

object RichTextUtils {

    fun formatContent(sourceInfo: MonitorBean.TagText?): String {
        var message = sourceInfo?.message.orEmpty()
        var tags: List<MonitorBean.TagText.TagTarget?>? = null

        if (sourceInfo?.tags?.isNotEmpty() == true) {
            tags = sourceInfo.tags ?: return message
        }

        // Tags with a blank name are skipped. Each remaining tag replaces only the first remaining
        // case-sensitive match, so two tags with the same name fill two occurrences in order. For
        // example, "Buy <tag>ABC</tag>" with a STOCK tag whose id is 7 becomes "Buy
        // [ABC](base/stock/detail?ticker=7)".
        tags?.filter { !it?.targetName.isNullOrBlank() }?.forEach {
            val contentWithId = when (it?.type) {
                "INDUSTRY" -> "[${it.targetName}](${CommonConfig.getAppBaseUrl()}/market/plate/detail?id=${it.targetId}" +
                        "&market=${it.targetName}&type=industry)"
                "STOCK" -> "[${it.targetName}](${CommonConfig.getAppBaseUrl()}/stock/detail?ticker=${it.targetId})"
                else -> it?.targetName.orEmpty()
            }
            message = message.replaceFirst("<tag>${it?.targetName}</tag>", contentWithId, false)
        }
        return message
    }
}
