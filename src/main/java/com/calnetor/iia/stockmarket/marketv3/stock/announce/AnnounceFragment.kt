/*
 * Lists a stock's announcements in a paged recycler wrapper that is fed by AnnounceViewModel. The
 * ticker comes from the code of the "bean" argument when the view is created. The first load is
 * requested only the first time the tab becomes visible, and only if the ticker is non-empty. The
 * routed IAnnounceService holds each announcement's read state, and that state picks the title
 * colour. A tap marks the row read, opens the "/announce/detail" route with the announcement's id,
 * and then rebinds the row so the new colour shows at once.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.announce

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.announce.IAnnounceService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * 公告 tab: the stock's announcements, newest first, page by page; a tap opens the announcement
 * and marks it read.
 */
class AnnounceFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[AnnounceViewModel::class.java] }
    /**
     * This is null when no implementation is routed. In that case titles always use the unread
     * colour, and a tap only navigates.
     */
    private val announceService: IAnnounceService? by lazy { ARouter.getInstance().navigation(IAnnounceService::class.java) }

    override fun getContentLayoutRes(): Int = R.layout.common_merge_recyclerview_loadmore_status

    override fun onViewCreated(rootView: View) {
        // A missing argument or code leaves the ticker empty, which stops onVisible from ever
        // loading.
        viewModel.ticker = arguments?.getParcelable<StockBean>("bean")?.code ?: ""
        RvWrapper(requireContext(), rootView, viewModel)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        if (userVisibleHint && isFirstVisible && viewModel.ticker.isNotEmpty()) {
            viewModel.onRefresh(true)
        }
        super.onVisible(userVisibleHint)
    }

    private inner class RvWrapper(context: Context, rootView: View, viewModel: AnnounceViewModel) :
        BaseMoreRecyclerWrapper<StockAnnounceBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View =
            LayoutInflater.from(context).inflate(R.layout.stockmarket_item_market_hs_detail_first_news, parent, false)

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<StockAnnounceBean> =
            object : BaseHolder<StockAnnounceBean>(context, view) {
                override fun setContent(context: Context, bean: StockAnnounceBean) {
                    // The id is converted to text once. It serves both as the read-state key and
                    // as the detail route's "id" extra.
                    val id = bean.id.toString()
                    view.findViewById<TextView>(R.id.tv_title)?.apply {
                        text = bean.title
                        setTextColor(SkinColorUtils.getSkinColor(context,
                            if (announceService?.isAnnounceReaded(id) == true) "tc_cell_bottom" else "tc_cell_title"))
                    }
                    view.findViewById<TextView>(R.id.tv_time)?.text = TimeUtils.getDayFromTodayString(bean.publishTime, true)
                    view.findViewById<TextView>(R.id.tv_sub_content)?.text = bean.typeName
                    view.setOnClickListener {
                        announceService?.setAnnounceReaded(id)
                        ARouter.getInstance().build("/announce/detail").withString("id", id).navigation()
                        // Rebinding the same bean recolours the title now that it is read, and it
                        // replaces this click listener with a new one.
                        setContent(context, bean)
                    }
                }
            }
    }

    companion object {
        fun newInstance(stockBean: StockBean?): AnnounceFragment = AnnounceFragment().apply {
            arguments = Bundle().apply { putParcelable("bean", stockBean) }
        }
    }
}
