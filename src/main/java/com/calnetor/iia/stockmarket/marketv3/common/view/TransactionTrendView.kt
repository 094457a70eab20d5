package com.calnetor.iia.stockmarket.marketv3.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.TransactionTrendNetBean
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendAnnouncementView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendDetailView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendHKView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendHeaderView

/**
 * The stock page's quote card: the industry/score header, the quote figures, the H-share line and
 * the scrolling notices, all fed by one [TransactionTrendViewModel].
 */
class TransactionTrendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerView = TransactionTrendHeaderView(context)
    private val detailView = TransactionTrendDetailView(context)
    private val hkView = TransactionTrendHKView(context)
    private val announcementView = TransactionTrendAnnouncementView(context)

    init {
        orientation = VERTICAL
        addView(headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(detailView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(hkView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(announcementView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        hkView.setData(null)
    }

    fun setViewModel(viewModel: TransactionTrendViewModel) {
        detailView.viewModel = viewModel
        announcementView.viewModel = viewModel
        val owner = context as FragmentActivity
        viewModel.transactionTrendLiveData.observe(owner) {
            headerView.setData(it?.headerData)
            hkView.setData(it?.hkData)
        }
        viewModel.announcementLiveData.observe(owner) {
            announcementView.setDatas(it ?: emptyList())
        }
    }

    /** Lets a tap on the quote figures open their detail popup. */
    fun openTrendExpandDetail() {
        detailView.enableExpandDetail()
    }

    fun stop() {
        announcementView.stop()
    }

    fun cleanView() {
        detailView.clear()
        announcementView.cleanView()
    }

    /**
     * What the card shows: the header, the figures, the H-share line (null without one), the
     * important info and the answer it was built from.
     */
    data class DataBean(
        val headerData: TransactionTrendHeaderView.DataBean?,
        val detailData: TransactionTrendDetailView.DataBean?,
        val hkData: TransactionTrendHKView.DataBean?,
        val announcementData: TransactionTrendAnnouncementView.DataBean?,
        val originalData: TransactionTrendNetBean?
    )
}
