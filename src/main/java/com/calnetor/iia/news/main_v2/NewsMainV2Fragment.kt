/*
 * Builds the tab pager in onViewCreated and hands visibility and destroy events to a
 * RenewalWrapper created in onCreate; recreateTabs goes through the TabWrapper.
 */
package com.calnetor.iia.news.main_v2

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.news.R
import com.calnetor.iia.news.main_v2.common.BaseNewsFragment
import com.calnetor.iia.news.main_v2.flash.FlashNewsFragment
import com.calnetor.iia.news.main_v2.renewal.RenewalWrapper

/**
 * 资讯首页：资讯列表的标签页（快讯），再点当前标签刷新该页；科创板专栏的续订提醒由 [RenewalWrapper]
 * 按购买状态显示，购买状态每次变化时重建标签。
 */
class NewsMainV2Fragment : BaseFragment() {

    /**
     * Null until onViewCreated, so recreateTabs before that does nothing.
     */
    private var mTabWrapper: TabWrapper? = null

    private var mRenewalWrapper: RenewalWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before any view exists, so it is in place for the visibility
        // callbacks.
        mRenewalWrapper = RenewalWrapper(this)
    }

    override fun getContentLayoutRes(): Int = R.layout.news_main_v2_fragment

    override fun onViewCreated(rootView: View) {
        val tabWrapper = TabWrapper(rootView.context, childFragmentManager, rootView)
        // Told before the page is selected, so an equal position is a repeat tap.
        tabWrapper.dyTabLayout?.setItemClickListener { _, _, position, _ ->
            if (tabWrapper.viewPager?.currentItem == position) {
                (tabWrapper.adapter?.curFrament as? BaseNewsFragment)?.onRefresh()
            }
        }
        mTabWrapper = tabWrapper
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Only a visible state is forwarded; hiding reaches the wrapper through onInvisible.
        if (userVisibleHint) {
            mRenewalWrapper?.onVisible()
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        mRenewalWrapper?.onInvisible()
    }

    override fun onDestroy() {
        // The wrapper is released before the base fragment's own teardown.
        mRenewalWrapper?.onDestory()
        super.onDestroy()
    }

    /**
     * 重建标签与页面
     */
    fun recreateTabs() {
        mTabWrapper?.notifyDataSetChanged()
    }

    private class TabWrapper(context: Context, fm: FragmentManager, rootView: View) : BaseTabWrapper(context, fm, rootView) {
        override fun getTitleList(): MutableList<String> {
            // A single title, so the pager has one page: the flash news list.
            return mutableListOf(mContext.getString(R.string.news_main_v2_tab_flash))
        }

        override fun getFragment(position: Int): Fragment {
            // Ignores position and returns a new FlashNewsFragment on each call.
            return FlashNewsFragment.newInstance()
        }
    }
}
