/*
 * Shows up to three concept themes for a stock as selectable tabs, each with a description and up
 * to three item views. The view model's conception theme data is observed, reduced to at most
 * three entries, mapped into DataBean rows and handed to setData, which labels the tabs and shows
 * the first entry. Tapping a tab checks it, unchecks the other two and redraws the description and
 * items from the entry at that position. dataBeans is the state shared by the observer, the tab
 * listeners and visible(). The viewModel setter casts the context to FragmentActivity, so the card
 * must live in one.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.SpanUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean
import com.calnetor.iia.stockmarket.common.view.SkinCompatExpandableTextView
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpan
import com.calnetor.iia.stockmarket.marketv3.stock.f10.view.ConceptionThemeItemView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.view.RadioButtonWithTagView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class F10ConceptionThemeView : BaseStatusCardView {

    private var titleView: TitleMoreView? = null
    private var tvEmpty: TextView? = null
    private var rb1: RadioButtonWithTagView? = null
    private var rb2: RadioButtonWithTagView? = null
    private var rb3: RadioButtonWithTagView? = null
    private var iv1: ConceptionThemeItemView? = null
    private var iv2: ConceptionThemeItemView? = null
    private var iv3: ConceptionThemeItemView? = null
    private var tvDesc: SkinCompatExpandableTextView? = null
    /**
     * Null until setData runs; when filled by the observer it holds at most three entries, and tab
     * n reads the entry at index n-1.
     */
    private var dataBeans: List<DataBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayout(): Int {
        return R.layout.stockmarket_view_f10_conception_theme
    }

    override fun onViewCreated(view: View?) {
        rb1 = view?.findViewById(R.id.rb_button_01)
        rb2 = view?.findViewById(R.id.rb_button_02)
        rb3 = view?.findViewById(R.id.rb_button_03)
        iv1 = view?.findViewById(R.id.iv_01)
        iv2 = view?.findViewById(R.id.iv_02)
        iv3 = view?.findViewById(R.id.iv_03)
        tvDesc = view?.findViewById(R.id.tv_desc)
        titleView = view?.findViewById(R.id.title_view)
        tvEmpty = view?.findViewById(R.id.tv_empty)
        // Navigates and tracks only when both viewModel and its stockBean are non-null; the stock
        // code is placed in the URL's ticker parameter.
        titleView?.setOnClickListener {
            viewModel?.stockBean?.apply {
                val url = "${CommonConfig.mRobotWebBaseUrl}/stockf/subject?&ticker=$code"
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("概念题材")
            }
        }
        // Each of the three listeners enforces single selection by hand: it checks its own button,
        // clears the other two, then shows the matching entry if it exists.
        rb1?.onCheckedChangeListener = { _, isChecked ->
            if (isChecked) {
                rb1?.setChecked(true)
                rb2?.setChecked(false)
                rb3?.setChecked(false)

                if (!dataBeans.isNullOrEmpty()) {
                    val bean = dataBeans!![0]
                    tvDesc?.text = fillTag(bean.contentTag, bean.content)
                    setItem(bean)
                }
            }
        }

        rb2?.onCheckedChangeListener = { _, isChecked ->
            if (isChecked) {
                rb1?.setChecked(false)
                rb2?.setChecked(true)
                rb3?.setChecked(false)
                // With fewer entries than this tab's position, the selection changes but the
                // description and items keep showing the previous entry; for example, one entry
                // leaves tab 2 with entry 0's text.
                if (!dataBeans.isNullOrEmpty() && dataBeans!!.size > 1) {
                    val bean = dataBeans!![1]
                    tvDesc?.text = fillTag(bean.contentTag, bean.content)
                    setItem(bean)
                }
            }
        }

        rb3?.onCheckedChangeListener = { _, isChecked ->
            if (isChecked) {
                rb1?.setChecked(false)
                rb2?.setChecked(false)
                rb3?.setChecked(true)
                if (!dataBeans.isNullOrEmpty() && dataBeans!!.size > 2) {
                    val bean = dataBeans!![2]
                    tvDesc?.text = fillTag(bean.contentTag, bean.content)
                    setItem(bean)
                }
            }
        }
    }

    override fun destroy() {}

    override fun visible() {
        super.visible()
        // Requests data only while none has been stored; the result comes back through the
        // observer registered in initViewModel, not as a return value.
        if (dataBeans.isNullOrEmpty()) {
            viewModel?.stockBean?.apply {
                viewModel?.getF10ConceptionThemeData(code)
            }
        }
        // isVisible is the View extension, true only when visibility is VISIBLE.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("概念题材")
        }

    }

    /**
     * Assigning a view model registers the observer that fills this card.
     */
    var viewModel: F10BriefViewModel? = null
        set(value) {
            field = value
            initViewModel(field)
        }

    private fun initViewModel(viewModel: F10BriefViewModel?) {
        // Observing with the activity as lifecycle owner; a null or empty result shows the empty
        // text but keeps any earlier dataBeans.
        viewModel?.conceptionThemeData?.observe(context as FragmentActivity, {
            if (!it.isNullOrEmpty()) {
                tvEmpty?.visibility = View.GONE
                val mutableListOf = mutableListOf<DataBean>()
                // at most the first three themes are shown
                for (i in 0..2) {
                    // Null entries are skipped rather than kept as gaps, so [null, A, B] yields
                    // [A, B]; missing names and descriptions become "--" and a missing top list
                    // becomes empty.
                    if (it.size > i && it[i] != null) {
                        val item = it[i]
                        mutableListOf.add(
                            DataBean(
                                label = item.themeName ?: "--",
                                contentTag = "概念解析",
                                content = item.relDesc ?: "--",
                                list = item.topList ?: listOf()
                            )
                        )
                    }
                }
                // If all of the first three entries are null the list is empty and setData shows
                // the empty text.
                setData(mutableListOf)
            } else {
                tvEmpty?.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Fills the three item slots from the first three top-list entries; a slot past the list's end
     * gets null, so a two-entry list clears the third slot.
     */
    private fun setItem(bean: DataBean) {
        if (bean.list.isNotEmpty())
            iv1?.setBean(bean.list[0])
        else
            iv1?.setBean(null)
        if (bean.list.size > 1)
            iv2?.setBean(bean.list[1])
        else
            iv2?.setBean(null)
        if (bean.list.size > 2)
            iv3?.setBean(bean.list[2])
        else
            iv3?.setBean(null)

    }

    companion object {
        // Prefixes the content with the tag drawn on a rounded background, if a tag is given
        fun fillTag(tag: String, content: String): SpannableStringBuilder {

            var spanUtils = SpanUtils()
            // With an empty tag the result is the content alone, with no styled prefix.
            if (tag.isNotEmpty()) {
                val textdrawable = RoundBackgroundColorSpan(R.color.color_20ff4439_ffe9e7, R.color.color_R7).setBounds(tag)
                spanUtils = spanUtils.append(tag).setSpans(textdrawable)
            }
            spanUtils.append(content)
            return spanUtils.create()
        }
    }

    /**
     * Only rb1 gets a tag label; the other two tags are cleared. The first entry is displayed
     * directly here, whatever the listeners do.
     */
    fun setData(dataBeans: List<DataBean>) {
        this.dataBeans = dataBeans
        if (dataBeans.isNotEmpty()) {
            tvEmpty?.visibility = View.GONE
            rb1?.setTag("最相关")
            rb2?.setTag("")
            rb3?.setTag("")
            rb1?.setChecked(true)
            setItem(dataBeans[0])
            tvDesc?.text = fillTag(dataBeans[0].contentTag, dataBeans[0].content)
            // Only sizes one to three set labels and hide unused tabs; any other size leaves the
            // labels and tab visibility unchanged.
            when (dataBeans.size) {
                1 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.visibility = GONE
                    rb3?.visibility = GONE
                }
                2 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.setLabel(dataBeans[1].label)
                    rb3?.visibility = GONE
                }
                3 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.setLabel(dataBeans[1].label)
                    rb3?.setLabel(dataBeans[2].label)
                }
            }
        } else
            tvEmpty?.visibility = View.VISIBLE
    }


    /**
     * One tab's data: the button label, the tag and text for the description, and the top list fed
     * to the item views.
     */
    data class DataBean(val label: String, val contentTag: String, val content: String, val list: List<F10ConceptionThemeNetBean.TopListBean>)
}
