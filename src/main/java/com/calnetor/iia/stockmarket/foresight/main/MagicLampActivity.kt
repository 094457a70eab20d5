/*
 * Hosts the tab strip built from `TabParams`. Each selection goes to the activity-scoped
 * `MagicLampViewModel` through `changeTab`, and fragments that share that view model observe the
 * result. The start tab comes from ARouter and is clamped to a valid index before the views are
 * set up. Collapsing the app bar fades in the title bar's background colour.
 */
package com.calnetor.iia.stockmarket.foresight.main

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.stockmarket.databinding.ActivityMagicLampBinding
import com.calnetor.iia.stockmarket.magictrend.TabParams
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class MagicLampActivity: BaseActivity() {

    @JvmField
    var mTab = 0

    private lateinit var binding: ActivityMagicLampBinding
    private val viewModel by viewModels<MagicLampViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityMagicLampBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        // An index outside the enum's range, such as -1, falls back to the first tab.
        mTab = if(mTab in 0 until TabParams.values().size) mTab else 0
        initView()
    }

    private fun initView() = binding.run {
        titleBar.apply {
            setLeftButtonClickListener{
                finish()
            }
            setRightTextClickListener{
                ARouter.getInstance().build("/rrpforesight/score").navigation()
            }
        }

        tvZqzf.setOnClickListener {
            ARouter.getInstance().build("/box/main").navigation()
        }

        tabLayout.run {
            setTabData(TabParams.nameList.format2CommonTabList())
            setOnTabSelectListener(object: OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewModel.changeTab(TabParams.getEnumAt(position))
                }

                override fun onTabReselect(position: Int) {
                }
            })
            // Index 0 is left as the layout's current tab, so only other indices are set here.
            if (mTab != 0) {
                setCurrentTab(mTab)
            }
        }
        // The view model receives the start tab directly, whether or not `setCurrentTab` fires
        // `onTabSelect`.
        viewModel.changeTab(TabParams.getEnumAt(mTab))

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alpha = 255 * (abs(verticalOffset) * 1.0f / appBar.totalScrollRange)
            titleBar.setBackgroundColor(Color.argb(alpha.toInt(),35,143, 247))
        })
    }
}
