/*
 * Shows one stock's dividend and share-transfer records as a two-column timeline list on an F10
 * card, with a header that opens a web page for that stock. attach() stores the stock, view model
 * and lifecycle owner and starts observing the view model's bonus-transfer LiveData. visible()
 * sends the request at most once per card. Each result either shows the empty view or replaces the
 * adapter's list. onViewCreated must run first, because the observer and the click handler only
 * touch the views, and the adapter, that it sets up.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.widget.SkinCompatTextView
import skin.support.widget.SkinCompatView

/**
 * F10 - 分红送转
 */
class BonusTransferCardView : BaseStatusCardView {

    /**
     * Maps the item's type code to its label and column: ZF and PG go in the left column, every
     * other constant (NONE included) goes in the right one.
     */
    private enum class BonusTransferEnum(val intro: String, val inLeft: Boolean) {
        ZF("增发", true),  // 增发
        PG("派股", true),  // 派股
        FH("分红", false),  // 分红
        PX("派现", false),  // 派现
        ZZ("转赠", false),  // 转赠
        NONE("--", false)   // none
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var emptyView: SkinCompatTextView? = null
    private var rvBonusTransfer: RecyclerView? = null
    private var titleBonusTransfer: TitleMoreView? = null

    /**
     * Set only through attach(); while they are null, no request or subscription happens.
     */
    private var stockBean: StockBean? = null
    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var rvAdapter: BonusTransferAdapter? = null
    /**
     * Becomes true only after a request is actually sent, so a visible() call made before a stock
     * is attached does not use up the one request.
     */
    private var alreadyRequest: Boolean = false

    override fun getLayout(): Int = R.layout.stockmarket_f10_bonus_transfer_layout

