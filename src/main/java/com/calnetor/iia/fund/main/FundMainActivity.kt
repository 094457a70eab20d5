/*
 * Hosts the fund home screen: after the base activity supplies the layout, it makes the status bar
 * translucent and puts a FundMainFragment with its back arrow enabled into the container.
 */
package com.calnetor.iia.fund.main

import android.os.Bundle
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.module_common.base.BaseActivity

class FundMainActivity : BaseActivity() {
    override fun getContentLayoutRes(): Int {
        return R.layout.dy_fund_main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, FundMainFragment.newInstance(true)).commit()
    }
}
