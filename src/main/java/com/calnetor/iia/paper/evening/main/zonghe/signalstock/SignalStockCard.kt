/*
 * Shows signal stocks in a card with two tabs and a four-column grid, filled from the shared
 * `EveningZongHeViewModel`. Picking a tab hides the grid, shows loading and asks the view model
 * for that tab's data. The `signalStockResource` observer then either shows the no-data state or
 * replaces the adapter's list. `onViewCreated` binds the views before calling `startRequest`, so
 * the observer always finds `recyclerView` and `statusView` set. The adapter picks each row's
 * layout from `SignalStockEnum` and fills it according to the item's class.
 */
package com.calnetor.iia.paper.evening.main.zonghe.signalstock

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.statusview.BaseStatusView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * 信号个股
 */
class SignalStockCard @JvmOverloads constructor(context: Context) : BaseStatusCardView(context) {

    private var recyclerView: RecyclerView? = null
    private var statusView: BaseStatusView? = null
    /**
     * Taken from the hosting context's ViewModelStore, so it is the same instance that other users
     * of that store see.
     */
    private var viewModel: EveningZongHeViewModel? = null
    /**
     * Kept in a field so that a repeated `onViewCreated` reuses the adapter and its data instead
     * of building a new one.
     */
    private var rvAdapter: InnerRvAdapter? = null

    override fun getLayout() = R.layout.paper_stock_signal_card_layout

    override fun onViewCreated(view: View?) {
        view?.apply {
            recyclerView = findViewById(R.id.recyclerView)
            statusView = findViewById(R.id.statusView)
            findViewById<CommonTabLayout>(R.id.tabLayout)?.apply {
                setTabData(arrayListOf<CustomTabEntity>(SignalStockTab1(), SignalStockTab2()))
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        recyclerView?.visibility = View.GONE
                        statusView?.showLoading()
                        viewModel?.fetchSignalStockData(position)
                    }

                    override fun onTabReselect(position: Int) {}
                })
                // `viewModel` is still null at this point on first creation, so no request can
                // start from here. The first fetch comes from `startRequest`, which also asks for
                // tab 0.
                currentTab = 0
            }
            recyclerView?.apply {
                val manager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                layoutManager = manager
                // Creates the adapter only once and reuses it on later calls.
                if (rvAdapter == null) {
                    rvAdapter = InnerRvAdapter()
                }
                adapter = rvAdapter
                // Only stock cells share a row, taking 1 of 4 columns each, so four stock names
                // fit per line. Section and signal rows span all 4 columns. A position that
                // `getOrNull` cannot resolve also gets 4.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (rvAdapter?.data?.getOrNull(position)?.itemType) {
                            SignalStockEnum.STOCK_CONTENT.ordinal -> 1
                            else -> 4
                        }
                    }
                }
            }
            findViewById<View>(R.id.tvJumpMore)?.let {
                RxJavaUtils.viewClick(it) {
                    ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "技术形态")
                        .navigation()
                }
            }
        }
        startRequest()
    }

    private fun startRequest() {
        // If the context is not a LifecycleOwner, no view model is created and no request is made.
        // The status view then keeps whatever state it had. A LifecycleOwner that is not a
        // ViewModelStoreOwner leaves `viewModel` null with the same result.
        if (context is LifecycleOwner) {
            viewModel = (context as? ViewModelStoreOwner)?.let {
                ViewModelProvider(it).get(EveningZongHeViewModel::class.java)
            }
            // The observer is bound to the context's lifecycle rather than the card's, so LiveData
            // drops it only when that owner is destroyed.
            viewModel?.signalStockResource?.observe(context as LifecycleOwner, Observer {
                statusView?.hideLoading()
                // Both a null list and an empty list lead to the no-data state with the grid
                // hidden.
                if (it.isNullOrEmpty()) {
                    statusView?.onNoDataFail()
                    recyclerView?.visibility = View.GONE
                } else {
                    statusView?.onNormal()
                    recyclerView?.visibility = View.VISIBLE
                    // Replaces the whole list, so switching tabs never mixes rows from both tabs.
                    rvAdapter?.replaceData(it)
                }
            })
            // Loads tab 0 to match the tab selected in `onViewCreated`.
            viewModel?.fetchSignalStockData(0)
        }
    }

    override fun destroy() {

    }

    /**
     * Registers one layout per `SignalStockEnum` entry, keyed by its ordinal. Every item's
     * `itemType` must be one of those ordinals to get a layout.
     */
    private class InnerRvAdapter(dataList: MutableList<MultiItemEntity> = ArrayList()) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {

        init {
            SignalStockEnum.values().forEach {
                addItemType(it.ordinal, it.itemResId)
            }
        }

        // small dot shown before section titles; bounds are required by setCompoundDrawables
        private val ovalDraw: Drawable by lazy {
            // Created on first use and shared by every section row, since one drawable serves all
            // of them.
            val size = ScreenUtils.dp2px(6f)
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
                setSize(size, size)
                setBounds(0, 0, size, size)
            }
        }

        /**
         * Binding branches on the item's class, not its `itemType`. Items of any other class are
         * shown with their layout but left unbound.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (item) {
                is SignalSectionInfo -> {
                    helper.setText(R.id.tvContent, item.signal)
                    helper.getView<TextView>(R.id.tvContent)?.setCompoundDrawables(ovalDraw, null, null, null)
                }
                is StockItemInfo -> {
                    helper.setText(R.id.tvContent, item.name)
                    helper.setOnClickListener(R.id.tvContent) {
                        // A stock with an empty ticker is shown but does nothing on click.
                        if (item.ticker.isNotEmpty()) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", item.ticker)
                                .navigation()
                        }
                    }
                }
                is StockSectionInfo -> {
                    helper.setText(R.id.tvContent, item.name)
                    helper.getView<TextView>(R.id.tvContent)?.setCompoundDrawables(ovalDraw, null, null, null)
                    helper.setOnClickListener(R.id.tvContent) {
                        ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", item.ticker)
                            .navigation()
                    }
                }
                is SignalContentInfo -> {
                    helper.getView<FlexboxLayout>(R.id.signalLayout)?.let {
                        // Rows are recycled, so the tags from the previously bound item must be
                        // cleared before new ones are added.
                        it.removeAllViews()
                        // `WRAP` lets the tags flow onto new lines instead of being squeezed into
                        // one row.
                        it.flexWrap = FlexWrap.WRAP
                        // Each tag gets 5 dp on every side, so two neighbouring tags end up 10 dp
                        // apart.
                        val padding = ScreenUtils.dp2px(5f)
                        // Adds one white 13sp text view per entry in `signalList`. An empty list
                        // leaves the layout blank.
                        item.signalList.forEach { content ->
                            it.addView(AppCompatTextView(it.context).apply {
                                text = content
                                textSize = 13f
                                setTextColor(Color.WHITE)
                                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    setMargins(padding, padding, padding, padding)
                                }
                            })
                        }
                    }
                }
            }
        }

    }

}
