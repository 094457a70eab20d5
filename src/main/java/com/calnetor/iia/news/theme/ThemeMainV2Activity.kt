/*
 * Hosts the theme research page. On create it reports exposure, attaches the app bar and share
 * wrappers, and wraps the root view for card visibility. It also registers the rank card view
 * model as a lifecycle observer and sets up the top time wrapper. onResume and onPause pass
 * visibility on to the card wrapper.
 */
package com.calnetor.iia.news.theme

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.news.R
import com.calnetor.iia.news.theme.rank.ThemeMainRankCardViewModel
import com.calnetor.iia.news.utils.exposureThemeMainTrack

/**
 * 机器人 主题投研 页面
 */
class ThemeMainV2Activity : BaseActivity() {
    private var cardLifecycle: LifeContainerWrapper? = null

    override fun getContentLayoutRes(): Int = R.layout.news_theme_main_v2_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 埋点上报曝光
        exposureThemeMainTrack()

        // 顶部导航
        ThemeAppBarWrapper(this)

        // 分享
        ThemeShareWrapper(this)

        // 生命周期管理
        cardLifecycle = LifeContainerWrapper(getRootView() as View)

        val model = ViewModelProvider(this).get(ThemeMainRankCardViewModel::class.java)
        // Registering the model lets it receive this activity's lifecycle events directly.
        lifecycle.addObserver(model)

        TopTimeWrapper(this)
    }

    override fun onResume() {
        super.onResume()
        cardLifecycle?.visible()
    }

    override fun onPause() {
        // Cards are marked hidden before the base pause runs. This mirrors onResume, which marks
        // them visible after the base resume.
        cardLifecycle?.inVisible()
        super.onPause()
    }


}
