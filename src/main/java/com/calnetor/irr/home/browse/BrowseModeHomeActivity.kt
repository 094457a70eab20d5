/*
 * Hosts the browse-mode home screen. onCreate sets a translucent, light status bar before calling
 * super, then initView wires the bottom bar and the open-full-mode button. It also builds
 * BrowseModeUIWrapper around the root view and view model, and starts the first request.
 */
package com.calnetor.irr.home.browse

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.home.R

class BrowseModeHomeActivity : BaseActivity() {
    override fun getContentLayoutRes(): Int {
        return R.layout.home_activity_browse_mode_home
    }

    private val viewModel: BrowseModeViewModel by viewModels()

    private lateinit var rvWrapper: BrowseModeUIWrapper

    private var bottomBarLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // These calls come before super.onCreate.
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // If there is no root view, nothing is wired and rvWrapper stays uninitialized.
        getRootView()?.run {
            bottomBarLayout = findViewById(R.id.bottom_bar_layout)
            findViewById<View?>(R.id.btn_open_full_mode)?.setOnClickListener {
                openFullMode(it)
            }

            rvWrapper = BrowseModeUIWrapper(this@BrowseModeHomeActivity, this, viewModel, true)
            rvWrapper.recyclerView?.tag = "browse_mode_recycler_view"
            viewModel.startRequest(1)
        }
    }

    fun openFullMode(view: View) {
        // The splash route is opened, and finish removes this activity from the back stack.
        ARouter.getInstance().build("/app/launch/splash").navigation()
        finish()
    }
}
