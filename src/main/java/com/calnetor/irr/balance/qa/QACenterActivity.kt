/*
 * Hosts a three-page question-and-answer screen in which a tab strip and a ViewPager drive each
 * other, and opens on the page named by a routed argument. Title-bar buttons and a floating button
 * route to other screens, picking the login screen when no user is logged in. A reject count from
 * the view model controls a failure banner. The order in onCreate matters: injection fills
 * defaultTab before it is mapped to an index, and tab data is set before the adapter, whose page
 * count is read from the tab strip.
 */
package com.calnetor.irr.balance.qa

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.databinding.BalanceQaCenterActivityBinding
import com.calnetor.irr.balance.qa.excellent.ExcellentQaFragment
import com.calnetor.irr.balance.qa.questions.LatestQuestionsFragment
import com.calnetor.irr.balance.qa.reward.AwardWinningQaFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class QACenterActivity : BaseActivity() {
    private lateinit var binding: BalanceQaCenterActivityBinding

    private val viewModel: QACenterViewModel by viewModels()

    @JvmField
    @Autowired
    var defaultTab: String = QaHomeTabEnum.AWARD.tabName
    /**
     * Starting page index, replaced in onCreate by the index mapped from defaultTab.
     */
    var curTabIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before defaultTab is read below; otherwise the field still holds the AWARD tab
        // name.
        ARouter.getInstance().inject(this)
        curTabIndex = QaHomeTabEnum.obtainTabIndexByName(defaultTab)

        binding = BalanceQaCenterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)

        initView()

        initLiveData()
    }

    private fun initView() {
        binding.titleBar.setLeftButtonClickListener {
            finish()
        }
        // Whichever route is taken, the click also hides the failure banner.
        binding.titleBar.setRightButtonClickListener {
            if (User.isLogin()) {
                ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/qa/my")).navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
            binding.tvQaState.visibility = View.GONE
        }

        // This must come before the adapter is set because InnerPageAdapter.getCount returns
        // tabCount, so these three titles give a page count of 3.
        binding.tabLayout.setTabData(
            ArrayList<CustomTabEntity>().apply {
                arrayListOf("精华问答", "获奖问答", "最新提问").forEach {
                    add(object : CustomTabEntity {
                        override fun getTabTitle(): String = it

                        override fun getTabSelectedIcon(): Int = 0

                        override fun getTabUnselectedIcon(): Int = 0
                    })
                }
            })

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The pager's onPageSelected sets the tab back, so a selection from either side
                // keeps both on the same index.
                binding.vpContainer.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.vpContainer.apply {
            adapter = InnerPageAdapter(supportFragmentManager)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    binding.tabLayout.currentTab = position
                }
            })

            // Keep the initial tab within the page range
            var curTabIndex = curTabIndex
            // With a count of 3, an index of 5 becomes 2 and -1 becomes 0. The local copy shadows
            // the field, so the field keeps its unclamped value.
            if (curTabIndex >= adapter!!.count) {
                curTabIndex = adapter!!.count - 1
            } else if (curTabIndex < 0) {
                curTabIndex = 0
            }
            currentItem = curTabIndex
        }
        binding.ivQuestions.setOnClickListener {
            if (User.isLogin()) {
                ARouter.getInstance().build("/rrpqa/question/create").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }

    private fun initLiveData() {
        // If the data or its rejectCount is null, the banner keeps its current visibility. A count
        // of 3 shows "3" before the suffix text, and a count of zero or less hides the banner.
        viewModel.rejectCountResource.observe(this) {
            it?.let { data ->
                data.rejectCount?.let { count ->
                    binding.tvQaState.visibility = if (count > 0) {
                        binding.tvQaState.text = "$count" + "条内容发布失败"
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
        // Starts the load whose result reaches the observer registered above.
        viewModel.fetchRejectCount()
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page currently shown is moved to the
     * resumed state.
     */
    private inner class InnerPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = binding.tabLayout.tabCount
        override fun getItem(position: Int): BaseFragment {
            // Any position past 1 falls to LatestQuestionsFragment, which with three tabs is only
            // position 2.
            return when (position) {
                0 -> ExcellentQaFragment.newInstance()
                1 -> AwardWinningQaFragment.newInstance()
                else -> LatestQuestionsFragment.newInstance()
            }
        }

    }
}
