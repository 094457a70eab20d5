/*
 * Shows a tabbed detail screen of similar K-line lists. ARouter injects the "tab" title and "date"
 * extras, and TabWrapper builds one page per title from SimilarKLineEnum.getList(), giving each
 * page the same date. The pager then opens on the page whose enum title matches the requested tab.
 * Injection has to run before the wrapper is built, because the wrapper copies date at
 * construction.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineEnum

class SimilarKLineDetailActivity : BaseTitleActivity() {

    @Autowired(name = "tab")
    @JvmField
    var tab = "未来10日看好"

    @Autowired(name = "date")
    @JvmField
    var date: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, date stays "" and tab keeps its default title when TabWrapper reads
        // them just below.
        ARouter.getInstance().inject(this)
        SimilarKLineDetailActivity.TabWrapper(
            this, supportFragmentManager,
            rootView, date
        ).also {
            it.getViewPager()?.apply {
                // When the title lookup yields null, the pager stays on the first page (index 0).
                currentItem = SimilarKLineEnum.getEnumByTitle(tab)?.index ?: 0
            }
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_activity_energy_performance_detail
    }

    class TabWrapper(context: Context, fm: FragmentManager, rootView: View, private val date: String):
        BaseTabWrapper(context, fm, rootView) {
        override fun getTitleList(): MutableList<String> = SimilarKLineEnum.getList()

        override fun getFragment(position: Int): Fragment {
            // The pager position is passed as the fragment's tab index, so page order must match
            // the SimilarKLineEnum list order.
            return SimilarKLineDetailFragment.newInstance(position, date )
        }
    }
}
