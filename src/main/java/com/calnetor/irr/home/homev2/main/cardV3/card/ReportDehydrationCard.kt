/*
 * Renders one home-feed report item as a card. onViewCreated looks up the child views once, and it
 * must run before setBean because those fields are lateinit. setBean then fills the header, title,
 * preview text, first image, stock and tag chips, and footer from a single FeedListBean list item.
 * The bean's content JSON is parsed into ReportArticleBean, which supplies the preview lines and
 * the report id. That id, together with moduleType, decides where a click on the whole card
 * navigates.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_view.widget.tag.TagContainerLayout
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils
import com.calnetor.irr.home.homev2.main.cardV3.content.report.ReportArticleBean
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.ImageContainerViewV3
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header
import com.calnetor.irr.home.utils.FeedTagUtils
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.report.IReportService

class ReportDehydrationCard : BaseHomeCard {
    private lateinit var mHeader: V3Header
    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mImageContainer: ImageContainerViewV3
    private lateinit var mFooter: V3Footer
    private lateinit var mTagLayout: LinearLayout
    private lateinit var mTagContainer: TagContainerLayout
    private lateinit var mStockContainer: FeedStockGroupView

    /**
     * When true, a card click also reports the bean's moduleType through HomeTrackUtils; it stays
     * false unless a caller sets it.
     */
    var needTrack = false

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayout() = R.layout.home_card_v3_report_dehydration

    override fun onViewCreated(view: View?) {
        view?.apply {
            mHeader = findViewById(R.id.v3_header)
            mTitle = findViewById(R.id.tv_title)
            mContent = findViewById(R.id.rtv_content)
            mFooter = findViewById(R.id.v3_footer)
            mTagContainer = findViewById(R.id.tag_container)
            mTagLayout = findViewById(R.id.ll_tag_container)
            mStockContainer = findViewById(R.id.stock_container)
            mImageContainer = findViewById(R.id.iv_container)
            // The ratio and full-width settings only ever apply to a single image, because setBean
            // passes at most one URL to this container.
            mImageContainer.setmSingleImageRatio(0.33333334f)
            mImageContainer.setIsSingleImageContainerWidth(true)

            // The header click ignores the bound bean and always opens the same route.
            mHeader.setClickListener {
                ARouter.getInstance().build("/report/trump/handle").navigation()
            }
        }
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean?) {
        mCardBean = bean
        mHeader.setData(CardUtils.getHeaderModel(bean, this))
        mTitle.apply {
            // A non-empty title is shown after passing through FeedTagUtils.fillTag with "VIP"; an
            // empty or missing title hides the view and clears its text.
            visibility = if (TextUtils.isEmpty(bean?.getTitle())) View.GONE else View.VISIBLE
            text = bean?.run {
                if (TextUtils.isEmpty(title)) {
                    ""
                } else {
                    FeedTagUtils.fillTag("VIP", title)
                }
            } ?: ""
        }

        // A parse exception is printed and turned into null, which clears the card click listener
        // and hides the preview text below.
        val content: ReportArticleBean? = try {
            GsonUtils.changeGsonToBean(bean?.content, ReportArticleBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The listener is set again on every bind, and it is cleared when content is null, so a
        // reused card does not keep the previous item's route.
        content?.let { reportContent ->
            setOnClickListener {
                when (bean?.moduleType) {
                    // For moduleType 10, IReportService builds the URL from the report id; if the
                    // service is absent the URL falls back, and any navigation exception is caught
                    // and printed.
                    10 -> {
                        try {
                            val paperUrl =
                                ARouter.getInstance().navigation(IReportService::class.java)
                                    ?.formatDgAiPaperUrl(reportContent.id.toString()) ?: ""
                            ARouter.getInstance().build(Uri.parse(paperUrl)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    11 -> {
                        try {
                            // For moduleType 11, a null bean or goodsLink throws inside the try,
                            // so the click only prints the stack trace.
                            ARouter.getInstance().build(Uri.parse(bean!!.goodsLink!!)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        // Any other moduleType, including null, opens the clue detail route with
                        // the report id passed as a long extra.
                        ARouter.getInstance().build("/outreport/ai/cluedetail")
                            .withLong("id", reportContent.id)
                            .navigation()
                    }
                }
                // Tracking runs after navigation, and only when enabled and moduleType is
                // non-null.
                if (needTrack && bean != null && bean.moduleType != null) {
                    HomeTrackUtils.clickFeedFuncCardTrack(bean.moduleType)
                }
            }
        } ?: run {
            setOnClickListener(null)
        }

        mContent.apply {
            if (content?.preReadingList.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                val text = StringBuilder()
                content?.preReadingList?.forEachIndexed { index, it ->
                    val str = it.replace("<p>", "").replace("</p>", "")
                    text.apply {
                        if (content.preReadingList.size > 1) {
                            append("${index + 1}. ")
                        }
                        append(str)
                        if (index != content.preReadingList.size - 1) {
                            append("\n")
                        }
                    }
                }

                visibility = View.VISIBLE
                setText(Html.fromHtml(text.toString()))
            }
        }

        // 只显示第一张图片
        if(!CollectionUtils.isEmpty(bean?.materialList)) {
            val datas = arrayListOf<String>()
            // Only the first material's imgUrl is used; an empty URL hides the container just as
            // an empty list does.
            val url = bean?.materialList?.get(0)?.imgUrl
            if (!TextUtils.isEmpty(url)) {
                datas.add(url!!)
                mImageContainer.run {
                    visibility = View.VISIBLE
                    setContainer(datas)
                }
            } else {
                mImageContainer.visibility = View.GONE
            }
        } else {
            mImageContainer.visibility = View.GONE
        }

        val stockList = arrayListOf<FeedStockView.TagBean>()
        val tagList = arrayListOf<TagView.TagItem>()
        // 标签最多展示3个
        // 股票最多展示3个
        mStockContainer.visibility = View.GONE
        mTagLayout.visibility = View.GONE
        if (!CollectionUtils.isEmpty(bean!!.targetList)) {
            bean.targetList.forEach {
                // Type 1 targets become stock chips carrying chgPct as a float, and type 6 targets
                // become tag chips; other types are skipped. Each list keeps the first three
                // matches in list order, and the loop still scans the rest.
                if (it.type == 1) {
                    if (stockList.size < 3) {
                        stockList.add(
                            FeedStockView.TagBean(
                                it.targetName,
                                it.chgPct.toFloat(),
                                it
                            )
                        )
                    }
                } else if(it.type == 6) {
                    if (tagList.size < 3) {
                        tagList.add(TagView.TagItem(
                            it.targetName,
                            it
                        ))
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(stockList)) {
            mStockContainer.setView(stockList)
            mStockContainer.visibility = View.VISIBLE
        }
        if (!CollectionUtils.isEmpty(tagList)) {
            mTagLayout.visibility = View.VISIBLE
            mTagContainer.setTags(tagList)
        }

        // The footer model is built from the same bean after all content views are set.
        mFooter.setData(CardUtils.getFooterModel(bean))
    }
}
