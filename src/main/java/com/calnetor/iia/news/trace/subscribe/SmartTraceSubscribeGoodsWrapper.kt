/*
 * Shows up to three goods from the activity-scoped SmartTraceSubscribeViewModel in fixed slots 0,
 * 1 and 2 of the subscribe activity layout. The constructor subscribes to goodsData. Each emission
 * goes through refreshUI, which fills a slot's name, summary, monthly price and buy button and
 * replaces that slot's click listener. A click goes through jumpToGoods, which picks the target
 * page from the item's ordered flag, and then reports the click to both analytics trackers.
 */
package com.calnetor.iia.news.trace.subscribe

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.SmartTraceGoodsInfo
import com.calnetor.iia.news.databinding.NewsSmartTraceSubscribeActivityBinding
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Description:
 * 商品列表
 */
class SmartTraceSubscribeGoodsWrapper(context: Context, private val binding: NewsSmartTraceSubscribeActivityBinding) {
    /**
     * Resolved from the activity, so every wrapper or holder that asks the same activity gets one
     * shared instance; the cast throws ClassCastException if the context is not a
     * FragmentActivity.
     */
    private val viewModel: SmartTraceSubscribeViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(SmartTraceSubscribeViewModel::class.java)
    }

    init {
        // A context that is not a LifecycleOwner gets no observer, so the goods slots are never
        // filled. When it is one, this is the first read of the lazy view model.
        if (context is LifecycleOwner) {
            viewModel.goodsData.observe(context) {
                refreshUI(it)
            }
        }
    }

    private fun refreshUI(list: List<SmartTraceGoodsInfo>?) {
        // A null list changes nothing. A list shorter than three leaves the missing slots showing
        // whatever they held before, and items past index 2 are ignored.
        list?.getOrNull(0)?.let {
            binding.tvGoodsName0.text = it.name
            binding.tvGoodsDesc0.text = it.summary
            // When the minimum price or its priceStr is null, only the unit suffix is shown.
            binding.tvGoodsValue0.text = "${it.minGoodsPrice?.priceStr ?: ""}元/月"
            with(binding.tvGoodsBuy0) {
                // A null ordered flag counts as not bought, which matches the flag passed to
                // jumpToGoods on click.
                if (it.ordered == true) {
                    text = "已购买"
                    setTextColor(Color.parseColor("#FF8635"))
                    background = ContextCompat.getDrawable(context, R.drawable.common_rect_solid_w1_corners_4)
                } else {
                    text = "立即买入"
                    setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                    background = ContextCompat.getDrawable(context, R.drawable.news_rect_solid_ff8635_corners_4)
                }
            }
            // Each refresh replaces the previous listener, so a click always acts on the item from
            // the latest emission; a null symbol is sent as an empty string.
            binding.rlGoodsContainer0.setOnClickListener { view ->
                jumpToGoods(it.symbol ?: "", it.ordered == true)
                // Tracking runs after navigation has been requested, within the same click.
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        list?.getOrNull(1)?.let {
            binding.tvGoodsName1.text = it.name
            binding.tvGoodsDesc1.text = it.summary
            binding.tvGoodsValue1.text = "${it.minGoodsPrice?.priceStr ?: ""}元/月"
            with(binding.tvGoodsBuy1) {
                if (it.ordered == true) {
                    text = "已购买"
                    setTextColor(Color.parseColor("#FF8635"))
                    background = ContextCompat.getDrawable(context, R.drawable.common_rect_solid_w1_corners_4)
                } else {
                    text = "立即买入"
                    setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                    background = ContextCompat.getDrawable(context, R.drawable.news_rect_solid_ff8635_corners_4)
                }
            }
            binding.rlGoodsContainer1.setOnClickListener { view ->
                jumpToGoods(it.symbol ?: "", it.ordered == true)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        list?.getOrNull(2)?.let {
            binding.tvGoodsName2.text = it.name
            binding.tvGoodsDesc2.text = it.summary
            binding.tvGoodsValue2.text = "${it.minGoodsPrice?.priceStr ?: ""}元/月"
            with(binding.tvGoodsBuy2) {
                if (it.ordered == true) {
                    text = "已购买"
                    setTextColor(Color.parseColor("#FF8635"))
                    background = ContextCompat.getDrawable(context, R.drawable.common_rect_solid_w1_corners_4)
                } else {
                    text = "立即买入"
                    setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                    background = ContextCompat.getDrawable(context, R.drawable.news_rect_solid_ff8635_corners_4)
                }
            }
            binding.rlGoodsContainer2.setOnClickListener { view ->
                jumpToGoods(it.symbol ?: "", it.ordered == true)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun jumpToGoods(goodsSymbol: String, isBuy: Boolean) {
        // Bought goods send the user to the trace home route and ignore the symbol. Otherwise the
        // symbol is handed to the service's goods page.
        if (isBuy) {
            // 已购买，跳转首页
            ARouter.getInstance().build("/news/trace/home").navigation()
        } else {
            // 未购买，跳转售卖页
            ARouter.getInstance().navigation(ISmartTraceService::class.java).jumpTraceGoodsPage(goodsSymbol)
        }
    }
}
