package com.calnetor.iia.news.main_v2.flash

import com.calnetor.iia.news.main_v2.common.flash.BaseFlashFragment

/**
 * 7x24 快讯列表（[FlashPresenter] 加载）；“重要资讯”开关经 [setShowHotNews] 交给 presenter。
 */
class FlashNewsFragment : BaseFlashFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FlashNewsFragment()
    }

    override fun createPresenter(rv: RvWrapper): IContract.IPresenter = FlashPresenter(rv)

    /**
     * Hands the important-news switch to the presenter, which loads the list again when it changes.
     */
    fun setShowHotNews(show: Boolean) {
        (mPresenter as? FlashPresenter)?.setShowHotNews(show)
    }
}
