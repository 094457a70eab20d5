/*
 * Hosts the two follow pages and owns the FollowMainViewModel that both fragments share. onCreate
 * injects the routed tab and builds the pager and tab strip. It then subscribes to cancel results
 * before the first fetch, so every successful cancel from a fragment triggers a full reload of the
 * lists.
 */
package com.calnetor.irr.home.follow

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.flyco.tablayout.SlidingTabLayout

class FollowMainActivity: BaseTitleActivity() {

    @JvmField
    @Autowired(name = "tab")
    var tab: Int = 0

    private val viewModel: FollowMainViewModel by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.home_follow_main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initView, because setCurrentTab reads tab.
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }

    private fun initView() {
        val viewPager = findViewById<DYViewPager>(R.id.viewPager)
        val tabLayout = findViewById<SlidingTabLayout>(R.id.tabLayout)
        tabLayout?.run {
            viewPager?.adapter = InnerPageAdapter(supportFragmentManager)
            setViewPager(viewPager)
            // Passing false selects the starting page without a smooth scroll.
            setCurrentTab(tab, false)
        }
    }

    private fun initData() {
        // Only a true result refetches; false or null leave the lists as they are.
        viewModel.cancelFollowResource.observe(this) { data ->
            if (data == true) {
                viewModel.fetchFollowList()
            }
        }
        viewModel.fetchFollowList()
    }

    /**
     * With this behavior only the visible page's fragment reaches the resumed state, while the
     * other stays started.
     */
    private class InnerPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // The page position doubles as the fragment's tab index, so page 0 shows the tag list
            // and page 1 the column list.
            return FollowItemFragment.newInstance(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                "线索类别标签"
            } else {
                "专栏"
            }
        }
    }
}
