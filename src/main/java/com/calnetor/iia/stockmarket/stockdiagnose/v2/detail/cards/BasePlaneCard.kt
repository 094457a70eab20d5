/*
 * Shows a stock diagnosis card with a list of quality messages, an optional tag, and a block for
 * users without access. When the view is created, it binds the layout, looks up the diagnose
 * service through ARouter, wires the buttons, and then subscribes to the shared detail view model.
 * Each emission of detailInfoRes goes through render, which rebuilds the list and toggles each
 * section. The click handlers read the view model when they fire, so it does not matter that it is
 * assigned after initView runs.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseBasePlaneCardLayoutBinding
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailViewModel
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService

class BasePlaneCard(ctx: Context, attr: AttributeSet?): BaseStatusCardView(ctx, attr) {

    /**
     * Stays null if the container id is not found, and then every UI step quietly does nothing.
     */
    private var binding: StockDiagnoseBasePlaneCardLayoutBinding? = null
    private var viewModel: StockDiagnoseDetailViewModel? = null
    private var diagnoseService: IStockDiagnoseService? = null

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_base_plane_card_layout
    }

    override fun onViewCreated(view: View?) {
        // Binds to the container found by id, not to the root view that was passed in.
        binding = view?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseBasePlaneCardLayoutBinding.bind(it) }
        this.diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.run {
            // If the view model or its curTicker is null, the click does nothing.
            stockTvBtn.setOnClickListener {
                viewModel?.curTicker?.run {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2/baseplane/detail")
                        .withString("ticker", this)
                        .navigation()
                }
            }
            stockTvUseFree.setOnClickListener {
                viewModel?.curTicker?.run {
                    // Records the used version, opens the diagnosis page with an empty second
                    // argument, and then finishes the hosting Activity if the context is one.
                    diagnoseService?.storeUsedVersion(1)
                    diagnoseService?.jumpDiagnoseDetailPage(this, "")
                    (it.context as? Activity)?.finish()
                }
            }
            stockTvNoAuthBtn.setOnClickListener {
                diagnoseService?.jumpDiagnoseGoodsDetailPage()
            }
            // A transparent 10dp divider, so it only adds spacing between rows.
            stockRvBasePlane.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(Color.TRANSPARENT)
                    .size(ScreenUtils.dp2px(10f))
                    .build())
        }
    }

    private fun initLiveData() {
        // The view model comes from the context's ViewModelStore, so this card shares one instance
        // with that owner. If the context is not an owner, viewModel stays null, and the buttons
        // and rendering never get data.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(StockDiagnoseDetailViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            // The observer is tied to the context's lifecycle, and every new value redraws the
            // whole card.
            viewModel?.detailInfoRes?.observe(context as LifecycleOwner, Observer {
                render(it)
            })
        }
    }

    private fun render(info: DiagnoseInfoBean?) {
        binding?.run {
            // Null or blank messages are dropped. For example, ["a", " ", null] becomes ["a"]. An
            // empty result shows the empty text instead of the list.
            val qualityMessages = info?.quality?.messages?.filter { it.messageStr.isNullOrBlank().not() }
            stockRvBasePlane.run {
                visibility = if (qualityMessages.isNullOrEmpty()) {
                    stockTvEmpty.visibility = View.VISIBLE
                    View.GONE
                } else {
                    stockTvEmpty.visibility = View.GONE
                    // A new adapter is created on every render and replaces the previous one.
                    val adapter = BasePlaneAdapter()
                    adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
                        when(view.id) {
                            // Only clicks reported with the text view's id act. A null link is
                            // ignored, and any other link is parsed into a Uri and routed.
                            R.id.stock_tv_text -> {
                                adapter.getItem(position)?.link?.run {
                                    val uri = Uri.parse(this)
                                    ARouter.getInstance().build(uri).navigation()
                                }
                            }
                        }
                    }
                    adapter.setNewData(qualityMessages)
                    setAdapter(adapter)
                    View.VISIBLE
                }
            }
            // Only the first tag is checked. With tags ["", "x"], the tag view is hidden.
            val tag = info?.quality?.tags?.firstOrNull()
            stockTvTag.run {
                if (tag.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    stockTvTag.text = tag
                    visibility = View.VISIBLE
                }
            }
            // The no-auth group is hidden only when vip is exactly true. A null info or a null vip
            // shows it.
            stockGroupNoAuth.visibility = if (info?.vip == true) View.GONE else View.VISIBLE
        }
    }

    override fun destroy() {

    }

    private class BasePlaneAdapter: BaseQuickAdapter<DiagnoseInfoBean.QualityMessageBean, BaseViewHolder>(R.layout.stock_item_diagnose_base_plane) {
        override fun convert(holder: BaseViewHolder, bean: DiagnoseInfoBean.QualityMessageBean) {
            holder.setText(R.id.stock_tv_text, bean.messageStr)
        }
    }
}
