/*
 * Lists real goods orders of one type with a recycler wrapper and an empty-state view. newInstance
 * stores the type in the arguments. onViewCreated builds the view model, copies the type into it
 * and creates RvWrapper once, handing it the view model. The first time the fragment becomes
 * visible, it shows loading and asks for page 1. RvWrapper inflates one row per order, binds it
 * through OrderViewHolder and shows an order-specific empty view when there is no data.
 */
package com.calnetor.irr.balance.order.realgoods

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.PayStatusView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.order.realgoods.model.OrderViewBean

class InnerOrderListFragment : BaseFragment() {

    private var rvWrapper: InnerOrderListFragment.RvWrapper? = null
    private var viewModel: RealGoodsOrderViewModel? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_merge_recycler_and_pay_status_view
    }

    override fun onViewCreated(rootView: View?) {
        // The guard stops the view model and wrapper from being rebuilt if onViewCreated runs
        // again. It also skips setup when the context or root view is null.
        if (rvWrapper == null && null != context && null != rootView) {
            // ViewModelProvider(this) scopes the view model to this fragment, so each tab instance
            // keeps its own list state.
            viewModel = ViewModelProvider(this).get(RealGoodsOrderViewModel::class.java).apply {
                // The safe cast yields null when there are no arguments or no type entry.
                orderType = arguments?.getSerializable("type") as RealGoodsOrderEnum?
            }
            rvWrapper = RvWrapper(context!!, rootView, viewModel!!)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Loads only on the first visible event, so returning to the tab does not start another
        // request.
        if (userVisibleHint && isFirstVisible) {
            rvWrapper?.showLoading()
            viewModel?.startRequest(1)
        }
    }

    /**
     * Binds OrderViewBean rows with the light theme and passes the view model to the base wrapper.
     */
    class RvWrapper(context: Context, rootView: View, viewModel: RealGoodsOrderViewModel) :
        BaseMoreRecyclerWrapper<OrderViewBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View? {
            return LayoutInflater.from(context)
                .inflate(R.layout.balance_order_list_item, parent, false)
        }

        override fun createItemHolder(
            context: Context,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder
        ): BaseHolder<OrderViewBean> {
            return OrderViewHolder(context, view)
        }

        override fun onNoDataFail() {
            // The empty-order picture is set before super.onNoDataFail, so the base handling runs
            // with it already in place.
            if (statusView is PayStatusView) {
                (statusView as PayStatusView).setNoDataDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.balance_ic_empty_order
                    )
                )
            }
            super.onNoDataFail()
            // The message and button label are set after the base call, so they are applied last.
            if (statusView is PayStatusView) {
                val payView = statusView as PayStatusView
                payView.onEmptyData(60f, "暂无相关实物订单", "去选购")
                payView.setOnJumpClickListener {
                }
            }
        }

        class OrderViewHolder(context: Context, view: View) : BaseHolder<OrderViewBean>(
            context, view
        ) {
            /**
             * Each view lookup is null-safe, so a row layout that lacks an id just leaves that
             * part unset.
             */
            override fun setContent(context: Context, bean: OrderViewBean) {
                layoutView?.let {
                    it.findViewById<AppCompatTextView>(R.id.tv_order_id)?.text =
                        "订单编号：${bean.orderNum}"

                    it.findViewById<AppCompatTextView>(R.id.tv_title)?.text = bean.name
                    it.findViewById<AppCompatTextView>(R.id.tv_desc)?.text = bean.intro
                    it.findViewById<AppCompatTextView>(R.id.tv_discount)?.text = bean.deductStr
                    it.findViewById<AppCompatTextView>(R.id.tv_pay_money)?.text = bean.price
                    it.findViewById<AppCompatTextView>(R.id.tv_order_state)?.text = bean.statusStr
                    // Glide loads the cover as a bitmap without animation. It shows the default
                    // pay icon while loading and when loading fails.
                    it.findViewById<AppCompatImageView>(R.id.iv_desc)?.let { img ->
                        Glide.with(context)
                            .asBitmap()
                            .load(bean.coverUrl)
                            .dontAnimate()
                            .placeholder(R.drawable.balance_ic_pay_default)
                            .error(R.drawable.balance_ic_pay_default)
                            .into(img)
                    }
                    // The operate group is shown only when showOperateBtn is true, and otherwise
                    // removed from the layout.
                    it.findViewById<Group>(R.id.btnGroup)?.visibility =
                        if (bean.showOperateBtn) View.VISIBLE else View.GONE
                    it.findViewById<AppCompatTextView>(R.id.tv_pay)?.let { tvPay ->
                        tvPay.background = ShapeUtils.createRectStrokeRadius(
                            R.color.color_W1,
                            R.color.color_R3, 1,
                            2
                        )
                        // Calls the bean's payBlock if one is set; with none set, the click does
                        // nothing.
                        tvPay.setOnClickListener {
                            bean.payBlock?.invoke()
                        }
                    }

                    it.findViewById<AppCompatTextView>(R.id.tv_cancel)?.let { tvCancel ->
                        tvCancel.background = ShapeUtils.createRectStrokeRadius(
                            R.color.color_W1,
                            R.color.color_H2, 1,
                            2
                        )
                        // Calls the bean's cancelBlock if one is set; with none set, the click
                        // does nothing.
                        tvCancel.setOnClickListener {
                            bean.cancelBlock?.invoke()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Putting the type in the arguments bundle lets it survive fragment recreation, and
         * onViewCreated reads it back under the same key.
         */
        fun newInstance(type: RealGoodsOrderEnum): InnerOrderListFragment {
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            val fragment = InnerOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
