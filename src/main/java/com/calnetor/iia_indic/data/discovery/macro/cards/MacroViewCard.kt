/*
 * Shows macro viewpoints as a paged strip with a page indicator and a date label, plus a button
 * that opens MacroEconomyActivity. onViewCreated attaches ViewPagerWrapper to the container
 * RecyclerView, so that page changes move the indicator. It then wires the button and calls
 * initData. initData observes viewpointResource on a MacroViewModel owned by the hosting context.
 * On every emission it builds a new adapter, sets it on the wrapper's RecyclerView, and fills it
 * or shows an empty state. The indicator count, the container height and the adapter layout are
 * all chosen from the size of the emitted list.
 */
package com.calnetor.iia_indic.data.discovery.macro.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.common.widget.PagerIndicatorView
import com.calnetor.iia_indic.common.widget.ViewPagerWrapper
import com.calnetor.iia_indic.data.discovery.macro.MacroViewModel
import com.calnetor.iia_indic.data.macro.MacroEconomyActivity
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MacroViewCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BaseStatusCardView(context, attributeSet) {
    private var pagerWrapper: ViewPagerWrapper? = null
    private var indicatorView: PagerIndicatorView? = null
    private var timeView: TextView? = null
    private var viewModel: MacroViewModel? = null

    override fun onViewCreated(view: View?) {
        timeView = view?.findViewById(R.id.tv_time)
        indicatorView = view?.findViewById(R.id.indicatorView)
        // The indicator is looked up before the wrapper is attached, so the page callback already
        // has a target when it fires.
        view?.findViewById<RecyclerView>(R.id.vp_container)?.let {
            pagerWrapper = ViewPagerWrapper().attachToRecyclerView(it).apply {
                registerOnPageChangedCallback(object : ViewPagerWrapper.OnPageChangedCallback {
                    override fun onPageChanged(page: Int) {
                        indicatorView?.setCurrentIndicator(page)
                    }
                })
            }
        }

        // The click opens the activity first, then reports the view to both click-tracking
        // helpers.
        view?.findViewById<View>(R.id.btn_more)?.setOnClickListener {
            context.startActivity(Intent(context, MacroEconomyActivity::class.java))
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initData()
    }

    override fun getLayout(): Int {
        return R.layout.indic_macro_view_card_layout
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Registering only while viewModel is null keeps the observer to one per card. If the
        // context is not a ViewModelStoreOwner, nothing is ever shown.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)
                .get(MacroViewModel::class.java)
            if (context is LifecycleOwner) {
                viewModel?.viewpointResource?.observe(context as LifecycleOwner, Observer {
                    timeView?.text = it?.dateStr

                    // The layout is chosen by list size: 1 item uses the alternate layout and 3
                    // items use the default one. An empty list also picks the alternate layout but
                    // goes to the empty branch. A null list uses the default layout.
                    val adapter = if (it?.dataList != null && it.dataList!!.size <= 1) {
                        ViewpointCardAdapter(R.layout.indic_item_macro_viewpoint_layout_2)
                    } else {
                        ViewpointCardAdapter()
                    }.apply {
                        // Items with a null id are ignored, and any other id is sent as a Long
                        // extra to the detail route.
                        setOnItemClickListener { _, _, position ->
                            getItem(position)?.id?.also { id ->
                                ARouter.getInstance()
                                    .build("/outreport/detail")
                                    .withLong("id", id)
                                    .navigation()
                            }
                        }
                    }
                    // A fresh adapter replaces the old one on each emission, so stale rows and
                    // empty views are not carried over.
                    pagerWrapper?.recyclerView?.adapter = adapter

                    if (it?.dataList?.isNotEmpty() == true) {
                        indicatorView?.visibility = View.VISIBLE
                        indicatorView?.setIndicatorCount(it.dataList!!.size)

                        // With data present, the container wraps its pages, and the indicator
                        // count equals the list size, for example 4 items give 4 indicators.
                        pagerWrapper?.recyclerView?.layoutParams?.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        adapter.setNewData(it.dataList)
                    } else {
                        indicatorView?.visibility = View.GONE
                        // With no items, the indicator is hidden and the container is fixed at
                        // 90dp, which gives the empty layout a set height.
                        pagerWrapper?.recyclerView?.layoutParams?.apply {
                            height = ScreenUtils.dp2px(90f)
                        }
                        adapter.setEmptyView(R.layout.indic_item_empty_layout, pagerWrapper?.recyclerView)
                        adapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "今日无机构发布宏观看法"
                    }
                })
            }
        }
    }

    override fun destroy() {

    }

}
