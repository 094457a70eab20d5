/*
 * Shows a theme course card that gets ThemeIndustryChainCardViewModel from its hosting context,
 * observes columnResource, shows a loading state and triggers the fetch. Each posted value either
 * fills the adapter or switches the status view to no-data. Tapping the card, or an item without a
 * link, opens the theme center page, while items with a link are routed through ARouter.
 * Refreshing from the status view registers a login listener that opens the theme course tools
 * page.
 */
package com.calnetor.iia.news.theme.industry

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.ThemeColumnResponse
import com.calnetor.iia.news.databinding.NewsThemeIndustryChainCardBinding

/**
 * 主题中心- 产业链课程卡片
 */

class ThemeIndustryChainCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    /**
     * Stays null when the context is not a ViewModelStoreOwner; every viewModel?. call below then
     * does nothing.
     */
    private var viewModel: ThemeIndustryChainCardViewModel? = null
    /**
     * Declared before the init block, so the layout is inflated and attached under this card
     * before initView runs.
     */
    private val binding: NewsThemeIndustryChainCardBinding =
        NewsThemeIndustryChainCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Must come before initLiveData, because the observer renders through the adapter
        // installed here.
        initView()
        initLiveData()
    }

    private fun initView() {
        binding.root.setOnClickListener {
            onJumpThemeCenter()
        }

        binding.commonRecyclerview.apply {
            // The transparent 10dp divider only adds spacing between items.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(Utils.getContext())
                    .color(Color.TRANSPARENT).size(ScreenUtils.dp2px(10f)).build()
            )
            adapter = IndustryChainAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val url = getItem(position)?.link
                    // A null item or a blank link falls back to the theme center page.
                    if (url.isNullOrBlank()) {
                        onJumpThemeCenter()
                    } else {
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                }
            }
        }

        binding.newsSvNoAuthStatus.apply {
            bindContainerView(binding.newsGroupContainer)
            setRefreshStatusListener {
                // The block given here navigates to the tools goods detail with type THEME_COURSE.
                RfLoginCallBack.setLoginListener {
                    ARouter.getInstance()
                        .build("/mall/goods/detail/tools")
                        .withString("type", "THEME_COURSE")
                        .navigation()
                }
            }
        }
    }

    private fun onJumpThemeCenter() {
        // Built on every call, so it uses the current value of mRobotWebBaseUrl.
        val themeCenterUrl = "${CommonConfig.mRobotWebBaseUrl}/theme/center"
        ARouter.getInstance().build(Uri.parse(themeCenterUrl)).navigation()
    }

    private fun initLiveData() {
        val ctx = context
        if (ctx is ViewModelStoreOwner) {
            // Scoped to the hosting context, so cards sharing that context share one view model
            // and one columnResource.
            viewModel = ViewModelProvider(ctx).get(ThemeIndustryChainCardViewModel::class.java)
        }
        if (getContext() is LifecycleOwner) {
            viewModel?.columnResource?.observe(getContext() as LifecycleOwner, Observer {
                binding.newsSvNoAuthStatus.hideLoading()
                // A null value and an empty displayItems list both end in the no-data state.
                if (it?.displayItems.isNullOrEmpty()) {
                    binding.newsSvNoAuthStatus.onNoDataFail()
                } else {
                    it?.displayItems?.let { data ->
                        render(data)
                    }
                }

            })
        }
        // Loading is shown before the fetch starts, and the observer hides it on every posted
        // value.
        binding.newsSvNoAuthStatus.showLoading()
        viewModel?.fetchThemeCourseNotice()
    }

    private fun render(displayItems: MutableList<ThemeColumnResponse.ThemeItemWrapperBean>) {
        (binding.commonRecyclerview.adapter as? IndustryChainAdapter)?.apply {
            // Replaces the whole list rather than appending.
            setNewData(displayItems)
        }
    }

    override fun destroy() {

    }

    private class IndustryChainAdapter :
        BaseQuickAdapter<ThemeColumnResponse.ThemeItemWrapperBean, BaseViewHolder>(R.layout.news_item_theme_industry_chain_layout) {

        override fun convert(holder: BaseViewHolder, item: ThemeColumnResponse.ThemeItemWrapperBean?) {
            // A null item or field falls back to resource id 0 and empty text, so every row's
            // views are set on each bind.
            holder.setImageResource(R.id.news_iv_icon, item?.iconRes ?: 0)
                .setText(R.id.news_tv_title, item?.itemName ?: "")
                .setText(R.id.news_tv_desc, item?.itemDesc ?: "")
        }
    }
}
