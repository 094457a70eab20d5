/*
 * Shows a panorama price table for one security, filled from the tenPrices LiveData of
 * PanoramaViewModel through a Price50TableWrapper, next to a vertical drawer tied to the same view
 * model. The security id comes from the arguments that newInstance sets. onViewCreated must run
 * before onVisible because it sets up price50Wrapper and the drawer. Each time the fragment
 * becomes visible, onVisible calls viewModel.start, and onInvisible calls viewModel.stop.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.panorama

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper.DrawerContentWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper.DrawerHelper
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean

class Level2PanoramaFragment : BaseFragment() {
    companion object {
        const val SEC_ID = "secId"

        /**
         * secId is read from these arguments, so a fragment made without this factory gets a null
         * id and never starts.
         */
        fun newInstance(secId : String) : Level2PanoramaFragment {
            val bundle = Bundle().apply {
                putString(SEC_ID, secId)
            }
            val fragment = Level2PanoramaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is scoped to this fragment, so the drawer wrapper gets the same instance as
     * the table observer.
     */
    private val viewModel : PanoramaViewModel by lazy {
        ViewModelProvider(this).get(PanoramaViewModel::class.java)
    }

    /**
     * The id is read once, on first access, so later changes to the arguments are not seen.
     */
    private val secId by lazy {
        arguments?.getString(SEC_ID)
    }

    private lateinit var price50Wrapper : Price50TableWrapper

    private lateinit var drawer : VerticalDrawerView
    private var drawerContentWrapper : DrawerContentWrapper? = null


    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_level2_detail_panorama_fragment
    }

    override fun onViewCreated(rootView: View) {
        drawer = rootView.findViewById(R.id.view_drawer)
        // With no context, drawerContentWrapper stays null, so every later use goes through a
        // null-safe call.
        context?.let { context ->
            drawerContentWrapper = DrawerHelper.createDrawer(context, drawer)
            drawerContentWrapper?.setViewModel(viewModel, viewLifecycleOwner)
        }

        price50Wrapper = Price50TableWrapper(rootView)
        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed. An exception while filling the table is printed instead of propagating.
        viewModel.tenPrices.observe(viewLifecycleOwner, Observer<TenPricesBean> {
            try {
                if (it != null) {
                    price50Wrapper.setTenPrice(it)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        })

        // A false value means the data fell back from level 2 to level 1. The long toast appears
        // only when the context is an Activity.
        viewModel.pricesModel.observe(viewLifecycleOwner, Observer {
            if (!it) {
                context?.let { safeContext ->
                    if (safeContext is Activity) {
                        ToastUtils.showLongToastSafe(safeContext, "行情由Level2切换为Level1")
                    }
                }
            }
        })
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // TextUtils.isEmpty treats null as empty, so secId is non-null past this check. If the id
        // is missing or the user is not logged in, neither the view model nor the drawer starts.
        if (!TextUtils.isEmpty(secId) && User.isLogin()) {
            viewModel.start(secId!!)
            drawerContentWrapper?.visible(secId!!)
        }
    }

    /**
     * These calls run even when onVisible skipped start.
     */
    override fun onInvisible() {
        super.onInvisible()
        viewModel.stop()
        drawerContentWrapper?.inVisible()
    }
}
