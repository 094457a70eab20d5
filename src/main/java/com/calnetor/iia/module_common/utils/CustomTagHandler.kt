/*
 * Turns a tagged message into styled, clickable text. format2Spannable strips each <tag>name</tag>
 * marker, records where the bare name lands, and lays a colored bold span or a click span over
 * that range. handleRichText prepares a TextView so the click spans receive taps. A click resolves
 * its target through parseRoute, and ARouter opens the resulting URL.
 */
package com.calnetor.iia.module_common.utils

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean
import com.calnetor.iia.module_common.span.ClickSpan
import com.calnetor.iia.module_common.span.ColorWithBoldSpan

object CustomTagHandler {

    /**
     * A null TextView is left alone. LinkMovementMethod is what delivers touches to ClickSpan, and
     * the transparent highlight hides the tint shown on tap.
     */
    fun handleRichText(textView: TextView?, sourceInfo: CommonTagsMessageBean?) {
        if (textView != null) {
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = format2Spannable(sourceInfo)
        }
    }

    /**
     * A null bean gives an empty string. A null message gives an empty builder, since indexOf
     * falls back to -1 and no tag matches.
     */
    fun format2Spannable(messageBean: CommonTagsMessageBean?): CharSequence {
        if (messageBean == null) {
            return ""
        }
        val dataList = mutableListOf<FormatData>()
        var originMessage = messageBean.message
        // strip the <tag></tag> markers and remember where each tagged name ends up
        messageBean.tags?.filterNotNull()?.forEach {
            if (!it.targetName.isNullOrBlank()) {
                val matchStr = "<tag>${it.targetName}</tag>"
                // Tags are handled in list order, and each one replaces only the first match. A
                // tag whose marker is not found is skipped.
                val pos = originMessage?.indexOf(matchStr) ?: -1
                if (pos > -1) {
                    originMessage = originMessage?.replaceFirst(matchStr, it.targetName ?: "")
                    val removed = matchStr.length - (it.targetName ?: "").length
                    // Entries recorded earlier that sit after this point shift left by the marker
                    // length, which is 11. For "<tag>X</tag> <tag>Y</tag>" with tags Y then X, Y
                    // is recorded at 13. Removing X's marker at 0 then moves Y to 2 in "X Y".
                    dataList.forEach { d -> if (d.position > pos) d.position -= removed }
                    dataList.add(FormatData().apply { position = pos; targetStr = it.targetName ?: ""; originData = it })
                }
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(originMessage ?: "")

        if (dataList.isNotEmpty()) {
            for (formatData in dataList) {
                val bean: CommonTagsMessageBean.TagBean = formatData.originData ?: continue
                // Only target ids "-1" (green) and "1" (red) get a color. Any other id leaves the
                // name unstyled.
                if (bean.type == "COLOR") {
                    val color = when (bean.targetId) {
                        "-1" -> {
                            Color.rgb(23, 180, 73)
                        }
                        "1" -> {
                            Color.rgb(255, 68, 57)
                        }
                        else -> {
                            null
                        }
                    }
                    color?.apply {
                        spannableStringBuilder.setSpan(ColorWithBoldSpan(this@apply), formatData.position, formatData.endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // Every non-COLOR type gets a click span, even one parseRoute does not know.
                    // In that case the empty URL makes the click do nothing.
                    spannableStringBuilder.setSpan(
                        ClickSpan({
                            val url = parseRoute(bean)
                            if (url.isNotEmpty()) {
                                ARouter.getInstance().build(Uri.parse(url)).navigation()
                            }
                        }),
                        formatData.position,
                        formatData.endPos,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableStringBuilder
    }

    /**
     * Fills targetId and, for INDUSTRY, targetName into a route under appBaseUrl. An unknown type
     * yields an empty string.
     */
    internal fun parseRoute(info: CommonTagsMessageBean.TagBean): String {
        return when (info.type) {
            "STOCK" -> {
                "${CommonConfig.appBaseUrl}/stock/detail?ticker=${info.targetId}"
            }
            "STOCK_DIAGNOSIS" -> {
                "${CommonConfig.appBaseUrl}/stockmarket/stock/diagnosis/enter"
            }
            "BEST_CHG" -> {
                "${CommonConfig.appBaseUrl}/box/main"
            }
            "INDEX" -> {
                "${CommonConfig.appBaseUrl}/stock/index/detail?secId=${info.targetId}"
            }
            "INDUSTRY" -> {
                "${CommonConfig.appBaseUrl}/market/plate/detail?id=${info.targetId}&market=${info.targetName}&type=industry"
            }
            "INDUSTRY_ROTATION" -> {
                "${CommonConfig.appBaseUrl}/rotation/industry/main"
            }
            else -> ""
        }
    }

    /**
     * position is the start in the stripped message and endPos is exclusive, so a 4-character name
     * at 10 covers 10 to 14.
     */
    private class FormatData {
        var position = -1
        var targetStr: String = ""
        var originData: CommonTagsMessageBean.TagBean? = null

        val endPos: Int
            get() {
                return position + targetStr.length
            }
    }
}
