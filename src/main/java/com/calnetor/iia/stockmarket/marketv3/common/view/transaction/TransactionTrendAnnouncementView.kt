/*
 * Shows stock clue announcements as an auto-scrolling ticker that stays hidden until there is
 * something to show. setDatas flattens the clue groups into NoticeEntity items, hands them to the
 * inner NoticeAdapter and starts scrolling. Tapping an item asks the routed IFeedStockClueService
 * to open that clue. The close icon stops scrolling, hides the view and then reports the close
 * through viewModel.closeNotice.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.time.DateUtil
import com.calnetor.common_view.widget.notice.AutoScrollNoticeAdapter
import com.calnetor.common_view.widget.notice.AutoScrollNoticeView
import com.calnetor.common_view.widget.notice.NoticeEntity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.irr.rrp_api.feed.IFeedStockClueService
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import skin.support.widget.SkinCompatTextView

/**
 * 公告显示
 */
class TransactionTrendAnnouncementView : FrameLayout {
    /**
     * Resolved through ARouter on the first tap that reaches it; if it resolves to null, taps on
     * items do nothing.
     */
    private val announcementService: IFeedStockClueService? by lazy {
        ARouter.getInstance().navigation(IFeedStockClueService::class.java)
    }
    private val noticeAdapter by lazy { NoticeAdapter() }
    /**
     * Both views are assigned in each constructor, so they are non-null in any instance.
     */
    private val vNotice: AutoScrollNoticeView
    private val ivClose: AppCompatImageView
    var viewModel: TransactionTrendViewModel? = null

    data class DataBean(val title: String = "--", val id : String? = "", var ticker: String? = "", var name: String? = "", val date: String? = "", val type: Int)


    companion object {
        const val KEY_ANNOUNCEMENT_TIMESTAMP = "key_announcement_timestamp"
    }

    /**
     * All three constructors inflate the same layout, start GONE so an empty ticker is never
     * visible, and wire the same close handler.
     */
    constructor(context: Context) : super(context) {
        val inflate = View.inflate(context, R.layout.stockmarket_view_transaction_trend_announcement, this)
        visibility = View.GONE
        vNotice = inflate.findViewById(R.id.v_notice)
        ivClose = inflate.findViewById(R.id.iv_close)
        // cleanView runs first so scrolling stops and the view hides even when viewModel is null.
        ivClose.setOnClickListener {
            cleanView()
            viewModel?.closeNotice()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate = View.inflate(context, R.layout.stockmarket_view_transaction_trend_announcement, this)
        visibility = View.GONE
        vNotice = inflate.findViewById(R.id.v_notice)
        ivClose = inflate.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            cleanView()
            viewModel?.closeNotice()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflate = View.inflate(context, R.layout.stockmarket_view_transaction_trend_announcement, this)
        visibility = View.GONE
        vNotice = inflate.findViewById(R.id.v_notice)
        ivClose = inflate.findViewById(R.id.iv_close)
        ivClose.setOnClickListener {
            cleanView()
            viewModel?.closeNotice()
        }
    }


    /**
     * Callers may call this again; each call replaces the adapter's list, re-attaches the adapter
     * and restarts scrolling when items exist.
     */
    fun setDatas(datas: List<StockClueGroupBean>) {
        val list = arrayListOf<NoticeEntity>()
        for (dataBean in datas) {
            dataBean.clues?.forEach {
                // Clues whose publishTime is null are skipped. Otherwise the title gets the day
                // from DateUtil.getDay prefixed with a space, and the clue object is kept as the
                // entity's data for the click handler.
                it.publishTime?.toLong()?.apply {
                    list.add(NoticeEntity("${DateUtil.getDay(this)} ${it.title}", it))
                }
            }
        }
        // If no group yields a clue with a publish time, the list is empty and the view is simply
        // hidden.
        if (list.isNotEmpty()) {
            noticeAdapter.datas = list
            vNotice.setAdapter(noticeAdapter)
            visibility = View.VISIBLE
            vNotice.start()
        } else {
            visibility = View.GONE
        }

    }

    fun stop() {
        vNotice.stop()
    }

    inner class NoticeAdapter : AutoScrollNoticeAdapter {
        var datas: List<NoticeEntity>? = null

        override fun getView(parent: AutoScrollNoticeView?): View {
            return LayoutInflater.from(parent?.context).inflate(R.layout.stockmarket_item_auto_scroll_notice, null)
        }

        override fun getCount(): Int = datas?.size ?: 0

        /**
         * Uses a non-null assertion; setDatas assigns datas before attaching the adapter, so the
         * list is present once items are requested.
         */
        override fun getItem(position: Int): NoticeEntity = datas!![position]

        override fun bindData(view: View?, notice: NoticeEntity?) {
            // A null notice leaves the recycled view's old text and listener in place.
            notice ?: return
            view?.findViewById<SkinCompatTextView>(R.id.tv_title)?.apply {
                text = notice.title
                setOnClickListener {
                    notice.data?.run {
                        // The cast holds because setDatas stores each ClueBean as the entity's
                        // data.
                        announcementService?.stockClueJump(this as StockClueGroupBean.ClueBean)
                    }
                }
            }
        }
    }

    /**
     * Used by the close icon and open to callers; scrolling stops before the view is hidden.
     */
    fun cleanView() {
        stop()
        visibility = View.GONE
    }
}
