/*
 * Shows the Level-2 deal list for one security by tying a RvWrapper to a DealViewModel scoped to
 * this fragment. Load-more is forwarded to the view model's "D" paging, and every posted list is
 * pushed into the wrapper. Fetching follows the fragment's visibility, not its view lifecycle.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.deal

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R

class Level2DealFragment : BaseFragment() {

    companion object {

        const val SEC_ID = "secId"

        /**
         * The security id travels in the arguments bundle, so it survives the fragment being
         * recreated.
         */
        fun newInstance(secId: String) = with(Level2DealFragment()) {
            arguments = Bundle().apply {
                putString(SEC_ID, secId)
            }
            this
        }
    }

    private val secId: String? by lazy {
        arguments?.getString(SEC_ID)
    }

    private val viewModel: DealViewModel by lazy {
        ViewModelProviders.of(this).get(DealViewModel::class.java)
    }

    private var rvWrapper: RvWrapper? = null

    override fun getContentLayoutRes() = R.layout.common_merge_recyclerview_loadmore_status

    override fun onViewCreated(rootView: View) {

        context ?: return

        // secId!! throws if the fragment was built without SEC_ID, so instances should come from
        // newInstance.
        rvWrapper = RvWrapper(secId!!, rootView, viewModel, this)
        rvWrapper!!.setPresenter(object : BasePagePresenter<RvWrapper.CellBean>(context!!, rvWrapper!!) {

            // The remaining presenter callbacks stay empty because data arrives through dealList
            // instead.
            override fun onMore() {
                viewModel.getDownDealList()
            }

            override fun isAllLoaded(): Boolean {
                return viewModel.isAllLoaded
            }

            override fun onDestroy() {

            }

            override fun start() {

            }

            override fun startRequest(curPage: Int, pageSize: Int) {

            }
        })

        viewModel.pricesModel.observe(viewLifecycleOwner, Observer {
            // A false value ends the screen: a long toast is shown and the hosting activity is
            // finished.
            if (it != null && !it && context is Activity) {
                Toast.makeText(context!!, "Level2行情间断，切换为Level1", Toast.LENGTH_LONG).show()
                (context as Activity).finish()
            }
        })

        viewModel.dealList.observe(viewLifecycleOwner, Observer {
            if (it != null && rvWrapper != null) {
                rvWrapper?.setList(it.toMutableList())
            }
        })

    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Requests start only when the page is visible and has an id; onInvisible stops them in
        // the reverse order.
        if (userVisibleHint && !TextUtils.isEmpty(secId)) {
            rvWrapper?.start()
            viewModel.start(secId!!)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.stop()
        rvWrapper?.stop()
    }


}
