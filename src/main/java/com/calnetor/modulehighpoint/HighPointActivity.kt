/*
 * Builds the high-end fund screen: it loads its layout from HighPointManager by key, wires the
 * title bar, and hands the root view and the shared HighPointViewModel to
 * HighPointWrapperHighPoint. It also restyles the bar as the list scrolls. Each onResume calls
 * queryAlertInfo, and any emission on alertInfoLive opens a blocking agreement dialog. The
 * dialog's confirm button submits consent and then loads data through the model; dismissing it
 * closes the screen unless consent is recorded.
 */
package com.calnetor.modulehighpoint

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.util.StatusBarUtil
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.modulehighpoint.dialog.HighPointNewDialog
import com.calnetor.modulehighpoint.model.HighPointViewModel
import com.calnetor.modulehighpoint.utils.HighPointManager
import com.calnetor.modulehighpoint.utils.Utils
import com.calnetor.modulehighpoint.widget.listener.HithPointTitleSwitchScrollListener
import com.calnetor.modulehighpoint.wrapper.HighPointWrapperHighPoint

/**
 * 高端
 */
class HighPointActivity : BaseActivity() {
    // viewModel
    private val model: HighPointViewModel by lazy {
        ViewModelProvider(this)[HighPointViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain common_title_bar and common_recyclerview, because both are
        // looked up below.
        HighPointManager.getInstance().getLayoutByKey("/highend/main_real")
            ?.let {
                setContentView(it)
            }

        findViewById<DYTitleBar>(R.id.common_title_bar).setLeftButtonClickListener {
            finish()
        }

        StatusBarUtils.translucentStatusBar(this, true)

        val rootView = rootView
        // presenter
        HighPointWrapperHighPoint(this, rootView, model)

        // agreement
        model.alertInfoLive.observe(this) {
            // Back presses and outside touches cannot cancel this dialog, so it closes only
            // through its button or a dismiss call.
            HighPointNewDialog(this).setTitle("合格投资者承诺要求")
                .setMsg(model.content)
                .setPositiveButton("同意并阅读") {
                    // agreeAuto runs before queryInfo so that consent is submitted before the data
                    // is queried.
                    model.agreeAuto()
                    model.queryInfo()
                }
                .setOnDismissListener {
                    // This runs on every dismissal, and the activity stays open only if hasAgree()
                    // is already true by then.
                    if (!model.hasAgree()) {
                        finish()
                    }
                }
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.common_recyclerview)
        // 130 dp, converted to pixels, is the scroll distance the listener uses as its threshold
        // for switching the title style.
        val titleHeight = Utils.dp2px(130f).toInt()
        recyclerView.addOnScrollListener(
            HithPointTitleSwitchScrollListener(titleHeight) { isChange, _, _ ->
                if (isChange) {
                    StatusBarUtil.setStatusBarLightMode(this)
                } else {
                    StatusBarUtil.setStatusBarDarkMode(this)
                }
                findViewById<DYTitleBar>(R.id.common_title_bar).let { titleBar ->
                    if (isChange) {
                        titleBar.setBackgroundColor(Color.WHITE)
                        titleBar.setTitleTextColor(R.color.color_H20)
                    } else {
                        titleBar.setBackgroundColor(Color.TRANSPARENT)
                        titleBar.setTitleTextColor(R.color.color_W1)
                    }
                    titleBar.setLeftButtonResource(
                        if (isChange) R.drawable.common_theme_ic_nav_back_light else R.drawable.common_theme_ic_nav_back
                    )
                }

            })
    }

    override fun onResume() {
        super.onResume()
        model.queryAlertInfo()
    }
}
