/*
 * Hosts one MarketMainV3Fragment under a translucent status bar and can scroll it to the sub tab
 * named by the routed extra. The injection must run before subTab is read. The fragment is looked
 * up by tag so that a recreated activity reuses it.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import skin.support.annotation.Skinable

@Skinable
class MarketMainV3Activity : BaseActivity() {
    companion object {
        private const val EXTRA_SUB_TAB = "subTab"
        private const val FRAGMENT_TAG = "MarketMainV3Fragment"
    }

    @JvmField
    @Autowired(name = EXTRA_SUB_TAB)
    var subTab: String? = null

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_market_main_v3_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        // Fills subTab from the intent extras, which the read further down depends on.
        ARouter.getInstance().inject(this)
        // A fragment restored by the manager under this tag is reused rather than added a second
        // time.
        var fragment = supportFragmentManager.findFragmentByTag("MarketMainV3Fragment") as? MarketMainV3Fragment
        if (fragment == null) {
            fragment = MarketMainV3Fragment()
        }
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "MarketMainV3Fragment")
                .commitAllowingStateLoss()
        }

        // The local copy gives the posted lambda a stable non-null value.
        val subTab = this.subTab
        if (subTab != null) {
            // Posting defers the scroll to a later main-thread message, after onCreate has
            // returned.
            this.rootView.post {
                fragment?.scrollToAnchor(subTab)
            }
        }
    }
}
