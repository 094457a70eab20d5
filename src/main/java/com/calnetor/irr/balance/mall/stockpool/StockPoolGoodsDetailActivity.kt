/*
 * Shows a stock pool goods detail web page with the title bar hidden and a translucent status bar,
 * and handles the page's reservation request natively. The URL carries id and goodsId, plus a
 * reorder flag only when reorder is 1. When the page sends the "openPopUp" JS call, requestReserve
 * asks IBalanceService to reserve the strategy for goodsId and reports the result as a dialog or a
 * toast. Every other JS call goes to the default callback.
 */
package com.calnetor.irr.balance.mall.stockpool

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptDialog
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptEnum
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum
import com.tencent.smtt.sdk.WebViewClient

internal class StockPoolGoodsDetailActivity : DefaultX5WebViewActivity(){

    @JvmField
    @Autowired
    var id: String = ""
    @JvmField
    @Autowired
    var goodsId: String = ""
    // 股票池精准调仓到该生效vip的账号
    @JvmField
    @Autowired
    var reorder: Int = 0

    /**
     * Looked up through ARouter on first use. If no service is found it stays null, and
     * reservation requests then do nothing.
     */
    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * One dialog instance is created on first use and reused for every reservation result.
     */
    private val reservePromptDialog: ReservePromptDialog by lazy {
        ReservePromptDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so id, goodsId and reorder are already set when
        // the base activity starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        initTitle()
    }

    private fun initTitle(){
        mTitleBar.visibility = View.GONE
    }

    override fun initUrl(): String? {
        return StringBuilder().apply {
            append(Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl()))
            append(Balance.SHGSEC_SUB_PATH)
            append("/mall/goods/detail/stockgroup")
            append("?id=$id")
            append("&goodsId=$goodsId")
            // Example: id "7", goodsId "42" and reorder 1 give "?id=7&goodsId=42&reorder=1". Any
            // reorder other than 1 drops the flag, and values are appended without URL encoding.
            if(reorder == 1) append("&reorder=1")
        }.toString()
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        return object : X5MRoboJsCallBack(statusWebView!!){
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                when(callType){
                    "openPopUp"-> requestReserve()//处理预约
                    else -> super.onJsCall(callType, param, exParam)
                }
            }

            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)
                // Runs after the default page-finished handling. If nativeToH5Helper is null, no
                // padding is set.
                nativeToH5Helper?.setSafePadding(23,0)
            }
        }
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!, true) {}
    }

    /**
     * 请求策略预约
     */
    private fun requestReserve(){
        // Without a goods id there is nothing to reserve, so no request is sent.
        if (goodsId.isEmpty()){
            return
        }
        // The request is bound to the activity lifecycle before its result reaches the observer.
        balanceService?.requestStrategyReserve(goodsId,"")
            ?.compose(bindToLifecycle())
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<StrategyReserveEnum>() {
                override fun onNext(value: StrategyReserveEnum) {
                    when(value){
                        // On success, the dialog's subscribe button only dismisses the dialog.
                        StrategyReserveEnum.SUCCESS-> showReserveDialog(
                            ReservePromptEnum.RESERVE) { reservePromptDialog.dismiss() }
                        StrategyReserveEnum.ERROR-> Toast.makeText(
                            this@StockPoolGoodsDetailActivity, "预约失败", Toast.LENGTH_LONG).show()
                        StrategyReserveEnum.EMPTY_MOBILE-> Toast.makeText(
                            this@StockPoolGoodsDetailActivity, "未绑定手机号", Toast.LENGTH_LONG).show()
                        else -> {}
                    }
                }

                // A failed request shows the same message as a returned ERROR result.
                override fun onError(e: Throwable) {
                    Toast.makeText(this@StockPoolGoodsDetailActivity, "预约失败", Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Each call sets the type and listener on the shared dialog before showing it, so it replaces
     * whatever the previous call set.
     */
    private fun showReserveDialog(type: ReservePromptEnum, onSubscribeListener: (() -> Unit)? = null){
        reservePromptDialog.promptEnum = type
        reservePromptDialog.onSubscribeClick = onSubscribeListener
        reservePromptDialog.show(supportFragmentManager)
    }
}
