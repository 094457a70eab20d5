/*
 * Shows a paged list of Level2 entrust entries for one security id passed in the fragment
 * arguments. onViewCreated wraps the root view in an RvWrapper and gives it a presenter whose
 * load-more calls go to WeiTuoViewModel. The view model's entrustList feeds the wrapper through an
 * observer, and its pricesModel can close the host activity. Loading starts and stops with the
 * fragment's visibility.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.weituo

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R

class Level2WeiTuoFragment : BaseFragment() {

    companion object {
        private const val SEC_ID = "secId"

        /**
         * The id is kept in the arguments Bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(secId : String): Level2WeiTuoFragment {
            val argument = Bundle()
            argument.putString(SEC_ID, secId)
            val fragment = Level2WeiTuoFragment()
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * This is null when there are no arguments or no secId key, and onViewCreated then returns
     * before creating rvWrapper.
     */
    private val secId by lazy {
        return@lazy arguments?.getString(SEC_ID)
    }
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(WeiTuoViewModel::class.java)
    }

    private var rvWrapper : RvWrapper? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.common_merge_recyclerview_loadmore_status
    }

    override fun onViewCreated(rootView: View) {
        if (context == null) {
            return
        }

        if (secId == null) {
            return
        }

        // The null check above lets secId!! pass.
        rvWrapper = RvWrapper(rootView, secId!! , viewModel, viewLifecycleOwner)
        rvWrapper?.setPresenter(object : BasePagePresenter<RvWrapper.CellBean>(
            context!!,
            rvWrapper
        ) {
            // These hooks are left empty, so paging only moves through onMore and isAllLoaded,
            // both answered by the view model.
            override fun start() {}
            override fun onDestroy() {}
            override fun startRequest(curPage: Int, pageCount: Int) {}

            override fun onMore() {
                viewModel.getDownEntrustList()
            }

            override fun isAllLoaded(): Boolean {
                return viewModel.isAllLoaded
            }
        })

        // Level2 quotes interrupted: notify and close the page
        viewModel.pricesModel.observe(viewLifecycleOwner, Observer { isLevel2 ->
            if (isLevel2 == null) return@Observer
            // Only false acts. True changes nothing.
            if (!isLevel2 && context is Activity) {
                Toast.makeText(context, "Level2行情间断，切换为Level1", Toast.LENGTH_LONG).show()
                (context as Activity).finish()
            }
        })

        viewModel.entrustList.observe(viewLifecycleOwner, Observer { wrapperList ->
            if(wrapperList != null){
                rvWrapper?.setList(wrapperList)
            }
        })
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loading starts only when the fragment is visible, secId is non-empty and the user is
        // logged in, while onInvisible stops both without any check.
        if (userVisibleHint && !TextUtils.isEmpty(secId) && User.isLogin()) {
            rvWrapper?.start()
            viewModel.start(secId!!)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        rvWrapper?.stop()
        viewModel.stop()
    }

}
