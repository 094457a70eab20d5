/*
 * Shows up to three concept themes for the current stock in a card with three tabs, a description
 * with a highlighted tag, and three item rows. onViewCreated binds the views, routes title clicks
 * to a web page for the stock code, and observes conceptionThemeData on the activity-scoped
 * F10BriefViewModel. visible() asks that view model to fetch data while nothing is loaded. Each
 * non-empty emission becomes a DataBean list passed to setData, which checks the first tab, draws
 * entry 0 and hides unused tabs. Tab listeners then redraw from dataBeans at their own index.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.SpanUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean
import com.calnetor.iia.stockmarket.common.view.SkinCompatExpandableTextView
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpan
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.view.ConceptionThemeItemView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.view.RadioButtonWithTagView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class F10ConceptionThemeView : BaseStatusCardView {
    /**
     * Shared view model that both supplies the stock and receives the fetch request; it stays null
     * until onViewCreated runs, so visible() does nothing before that.
     */
    private var viewModel: F10BriefViewModel? = null

    private var rb1: RadioButtonWithTagView? = null

    private var rb2: RadioButtonWithTagView? = null

    private var rb3: RadioButtonWithTagView? = null

    private var iv1: ConceptionThemeItemView? = null

    private var iv2: ConceptionThemeItemView? = null

    private var iv3: ConceptionThemeItemView? = null

    private var tvDesc: SkinCompatExpandableTextView? = null

    private var titleView: TitleMoreView? = null

    private var tvEmpty: TextView? = null

    /**
     * The last list given to setData, read by index from the tab listeners; while it is null or
     * empty, visible() keeps requesting data.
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

        titleView?.setOnClickListener {
            viewModel?.stockBean?.let {
                // Navigation and tracking happen only when the view model already holds a stock;
                // otherwise the click is ignored.
                val url = "${CommonConfig.mRobotWebBaseUrl}/stockf/subject?&ticker=${it.code}"
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("概念题材")
            }
        }

        // Assumes the card is hosted directly by a FragmentActivity, since the cast throws
        // otherwise; the activity scope means other views asking the same activity get this same
        // view model instance.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        viewModel?.run {
            // The activity, not this view, is the lifecycle owner, so emissions are delivered
            // according to the activity's lifecycle.
            conceptionThemeData?.observe(context as FragmentActivity, Observer { result ->
                if (!result.isNullOrEmpty()) {
                    tvEmpty?.visibility = View.GONE
                    val dataList = arrayListOf<DataBean>()
                    // at most the first three themes are shown
                    for (i in 0..2) {
                        // Short lists are padded with null and then skipped, e.g. a result of 2
                        // themes gives null at i = 2, so dataList holds 2 entries.
                        val f10 = if (result.size > i) result[i] else null
                        f10?.let {
                            // Missing names and descriptions become "--" and a missing top list
                            // becomes empty, so DataBean fields are never null; the content tag is
                            // the same fixed text for every entry.
                            dataList.add(
                                    DataBean(
                                            it.themeName ?: "--",
                                            "概念解析",
                                            it.relDesc ?: "--",
                                            it.topList ?: emptyList()
                                    )
                            )
                        }
                    }
                    setData(dataList)
                } else {
                    // Only the empty text is shown; dataBeans and the tabs keep whatever an
                    // earlier emission set.
                    tvEmpty?.visibility = View.VISIBLE
                }
            })
        }

        // Each listener clears the other two tabs so exactly one stays checked, and only redraws
        // when dataBeans has an entry at its index; otherwise the tab just changes check state.
        rb1?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rb1?.isChecked = true
                rb2?.isChecked = false
                rb3?.isChecked = false
                dataBeans?.let {
                    if (it.isNotEmpty()) {
                        val item = it[0]
                        tvDesc?.text = fillTag(item.contentTag, item.content)
                        setItem(item)
                    }
                }
            }
        }
        rb2?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rb1?.isChecked = false
                rb2?.isChecked = true
                rb3?.isChecked = false
                dataBeans?.let {
                    if (it.size > 1) {
                        val item = it[1]
                        tvDesc?.text = fillTag(item.contentTag, item.content)
                        setItem(item)
                    }
                }
            }
        }
        rb3?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rb1?.isChecked = false
                rb2?.isChecked = false
                rb3?.isChecked = true
                dataBeans?.let {
                    if (it.size > 2) {
                        val item = it[2]
                        tvDesc?.text = fillTag(item.contentTag, item.content)
                        setItem(item)
                    }
                }
            }
        }
    }

    override fun visible() {
        super.visible()
        // load the data only once, on first show
        if (dataBeans.isNullOrEmpty()) {
            viewModel?.run {
                stockBean?.let {
                    getF10ConceptionThemeData(it.code)
                }
            }
        }

        // Exposure is tracked on every visible() call while the view is visible, not just the
        // first.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("概念题材")
        }
    }

    override fun destroy() {

    }

    fun setData(dataBeans: List<DataBean>) {
        this.dataBeans = dataBeans
        if (dataBeans.isNotEmpty()) {
            tvEmpty?.visibility = View.GONE
            // Only the first tab carries the marker tag; the other two are cleared.
            rb1?.setTag("最相关")
            rb2?.setTag("")
            rb3?.setTag("")

            // Entry 0 is also drawn directly below, so the card shows it even when rb1's listener
            // does not redraw.
            rb1?.isChecked = true
            setItem(dataBeans[0])
            tvDesc?.text = fillTag(dataBeans[0].contentTag, dataBeans[0].content)

            // Tabs with no matching entry are hidden; sizes above 3 fall through with all three
            // tabs labelled as before, but the observer never passes more than 3.
            when (dataBeans.size) {
                1 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.visibility = View.GONE
                    rb3?.visibility = View.GONE
                }
                2 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.setLabel(dataBeans[1].label)
                    rb3?.visibility = View.GONE
                }
                3 -> {
                    rb1?.setLabel(dataBeans[0].label)
                    rb2?.setLabel(dataBeans[1].label)
                    rb3?.setLabel(dataBeans[2].label)
                }
            }
        } else {
            tvEmpty?.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the three rows from list positions 0 to 2 and passes null for missing ones, e.g. a
     * list of 1 sets iv1 and clears iv2 and iv3, so rows from a previously selected tab do not
     * linger.
     */
    private fun setItem(bean: DataBean) {
        if (bean.list.isNotEmpty()) {
            iv1?.setBean(bean.list[0])
        } else {
            iv1?.setBean(null)
        }
        if (bean.list.size > 1) {
            iv2?.setBean(bean.list[1])
        } else {
            iv2?.setBean(null)
        }
        if (bean.list.size > 2) {
            iv3?.setBean(bean.list[2])
        } else {
            iv3?.setBean(null)
        }
    }

    /**
     * One tab's content: label is the tab text, contentTag and content form the description, list
     * feeds the three item rows.
     */
    data class DataBean(
            val label: String,
            val contentTag: String,
            val content: String,
            val list: List<F10ConceptionThemeNetBean.TopListBean>
    )

    companion object {
        /**
         * Builds the description as an optional tag styled with a rounded background followed by
         * the content; an empty tag yields just the plain content, e.g. fillTag("", "abc") gives
         * "abc".
         */
        fun fillTag(tag: String, content: String): SpannableStringBuilder {
            var spanUtils = SpanUtils()
            if (tag.isNotEmpty()) {
                // Colours are passed as resource ids, and setBounds receives the tag text.
                val span = RoundBackgroundColorSpan(
                        R.color.color_20ff4439_ffe9e7,
                        R.color.color_R7)
                        .setBounds(tag)
                spanUtils = spanUtils.append(tag).setSpans(span)
            }
            spanUtils.append(content)
            return spanUtils.create()
        }
    }
}
