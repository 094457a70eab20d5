/*
 * Shows one tab per date returned by ThemePotentialListViewModel, and each tab hosts a
 * ThemePotentialListFragment for that date. onCreate inflates the layout and wires the back button
 * and status view. It then observes the date list, shows loading and starts the fetch. A null or
 * empty list switches the status view to its no-data state. Otherwise the dates are stored in
 * tabs, and the tab wrapper is built on the first delivery and only notified on later ones.
 * TabWrapper reads the activity's tabs field directly, so tabs must be assigned before the wrapper
 * is created or notified.
 */
package com.calnetor.iia.news.theme.potential.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.view.statusview.StatusViewKt
import com.calnetor.iia.news.R

class ThemePotentialListActivity : BaseActivity() {

    private val viewModel: ThemePotentialListViewModel by viewModels()

    private lateinit var statusView: StatusViewKt
    private lateinit var groupContainer: Group
    private var tabWrapper: TabWrapper? = null

    /**
     * Shared with TabWrapper. getTitleList dereferences it with !!, so it must hold a value
     * whenever the wrapper asks for titles.
     */
    private var tabs: MutableList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_activity_theme_potential_list)
        initView()
        initLiveData()
    }

    private fun initView () {
        findViewById<DYTitleBar>(R.id.common_title_bar).setLeftButtonClickListener(
            View.OnClickListener {
            finish()
        })

        groupContainer = findViewById(R.id.group_content)
        statusView = findViewById(R.id.common_status_view)
        statusView.bindContainerView(groupContainer)
    }

    private fun initLiveData () {
        viewModel.potentialDateResource.observe(this) {
            // Each emission is handled 100 ms later on the root view's message queue, not inside
            // the observer callback itself.
            rootView.postDelayed({
                if (it.isNullOrEmpty()) {
                    statusView.onNoDataFail()
                }else {
                    statusView.hideLoading()
                    initTab(it)
                }
            }, 100)
        }
        // Loading is shown before the fetch starts, so the later onNoDataFail or hideLoading call
        // replaces it.
        statusView.showLoading()
        viewModel.start()
    }

    private fun initTab (date: List<String>) {
        // Replaced before the wrapper is built or notified, because both paths read titles from
        // this field.
        this.tabs = date.toMutableList()
        val tab = this.tabWrapper
        // The first non-empty result creates the wrapper. Later results reuse it and only notify
        // it, so the same tab container is kept.
        if (null == tab) {
            tabWrapper = TabWrapper(this, supportFragmentManager, rootView)
        } else {
            tab.notifyDataSetChanged()
        }
    }

    private inner class TabWrapper(ctx: Context, fm: FragmentManager, view: View)
        : BaseTabWrapper(ctx,fm, view) {

        override fun getTitleList(): MutableList<String> {
            return tabs!!
        }

        override fun getFragment(position: Int): Fragment {
            // getOrNull yields null for an out-of-range position, and newInstance then attaches no
            // date argument.
            return ThemePotentialListFragment.newInstance(tabs?.getOrNull(position))
        }

        override fun tabLayoutModel(): DYTabLayout.EModel {
            return DYTabLayout.EModel.FALSE_ADJUST
        }
    }
}
