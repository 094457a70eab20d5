/*
 * Hosts the mall main fragment under a dark status bar. onCreate styles the status bar, then puts
 * a new RoboMallMainFragmentV2 into balance_fl_container with KEY_NEED_BACK set to true, and
 * commits the transaction at once.
 */
package com.calnetor.irr.balance.goods

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.mall.main.RoboMallMainFragmentV2

class GoodsListActivity : BaseActivity() {

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_activity_goods_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.web_title_dark_color))
        supportFragmentManager.beginTransaction().apply {
            val fragment = RoboMallMainFragmentV2()
            fragment.arguments = Bundle().apply {
                putBoolean("KEY_NEED_BACK", true)
            }
            replace(R.id.balance_fl_container, fragment, "RoboMallMainFragmentV2")
            // The visible hint is set before the commit, so it is already true when the fragment
            // is added.
            if (!fragment.userVisibleHint){
                fragment.userVisibleHint = true
            }
            // Commits synchronously, and does not throw if the activity state was already saved.
            commitNowAllowingStateLoss()
        }
    }
}
