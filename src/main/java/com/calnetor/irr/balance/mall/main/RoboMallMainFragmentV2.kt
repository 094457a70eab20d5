/*
 * Hosts the mall home page in an embedded web view inside a fragment, with an optional native
 * title bar above it. Three boolean arguments set by newInstance decide whether the bar is shown,
 * whether its back button appears, and whether the top is pushed down by the status-bar height.
 * Links the page opens are offered first to a fixed list of intercepts, and only unclaimed links
 * reach the default client. A points task is set up on attach, started each time a page finishes
 * loading, and paused, resumed and cancelled with the fragment lifecycle.
 */
package com.calnetor.irr.balance.mall.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.CenteredImageSpan
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.utils.PermissionManager
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.webview.intercept.JumpDarkThemeWebIntercept
import com.calnetor.irr.balance.common.webview.intercept.JumpDefaultX5WebViewIntercept
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class RoboMallMainFragmentV2 : DefaultX5WebViewFragment(), IMallTitleBarFunction {
    /**
     * Created and configured in onAttach, so it must not be touched by any callback that can run
     * before attach.
     */
    private lateinit var taskExecutor: PointsTaskExecutor

    private var mTitleBarArea: View? = null
    private var mTitleBar: DYTitleBar? = null

    /**
     * 是否需要隐藏导航栏
     */
    private var hideNavBar: Boolean = false

    /**
     * 是否需要返回按钮
     */
    private var needBack: Boolean = false

    /**
     * 是否顶部刘海屏自适应
     */
    private var needAutoOffset: Boolean = false

    /**
     * Checked in list order by the web client, and the first intercept that returns true claims
     * the URL; each one is built with the path fragments it is given here.
     */
    private val intercepts = listOf(
        JumpDarkThemeWebIntercept(arrayOf("/mall/menu")),
        JumpDefaultX5WebViewIntercept(arrayOf("/mall/tool/list",
            "/mall/column/list", "/mall/course/list", "/mall/clue/list", "dyNewVC=1"))
    )

    /**
     * The layout without the title bar is used only when hideNavBar was read as true in onAttach.
     */
    override fun getContentLayoutRes(): Int {
        return if (hideNavBar) {
            R.layout.balance_hide_bar_webview_layout
        } else {
            X5WebViewManager.getDefaultWebViewLayout()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        taskExecutor = PointsTaskExecutor()
        // Configures the task as soon as the executor exists, before any page can finish loading
        // and call startTask.
        initBrowseTask()
        // The flags are read into fields; the arguments keep them for a recreated fragment.
        hideNavBar = arguments?.getBoolean(KEY_HIDE_NAV_BAR, false) ?: false
        needBack = arguments?.getBoolean(KEY_NEED_BACK, false) ?: false
        needAutoOffset = arguments?.getBoolean(KEY_STATUS_BAR_AUTO_OFFSET, false) ?: false
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        // Either view may be missing from the chosen layout, so both stay nullable and
        // refreshNavBar skips whatever is null.
        mTitleBar = rootView?.findViewById(R.id.common_title_bar)
        mTitleBarArea = rootView?.findViewById(R.id.title_bar_area)
        mTitleBar?.setBackgroundResource(R.color.web_title_dark_color)
        refreshNavBar()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    override fun onResume() {
        super.onResume()
        taskExecutor.resumeTask()
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels the task rather than pausing it, and onPageFinished is the only place
        // in this class that starts it again.
        taskExecutor.cancelTask()
    }

    override fun createClient(): WebViewClient? {
        // Returns null when the base class has no status web view yet, and no client is installed
        // then.
        return statusWebView?.let {
            object : DefaultX5WebViewClient(it) {
                override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                    intercepts.forEach {
                        if (it.onIntercept(url)) return true
                    }
                    return super.interceptOverrideUrl(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs on every finished page, including pages reached by links inside the
                    // mall, so startTask can be called many times.
                    taskExecutor.startTask()
                }
            }
        }
    }


    override fun createWebChromeClient(): WebChromeClient? {
        return BaseX5WebChromeClient()
    }

    override fun initUrl(): String? {
        // An empty Intent is passed, so the base URL comes from the configured robot web base
        // alone, and "/mall/home" is appended to it.
        return Balance.INSTANCE.analysisGoodsH5BaseUrl(Intent(), CommonConfig.mRobotWebBaseUrl) + "/mall/home"
    }

    /**
     * Called only from onViewCreated. The offsets below add to the current sizes, so each further
     * call would add another status-bar height.
     */
    private fun refreshNavBar() {
        if (!hideNavBar) {
            mTitleBar?.let { titleBar ->
                if (needAutoOffset) {
                    // Keeps the existing top padding and adds to it; for example, 10 px of padding
                    // and a 72 px status bar give a top padding of 82 px.
                    val paddingTopOriginal = titleBar.paddingTop
                    val topStatue = StatusBarStyleUtils.getStatusBarHeight(titleBar.context)
                    titleBar.setPadding(
                        titleBar.paddingLeft,
                        paddingTopOriginal + topStatue,
                        titleBar.paddingRight,
                        titleBar.paddingBottom
                    )
                }
                titleBar.apply {
                    setTitleText("商城")
                    setBarColor(R.color.web_title_dark_color)
                    setTitleTextColor(R.color.color_W1)
                    setLeftButtonVisible(needBack)
                    setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
                    setLeftTextResource(R.drawable.common_ic_close_white_10)
                    setLeftButtonClickListener {
                        (this@RoboMallMainFragmentV2.context as Activity).finish()
                    }
                    setRightTextVisible(true)
                    setRightButtonVisible(false)
                    setRightText("商城客服")
                    rightTextView.apply {
                        compoundDrawablePadding = ScreenUtils.dp2px(5f)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.balance_ic_service_white,
                            0,
                            0,
                            0
                        )
                        setPadding(
                            ScreenUtils.dp2px(12f),
                            0,
                            ScreenUtils.dp2px(14f),
                            0
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        setTextColor(ContextCompat.getColor(titleBar.context, R.color.color_W1))
                        // Dims the customer-service label to 70 percent opacity.
                        alpha = 0.7f
                    }
                    setRightTextClickListener {
                        AlertDialog.Builder(this@RoboMallMainFragmentV2.context)
                            .setTitle("温馨提示")
                            .setMessage("是否拨打400-0000-000？")
                            .setPositiveButton("确定") { dialog, which ->
                                PermissionManager.request(this@RoboMallMainFragmentV2,null, {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:4000000000")
                                        )
                                    )
                                }, Manifest.permission.CALL_PHONE,)
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog, which ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                }
            }
        } else {
            if (needAutoOffset) {
                // With the bar hidden, the title-bar area grows by the status-bar height and gets
                // that height as top padding, so its content sits below the status bar; for
                // example, 132 px plus 72 px gives 204 px with 72 px of padding.
                mTitleBarArea?.let { titleBarArea ->
                    val layoutParams = titleBarArea.layoutParams
                    layoutParams?.apply {
                        val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(titleBarArea.context)
                        this.height += statusBarHeight
                        // Sets the left, right and bottom padding to zero, replacing any values
                        // from the layout.
                        titleBarArea.setPadding(0, statusBarHeight, 0, 0)
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_HIDE_NAV_BAR = "KEY_HIDE_NAV_BAR"
        const val KEY_NEED_BACK = "KEY_NEED_BACK"
        const val KEY_STATUS_BAR_AUTO_OFFSET = "KEY_STATUS_BAR_AUTO_OFFSET"

        /**
         * Stores every flag in the arguments bundle, which onAttach reads back.
         */
        fun newInstance(hideNavBar: Boolean = false, needBack: Boolean = false,
                        autoOffset : Boolean = false): RoboMallMainFragmentV2 {
            val fragment = RoboMallMainFragmentV2()
            val bundle = Bundle()
            bundle.putBoolean(KEY_HIDE_NAV_BAR, hideNavBar)
            bundle.putBoolean(KEY_NEED_BACK, needBack)
            bundle.putBoolean(KEY_STATUS_BAR_AUTO_OFFSET, autoOffset)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initBrowseTask() {
        taskExecutor.initTaskConfig(CowFeedingType.BROWSE_WALL, null)
    }

    override fun obtainRightFunction(): BarFunction? {
        // The label is a rich-text string in which the "<kefu>" token carries a centered image
        // span from the app-wide context, and its click shows the same call-confirmation dialog as
        // the title bar's right text.
        return BarFunction(RichTextUtils.MultiBuilder(Utils.getContext())
            .appendSpanList("<kefu>", CenteredImageSpan(Utils.getContext(),
                R.drawable.balance_mall_kefu))
            .build(), {
            AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("是否拨打400-0000-000？")
                .setPositiveButton("确定") { dialog, which ->
                    PermissionManager.request(this@RoboMallMainFragmentV2,null, {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:4000000000")
                            )
                        )
                    }, Manifest.permission.CALL_PHONE,)
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        })
    }
}
