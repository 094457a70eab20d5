/*
 * Gates the valuation card's chart behind the stock diagnose service's auth state and feeds it
 * price lines. The service is fetched lazily through ARouter. Auth changes toggle the no-auth
 * overlay and can restart the view model's request. A first empty result moves the card to tab 1
 * once.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.stockmarket.common.bean.DiagnoseValBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseValuationCardBinding
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import kotlin.LazyThreadSafetyMode
import kotlin.collections.listOf

class AiWrapper(
    private val context: Context,
    binding: StockmarketDiagnoseValuationCardBinding?,
    viewModel: DiagnoseValuationCardViewModel?,
    chart: LightLineChartController?
) : BaseValuationChartWrapper(binding, viewModel, chart, 0) {
    /**
     * Resolved on first use without synchronization.
     */
    private val diagnoseService: IStockDiagnoseService by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
    }
    /**
     * Cleared by the first refreshValLine call that either switches tabs or draws data.
     */
    private var isFirstCheckData = true

    init {
        if (context is ViewModelStoreOwner) {
            diagnoseService.getAuthLiveData().observe(context as LifecycleOwner) {
                val curTypeData = viewModel?.curTabData?.value
                // Reacts only to a non-null auth value while tab 0 is current.
                if (it != null && curTypeData == 0) {
                    // Tab为0时尝试鉴权
                    if (refreshAuthView() && viewModel?.chartData?.value != null) {
                        viewModel.startRequest()
                    }
                }
            }
        }
    }

    override fun resetView() {
        chart?.leftUnit = "元"
        resetFilter(listOf("近一年", "近三年", "近五年"))
        refreshAuthView()
    }

    private fun refreshAuthView(): Boolean {
        // A null value or null hasAuth counts as unauthorized.
        val isAuth = diagnoseService.getAuthLiveData().value?.hasAuth == true
        // The overlay also shows for a logged-out user, but the return value reflects auth alone.
        if (!isAuth || !User.isLogin()) {
            binding?.clAuthContainer?.apply {
                binding?.noAuthContainer?.showNoAuth(this)
            }
        } else {
            binding?.noAuthContainer?.hideNoAuth()
        }
        return isAuth
    }

    override fun refreshValLine(bean: DiagnoseValBean.TabTime?) {
        // Example: first call with null switches to tab 1, and a later null goes to the base
        // class.
        if (bean == null) {
            // 第一次加载时，如果没有数据，切换到Tab 1
            if (isFirstCheckData) {
                viewModel?.changeTab(1)
                isFirstCheckData = false
            } else {
                super.refreshValLine(bean)
            }
        } else {
            super.refreshValLine(bean)
            isFirstCheckData = false
        }
    }

}
