/*
 * Shows a paged list of the user's goods subscriptions in a feed tab. When the view is created,
 * the fragment builds an RvWrapper around the root view and a Presenter that receives that
 * wrapper, then gives the wrapper the same presenter, so both refer to one instance. The wrapper
 * inflates a Holder for each row, and each Holder binds one Goods item. Clicks hand a JSON copy of
 * the item to IBalanceService. The list refreshes each time the tab becomes visible, and the
 * presenter is destroyed with the fragment.
 */
package com.calnetor.irr.home.myfeed.mygoods

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.image.RoundCornerImageView
import com.calnetor.iia.module_common.view.statusview.PayStatusView
import com.calnetor.irr.home.R
import com.calnetor.irr.balance.goods.mygoods.Presenter
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.rrp_api.balance.beans.Goods

class MyFeedGoodsFragment : BaseFragment() {

    companion object {

        fun instance(): MyFeedGoodsFragment {
            return MyFeedGoodsFragment()
        }

    }

    /**
     * Resolved through ARouter on first use, which is the first row click, not when the fragment
     * is created.
     */
    val balanceService: IBalanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * Stays null if onViewCreated returns early, so onVisible and onDestroy then do nothing.
     */
    var presenter: Presenter? = null

    override fun getContentLayoutRes(): Int = R.layout.home_my_feed_recyclerview_loadmore_status

    override fun onViewCreated(rootView: View) {
        // When the fragment has no context, no wrapper or presenter is built.
        val context = context ?: return

        val wrapper = RvWrapper(context, rootView)
        val presenter = Presenter(true, context, wrapper, bindToLifecycle<Any>())
        this.presenter = presenter

        wrapper.setPresenter(presenter)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Reloads on every show of the tab, not only the first, so returning to the tab picks up
        // changed subscriptions.
        if (userVisibleHint) {
            presenter?.onRefresh()
        }
    }

    inner class RvWrapper(
            context: Context,
            rootView: View
    ) : BaseMoreRecyclerWrapper<Goods>(context, rootView, EThemeColor.LIGHT) {

        private var noDataStatusView: PayStatusView? = null

        /**
         * The empty state is set up only when the layout's status view is a PayStatusView;
         * otherwise noDataStatusView stays null. Its jump button opens the mall home route.
         */
        init {
            rootView.findViewById<View>(R.id.common_status_view)?.apply {
                if (this is PayStatusView) {
                    noDataStatusView = this
                    noDataStatusView?.setNoDataContent("暂无相关订单")
                    noDataStatusView?.onEmptyData(55f, "", "逛逛萝卜商城")
                    noDataStatusView?.setOnJumpClickListener {
                        ARouter.getInstance().build("/mall/home").navigation()
                    }
                }
            }
        }

        override fun initRecyclerView() {
            super.initRecyclerView()
            // The base class may leave mRecyclerView null, and then no decoration or background is
            // applied.
            mRecyclerView ?: return
            //实现分割线
            val divider = HorizontalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.transparent))
                    .size(ScreenUtils.dp2px(10F))
                    .build()
            // The transparent 10dp divider leaves gaps between rows, and the color_H1 background
            // set next shows through them.
            mRecyclerView.addItemDecoration(divider)
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_H1))
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.home_my_feed_goods_item, parent, false)
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseClickHolder<Goods> {
            // The listener is empty because Holder sets its own click handlers on the pay button
            // and the whole row.
            return Holder(view) { }
        }
    }

    inner class Holder(
            view: View,
            listener: BaseClickHolder.IClickListener<Goods>
    ) : BaseClickHolder<Goods>(this@MyFeedGoodsFragment.context!!, view, listener) {

        private val ivImage = view.findViewById<RoundCornerImageView>(R.id.iv_image)
        private val tvName = view.findViewById<TextView>(R.id.tv_name)
        private val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        private val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        private val tvViewPrice = view.findViewById<TextView>(R.id.tv_view_price)
        private val tvTime = view.findViewById<TextView>(R.id.tv_time)
        private val tvPay = view.findViewById<TextView>(R.id.tv_pay)

        init {
            ivImage.setBorder(10, 1, ContextCompat.getColor(this@MyFeedGoodsFragment.context!!, R.color.color_W1))
            // OR-ing in the flag keeps the existing paint flags and strikes through the reference
            // price.
            tvViewPrice.paint.flags = tvViewPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            tvPay.setOnClickListener {
                bean?.also {
                    try {
                        // The Gson round trip gives the service a new Goods object instead of the
                        // bound bean. Any exception is printed and the click is ignored.
                        val goods = GsonUtils.changeGsonToBean(GsonUtils.createGsonString(it), Goods::class.java)
                        balanceService.xuDingGoods(goods)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            view.setOnClickListener {
                bean?.also {
                    try {
                        // Uses the same copy-and-catch pattern as the pay button, but opens the
                        // detail page instead.
                        val goods = GsonUtils.changeGsonToBean(GsonUtils.createGsonString(it), Goods::class.java)
                        balanceService.goToGoodsDetail(goods)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun setContent(context: Context, bean: Goods) {
            tvName.text = bean.tradeName
            tvDesc.text = bean.tradeDesc
            // Prices are stored in hundredths, so 1990 becomes 19.9 before number2Round formats
            // it.
            tvPrice.text = "¥${NumberFormatUtils.number2Round(bean.price.toDouble() / 100)}"
            tvViewPrice.text = "￥${NumberFormatUtils.number2Round(bean.referPrice.toDouble() / 100)}"
            // Rows are recycled and the permanent branch hides the pay button, so each bind must
            // show it again first.
            tvPay.visibility = View.VISIBLE
            // Expired items show the expired text and keep the pay button visible.
            tvTime.text = when (bean.expired) {
                true -> "您的订阅已过期"
                false -> {
                    val endTime: String = TimeUtils.formatMillionSecond(bean.endTime, "yyyy-MM-dd")
                    when {
                        // An end date in year 2099 is read as no expiry: the text shows permanent
                        // validity and the pay button is hidden. Any other date shows the start
                        // and end as yyyy-MM-dd.
                        endTime.startsWith("2099", true) -> {
                            tvPay.visibility = View.GONE
                            "有效期：永久"
                        }
                        else -> {
                            "有效期：${TimeUtils.formatMillionSecond(bean.startTime, "yyyy-MM-dd")}至${endTime}"
                        }
                    }
                }
            }

            // The same default drawable is shown while loading, on a failed load and when imgUrl
            // is null.
            Glide.with(context).load(bean.imgUrl)
                    .placeholder(R.drawable.balance_ic_pay_pc_default)
                    .error(R.drawable.balance_ic_pay_pc_default)
                    .fallback(R.drawable.balance_ic_pay_pc_default)
                    .into(ivImage)
        }

    }


    override fun onDestroy() {
        // Runs before super.onDestroy, so the presenter is released while the fragment is still
        // being torn down.
        presenter?.onDestroy()
        super.onDestroy()
    }

}