    override fun onViewCreated(mainView: View?) {
        mainView?.let {
            emptyView = it.findViewById(R.id.emptyView)
            rvBonusTransfer = it.findViewById(R.id.rvBonusTransfer)
            titleBonusTransfer = it.findViewById(R.id.title_bonus_transfer)

            rvBonusTransfer?.run {
                layoutManager = LinearLayoutManager(context)
                // Reuses an existing adapter, so the view keeps the rows it already holds when
                // onViewCreated runs again.
                if (rvAdapter == null) {
                    rvAdapter = BonusTransferAdapter()
                }
                adapter = rvAdapter
            }

            // The header opens the bonus page with ticker set to the current stock code, then
            // sends the header-click event and passes the click to both analytics trackers.
            titleBonusTransfer?.let { title ->
                RxJavaUtils.viewClick(title) { view ->
                    ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/stockf/bonus?tab=0&ticker=${stockBean?.code}"))
                            .navigation()
                    StockMarketTrackUtils.clickF10CardHeaderTrack("分红送转")
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun visible() {
        super.visible()
        // The request depends on stockBean. If it is still null, the flag stays false and the next
        // visible() call tries again.
        if (!alreadyRequest) {
            stockBean?.let {
                viewModel?.requestBonusTransferInfo(it.code)
                alreadyRequest = true
            }
        }
        //曝光触发
        if (isVisible) {
            // isVisible here is the core-ktx View check (visibility == VISIBLE). Exposure is
            // reported on every visible() call that passes it, not only the first one.
            StockMarketTrackUtils.exposureF10CardTrack("分红送转")
        }
    }

    /**
     * Call this before the card becomes visible; the data request in visible() needs the stockBean
     * and viewModel set here.
     */
    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner

        initSubscribe()
    }

    private fun initSubscribe() {
        // 分红送转
        lifecycleOwner?.let {
            // The observer is tied to the owner's lifecycle. The views it changes are null until
            // onViewCreated has run, and in that case the safe calls skip the update.
            viewModel?.bonusTransferResource?.observe(it, Observer { transferList ->
                when {
                    // A null result and an empty list are handled the same way: the empty view is
                    // shown and the list is hidden.
                    transferList.isNullOrEmpty() -> {
                        emptyView?.visibility = View.VISIBLE
                        rvBonusTransfer?.visibility = View.GONE
                    }
                    else -> {
                        emptyView?.visibility = View.GONE
                        rvBonusTransfer?.visibility = View.VISIBLE
                        // Replaces the list contents in place rather than appending, so each
                        // emission shows only the latest records.
                        rvAdapter?.run {
                            dataList.clear()
                            dataList.addAll(transferList)
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }
    }

    /**
     * dataList is the adapter's only data source. The card's observer fills it and then calls
     * notifyDataSetChanged.
     */
    private class BonusTransferAdapter(val dataList: MutableList<BonusTransferItemBean> = mutableListOf()) : RecyclerView.Adapter<BonusTransferAdapter.ItemViewHolder>() {

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dividerTop: SkinCompatView? = itemView.findViewById(R.id.dividerTop)
            val dividerBottom: SkinCompatView? = itemView.findViewById(R.id.dividerBottom)

            /**
             * Each row inflates both columns. Binding shows exactly one group and hides the other.
             */
            val groupLeft: Group? = itemView.findViewById(R.id.groupLeft)
            val groupRight: Group? = itemView.findViewById(R.id.groupRight)

            // left
            val tvDateLeft: SkinCompatTextView? = itemView.findViewById(R.id.tvDateLeft)
            val tvBriefLeft: SkinCompatTextView? = itemView.findViewById(R.id.tvBriefLeft)
            val tvIntroLeft: SkinCompatTextView? = itemView.findViewById(R.id.tvIntroLeft)

            // right
            val tvDateRight: SkinCompatTextView? = itemView.findViewById(R.id.tvDateRight)
            val tvBriefRight: SkinCompatTextView? = itemView.findViewById(R.id.tvBriefRight)
            val tvIntroRight: SkinCompatTextView? = itemView.findViewById(R.id.tvIntroRight)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stockmarket_item_f10_bonus_transfer_layout, parent, false)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            dataList.getOrNull(position)?.run {
                // The first row hides its top divider and the last row hides its bottom one. With
                // three rows: row 0 has only the bottom divider, row 1 has both, and row 2 has
                // only the top. A single row takes the first branch, so it keeps its bottom
                // divider.
                if(position ==0){
                    holder.dividerTop?.visibility = View.GONE
                    holder.dividerBottom?.visibility = View.VISIBLE
                }else if(position == dataList.size -1){
                    holder.dividerTop?.visibility = View.VISIBLE
                    holder.dividerBottom?.visibility = View.GONE
                }else{
                    holder.dividerTop?.visibility = View.VISIBLE
                    holder.dividerBottom?.visibility = View.VISIBLE
                }

                // valueOf throws on any name that is not a constant. For example, "FH" resolves to
                // the right column with the text 分红, while an unknown code falls back to NONE and
                // shows "--" on the right.
                val e = try {
                    BonusTransferEnum.valueOf(type)
                } catch (e: Exception) {
                    BonusTransferEnum.NONE
                }

                // A missing date or programme shows "--". The left label uses color_G3 and the
                // right label uses color_R7.
                if (e.inLeft) {
                    holder.groupLeft?.visibility = View.VISIBLE
                    holder.groupRight?.visibility = View.GONE

                    holder.tvDateLeft?.text = date ?: "--"
                    holder.tvBriefLeft?.text = e.intro
                    holder.tvIntroLeft?.text = programme ?: "--"

                    holder.tvBriefLeft?.setTextColor(ContextCompat.getColor(holder.tvBriefLeft.context, R.color.color_G3))
                } else {
                    holder.groupLeft?.visibility = View.GONE
                    holder.groupRight?.visibility = View.VISIBLE

                    holder.tvDateRight?.text = date ?: "--"
                    holder.tvBriefRight?.text = e.intro
                    holder.tvIntroRight?.text = programme ?: "--"

                    holder.tvBriefRight?.setTextColor(ContextCompat.getColor(holder.tvBriefRight.context, R.color.color_R7))
                }
            }
        }

        /**
         * Reports the size of the current dataList, which the observer replaces on each emission.
         */
        override fun getItemCount(): Int = dataList.size

    }

    override fun destroy() {
    }
}
