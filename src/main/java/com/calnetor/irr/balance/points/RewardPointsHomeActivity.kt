/*
 * Hosts the reward points mall screen by injecting the showTaskDialog route argument and adding a
 * RewardPointsMallFragment that receives it. The toolbar is lengthened by the status bar height so
 * its content sits below the transparent status bar. The detail button routes to the points detail
 * page, passing the current point total read from the view model.
 */
package com.calnetor.irr.balance.points

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceActivityRewardPointsHomeBinding
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.gyf.immersionbar.ImmersionBar

class RewardPointsHomeActivity : BaseActivity() {
    @JvmField
    @Autowired
    var showTaskDialog: Int? = 0

    private val binding by lazy { BalanceActivityRewardPointsHomeBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<RewardPointsViewModel>()

    private val colorH20 by lazy {
        ContextCompat.getColor(
            Utils.getContext(), R.color.color_H20
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before initView, so showTaskDialog already holds the routed value when it
        // is passed to the fragment.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()


        initView()
    }


    private fun initView() {
        // After recreation the fragment manager restores the fragment under this tag, so this
        // check prevents adding a second copy.
        if (supportFragmentManager.findFragmentByTag("RewardPointsMallFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.balance_fragment_points_mall,
                    RewardPointsMallFragment.newInstance(showTaskDialog),
                    "RewardPointsMallFragment"
                )
                .commitNowAllowingStateLoss()
        }

        val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(this)

        binding.toolBar.layoutParams?.let {
            // For example, a 48px toolbar with a 24px status bar becomes 72px tall, and the 24px
            // top padding keeps its content below the status bar.
            it.height += statusBarHeight
            binding.toolBar.setPadding(0, statusBarHeight, 0, 0)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvPointsDetail.setOnClickListener {
            ARouter.getInstance()
                .build("/mall/points/detail")
                .withInt("points", (viewModel.userPointResource.value as? PointsInfoBean)?.userPoints?.toInt()?:0)
                .navigation()
        }
    }
}
