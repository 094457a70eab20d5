/*
 * Shows the clue extraction screen with a translucent, dark-styled status bar and a back button
 * that finishes the activity.
 */
package com.calnetor.irr.balance.clue

import android.os.Bundle
import android.view.View
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R

class ClueExtractionActivity: BaseActivity() {
    override fun getContentLayoutRes(): Int = R.layout.balance_activity_clue_extraction

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        super.onCreate(savedInstanceState)

        // The safe call leaves the screen without a back handler if the layout has no btn_back
        // view.
        findViewById<View>(R.id.btn_back)?.setOnClickListener {
            this.finish()
        }
    }
}
