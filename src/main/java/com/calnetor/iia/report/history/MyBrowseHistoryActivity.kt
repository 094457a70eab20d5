/*
 * Shows the user's browse history in a titled screen and lets the user clear all of it after a
 * confirmation prompt. MyBrowseHistoryRvWrapper builds the list over the root view and shares this
 * activity's view model. Tapping the title bar's right text opens the prompt. Confirming shows
 * progress and asks the view model to clear; clearHistoryResource then either empties the list or
 * shows a toast. emptyDataResource hides the right text when there is nothing to clear.
 */
package com.calnetor.iia.report.history

import android.os.Bundle
import androidx.activity.viewModels
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.history.MyBrowseHistoryRvWrapper
import com.calnetor.irr.my.history.MyBrowseHistoryViewModel
import com.calnetor.irr.my.history.prompt.BrowseHistoryClearPromptDialog
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MyBrowseHistoryActivity : BaseTitleActivity() {
    private lateinit var rvWrapper: MyBrowseHistoryRvWrapper
    val viewModel: MyBrowseHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getContentLayoutRes(): Int = com.calnetor.irr.my.R.layout.my_browse_history_activity

    override fun onResume() {
        super.onResume()
        // Page 1 is requested on every resume, not only at creation, so the list is fetched again
        // each time the screen returns to the foreground.
        viewModel.startRequest(1)
    }

    private fun init() {
        // A prompt restored after the screen was recreated clears through this screen as well.
        (supportFragmentManager.findFragmentByTag("BrowseHistoryClearPromptDialog") as? BrowseHistoryClearPromptDialog)
            ?.onClearBlock = promptDialog.onClearBlock
        mTitleBar?.getRightTextView()?.let {
            RxJavaUtils.viewClick(it) { view ->
                promptDialog.show(supportFragmentManager)
                // The click is reported by hand to both analytics trackers after the prompt is
                // shown.
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        val rootView = getRootView()
        rvWrapper = MyBrowseHistoryRvWrapper(this, rootView, viewModel)

        viewModel.clearHistoryResource.observe(this) {
            // Pairs with the showProgress call in the prompt's confirm block, and runs on success
            // and failure alike.
            hideProgress()
            if (it == true) {
                rvWrapper.setList(emptyList())
                // 显示空页面
                rvWrapper.onNoDataFail()
            } else {
                ToastUtils.showShortToastSafe(this, "清空记录失败，稍后再试")
            }
        }

        viewModel.emptyDataResource.observe(this) {
            if (it == true) {
                mTitleBar?.setRightTextVisible(false)
            } else {
                mTitleBar?.setRightTextVisible(true)
                mTitleBar?.setRightText("清空")
            }
        }
    }

    /**
     * Created on first use; the confirm block shows progress with an empty message and starts
     * clearAllHistory, whose result arrives through clearHistoryResource.
     */
    private val promptDialog by lazy {
        BrowseHistoryClearPromptDialog {
            showProgress(false, "")
            viewModel.clearAllHistory()
        }
    }
}
