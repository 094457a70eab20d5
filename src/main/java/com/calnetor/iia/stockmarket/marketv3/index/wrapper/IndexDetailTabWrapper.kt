/*
 * Supplies the pages of an index detail screen: the base tab wrapper takes titles from
 * getTitleList and asks getFragment for each position. The stock page and the news page both get
 * the index's secid, or null when no StockBean was given. setTitleList replaces the list and has
 * the base refresh its pages.
 */
package com.calnetor.iia.stockmarket.marketv3.index.wrapper

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.stockmarket.marketv3.index.news.NewsFragment
import com.calnetor.iia.stockmarket.marketv3.index.stare.StareFragment
import com.calnetor.iia.stockmarket.marketv3.index.stock.StockFragment
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class IndexDetailTabWrapper(context: Context, fm: FragmentManager, rootView: View, private val indexBean: StockBean?)
    : BaseTabWrapper(context, fm, rootView) {
    init {
        viewPager?.offscreenPageLimit = 1
    }

    private var titleList: MutableList<String> = mutableListOf("成份股", "资讯")

    override fun getTitleList(): MutableList<String> {
        return titleList
    }

    /** Replaces the tab titles and rebuilds the pages. */
    fun setTitleList(titles: MutableList<String>) {
        titleList = titles
        notifyDataSetChanged()
    }

    override fun getFragment(position: Int): Fragment {
        return when (position) {
            1 -> NewsFragment.newInstance(indexBean?.secid)
            // This position is reached only when the title list has a third entry; the default two
            // titles give positions 0 and 1.
            2 -> StareFragment.newInstance()
            else -> StockFragment.newInstance(indexBean?.secid)
        }
    }
}
