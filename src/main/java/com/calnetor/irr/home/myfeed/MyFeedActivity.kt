/*
 * Hosts a two-tab pager of the user's purchased-content feeds and is opened only for a logged-in
 * user. onCreate checks login, lets ARouter inject the TAB extra, then builds the tab wrapper and
 * selects that tab. Tab 0 shows the updates list and any other index shows the goods list.
 */
package com.calnetor.irr.home.myfeed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.myfeed.myfeedupdate.MyFeedUpdateFragment
import com.calnetor.irr.home.myfeed.mygoods.MyFeedGoodsFragment

class MyFeedActivity : BaseTitleActivity() {
    @JvmField
    @Autowired(name = "TAB")
    var tab: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who isn't logged in is sent to the input page, and the return skips injection and
        // the pager.
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            finish()
            return
        }
        // Injection must run before the next line reads tab; without it the default 0 always
        // selects the updates tab.
        ARouter.getInstance().inject(this)
        TabWrapper().viewPager.currentItem =tab
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.home_my_feed_activity
    }

    inner class TabWrapper : BaseTabWrapper(this@MyFeedActivity, supportFragmentManager, rootView) {
        public override fun getTitleList(): List<String> {
            return mutableListOf("已购更新", "我的已购")
        }
        public override fun getFragment(position: Int): Fragment {
            return if (position == 0) MyFeedUpdateFragment.instance() else MyFeedGoodsFragment.instance()
        }
    }
}
