/*
 * Hosts MarketHkFragment under a title bar with a back icon, and applies the skin's status bar and
 * background color on creation.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import android.os.Bundle
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import skin.support.annotation.Skinable

@Skinable
class MarketHkActivity: BaseTitleActivity() {
    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_market_v2_hk_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))

        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)

        // On recreation the fragment manager restores the fragment itself, so adding it only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, MarketHkFragment())
            .commitAllowingStateLoss()
    }
}
