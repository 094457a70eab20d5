/*
 * Hosts the subscribe screen. It reads routing parameters into the @JvmField fields, hands them to
 * the view model, and finishes with RESULT_OK and a "stock" extra once the view model posts an
 * edited ticker. The list and goods sections are set up by wrapper objects in initView. The
 * toolbar fades from transparent to white as the app bar collapses. viewModel.start runs in every
 * onResume, so it runs again each time the screen comes back to the foreground.
 */
package com.calnetor.iia.news.trace.subscribe

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsSmartTraceSubscribeActivityBinding
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar

class SmartTraceSubscribeActivity : BaseActivity() {
    /**
     * These are plain public fields so that ARouter.inject in onCreate can assign them directly.
     */
    @JvmField
    var editModel: Boolean? = false
    @JvmField
    var editExceptTickers : String? = ""
    @JvmField
    var goodsId: String? = ""
    @JvmField
    var editPackageTickers: String? = ""

    private val binding by lazy { NewsSmartTraceSubscribeActivityBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[SmartTraceSubscribeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        // Injection has to happen before the fields are copied into the view model below,
        // otherwise the view model only sees the defaults.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        initView()
        viewModel.editModel = editModel
        // Null tickers become empty strings. goodsId is passed on only when it is non-empty, so
        // otherwise the view model keeps its own value.
        viewModel.editExceptTickers = editExceptTickers ?: ""
        viewModel.editPackageTickers = editPackageTickers ?: ""
        if(!goodsId.isNullOrEmpty()){
            viewModel.goodsId = goodsId
        }
        // Null emissions are ignored. A null ticker is still returned, as an empty "stock" extra.
        viewModel.editPostTicker.observe(this) {
            if (it != null) {
                val intent = Intent()
                intent.putExtra("stock", it.ticker ?: "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    private fun initView() {
        SmartTraceSubscribeRvWrapper(this,binding.root,viewModel)
        SmartTraceSubscribeGoodsWrapper(this,binding)
        binding.apply {
            newsBtnBack.setOnClickListener {
                finish()
            }

            val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(this@SmartTraceSubscribeActivity)
            val defTextColor = ContextCompat.getColor(Utils.getContext(), R.color.color_H20)

            // Grows the toolbar by the status bar height and pads its top by the same amount, so
            // its content sits below the translucent status bar.
            toolBar.layoutParams?.let {
                it.height = it.height + statusBarHeight.toInt()
                toolBar.setPadding(0, statusBarHeight.toInt(), 0, 0)
            }

            // percentage is the collapse distance over 70dp, capped at 1. For example, a 35dp
            // offset gives 0.5, so the title alpha is 0.5 and the white background alpha is (255 *
            // 0.5).toInt() = 127.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                var percentage = Math.abs(verticalOffset).toDouble() / ScreenUtils.dp2px(70f).toDouble()
                if (percentage > 1) {
                    percentage = 1.0
                }
                newsTvTitle.alpha = percentage.toFloat()
                val a = (255 * percentage).toInt()
                val color = Color.argb(a, 255, 255, 255)
                toolBar.setBackgroundColor(color)
                // Past a quarter of the range (about 17.5dp), the screen switches to dark status
                // bar text, the light back icon and the default title color. ImmersionBar is
                // initialized again on every offset callback.
                if (percentage > 0.25) {
                    ImmersionBar.with(this@SmartTraceSubscribeActivity).transparentStatusBar().statusBarDarkFont(true).init()
                    newsBtnBack.setImageResource(R.drawable.common_theme_ic_nav_back_light)
                    newsTvTitle.setTextColor(defTextColor)
                } else {
                    ImmersionBar.with(this@SmartTraceSubscribeActivity).transparentStatusBar().statusBarDarkFont(false).init()
                    newsBtnBack.setImageResource(R.drawable.common_theme_ic_nav_back)
                    newsTvTitle.setTextColor(Color.WHITE)
                }
            })
        }
    }

}
