/*
 * Hosts the report essence fragment in fl_container and passes on the domain and symbol route
 * values, turning null into an empty string.
 */
package com.calnetor.iia.report.dehydration

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.essence.ReportEssenceFragment

class DehydrationMainActivity : BaseActivity() {

    override fun getContentLayoutRes(): Int {
        return R.layout.rrp_report_activity_dehydration
    }

    /**
     * This is a public JvmField so ARouter's inject in onCreate can assign it, and inject must run
     * before the fragment is created from it.
     */
    @JvmField
    var domain: String? = ""

    @JvmField
    var symbol: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_B13))
        // replace runs on every onCreate, so a recreated activity swaps in a new fragment for any
        // restored one.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, ReportEssenceFragment.newInstance(domain ?: "", symbol ?: ""))
                .commit()
    }

}
