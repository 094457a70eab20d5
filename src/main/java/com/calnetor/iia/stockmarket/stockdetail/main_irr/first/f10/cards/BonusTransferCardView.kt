/*
 * A stock-detail card that loads and lists bonus and transfer records for one stock through
 * F10BriefViewModel. attach stores the stock, view model and lifecycle owner, then subscribes to
 * bonusTransferResource. The first visible() call made while a stock is set sends the request.
 * Each emitted list either shows the empty view or refills the adapter. The adapter places each
 * row on the left or right side by mapping its type through BonusTransferEnum. Tapping the header
 * opens a web page for the stock's code and records a tracking event.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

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
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

import skin.support.widget.SkinCompatTextView
import skin.support.widget.SkinCompatView

class BonusTransferCardView(
    context: Context,
    attrs: AttributeSet,
) : BaseStatusCardView(context, attrs) {

    /**
     * Set by attach. While it is null, visible() sends no request.
     */
    private var stockBean: StockBean? = null

    private var viewModel: F10BriefViewModel? = null

    private var lifecycleOwner: LifecycleOwner? = null

    private var rvAdapter: BonusTransferAdapter? = null

    /**
     * Turns true only when a request is actually sent. Until a stock is attached, visible() keeps
     * retrying, and afterwards it never requests again.
     */
    private var alreadyRequest = false

    override fun getLayout(): Int {
        return R.layout.stockmarket_f10_bonus_transfer_layout
    }

    /**
     * The adapter is created once and reused if the view is built again. The layout manager is
     * assigned on every call.
     */
    override fun onViewCreated(view: View?) {
        view?.run {
            view.findViewById<RecyclerView>(R.id.rvBonusTransfer)?.run {
                layoutManager = LinearLayoutManager(context)
                if (rvAdapter == null)
                    rvAdapter = BonusTransferAdapter()
                adapter = rvAdapter
            }
            view.findViewById<TitleMoreView>(R.id.title_bonus_transfer)?.run {
                // stockBean is read when the click happens, so the link uses whatever stock the
                // latest attach supplied.
                RxJavaUtils.viewClick(this) {
                    ARouter.getInstance()
                        .build(Uri.parse(CommonConfig.mRobotWebBaseUrl + "/stockf/bonus?tab=0&ticker=${stockBean?.code}"))
                        .navigation()
                    StockMarketTrackUtils.clickF10CardHeaderTrack("分红送转")
                }
            }
        }
    }

    /**
     * attach must come before this call for the request to fire. Otherwise the call only reports
     * exposure and retries the request next time.
     */
    override fun visible() {
        super.visible()
        if (!alreadyRequest) {
            stockBean?.let {
                viewModel?.requestBonusTransferInfo(it.code)
                alreadyRequest = true
            }
        }
        // Exposure is reported on every call where isVisible() holds, not just the first.
        if (isVisible()) {
            StockMarketTrackUtils.exposureF10CardTrack("分红送转")
        }
    }

    /**
     * If lifecycleOwner or viewModel is null, no observer is registered and no data will ever
     * reach the list.
     */
    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    override fun destroy() {

    }

    /**
     * The observer is tied to lifecycleOwner, so updates arrive only while that owner's lifecycle
     * allows it.
     */
    private fun initSubscribe() {
        lifecycleOwner?.let {
            viewModel?.bonusTransferResource?.observe(it, object : Observer<List<BonusTransferItemBean>> {
                override fun onChanged(list: List<BonusTransferItemBean>?) {
                    // For a null or empty list, only visibility changes. The adapter keeps its
                    // previous rows, hidden behind the empty view.
                    if (list.isNullOrEmpty()) {
                        findViewById<SkinCompatTextView?>(R.id.emptyView)?.visibility = View.VISIBLE
                        findViewById<RecyclerView?>(R.id.rvBonusTransfer)?.visibility = View.GONE
                    } else {
                        findViewById<SkinCompatTextView?>(R.id.emptyView)?.visibility = View.GONE
                        findViewById<RecyclerView?>(R.id.rvBonusTransfer)?.visibility = View.VISIBLE
                        // The whole list is replaced and fully redrawn. No per-item diffing is
                        // done.
                        rvAdapter?.apply {
                            dataList.clear()
                            dataList.addAll(list)
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }
    }

    /**
     * Constant names are matched against the item's type string, intro is the shown label, and
     * inLeft picks the side. NONE is the fallback for unmatched types.
     */
    private enum class BonusTransferEnum(val intro: String, val inLeft: Boolean) {
        ZF("增发", true),
        PG("派股", true),
        FH("分红", false),
        PX("派现", false),
        ZZ("转赠", false),
        NONE("--", false);
    }

    private class BonusTransferAdapter(
        val dataList: MutableList<BonusTransferItemBean> = mutableListOf()
    ) : RecyclerView.Adapter<BonusTransferAdapter.ItemViewHolder>() {

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.stockmarket_item_f10_bonus_transfer_layout, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getOrNull skips binding if the position is outside dataList.
            dataList.getOrNull(position)?.run {
                holder.itemView.run {
                    // Example with 3 rows: row 0 hides its top divider, row 2 hides its bottom
                    // divider, and row 1 shows both. With a single row, the position-0 branch
                    // wins, so its bottom divider stays visible.
                    if (position == 0) {
                        findViewById<SkinCompatView>(R.id.dividerTop)?.visibility = View.GONE
                        findViewById<SkinCompatView>(R.id.dividerBottom)?.visibility = View.VISIBLE
                    } else if (position == dataList.size - 1) {
                        findViewById<SkinCompatView>(R.id.dividerTop)?.visibility = View.VISIBLE
                        findViewById<SkinCompatView>(R.id.dividerBottom)?.visibility = View.GONE
                    } else {
                        findViewById<SkinCompatView>(R.id.dividerTop)?.visibility = View.VISIBLE
                        findViewById<SkinCompatView>(R.id.dividerBottom)?.visibility = View.VISIBLE
                    }
                    // valueOf needs an exact, case-sensitive match on a constant name. Any other
                    // type maps to NONE, which is drawn on the right with the label "--".
                    val bonusTransferEnum = try {
                        BonusTransferEnum.valueOf(type)
                    } catch (e: Exception) {
                        BonusTransferEnum.NONE
                    }
                    // Both groups get explicit visibility on every bind because recycled holders
                    // keep the side from their last row. Left rows colour the label color_G3, and
                    // right rows colour it color_R7.
                    if (bonusTransferEnum.inLeft) {
                        findViewById<Group?>(R.id.groupLeft)?.visibility = View.VISIBLE
                        findViewById<Group?>(R.id.groupRight)?.visibility = View.GONE
                        // A missing date or programme is shown as "--".
                        findViewById<SkinCompatTextView?>(R.id.tvDateLeft)?.text = date ?: "--"
                        findViewById<SkinCompatTextView?>(R.id.tvBriefLeft)?.text = bonusTransferEnum.intro
                        findViewById<SkinCompatTextView?>(R.id.tvIntroLeft)?.text = programme ?: "--"
                        findViewById<SkinCompatTextView?>(R.id.tvBriefLeft)?.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                    } else {
                        findViewById<Group?>(R.id.groupLeft)?.visibility = View.GONE
                        findViewById<Group?>(R.id.groupRight)?.visibility = View.VISIBLE
                        findViewById<SkinCompatTextView?>(R.id.tvDateRight)?.text = date ?: "--"
                        findViewById<SkinCompatTextView?>(R.id.tvBriefRight)?.text = bonusTransferEnum.intro
                        findViewById<SkinCompatTextView?>(R.id.tvIntroRight)?.text = programme ?: "--"
                        findViewById<SkinCompatTextView?>(R.id.tvBriefRight)?.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                    }
                }
            }
        }
    }
}
