/*
 * Shows the user's paid goods as a paged list, with an empty-state view that links to a mall.
 * onViewCreated reads the isIrr flag from the arguments, builds an RvWrapper over the layout and a
 * Presenter that loads pages into it, and links the two. The presenter refreshes each time the
 * fragment becomes visible. Holder binds each Goods row and sends pay clicks and row clicks to
 * IBalanceService. isIrr chooses the empty-state target route, and in the presenter it also
 * chooses which goods types are filtered out.
 */
package com.calnetor.irr.balance.goods.mygoods

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.image.RoundCornerImageView
import com.calnetor.iia.module_common.view.statusview.PayStatusView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.rrp_api.balance.beans.Goods

class MyFeedGoodsFragment: BaseFragment(){

    private lateinit var presenter: Presenter
    /**
     * Set from the "isIrr" argument in onViewCreated. RvWrapper's init reads it, so it must be set
     * before the wrapper is built.
     */
    private var isIrr = false
    /**
     * Looked up through ARouter the first time a click handler in a row uses it.
     */
    private val balanceService: IBalanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    companion object {
        /**
         * The flag travels in the arguments, so it is restored along with the fragment.
         */
        fun instance(isIrr: Boolean) = MyFeedGoodsFragment().apply {
            arguments = Bundle().apply { putBoolean("isIrr", isIrr) }
        }
    }

    override fun getContentLayoutRes() = R.layout.balance_my_goods_list_loadmore_status

    override fun onViewCreated(rootView: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper and the presenter are built only when both the context and the arguments
        // exist.
        context?.let { context ->
            arguments?.let {
                isIrr = it.getBoolean("isIrr")
                RvWrapper(context, view).also { wrapper ->
                    presenter = Presenter(isIrr, context, wrapper, bindToLifecycle())
                    wrapper.setPresenter(presenter)
                }
            }
        }
    }

    /**
     * Refreshes the list each time the fragment turns visible.
     */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            presenter.onRefresh()
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    inner class RvWrapper(context: Context, view: View) :
        BaseRecyclerWrapper<Goods>(context, view, EThemeColor.LIGHT) {

        private var noDataStatusView: PayStatusView? = null

        /**
         * Sets up the empty-state view once. The irr variant jumps to /mall/home and the other to
         * /mall/vip, each with its own button text. Any error while finding or setting up the view
         * is printed and ignored, and the list works without it.
         */
        init {
            try {
                noDataStatusView = view.findViewById(R.id.common_status_view)
                if (isIrr) {
                    noDataStatusView?.onEmptyData(55f, "暂无相关订单", "逛逛萝卜商城")
                    noDataStatusView?.setOnJumpClickListener {
                        ARouter.getInstance().build("/mall/home").navigation()
                    }
                } else {
                    noDataStatusView?.onEmptyData(55f, "暂无相关订单", "逛逛高端商城")
                    noDataStatusView?.setOnJumpClickListener {
                        ARouter.getInstance().build("/mall/vip").navigation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun initRecyclerView() {
            super.initRecyclerView()
            // Transparent 10dp dividers act as gaps between the cards on the color_H1 background.
            if (null != mRecyclerView) {
                mRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                        .color(ContextCompat.getColor(context, R.color.transparent))
                        .size(ScreenUtils.dp2px(10F))
                        .build()
                )
                mRecyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_H1))
            }
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View?
        =LayoutInflater.from(context).inflate(R.layout.balance_my_goods_item, parent, false)

        /**
         * Row clicks are handled inside Holder, so the listener given to the base holder does
         * nothing.
         */
        override fun createItemHolder(
            context: Context,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): Holder? = Holder(view) {}
    }

    /**
     * Binds one Goods row. bean is the item last bound, and both click handlers do nothing while
     * it is null.
     */
    inner class Holder(view: View, listener: BaseClickHolder.IClickListener<Goods>) :
        BaseClickHolder<Goods>(context!!, view, listener) {

        private val ivImage: RoundCornerImageView = view.findViewById(R.id.iv_image)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvDesc: TextView = view.findViewById(R.id.tv_desc)
        private val tvPrice: TextView = view.findViewById(R.id.tv_price)
        private val tvViewPrice: TextView = view.findViewById(R.id.tv_view_price)
        private val tvTime: TextView = view.findViewById(R.id.tv_time)
        private val tvPay: TextView = view.findViewById(R.id.tv_pay)

        init {
            ivImage.setBorder(10, 1, ContextCompat.getColor(this@MyFeedGoodsFragment.context!!, R.color.color_W1))
            // Strike-through is or-ed into the paint's flags, so anti-aliasing stays.
            tvViewPrice.paint.flags = tvViewPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvPay.setOnClickListener {
                bean?.let { balanceService.xuDingGoods(it) }
            }
            view.setOnClickListener {
                bean?.let { balanceService.goToGoodsDetail(it) }
            }
        }

        override fun setContent(context: Context, bean: Goods) {
            tvName.text = bean.tradeName
            tvDesc.text = bean.tradeDesc
            // Prices are in cents: a price of 1990 gives 19.9 before number2Round formats it.
            // referPrice is shown struck through as the reference price.
            tvPrice.text = "¥" + NumberFormatUtils.number2Round(bean.price / 100.0)
            tvViewPrice.text = "￥" + NumberFormatUtils.number2Round(bean.referPrice / 100.0)

            // Reset before every bind, because holders are reused and the permanent case below
            // hides the button.
            tvPay.isVisible = true
            // Expired goods show an expiry notice. Otherwise the end date is formatted, and an end
            // year of 2099 counts as permanent and hides the pay button. In all other cases the
            // text shows the start date and the end date joined by 至.
            val expiredTime = if (bean.expired) {
                "您的订阅已过期"
            } else {
                val endTime = TimeUtils.formatMillionSecond(bean.endTime, "yyyy-MM-dd")
                if (endTime.startsWith("2099", true)) {
                    tvPay.isVisible = false
                    "有效期：永久"
                } else {
                    "有效期：" + TimeUtils.formatMillionSecond(
                        bean.startTime,
                        "yyyy-MM-dd"
                    ) + "至" + endTime
                }
            }

            tvTime.text = expiredTime
            // The default drawable is used while loading, when loading fails, and when the URL is
            // null.
            Glide.with(context)
                .load(bean.imgUrl)
                .placeholder(R.drawable.balance_ic_pay_pc_default)
                .error(R.drawable.balance_ic_pay_pc_default)
                .fallback(R.drawable.balance_ic_pay_pc_default)
                .into(ivImage)
        }
    }
}
