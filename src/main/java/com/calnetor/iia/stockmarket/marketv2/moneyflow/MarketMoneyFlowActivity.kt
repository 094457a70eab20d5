/*
 * Builds the money-flow screen: it skins the status bar and window background, makes the title
 * bar's left button close the screen, and gets the activity-scoped MarketMoneyFlowViewModel. It
 * then makes a CardLifeContainer over the root view visible and calls start() on the view model.
 * onDestroy undoes this in reverse: the container goes invisible and the view model is stopped
 * before the base class tears down.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import skin.support.annotation.Skinable

@Skinable
class MarketMoneyFlowActivity : BaseActivity() {

    var viewModel: MarketMoneyFlowViewModel? = null
        private set

    private var titleBar: DYTitleBar? = null

    private var cardLifeWrapper: LifeContainerWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))

        titleBar = findViewById(R.id.title_bar)
        RxJavaUtils.viewClick(titleBar?.leftButton) {
            finish()
        }

        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so the card data it holds is kept.
        viewModel = ViewModelProvider(this).get(MarketMoneyFlowViewModel::class.java)

        cardLifeWrapper = CardLifeContainer(this, this.rootView)
        cardLifeWrapper!!.visible()
        viewModel?.start()

        // applySkin runs last, after the title bar has been found, so its icons can be set.
        applySkin()
    }

    override fun getContentLayoutRes() = R.layout.stockmarket_activity_market_hk_money_flow

    override fun onDestroy() {
        // Teardown runs before super.onDestroy, while the container and view model are still in
        // place.
        cardLifeWrapper?.inVisible()
        viewModel?.stop()
        super.onDestroy()
    }

    override fun applySkin() {
        super.applySkin()
        // The icons are set here, not only in onCreate, so they are reapplied whenever the skin
        // changes.
        titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        titleBar?.setRightButtonResource(R.drawable.common_theme_ic_title_search_0)
    }
}
