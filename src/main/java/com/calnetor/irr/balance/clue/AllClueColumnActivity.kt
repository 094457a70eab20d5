/*
 * Hosts the full list of clue columns. It sets a translucent, dark-styled status bar and wires the
 * title bar's back button. It then gives the root view and an activity-scoped
 * ClueExtractionViewModel to AllClueColumnRvWrapper and starts the first request.
 */
package com.calnetor.irr.balance.clue

import android.os.Bundle
import androidx.activity.viewModels
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R

class AllClueColumnActivity: BaseActivity() {
    override fun getContentLayoutRes(): Int = R.layout.balance_activity_all_clue_column

    /**
     * Created lazily on first access, which happens in initView when it is passed to the wrapper.
     */
    private val viewModel by viewModels<ClueExtractionViewModel>()

    private var rvWrapper: AllClueColumnRvWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        super.onCreate(savedInstanceState)
        // initView runs before initLiveData, so the wrapper already holds the view model when
        // startRequest(1) is made.
        initView()
        initLiveData()
    }

    private fun initView() {
        getRootView()?.run {
            findViewById<DYTitleBar>(R.id.title_bar)?.run {
                setLeftButtonClickListener {
                    this@AllClueColumnActivity.finish()
                }
            }

            rvWrapper = AllClueColumnRvWrapper(context, this, viewModel)
        }
    }

    private fun initLiveData() {
        viewModel.startRequest(1)
    }
}
