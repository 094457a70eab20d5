package com.calnetor.iia.news.main_v2.flash

import com.calnetor.iia.news.main_v2.common.flash.BaseFlashFragment

/**
 * 7x24 快讯列表；“重要资讯”开关经 [setShowHotNews] 只看重要的快讯。
 */
class FlashNewsFragment : BaseFlashFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FlashNewsFragment()
    }

    override fun createPresenter(rv: RvWrapper): IContract.IPresenter = FlashPresenter(rv)

    /**
     * Lists only the hot news when show is true, all of them otherwise.
     */
    fun setShowHotNews(show: Boolean) {
        (mPresenter as? FlashPresenter)?.setShowHotNews(show)
    }
}
