/*
 * Shows one security's deal list and ties DealViewModel to the fragment's visibility. newInstance
 * stores secId in the arguments. onViewCreated builds the RvWrapper and its presenter and forwards
 * each posted list to the wrapper, while onVisible and onInvisible start and stop both the wrapper
 * and the view model.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.deal

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import android.os.Bundle

class Level2DealFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the wrapper, the observer and the visibility callbacks all share
     * one instance.
     */
    internal val viewModel: DealViewModel by lazy { ViewModelProvider(this).get(DealViewModel::class.java) }

    private val secId: String? by lazy { arguments?.getString(SEC_ID) }

    private var rvWrapper: RvWrapper? = null

    companion object {

        const val SEC_ID = "secId"

        fun newInstance(secId: String) = Level2DealFragment().apply {
            this.arguments = Bundle().apply {
                putString(SEC_ID, secId)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        if (context == null)
            return

        // secId must have been supplied through newInstance, or the !! throws here.
        rvWrapper = RvWrapper(secId!!, rootView, viewModel, this)
        rvWrapper!!.setPresenter(Level2DealPresenter(this, requireContext(), rvWrapper))

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.dealList.observe(viewLifecycleOwner, Observer { list ->
            list ?: return@Observer
            if (rvWrapper == null) return@Observer
            rvWrapper?.setList(list)
        })
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recyclerview_loadmore_status
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        // Starts loading only when the fragment is shown and a non-empty secId exists.
        if (!isVisibleToUser || TextUtils.isEmpty(secId)) {
            return
        }

        rvWrapper?.start()
        viewModel.start(secId!!)
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.stop()
        rvWrapper?.stop()
    }

}
