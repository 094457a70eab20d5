/*
 * Adapts one SecuritiesBean to the ISecurities contract. Login state comes from the
 * ISunKongService account info, and whether trading is active comes from the conformance service
 * together with the bean's config. Every entry in the function list delegates to a single lazily
 * created ShgsecJumpManager, and clear() detaches that manager's stock listener.
 */
package com.calnetor.irr.balance.securities.platform.shgsec

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesFuncBean
import com.calnetor.irr.rrp_api.securities.platform.ISecurities
import com.calnetor.irr.rrp_api.thirdparty.ISunKongService

class ShgsecSecurities(private val bean: SecuritiesBean) : ISecurities {

    private val shgsecService: ISunKongService? by lazy {
        ARouter.getInstance().navigation(ISunKongService::class.java)
    }
    private val conformanceService: IConformanceService? by lazy {
        ARouter.getInstance().navigation(IConformanceService::class.java)
    }
    private val jumpManager by lazy { ShgsecJumpManager() }
    /**
     * Captured at construction, before getBean overwrites bean.promotion, so the original text can
     * be restored once the account is logged out.
     */
    private val rawPromotion = bean.promotion

    override fun getBean(): SecuritiesBean {
        // Mutates and returns the bean passed to the constructor, so every holder of that bean
        // sees the updated promotion.
        return bean.apply {
            promotion = if (isLogin()) {
                "资金账号${shgsecService?.getAccountInfo()?.name ?: "--"}"
            } else {
                rawPromotion
            }
        }
    }

    override fun isLogin(): Boolean {
        // Counts as logged in only when the account name is present and not blank; a null service
        // or null account info counts as logged out.
        return !shgsecService?.getAccountInfo()?.name.isNullOrBlank()
    }

    override fun getFuncList(): List<SecuritiesFuncBean> {
        return funcList
    }

    override fun obtainJumpManager(): ShgsecJumpManager {
        return jumpManager
    }

    override fun isActive(): Boolean {
        // Elvis binds tighter than &&, so this reads (remote switch, default true) && (config
        // status, default true); a missing service or missing config never disables trading.
        return conformanceService?.getConformanceConfigByKey("trade_enable", true) ?: true && bean.config?.status ?: true
    }

    override fun clear() {
        jumpManager.unregisterStockChangeListener()
    }

    fun getTradeMode(): Int {
        // Returns 0 when the bean carries no config.
        return bean.config?.detailType ?: 0
    }

    /**
     * Built at construction, but each lambda reads jumpManager only when tapped, so the manager is
     * still created lazily.
     */
    private val funcList: List<SecuritiesFuncBean> = listOf(
            SecuritiesFuncBean("买入", R.drawable.balance_ic_buy_in) { jumpManager.jumpBuyInPage() },
            SecuritiesFuncBean("卖出", R.drawable.balance_ic_sold) { jumpManager.jumpSoldPage() },
            SecuritiesFuncBean("撤单", R.drawable.balance_ic_cancel_order) { jumpManager.jumpCancelOrderPage() },
            SecuritiesFuncBean("资金持仓", R.drawable.balance_ic_hold_shares) { jumpManager.jumpHoldSharesPage() }
    )

}
