/*
 * Shows the latest short-term market message in a card, with a time, a stock name, a description
 * and a value, and colors the description and value by the sign of the message's f field. start()
 * first loads the default messages once and shows the first one. It then opens the long connection
 * and registers on the bus, so each MsgEvent rebinds the card; stop() undoes both, and destroy()
 * calls stop(). latestMsgBean keeps the last message, so a skin change can recolor the card
 * without new data. Tapping the background opens the robot market page and records a click.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.shortelves

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketViewShortMarketV2Binding
import com.calnetor.irr.rrp_api.robotmarket.IRobotMarketSetService
import com.calnetor.irr.rrp_api.robotmarket.IRobotMarketStockService
import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean
import com.calnetor.irr.rrp_api.robotmarket.bean.StockChangeCellBean
import com.calnetor.irr.rrp_api.robotmarket.event.MsgEvent
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

/**
 * @desc: 短线精灵
 */
class ShortElvesCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs), SkinCompatSupportable {
    private var binding: StockmarketViewShortMarketV2Binding? = null
    private var latestMsgBean: MsgBean? = null

    /**
     * Both services are resolved through ARouter on first use and can be null, so every call on
     * them is null-safe and is simply skipped when no implementation is found.
     */
    private val robotMarketStockService: IRobotMarketStockService? by lazy {
        ARouter.getInstance().navigation(IRobotMarketStockService::class.java)
    }

    private val robotMarketSetService: IRobotMarketSetService? by lazy {
        ARouter.getInstance().navigation(IRobotMarketSetService::class.java)
    }

    init {
        SkinCompatManager.addSkinView(context, this)
        // syncFromNet runs once for each card built, before any start() call.
        robotMarketSetService?.syncFromNet()
    }

    override fun getLayout() = R.layout.stockmarket_view_short_market_v2

    override fun onViewCreated(view: View?) {
        // The binding is built from the ll_container child only; if that view is missing, binding
        // stays null and every later UI update is silently skipped.
        view?.findViewById<View>(R.id.ll_container)?.let {
            binding = StockmarketViewShortMarketV2Binding.bind(it)
        }
        binding?.llShortMarketBg?.setOnClickListener {
            ARouter.getInstance().build("/robotmarket/main").navigation()
            Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder().setModuleId(2)
                    .setPageId(2)
                    .setName("短线精灵")
                    .setClickId(1)
                    .build())
        }
    }

    fun start() {
        robotMarketStockService?.getDefaultMessages()
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<MsgBean>>() {
            override fun onNext(beans: List<MsgBean>) {
                // An empty list leaves the card unchanged, and onError ignores failures, so a
                // failed load keeps whatever was shown before.
                if (beans.isNotEmpty()) {
                    bindView(beans[0])
                }
            }
            override fun onError(e: Throwable) {}
        })

        robotMarketStockService?.startLongConnect()
        // Each start() opens the connection and registers this card on the bus, so it must be
        // balanced by stop() or destroy().
        BusManager.getBus().register(this)
    }

    fun stop() {
        robotMarketStockService?.endLongConnect()
        BusManager.getBus().unregister(this)
    }

    /**
     * Delivered on the main thread, so bindView can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onMsgReceived(event: MsgEvent) {
        bindView(event.bean)
    }

    private fun bindView(msgBean: MsgBean) {
        // Saved before binding so that refreshViewColor, and later applySkin, color the views by
        // this message.
        latestMsgBean = msgBean
        val bean = StockChangeCellBean(msgBean)
        // Only the first five characters of the time are kept, so "09:31:05" becomes "09:31"; a
        // null or blank time, or one shorter than five characters, shows "--".
        binding?.tvTime?.text = bean.time.run {
            if (bean.time.isNullOrBlank() || bean.time.length < 5) "--" else bean.time.substring(0, 5)
        }
        binding?.tvStockName?.text = bean.name
        binding?.tvType?.text = bean.desc
        binding?.tvChangePct?.text = bean.value
        refreshViewColor()
    }

    override fun applySkin() {
        refreshViewColor()
    }

    private fun refreshViewColor() {
        // Nothing is recolored until at least one message has been bound.
        latestMsgBean?.let {
            // A negative f picks the fall color key, exactly zero picks the default key and a
            // positive f picks the rise key; for example, f = -3 gives "tc_market_die".
            val color = SkinColorUtils.getSkinColor(context, when {
                it.f < 0 -> "tc_market_die"
                it.f == 0 -> "tc_market_default"
                else -> "tc_market_zhang"
            })
            binding?.tvType?.setTextColor(color)
            binding?.tvChangePct?.setTextColor(color)
        }
    }

    override fun destroy() {
        stop()
    }
}
