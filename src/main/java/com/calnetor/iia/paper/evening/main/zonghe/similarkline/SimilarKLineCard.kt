/*
 * Shows a card of similar K-line rows for one of two directions, driven by LiveData on an
 * EveningZongHeViewModel shared across the hosting activity. Choosing a tab asks the view model to
 * load that direction, and the currentSimilarKLineData observer then rebuilds the rows or shows
 * the empty view. Other observers switch the whole card's visibility, pick the starting tab and
 * show or hide the detail link. The view model is fetched and the observers are attached in
 * onViewCreated, so all of this depends on the layout from getLayout being inflated first.
 */
package com.calnetor.iia.paper.evening.main.zonghe.similarkline

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.detail.SimilarKLineDetailActivity
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.view.SimilarKLineItemView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class SimilarKLineCard(context: Context): BaseStatusCardView(context) {

    /**
     * Scoped to the activity, so this card sees the same instance and data as anything else in
     * that activity asking for EveningZongHeViewModel.
     */
    private var viewModel: EveningZongHeViewModel? = null

    private var tabLayout: CommonTabLayout? = null
    private var itemContainer: LinearLayoutCompat? = null
    private var wrapperView: View? = null
    private var emptyView: View? = null

    override fun getLayout(): Int {
        return R.layout.paper_evening_similar_k_line_card
    }

    override fun onViewCreated(view: View?) {
        // The context must be a FragmentActivity, since the cast throws otherwise; the same cast
        // is repeated as the lifecycle owner for every observer below.
        viewModel = ViewModelProvider(context as FragmentActivity).get(EveningZongHeViewModel::class.java)

        tabLayout = view?.findViewById(R.id.tl_tab)
        // Tab order has to match the enum indexes, because both the select listener and the detail
        // link map a tab position back to an enum through getEnumByIndex.
        tabLayout?.setTabData(arrayListOf<CustomTabEntity>(
            object : CustomTabEntity {
                override fun getTabTitle(): String = SimilarKLineEnum.UP.title
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            },
            object : CustomTabEntity {
                override fun getTabTitle(): String = SimilarKLineEnum.DOWN.title
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            }
        ))
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A position with no matching enum makes no request.
                SimilarKLineEnum.getEnumByIndex(position)?.let {
                    viewModel?.getCurrentSimilarKLineData(it)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        itemContainer = view?.findViewById(R.id.ll_container)
        wrapperView = view?.findViewById(R.id.ll_wrapper)
        emptyView = view?.findViewById(R.id.tv_empty)

        RxJavaUtils.viewClick(view?.findViewById(R.id.tv_jump_1)) {
            context.startActivity(Intent(context, SimilarKLineDetailActivity::class.java).apply {
                // With no tab layout, position 0 is used, so the UP title is passed.
                putExtra("tab", SimilarKLineEnum.getEnumByIndex(tabLayout?.currentTab ?: 0)?.title)
                putExtra("date", viewModel?.date)
            })
        }

        RxJavaUtils.viewClick(view?.findViewById(R.id.tv_jump_2)) {
            ARouter.getInstance().build("/stock/similarkline/search").navigation()
        }

        viewModel?.similarKLineCardVisible?.observe(context as FragmentActivity, Observer {
            view?.findViewById<View>(R.id.container)?.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel?.currentSimilarKLineData?.observe(context as FragmentActivity, Observer<List<SimilarKLineCellBean>?> {
                // Cleared on every emission so a new list replaces the old rows instead of being
                // added after them.
                itemContainer?.removeAllViews()
                // A null list and an empty list are both treated as having no data.
                if (it.isNullOrEmpty()) {
                    wrapperView?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                } else {
                    wrapperView?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE

                    it.forEach { data ->
                        itemContainer?.let { container ->
                            SimilarKLineItemView(context).apply {
                                setData(data)
                                container.addView(this)
                            }
                        }
                    }
                }
        })

        viewModel?.similarKLineDefaultTab?.observe(context as FragmentActivity, Observer<Int> {
            // Setting the tab here does not call onTabSelect, so the data request for the new tab
            // is made explicitly on the next line.
            tabLayout?.currentTab = it
            viewModel?.getCurrentSimilarKLineData(SimilarKLineEnum.getEnumByIndex(it))
        })

        viewModel?.similarKLineCheckMore?.observe(context as FragmentActivity, Observer {
            view?.findViewById<View>(R.id.tv_jump_1)?.visibility = if (it) View.VISIBLE else View.GONE
        })

        // The UP data is requested once at setup, whether or not a default tab arrives later.
        viewModel?.getCurrentSimilarKLineData(SimilarKLineEnum.UP)

    }

    override fun destroy() {

    }

}
