/*
 * Shows stock-diagnose dialogs over an Activity: a trial-start or trial-end notice driven by the
 * ViewModel's notice LiveData, and a one-time upgrade prompt for users without diagnose
 * authorization. Calling visible() fetches the notice, and the observer registered in init picks
 * which dialog to show. Every dialog goes into the single diagnoseDialog slot, so each show method
 * dismisses any showing dialog first, and invisible() dismisses it. A flag stored through SPUtils
 * limits the upgrade prompt to one showing.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.main

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.dialog.BaseDialog
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseViewModel
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService

class DiagnoseDialogWrapper(private val context: Activity) {

    companion object {
        private const val KEY_DIAGNOSE_UPGRADE_FLAG = "KEY_DIAGNOSE_UPGRADE_FLAG"
    }

    /**
     * Only the most recently built dialog is tracked here; each show method overwrites it after
     * dismissing the previous one.
     */
    private var diagnoseDialog: BaseDialog? = null
    private lateinit var viewModel: StockDiagnoseViewModel

    // true once the upgrade dialog has been shown
    private var canShowUpgrade: Boolean
        get() = SPUtils.getInstance()
            .get(Utils.getContext(), KEY_DIAGNOSE_UPGRADE_FLAG, false, StockMarket) as Boolean
        set(value) {
            // Because the flag is written through SPUtils rather than held in a field, it outlives
            // this wrapper, and the getter reads false until the first write.
            SPUtils.getInstance()
                .put(Utils.getContext(), KEY_DIAGNOSE_UPGRADE_FLAG, value, StockMarket)
        }

    /**
     * The ViewModel is scoped to the Activity, and the observer uses the Activity as its lifecycle
     * owner, so notices are delivered only while the Activity is started.
     */
    init {
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context)[StockDiagnoseViewModel::class.java]
        }
        if (context is LifecycleOwner) {
            viewModel.diagnoseNoticeRes.observe(context) {
                // A null notice, or a type other than these two strings, shows nothing.
                when (it?.type) {
                    "STOCK_DIAG_END" -> showExperienceEndDialog()
                    "STOCK_DIAG_START" -> showGetExperienceDialog()
                }
            }
        }
    }

    /**
     * The notice is only requested here; any dialog appears later, when the observer in init
     * receives the result.
     */
    fun visible() {
        viewModel.fetchDiagnoseNotice()
    }

    fun invisible() {
        diagnoseDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Returns silently if ARouter cannot resolve the service. A cached-auth error is handled like
     * missing authorization, and a hasAuth of null or false both trigger the prompt.
     */
    fun showDiagnoseUpgradeDialog(ticker: String, stockName: String) {
        val iStockDiagnoseService =
            ARouter.getInstance().navigation(IStockDiagnoseService::class.java) ?: return
        iStockDiagnoseService.getAuthFromCache()?.compose(
            RxJavaUtils.observableIoToMain()
        )?.subscribe(object : NextErrorObserver<DiagnoseAuthBean>() {
            override fun onError(e: Throwable) {
                innerUpgradeDialog(ticker, stockName)
            }

            override fun onNext(t: DiagnoseAuthBean) {
                if (t.hasAuth != true) {
                    innerUpgradeDialog(ticker, stockName)
                }
            }
        })
    }

    private fun innerUpgradeDialog(ticker: String, stockName: String) {
        // The flag is set before the dialog is built, so the prompt will not return even if the
        // user dismisses it without pressing either button.
        if (!canShowUpgrade) {
            canShowUpgrade = true
            diagnoseDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            diagnoseDialog = BaseDialog.Builder(context, R.layout.stock_dialog_diagnose_upgrade, null)
                .setCanceledOnTouchOutside(true)
                .build()
                .setViewClickListener(R.id.stock_btn_cancel) { dialog, _ ->
                    val iStockDiagnoseService =
                        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
                    // Cancel stores used version 1, opens the diagnose detail page for this stock,
                    // and then finishes the host Activity.
                    iStockDiagnoseService.storeUsedVersion(1)
                    iStockDiagnoseService.jumpDiagnoseDetailPage(ticker, stockName)
                    dialog.dismiss()
                    context.finish()
                }.setViewClickListener(R.id.stock_btn_confirm) { dialog, _ ->
                    val iStockDiagnoseService =
                        ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
                    // Confirm opens the goods detail page but leaves the host Activity open.
                    iStockDiagnoseService.jumpDiagnoseGoodsDetailPage()
                    dialog.dismiss()
                }
            diagnoseDialog!!.show()
        }
    }

    private fun showGetExperienceDialog() {
        diagnoseDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // The trial-start and trial-end dialogs share one layout and differ only in the background
        // drawable set on stock_iv_dialog_bg.
        diagnoseDialog = BaseDialog.Builder(context, R.layout.stock_dialog_diagnose_experience, null)
            .setCanceledOnTouchOutside(true)
            .build()
            .setImage(
                R.id.stock_iv_dialog_bg,
                R.drawable.stock_bg_diagnose_get_experience_dialog
            )
            .setViewClickListener(R.id.stock_btn_confirm) { dialog, _ ->
                dialog.dismiss()
            }
        diagnoseDialog!!.show()
    }

    private fun showExperienceEndDialog() {
        diagnoseDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        diagnoseDialog = BaseDialog.Builder(context, R.layout.stock_dialog_diagnose_experience, null)
            .setCanceledOnTouchOutside(true)
            .build()
            .setImage(
                R.id.stock_iv_dialog_bg,
                R.drawable.stock_bg_diagnose_experience_end_dialog
            )
            .setViewClickListener(R.id.stock_btn_confirm) { dialog, _ ->
                dialog.dismiss()
            }
        diagnoseDialog!!.show()
    }
}
