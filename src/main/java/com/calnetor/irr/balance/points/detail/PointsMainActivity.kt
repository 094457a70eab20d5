/*
 * Shows the user's points balance, which arrives as the ARouter extra "points". The screen also
 * has a link to a static web page explaining points and a two-tab pager for points earned and
 * points used. onCreate injects the extra first, then sets the translucent dark status bar, calls
 * super, and finally calls initView. The injection must come before initView, since initView
 * writes ownPoints into the balance text. The pager's adapter supplies both the fragments and the
 * tab titles that DYTabLayout displays.
 */
package com.calnetor.irr.balance.points.detail

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.points.detail.get.PointsGetFragment
import com.calnetor.irr.balance.points.detail.use.PointsUseFragment

/**
 * 个人中心-我的积分
 */
class PointsMainActivity:BaseActivity() {

    @JvmField
    @Autowired(name = "points")
    var ownPoints = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must precede initView, or the balance text would show the default 0.
        ARouter.getInstance().inject(this)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_activity_points_main
    }

    private fun initView(){
        // If rootView is null, no listener, balance or pager is set up at all.
        val view = rootView
        if (view != null) {
            view.findViewById<AppCompatImageView>(R.id.btn_back)?.setOnClickListener { finish() }
            view.findViewById<AppCompatTextView>(R.id.tv_points_detail)?.setOnClickListener {
                try {
                    // The URL is built from the configured web base URL. Navigation failures are
                    // printed rather than thrown.
                    ARouter.getInstance()
                        .build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/pages/static?id=10019"))
                        .navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            view.findViewById<AppCompatTextView>(R.id.tv_own_points)?.text = ownPoints.toString()

            val tabLayout = view.findViewById<DYTabLayout>(R.id.tab_layout)
            val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
            // The adapter is set before setupWithViewPager so the tabs can take their titles from
            // getPageTitle.
            viewPager?.adapter = MyAdapter(supportFragmentManager)
            tabLayout?.setupWithViewPager(viewPager)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, while the
     * other page stays at most STARTED.
     */
    class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        companion object{
            /**
             * The title order must match getItem: index 0 is the earned tab and index 1 is the
             * used tab.
             */
            private val pageTitles = listOf("积分获得", "积分使用")
        }
        override fun getCount(): Int {
            return pageTitles.size
        }


        override fun getItem(position: Int): BaseFragment {
            // Any position other than 1, including 0, yields PointsGetFragment.
            return if (position == 1) PointsUseFragment() else PointsGetFragment()
        }


        /**
         * An index beyond the two titles would throw, but the pager only asks for positions below
         * getCount.
         */
        override fun getPageTitle(position: Int): String {
            return pageTitles[position]
        }

    }
}
