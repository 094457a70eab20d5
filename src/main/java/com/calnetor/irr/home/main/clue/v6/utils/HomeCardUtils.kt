/*
 * Helpers for home-page cards: tagging share URLs, choosing rise and fall colors, and turning the
 * content of a TagsMessageBean, with its <tag>name</tag> placeholders, into rich text.
 * formatHtmlContent builds HTML with font and anchor tags for setTextViewHtml, which swaps each
 * URLSpan for a clickable span that navigates through ARouter. formatMarkdownContent builds
 * markdown links plus font tags for a Markwon instance from obtainMarkdownBuilder. That instance's
 * HTML plugin uses FontColorTagHandler, and its movement method passes taps outside links to the
 * card's parent. The tag type strings COLOR, INDEX, STOCK and INDUSTRY choose how each placeholder
 * is rendered.
 */
package com.calnetor.irr.home.main.clue.v6.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.news.trace.main.event.CustomLinkMovementMethod
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParser
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import org.commonmark.internal.inline.AsteriskDelimiterProcessor
import org.commonmark.parser.Parser

object HomeCardUtils {

    const val TYPE_INDEX_FORESIGHT_CHAMPION = "indexForesightChampion"
    const val TYPE_INDEX_FORESIGHT_PREDICTION = "indexForesightPrediction"
    const val TYPE_DEMON_STOCK_REVIEW = "demonStockReview"
    const val TYPE_DEMON_STOCK_CATCH = "demonStockCatch"

    /**
     * Returns null only when null is passed explicitly. Otherwise it appends rrpShareFrom=首页 to
     * the URL's query, percent-encoded by Uri.Builder, and keeps any existing parameters.
     */
    fun getShareUrl(rawUrl: String? = "https://app.example/download"): String? =
        rawUrl?.let {
            val rawUrlUri = Uri.parse(it)
            rawUrlUri.buildUpon()
                .appendQueryParameter("rrpShareFrom", "首页")
                .build().toString()
        }

    @SuppressLint("PrivateResource")
    fun getColorByChgPct(chgPct: Double?): Int =
        chgPct?.let {
            when {
                it > 0 -> R.color.color_R7
                it < 0 -> R.color.color_G3
                else -> R.color.color_H22
            }
        } ?: 0

    /**
     * The flag is the tag's targetId: "1" gives #e6190d, "-1" gives #17b449, and anything else,
     * including null, gives #333333.
     */
    private fun getColorStrByChgPct(flag: String?): String =
        when (flag) {
            "1" -> {
                "#e6190d"
            }
            "-1" -> {
                "#17b449"
            }
            else -> {
                "#333333"
            }
        }

    /**
     * Tags with blank names are dropped. Each remaining tag replaces only the first literal
     * <tag>name</tag>, so two tags with the same name fill the placeholders in list order. Without
     * auth every tag becomes ****** with no link. With auth, for example, a STOCK tag with id
     * 600000 and name X becomes <a href="{appBaseUrl}/stock/detail?ticker=600000"><font
     * color="#3d7dff">X</font></a>. A null bean gives an empty string.
     */
    fun formatHtmlContent(sourceInfo: TagsMessageBean?, hasAuth: Boolean): String =
        (sourceInfo?.content ?: "").let { c ->
            sourceInfo?.tagList
                ?.filter { !it.targetName.isNullOrBlank() }
                ?.fold(c) { content, it ->
                    val resultStr = buildString {
                        // link is assigned exactly once in every branch. A null or blank link
                        // leaves the text without an anchor.
                        val link: String?
                        val str = if (!hasAuth) {
                            link = null
                            "******"
                        } else {
                            when (it.type) {
                                "COLOR" -> {
                                    link = null
                                    "<font color=\"${getColorStrByChgPct(it.targetId)}\">${it.targetName}</font>"
                                }
                                "INDEX" -> {
                                    // Here INDEX ids get a .ZICN suffix, while the INDEX link in
                                    // formatMarkdownContent uses the bare id.
                                    link = CommonConfig.appBaseUrl + "/stock/index/detail?secId=${it.targetId}.ZICN"
                                    "<font color=\"#3d7dff\">${it.targetName}</font>"
                                }
                                "STOCK" -> {
                                    link = CommonConfig.appBaseUrl + "/stock/detail?ticker=${it.targetId}"
                                    "<font color=\"#3d7dff\">${it.targetName}</font>"
                                }
                                "INDUSTRY" -> {
                                    link = CommonConfig.appBaseUrl + "/market/plate/detail?id=${it.targetId}&market=${it.targetName}&type=industry"
                                    "<font color=\"#3d7dff\">${it.targetName}</font>"
                                }
                                else -> {
                                    link = null
                                    it.targetName ?: ""
                                }
                            }
                        }
                        if (!link.isNullOrBlank()) append("<a href=\"$link\">")
                        append(str)
                        if (!link.isNullOrBlank()) append("</a>")
                    }
                    content.replaceFirst("<tag>${it.targetName}</tag>", resultStr)
                } ?: c
        }


