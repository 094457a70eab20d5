/*
 * Shows a tabbed stock view backed by a map of name to bean from a view model scoped to the host
 * context. After a loading state, a null or empty map switches the status view to no-data, and
 * clicking it refetches. A non-empty map rebuilds one tab per key. Selecting a tab looks up that
 * key's bean and passes it to the content view.
 */
package com.calnetor.irr.balance.blindbox.main.discover.catch_

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.CatchFairyBean
import com.calnetor.irr.balance.databinding.CatchStockFragmentBinding
import com.google.android.material.tabs.TabLayout

class CatchStockFragment : BaseFragment() {
    companion object {
        fun newInstance() = CatchStockFragment()
    }

    /**
     * Comes from the host context's store, so it is shared with that owner. It stays null if the
     * context is not a ViewModelStoreOwner, and then fetches and lookups do nothing.
     */
    private var viewModel: CatchStockViewModel? = null

    private var binding: CatchStockFragmentBinding? = null

    /**
     * Tab titles in the map's key order, so entry i matches tab position i, which changeContent
     * relies on.
     */
    private var tabEntity: List<String>? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.catch_stock_fragment
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            binding = CatchStockFragmentBinding.bind(it)
        }
        // initView runs before viewModel is assigned. The retry listener reads viewModel only when
        // clicked, so it sees the instance set in initLiveData.
        initView()
        initLiveData()
    }

    private fun initLiveData(){
        showLoading()
        (context as? ViewModelStoreOwner)?.let {
            viewModel = ViewModelProvider(it)[CatchStockViewModel::class.java]
        }
        viewLifecycleOwner.let{
            viewModel?.catchFairyResource?.observe(it){
                // Null, which a failure posts, is handled the same as an empty map.
                if(it.isNullOrEmpty()){
                    onEmptyData()
                } else {
                    binding?.commonStatusView?.hideLoading()
                    binding?.commonStatusView?.visibility = View.GONE
                    binding?.groupContent?.visibility = View.VISIBLE
                    initData(it)
                }
            }
        }
        viewModel?.fetchDemonStock()
    }

    private fun initView() {
        binding?.apply {
            commonStatusView.setOnClickListener { viewModel?.fetchDemonStock() }
            initTab()
        }
    }

    private fun initData(stockMap: Map<String, CatchFairyBean>) {
        binding?.apply {
            tabEntity = stockMap.keys.toList()
            // Clearing first stops tabs piling up when the observer fires again after a retry.
            tabLayout.removeAllTabs()
            tabEntity?.forEach { title ->
                val newTab = tabLayout.newTab().setCustomView(R.layout.balance_catch_stock_tab_item)
                newTab.customView?.findViewById<AppCompatTextView>(R.id.tvTabTitle)?.text = title
                tabLayout.addTab(newTab)
            }
            // Shows the first key's bean at once, e.g. keys [A, B] display A.
            changeContent(0)
        }
    }

    private fun initTab() {
        binding?.apply {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<AppCompatTextView>(R.id.tvTabTitle)?.setTextAppearance(tab.customView?.context, R.style.balance_tab_select_style)
                    changeContent(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<AppCompatTextView>(R.id.tvTabTitle)?.setTextAppearance(tab.customView?.context, R.style.balance_tab_normal_style)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    private fun changeContent(tabIndex: Int) {
        binding?.let {
            // Skips blank or out-of-range keys and reads the bean from the live data's latest map.
            val currFairyStock =  tabEntity?.getOrNull(tabIndex)?.takeIf { currFairyStock->currFairyStock.isNotBlank() }?.run {
                viewModel?.catchFairyResource?.value?.get(this)
            }
            currFairyStock?.let {
                // The content view gets a 1-based index: tab 0 is passed as 1.
                binding!!.potentialStock.setData(tabIndex+1, it)
            }
        }
    }

    private fun showLoading(){
        binding?.commonStatusView?.visibility = View.VISIBLE
        binding?.commonStatusView?.showLoading()
    }

    private fun onEmptyData(){
        binding?.commonStatusView?.hideLoading()
        binding?.commonStatusView?.onNoDataFail()
    }
}
