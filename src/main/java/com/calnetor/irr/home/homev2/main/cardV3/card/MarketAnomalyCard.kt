/*
 * Renders a home feed card with a header, an optional tag, a title and a list of label/text rows
 * read from JSON in the bean's template data. onViewCreated must run before setBean, because
 * setBean writes to the lateinit views and to the header that onViewCreated creates. setBean calls
 * parseContent to turn the bean into tag, title and rows, then renderContentItems to inflate the
 * rows. It also wires the header and whole-card clicks to ARouter navigation and HomeTrackUtils
 * tracking.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header
import com.calnetor.irr.home.main.clue.v6.model.V6ListBean
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.column.ColumnService
import org.json.JSONObject

class MarketAnomalyCard : BaseHomeCard {

    private lateinit var header: V3Header

    private lateinit var llCardContent: LinearLayout
    private lateinit var tvTag: TextView
    private lateinit var tvTitle: TextView
    private lateinit var llListContainer: LinearLayout

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayout(): Int = R.layout.home_card_v3_market_anomaly

    override fun onViewCreated(view: View?) {
        view?:return
        val flHeader:FrameLayout = view.findViewById(R.id.fl_header_container)
        header = V3Header(context)
        // Clearing the container first keeps exactly one header view if the card view is created
        // again.
        flHeader.removeAllViews()
        flHeader.addView(header.getHeaderView())

        tvTag = view.findViewById(R.id.tv_tag)
        tvTitle = view.findViewById(R.id.tv_title)
        llCardContent = view.findViewById(R.id.ll_card_content)
        llListContainer = view.findViewById(R.id.ll_list_container)
    }

    // 标记是否需要埋点
    var needTrack = false
    override fun setBean(bean: FeedListBean.DataBean.ListBean?) {
        super.setBean(bean)
        // super.setBean still receives a null bean; only the rendering below is skipped, so the
        // views keep what the previous bean set.
        bean?:return
        header.setData(CardUtils.getHeaderModel(bean,this))
        header.clickHeader()
            .subscribe {
                //点击专栏
                ARouter.getInstance().navigation(ColumnService::class.java)?.let { service ->
                    service.onColumnJump(
                        bean.lecturer?.lecturerId,bean.roboColumn?.id,bean.roboColumn?.goodsLink)
                    // Column tracking fires only when the ColumnService resolves and the column id
                    // is non-null, while the jump itself runs even with null ids.
                    bean.roboColumn?.id?.let {
                        HomeTrackUtils.clickFeedColumnTrack(bean.id,it)
                    }
                }
            }
        val parsedContent = parseContent(bean)
        tvTag.text = parsedContent.tag
        // A blank tag hides the view entirely instead of leaving an empty gap.
        tvTag.visibility = if (parsedContent.tag.isNotBlank()) View.VISIBLE else View.GONE
        tvTitle.text = parsedContent.title
        renderContentItems(parsedContent.contentItems)
        // 点击监听
        setOnClickListener {
            // A non-blank goodsLink is routed as a URI; otherwise the card opens the feed detail
            // page by bean id.
            if(!bean.goodsLink.isNullOrBlank()){
                ARouter.getInstance()
                    .build(Uri.parse(
                        bean.goodsLink
                    ))
                    .navigation()
            }else{
                ARouter.getInstance().build("/feed/detail").withLong("id",
                    bean.id
                ).navigation()
            }
            // Tracking runs after either navigation branch, and only when needTrack is set and
            // moduleType is non-null.
            if(needTrack && bean.moduleType != null){
                HomeTrackUtils.clickFeedFuncCardTrack(bean.moduleType)
            }
        }
    }

    private fun parseContent(bean: FeedListBean.DataBean.ListBean): ParsedContent {
        // Only a V6ListBean carries template data; any other bean type falls through to the plain
        // title with no rows.
        val v6Bean = bean as? V6ListBean
        val templateHtmlData = v6Bean?.templateHtmlData
        val tag = v6Bean?.templateHtmlLabel ?: ""

        if (!templateHtmlData.isNullOrBlank()) {
            try {
                val rootJson = JSONObject(templateHtmlData)
                // The trimmed headline wins when it is non-blank. For example, a headline of "  "
                // with the title "Gold up" yields "Gold up", and if both are blank the title is
                // "".
                val title = firstNotBlank(opt(rootJson, "headline"), bean.title)
                val contentItems = mutableListOf<ContentItem>()

                val contentArray = rootJson.optJSONArray("content")
                if (contentArray != null && contentArray.length() > 0) {
                    for (i in 0 until contentArray.length()) {
                        val itemJson = contentArray.optJSONObject(i)
                        // Entries that are not JSON objects are skipped, and a missing "type" or
                        // "text" gives an empty string, so a row can render with an empty label.
                        itemJson ?: continue
                        val label = itemJson.optString("type")
                        val content = itemJson.optString("text")
                        contentItems.add(ContentItem(label, content))
                    }
                }
                return ParsedContent(tag, title, contentItems)
            } catch (e: Exception) {
                // 解析失败时使用原标题且不展示列表
            }
        }

        // Reached on blank template data or any parse exception; here the bean title is used
        // untrimmed, unlike the headline path.
        return ParsedContent(tag, bean.title ?: "", emptyList())
    }

    private fun opt(json: JSONObject, key: String): String = json.optString(key) ?: ""

    /**
     * Returns the first value that is neither null nor blank, trimmed, or "" when none qualifies.
     */
    private fun firstNotBlank(vararg values: String?): String {
        return values.firstOrNull { !it.isNullOrBlank() }?.trim() ?: ""
    }

    private fun renderContentItems(contentItems: List<ContentItem>) {
        // Old rows are removed so rebinding replaces rather than appends. One row is inflated per
        // item, in list order, and an empty list leaves the container empty.
        llListContainer.removeAllViews()
        contentItems.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_market_anomaly_content, llListContainer, false)
            val tvLabel = itemView.findViewById<TextView>(R.id.tv_label)
            val tvContent = itemView.findViewById<TextView>(R.id.tv_content)

            tvLabel.text = item.label
            tvContent.text = item.content

            llListContainer.addView(itemView)
        }
    }

    private data class ParsedContent(val tag: String, val title: String, val contentItems: List<ContentItem>)
    private data class ContentItem(val label: String, val content: String)


}
