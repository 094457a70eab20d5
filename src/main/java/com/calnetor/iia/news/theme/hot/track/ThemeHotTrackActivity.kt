/*
 * Hosts the hot-track screen. ARouter injects the topic extra, the layout comes from view binding,
 * and a lifecycle observer is registered with the fragment manager, binding, view model and topic.
 */
package com.calnetor.iia.news.theme.hot.track

import android.os.Bundle

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.news.databinding.NewsActivityThemeHotTrackBinding

import skin.support.annotation.DisableSkin

/**
 * 热点追踪、全部热点页面
 */
@DisableSkin
class ThemeHotTrackActivity : BaseActivity() {
    @JvmField
    var topic = ""

    private val binding by lazy {
        NewsActivityThemeHotTrackBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so the same instance survives configuration changes.
     */
    private val viewModel by viewModels<ThemeHotTrackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so topic is already set when initView passes it
        // on.
        ARouter.getInstance().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.commonTitleBar.setLeftButtonClickListener { finish() }
        lifecycle.addObserver(
            ThemeHotTrackWrapper(
                supportFragmentManager,
                binding,
                viewModel,
                topic
            )
        )
    }
}
