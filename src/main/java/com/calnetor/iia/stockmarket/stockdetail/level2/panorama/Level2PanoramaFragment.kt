/*
 * Shows the Level 2 panorama for one security: a vertical drawer whose content shares this
 * fragment's PanoramaViewModel, and a fifty-price table filled from the view model's tenPrices.
 * The security id comes from the arguments that newInstance sets. The view model and drawer are
 * started when the fragment becomes visible and stopped when it is hidden. A false pricesModel
 * value closes the host activity.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.panorama

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.stockdetail.level2.common.wrapper.DrawerContentWrapper
import com.calnetor.iia.stockmarket.stockdetail.level2.common.wrapper.DrawerHelper
import com.growingio.android.sdk.autoburry.VdsAgent

class Level2PanoramaFragment : BaseFragment() {

    /**
     * Null when the fragment was created without a SEC_ID argument; onVisible then starts nothing.
     */
    private val secId by lazy {
        arguments?.getString(SEC_ID)
    }

    /**
     * Scoped to the fragment, so the drawer content and the observers below work on the same
     * instance.
     */
    private val viewModel by lazy { ViewModelProviders.of(this)[PanoramaViewModel::class.java] }

    private lateinit var drawer: VerticalDrawerView
    private var drawerContentWrapper: DrawerContentWrapper? = null
    private lateinit var price50Wrapper: Price50TableWrapper

    override fun getContentLayoutRes() = R.layout.stockmarket_level2_detail_panorama_fragment

    override fun onViewCreated(rootView: View) {
        drawer = rootView.findViewById(R.id.view_drawer)
        // With no context the drawer is never built and drawerContentWrapper stays null, so the
        // later ?. calls do nothing.
        context?.run {
            drawerContentWrapper = DrawerHelper.createDrawer(context = this, drawerView = drawer)
            drawerContentWrapper?.apply {
                setViewModel(viewModel, viewLifecycleOwner)
            }
            drawer.setContainerTouchable(true)
        }

        price50Wrapper = Price50TableWrapper(rootView)
        // Both observers follow the view's lifecycle. Errors while
        // filling the table are only printed.
        viewModel.tenPrices.observe(viewLifecycleOwner, Observer {
            try {
                it?.apply { price50Wrapper.setTenPrice(this) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        viewModel.pricesModel.observe(viewLifecycleOwner, Observer {
            // Only an explicit false reacts; null and true are ignored. It shows a long toast
            // saying the Level 2 feed broke off and is switching to Level 1, then finishes the
            // activity.
            if (it != null && !it && context is Activity) {
                val toast = Toast
                    .makeText(context, "Level2行情间断，切换为Level1", Toast.LENGTH_LONG)
                toast.show()
                VdsAgent.showToast(toast)
                (context as Activity).finish()
            }
        })
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Both an id and a logged-in user are needed; the isEmpty check also rules out null, so
        // the !! below cannot throw.
        if (!TextUtils.isEmpty(secId) && User.isLogin()) {
            viewModel.start(secId!!)
            drawerContentWrapper?.visible(secId!!)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Runs on every hide, even if start was never called because the id was missing or the
        // user was logged out.
        viewModel.stop()
        drawerContentWrapper?.inVisible()
    }

    companion object {
        const val SEC_ID = "secId"
        /**
         * Use this to create the fragment, since secId is read only from these arguments.
         */
        fun newInstance(secId: String): Level2PanoramaFragment {
            val bundle = Bundle()
            bundle.putString(SEC_ID, secId)
            val fragment = Level2PanoramaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