    /**
     * Parses the HTML in compact mode, then replaces each URLSpan with a clickable span so that
     * taps go through ARouter rather than the default URL handling.
     */
    fun setTextViewHtml(
        text: TextView,
        html: String
    ) {
        val sequence: Spanned =
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls =
            strBuilder.getSpans(
                0,
                sequence.length,
                URLSpan::class.java
            )
        if (urls != null) {
            for (span in urls) {
                makeLinkClickable(strBuilder, span)
            }
        }
        text.text = strBuilder
        text.movementMethod =
            CustomLinkMovementMethod.getInstance()
    }

    /**
     * The new span takes the URLSpan's start, end and flags before the original span is removed,
     * so the same text range has exactly one link: color_B13 with no underline. A click builds an
     * ARouter navigation from span.url.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan =
            UnderLineClickSpan(
                ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.color_B13
                ),
                underlineText = false
            ) {
                ARouter.getInstance().build(span.url.toUri()).navigation()
            }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Newlines become <br> before placeholders are resolved, so line breaks survive as HTML for
     * the HtmlPlugin. The contains check only skips a needless replace.
     */
    fun formatMarkdownContent(sourceInfo: TagsMessageBean?): String =
        (sourceInfo?.content ?: "").let {
            if (it.contains("\n")) {
                it.replace("\n", "<br>")
            } else {
                it
            }
        }.let { c ->
            sourceInfo?.tagList
                ?.filter { !it.targetName.isNullOrBlank() }
                ?.fold(c) { content, it ->
                    val resultStr = when (it.type) {
                        "COLOR" -> {
                            "<font color='${getColorStrByChgPct(it.targetId)}'>${it.targetName}</font>"
                        }
                        "INDEX" -> {
                            val link = CommonConfig.appBaseUrl + "/stock/index/detail?secId=${it.targetId}"
                            "[${it.targetName}](${link})"
                        }
                        "STOCK" -> {
                            val link = CommonConfig.appBaseUrl + "/stock/detail?ticker=${it.targetId}"
                            "[${it.targetName}](${link})"
                        }
                        "INDUSTRY" -> {
                            val link = CommonConfig.appBaseUrl + "/market/plate/detail?id=${it.targetId}&market=${it.targetName}&type=industry"
                            "[${it.targetName}](${link})"
                        }
                        else -> {
                            it.targetName ?: ""
                        }
                    }
                    content.replaceFirst("<tag>${it.targetName}</tag>", resultStr)
                } ?: c
        }


    /**
     * Builds a new Markwon on each call, bound to the application context. Linkify turns bare web
     * URLs into links, and the shared HomeCardLinkMovementMethod dispatches taps. block runs
     * whenever the text's parent view group is clicked.
     */
    fun obtainMarkdownBuilder(context: Context, block: (() -> Unit)? = null): Markwon {
        val markdownBuilder = Markwon.builder(context.applicationContext)
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))//把url显示出来
                .usePlugin(MovementMethodPlugin.create(HomeCardLinkMovementMethod.getInstance()))//实现URL点击跳转
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configure(registry: MarkwonPlugin.Registry) {
                        // require finds the HtmlPlugin added later in this chain and registers the
                        // font tag handler on it.
                        registry.require(HtmlPlugin::class.java) { plugin ->
                            plugin.addHandler(FontColorTagHandler())
                        }
                    }

                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        // Links take color_B13 without underline, matching the links made by
                        // setTextViewHtml.
                        builder.linkColor(R.color.color_B13.toColor())
                                .isLinkUnderlined(false)
                    }

                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        // Every link, including linkified web URLs, is opened through ARouter
                        // instead of the default resolver. Any exception from parsing or
                        // navigating is caught and only printed.
                        builder.linkResolver { _, link ->
                            //使用自定义路由处理跳转
                            try {
                                link.toUri().run {
                                    ARouter.getInstance().build(this).navigation()
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun configureParser(builder: Parser.Builder) {
                        // With the asterisk delimiter processor excluded, * and ** stay as literal
                        // text instead of starting emphasis. Underscore emphasis still works.
                        builder.inlineParserFactory(
                                MarkwonInlineParser.factoryBuilder().excludeDelimiterProcessor(
                                        AsteriskDelimiterProcessor::class.java
                                ).build()
                        )
                    }

                    override fun afterSetText(textView: TextView) {
                        // After each setMarkdown, the TextView's parent, if it is a ViewGroup,
                        // gets a click listener that runs block and reports the click to two
                        // analytics trackers. This is the listener that HomeCardLinkMovementMethod
                        // triggers through performClick when a tap misses every link.
                        super.afterSetText(textView)
                        (textView.parent as? ViewGroup)?.setOnClickListener {
                            block?.invoke()
                            ViewClickHookAop.trackViewOnClick(it)
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                })
                .usePlugin(HtmlPlugin.create())
                .build()
        return markdownBuilder
    }

    fun setTextViewMarkdown(
        text: TextView,
        md: String,
        builder: Markwon
    ) {
        // Markwon parses md, renders it into text and then calls each plugin's afterSetText, so
        // this is also where the parent click listener is attached.
        builder.setMarkdown(text, md)
    }

}
