/*
 * Runs a blind-box screen with a collapsing header, a row of period tabs and a share action that
 * turns the whole page into one image. onCreate sets up the views and the observer, then asks the
 * view model to fetch, and onResume asks it to refresh. The app bar's scroll offset sets the
 * toolbar's opacity, the title and icon colours and the status bar style. Sharing first asks for
 * storage permissions. It then draws the app bar, the tab container and the full scroll content
 * into one bitmap, saves it and passes the saved path to a share dialog.
 */
package com.calnetor.irr.balance.blindbox.main

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceBlindBoxMainActivityBinding
import com.calnetor.irr.balance.utils.BalanceTrackUtils
import com.calnetor.irr.rrp_api.share.IShareService
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.math.abs

/**
 * 盲盒主页
 */
class BlindBoxMainActivity: BaseActivity() {
    private lateinit var binding: BalanceBlindBoxMainActivityBinding

    /**
     * The view model is scoped to this activity. Tab changes from the tab row and update-time data
     * both go through this one instance.
     */
    private val viewModel by viewModels<BlindBoxMainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BalanceBlindBoxMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.translucentStatusBar(this@BlindBoxMainActivity, true)


        initView()
        initData()


        // onResume also runs after onCreate, so a fresh launch calls both fetch and refresh.
        viewModel.fetchBlindBoxInfo()
    }


    override fun onResume() {
        super.onResume()
        viewModel.refreshBlindBoxInfo()
    }

    private fun initView() {
        val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(this@BlindBoxMainActivity)
        binding.toolBar.setPadding(0, statusBarHeight, 0, 0)
        binding.titleBar.setLeftButtonClickListener {

            finish()
        }
        binding.titleBar.setRightButtonClickListener {
            doShareAction()
            BalanceTrackUtils.clickShareBoxTrack()
        }
        // The listener keeps this value between calls so that a repeated offset returns early and
        // does no restyling.
        var lastOffset = 0
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (lastOffset == verticalOffset) {
                return@OnOffsetChangedListener
            }
            lastOffset = verticalOffset
            // The offset runs from 0 to minus totalScrollRange, so percent is the collapsed
            // fraction. For example, an offset of -300 with a range of 400 gives 0.75, so the
            // alpha is (255 * 0.75).toInt() = 191 and the first branch below is taken.
            val percent = abs(verticalOffset * 1f / appBarLayout.totalScrollRange)
            val argb = Color.argb((255 * percent).toInt(), 255, 255, 255)
            binding.toolBar.setBackgroundColor(argb)

            var titleTextColor: Int
            val backRes: Int
            val rightRes: Int

            // Past 55% collapse, the title, back icon and share icon switch to the other resource
            // set to suit the whitening toolbar, and the status bar style changes with them.
            if (percent > 0.55f) {
                titleTextColor = R.color.color_H20
                backRes = R.drawable.common_theme_ic_nav_back_light
                rightRes = R.drawable.common_ic_share
                StatusBarStyleUtils.setStatusBarStyleToLight(this@BlindBoxMainActivity)
            } else {
                titleTextColor = R.color.color_W1
                backRes = R.drawable.common_theme_ic_nav_back
                rightRes = R.drawable.common_ic_share_white_2
                StatusBarStyleUtils.setStatusBarStyleToDark(this@BlindBoxMainActivity)
            }



            // The tab strip gets a white background only once the header is almost fully
            // collapsed. Otherwise it gets colour 0, which is fully transparent.
            if (percent > 0.99f) {
                binding.flTabContainer.setBackgroundColor(Color.WHITE)
            } else {
                binding.flTabContainer.setBackgroundColor(0)
            }


            binding.titleBar.run {
                setTitleTextColor(titleTextColor)
                // The title takes the colour resource id, but the right text view needs the
                // resolved colour int.
                rightTextView?.setTextColor(ContextCompat.getColor(context, titleTextColor))

                setLeftButtonResource(backRes)
                setRightButtonResource(rightRes)
            }

        })

        binding.tabLayout.apply {
            // The tabs are week, month, quarter and year, and their index is passed to changeTab.
            val list = listOf("周", "月", "季", "年")
            setTabData(list.format2CommonTabList())

            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel.changeTab(position)
                }

                override fun onTabReselect(position: Int) {
                }

            })

            setCurrentTab(0)
        }

    }

    private fun initData() {
        viewModel.bestStockData.observe(this@BlindBoxMainActivity) {
            // The view lookup may find nothing, and null data shows an empty update time.
            findViewById<TextView>(R.id.tv_update_time)?.text = it?.dataUpdateTimeStr ?: ""
        }
    }

    private fun doShareAction() {
        val rxPermissions = RxPermissions(this@BlindBoxMainActivity)
        rxPermissions
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(object : NextObserver<Boolean>() {

                override fun onNext(t: Boolean) {

                    // If either permission is denied, nothing is captured or shared.
                    if (!t) {

                        return
                    }

                    createCaptureBitmap()
                }

            })
    }

    private fun createCaptureBitmap() {
        // The app bar is expanded without animation so the captured header is at full height.
        binding.appBar.setExpanded(true, false)
        val childAt = binding.scrollView.getChildAt(0)

        // The QR layout is visible only while the page is captured, and it is hidden again before
        // the image is saved.
        binding.qrLayout.isVisible = true
        // The 50 ms delay lets layout apply the expansion and the QR layout before drawing. The
        // capture is skipped if the activity is finishing.
        binding.root.postDelayed({
            if (isFinishing) {
                return@postDelayed
            }
            // For example, an app bar 600 px high, a tab container 120 px high and content 2000 px
            // high give a 2720 px bitmap as wide as the app bar.
            val totalHeight = binding.appBar.height + binding.tabContainer.height + childAt.height
            val bitmap = Bitmap.createBitmap(binding.appBar.width, totalHeight, Bitmap.Config.ARGB_8888)


            val canvas = Canvas(bitmap)
            // The header image goes at the top of the composite, at y = 0.
            val drawToBitmap = binding.appBar.drawToBitmap(Bitmap.Config.RGB_565)
            canvas.drawBitmap(drawToBitmap, 0f, 0f, null)
            // 绘制tab
            val tabBitmap = Bitmap.createBitmap(binding.tabContainer.width, binding.tabContainer.height, Bitmap.Config.RGB_565)

            // The tab container is drawn into its own bitmap, then placed directly below the app
            // bar.
            val tabCanvas = Canvas(tabBitmap)
            binding.tabContainer.draw(tabCanvas)
            canvas.drawBitmap(tabBitmap, 0f, binding.appBar.height.toFloat(), null)

            // Each intermediate bitmap is recycled once it has been drawn onto the composite.
            tabBitmap.recycle()
            // 绘制内容
            val contentBitmap = Bitmap.createBitmap(childAt.width, childAt.height, Bitmap.Config.RGB_565)
            // The scroll view's child is drawn at its full height, not just the visible part of
            // the viewport, so the image holds all the scrolled content.
            val contentCanvas = Canvas(contentBitmap)
            childAt.draw(contentCanvas)
            canvas.drawBitmap(contentBitmap, 0f,(binding.appBar.height + binding.tabContainer.height).toFloat(), null)
            contentBitmap.recycle()

            binding.qrLayout.isVisible = false
            // A null path means the save failed, and then no share dialog opens.
            val savedPath = ScopedStorageCompatUtils.saveBitmapAndReturnPath(this, bitmap)
            bitmap.recycle()

            if (savedPath != null) {
                // The share service is looked up through ARouter. If none is found, the safe call
                // skips the dialog.
                ARouter.getInstance()
                    .navigation(IShareService::class.java)
                    ?.onShareDialog(this@BlindBoxMainActivity, "萝卜投研", "最强涨幅", savedPath, true)
            }

        }, 50L)

    }

    /**
     * The layout comes from the view binding set in onCreate, so no layout resource id is given.
     */
    override fun getContentLayoutRes() = -1
}
