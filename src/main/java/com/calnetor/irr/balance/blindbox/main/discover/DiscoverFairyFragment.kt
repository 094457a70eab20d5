/*
 * Shows one of two child tabs, catch and examine, and shows or hides them according to the
 * purchase state kept in BlindBoxMainViewModel. onAttach reads the starting tab from the
 * arguments. onViewCreated then binds the view and sets up the no-auth image, and initView builds
 * the tabs and shows the starting child. Last, it observes fairyStockAuthResource and calls
 * fetchFairyStockAuth. A purchased result shows the app bar and the has-auth group. Any other
 * result, null included, collapses and hides the app bar and shows the no-auth group. Each child
 * is added once and is only hidden or shown after that, so its state lasts across tab switches.
 */
package com.calnetor.irr.balance.blindbox.main.discover

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.blindbox.main.discover.catch_.CatchStockFragment
import com.calnetor.irr.balance.blindbox.main.discover.examine.ExamineStockFragment
import com.calnetor.irr.balance.databinding.DiscoverFairyFragmentBinding
import com.calnetor.irr.balance_api.EMallToolKit
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlin.math.abs

class DiscoverFairyFragment : BaseFragment() {

    /**
     * Index of the child to show first: changeFragment maps 1 to examine and every other value to
     * catch.
     */
    private var tab: Int = 0
    private var viewModel: BlindBoxMainViewModel? = null
    private var binding: DiscoverFairyFragmentBinding? = null

    companion object {
        fun newInstance(tab: Int): DiscoverFairyFragment {
            return DiscoverFairyFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab", tab)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt gives 0 when the key is missing, and the elvis covers null arguments. Because the
        // bundle is cleared right after, a later attach of this instance reads 0.
        tab = arguments?.getInt("tab") ?: 0
        arguments?.clear()
    }

    override fun onViewCreated(rootView: View?) {
        binding = rootView?.let {
            DiscoverFairyFragmentBinding.bind(it)
        }

        binding?.apply {
            // Tapping the no-auth image opens the mall tool page for the DEMON_STOCK tool.
            ivNoAuth.setOnClickListener {
                ARouter.getInstance()
                    .build("/mall/goods/detail/tools")
                    .withString("type", EMallToolKit.DEMON_STOCK.name)
                    .navigation()
            }
        }

        initView()
        initLiveData()
    }

    override fun getContentLayoutRes(): Int = R.layout.discover_fairy_fragment

    private fun initLiveData() {
        // The view model is scoped to the host activity, not this fragment, so state is shared
        // with other screens of that activity. The observer is tied to this fragment.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[BlindBoxMainViewModel::class.java]
        }

        if (context is LifecycleOwner) {
            // Clearing this fragment's earlier observers first stops duplicate callbacks if
            // initLiveData runs again on the same instance.
            viewModel?.fairyStockAuthResource?.removeObservers(this)
            viewModel?.fairyStockAuthResource?.observe(this) { fairyStockAuth ->
                if (fairyStockAuth != null && fairyStockAuth.isPurchase) {
                    binding?.apply {
                        appBar.visibility = View.VISIBLE
                        appBar.setExpanded(true)
                        groupHasAuth.visibility = View.VISIBLE
                        groupNoAuth.visibility = View.GONE
                    }
                } else {
                    binding?.apply {
                        appBar.visibility = View.GONE
                        appBar.setExpanded(false)
                        groupHasAuth.visibility = View.GONE
                        groupNoAuth.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The fetch is started after the observer is attached, so its result reaches the observer.
        viewModel?.fetchFairyStockAuth(this)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
    }

    private fun initView() {

        // Holds the last offset seen, starting at 0, so repeated callbacks with an unchanged
        // offset return early.
        var offset = 0
        // The tab container becomes opaque once the app bar is almost fully collapsed
        binding?.appBar?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (offset == verticalOffset) {
                return@addOnOffsetChangedListener
            }
            offset = verticalOffset
            // verticalOffset is 0 when the bar is expanded and turns negative as it collapses. For
            // a range of 300, an offset of -297 gives 0.99, which is not above the limit, so the
            // container stays transparent. An offset of -298 gives about 0.993 and turns it white.
            if (abs((verticalOffset * 1.0f / appBarLayout.totalScrollRange)) > 0.99f) {
                binding?.flTabContainer?.setBackgroundColor(Color.WHITE)
            } else {
                binding?.flTabContainer?.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        binding?.tabLayout?.let {
            // The tab order must match changeFragment: position 0 is catch and position 1 is
            // examine.
            it.setTabData(listOf("捉妖股", "盘妖股").format2CommonTabList())
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    changeFragment(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
            it.currentTab = tab
        }
        // Called directly so that the child matching the starting tab is shown when the view is
        // created.
        changeFragment(tab)
    }

    private fun changeFragment(position: Int) {
        // Children go into this fragment's child fragment manager, so the tag lookups find
        // instances added earlier by this fragment.
        val fragmentManager = childFragmentManager

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Lookups by tag find children added by earlier calls, so neither child is created twice.
        var catchStockFragment = fragmentManager.findFragmentByTag("CatchStockFragment") as CatchStockFragment?
        var examineStockFragment = fragmentManager.findFragmentByTag("ExamineStockFragment") as ExamineStockFragment?

        if (catchStockFragment == null) {
            catchStockFragment = CatchStockFragment.newInstance()
            // Both children are added on the first call, so later calls only change which one is
            // visible.
            transaction.add(R.id.fl_container, catchStockFragment!!, "CatchStockFragment")
        }

        if (examineStockFragment == null) {
            examineStockFragment = ExamineStockFragment.newInstance()
            transaction.add(R.id.fl_container, examineStockFragment!!, "ExamineStockFragment")
        }

        // Hiding both and then showing one leaves exactly one child visible.
        transaction.hide(catchStockFragment)
        transaction.hide(examineStockFragment)

        transaction.show(when (position) {
            1 -> {
                examineStockFragment
            }
            else -> {
                catchStockFragment
            }
        })
        // commit schedules the transaction instead of running it at once.
        transaction.commit()
    }
}
