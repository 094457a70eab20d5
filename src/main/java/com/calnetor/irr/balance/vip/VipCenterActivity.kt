/*
 * Shows the VIP centre screen with a member card, a single silver-member page in a pager and an
 * activity entry. onResume asks the view model for VIP info and activity config each time. The
 * observers set in initLiveData push the results into the card and into the entry's visibility and
 * text. A tap on the entry checks the latest config against server time before it opens the
 * address page, and then refetches the config.
 */
package com.calnetor.irr.balance.vip

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceVipCenterActivityBinding
import com.calnetor.irr.balance.vip.child.VipChildFragment
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class VipCenterActivity : BaseActivity() {
    private lateinit var binding: BalanceVipCenterActivityBinding
    /**
     * Scoped to this activity, so its LiveData values survive configuration changes and are
     * refreshed by the onResume requests.
     */
    private val viewModel: VipCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BalanceVipCenterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        StatusBarUtils.setStatusBarColor(this, Color.rgb(24, 10, 71))
        initView()
        initLiveData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_vip_center_activity
    }

    private fun initView() {
        binding.titleBar.setLeftButtonClickListener {
            finish()
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { it, verticalOffset ->
            var alpha = (abs(verticalOffset / it.totalScrollRange.toFloat()))
            if (alpha > 0.75f) {
                alpha = 1f
            }
            alpha *= 255f
            binding.toolBar.setBackgroundColor(Color.argb(alpha.toInt(), 0x07, 0x07, 0x3a))
        })

        // The tab strip is hidden, yet it is still filled and linked both ways with the pager
        // below. Tab selection sets the page, and page selection sets the tab.
        binding.tabLayout.visibility = View.GONE
        val arrayListOf = ArrayList<CustomTabEntity>()
        // Adds one tab per level in this list. The title is the enum constant name, and 0 means no
        // icons.
        listOf(VipLevelEnum.SILVER_MEMBER).forEach {
            val itemTab = object : CustomTabEntity {
                override fun getTabTitle(): String = it.name

                override fun getTabSelectedIcon(): Int = 0

                override fun getTabUnselectedIcon(): Int = 0
            }
            arrayListOf.add(itemTab)
        }
        binding.tabLayout.setTabData(arrayListOf)

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpContainer.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.vpContainer.adapter = InnerPageAdapter(supportFragmentManager)

        binding.vpContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.clActivityEntry.setOnClickListener {
            val activityInfo = viewModel.activityConfigResource.value
            // The entry counts as expired when no config is loaded yet or server time has reached
            // endTimestamp. A null endTimestamp counts as 0, so it reads as expired for any
            // non-negative server time.
            if (activityInfo == null || IiaTimeManager.getServerTimeStamp() >= activityInfo.endTimestamp ?: 0L) {
                ToastUtils.showShortToast(it.context, "活动已过期")
            } else {
                ARouter.getInstance().build(
                    Uri.parse("${CommonConfig.mRobotWebBaseUrl}/rrpactivity/address?activityId=20211111&dyNewVC=1")
                ).navigation()
            }

            //重新拉取活动配置
            viewModel.fetchActivityConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, including the first one after onCreate, so coming
        // back from the address page refreshes both the card and the entry.
        viewModel.requestVipInfos()
        viewModel.fetchActivityConfig()
    }

    private fun initLiveData() {
        viewModel.vipInfoResource.observe(this) {
            binding.cardMemberInfo.refreshCard(it)
        }

        // This check is stricter than the tap check, because it also hides the entry unless
        // canPickedGifts is true. It is also looser at the end: the exact end timestamp still
        // shows the entry, since it uses > rather than >=.
        viewModel.activityConfigResource.observe(this) {
            //如果不能领取或者当前时间大于活动结束时间则不显示
            if (it == null || it.canPickedGifts != true || IiaTimeManager.getServerTimeStamp() > it.endTimestamp ?: 0L) {
                binding.clActivityEntry.visibility = View.GONE
            } else {
                binding.clActivityEntry.visibility = View.VISIBLE
                // Builds two lines of text: a fixed prompt, then the end time at 10sp.
                binding.tvActivityTime.text = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendText("抓紧填写收货地址\n")
                    .appendSpanList(
                        "${it.endTimeStr}结束",
                        AbsoluteSizeSpan(ScreenUtils.sp2px(10f))
                    )
                    .build()
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED. The count
     * of 1 must match the single tab built above, or the pager and tab positions fall out of step.
     */
    private inner class InnerPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return VipChildFragment.newInstance(VipLevelEnum.SILVER_MEMBER)
        }

        override fun getCount(): Int {
            return 1
        }

    }
}
