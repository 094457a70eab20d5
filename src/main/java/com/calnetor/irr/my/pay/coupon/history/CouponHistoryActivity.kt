/*
 * Shows a read-only list of past coupons. On creation it disables pull-to-refresh, shows a loading
 * state and asks CouponHistoryViewModel for the history, then observes couponHistory to either
 * fill the list or show the no-data state. The nested RvWrapper adapts BaseRecyclerWrapper to
 * coupons, adds a divider between rows and builds one ViewHolder per row from
 * my_item_coupon_history. Each ViewHolder binds a ContentBean to price, condition, title,
 * description, expiry date and a status icon.
 */
package com.calnetor.irr.my.pay.coupon.history

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.my.R
import com.calnetor.irr.balance.common.beans.CouponBean

/**
 * Opened through ARouter by this path rather than by an explicit activity class.
 */
@Route(path = "/rrpmy/pay/coupon/history")
class CouponHistoryActivity : BaseTitleActivity() {

    /**
     * Scoped to this activity, so couponHistory keeps its last value across configuration changes.
     */
    private val viewModel by viewModels<CouponHistoryViewModel>()

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_coupon_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before observe registers, which is harmless because LiveData hands a
        // new observer its latest value.
        initView()
        observe()
    }

    fun initView() {
        // Refresh is switched off because nothing here reloads the history after the single fetch
        // made in onCreate.
        rvWrapper.pullToRefresh?.isEnabled = false
        rvWrapper.showLoading()
        viewModel.getCouponHistory_2()
    }

    fun observe() {
        // Bound to this activity's lifecycle, so a value posted while it is stopped is delivered
        // when it starts again.
        viewModel.couponHistory.observe(this, Observer {
            rvWrapper.hideLoading()
            // The view model posts null both for an empty result and for any error, so both cases
            // end here in the no-data state.
            if (it.isNullOrEmpty()) {
                rvWrapper.onNoDataFail()
            } else {
                rvWrapper.list = it
            }
        })
    }

    /**
     * Built on first access, which happens in initView after super.onCreate has run.
     */
    private val rvWrapper: RvWrapper by lazy {
        RvWrapper(this, rootView)
    }

    class RvWrapper(context: Context, rootView: View)
        : BaseRecyclerWrapper<CouponBean.ContentBean>(context, rootView, EThemeColor.LIGHT) {

        init {
            // Puts a 10 dp gap in color_H1 between rows.
            recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                            .size(ScreenUtils.dp2px(10f))
                            .color(ContextCompat.getColor(context, R.color.color_H1))
                            .build()
            )
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<CouponBean.ContentBean> {
            return ViewHolder(context, view)
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.my_item_coupon_history, parent, false)
        }

        inner class ViewHolder(context: Context, view: View)
            : BaseHolder<CouponBean.ContentBean>(context, view) {
            /**
             * Each view is looked up once per holder, on its first bind, and reused afterwards.
             */
            private val tvPrice: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_price) }
            private val tvCondition: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_condition) }
            private val tvTitle: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_title) }
            private val tvDesc: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_desc) }
            private val tvDate: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.tv_date) }
            private val ivStatus: AppCompatImageView by lazy { view.findViewById<AppCompatImageView>(R.id.iv_status) }
            @SuppressLint("SetTextI18n")
            override fun setContent(context: Context, bean: CouponBean.ContentBean?) {
                // A null bean leaves the row's views as they were.
                bean?.run {
                    // The amount is shown divided by 100, the same scale used for minOrderValue
                    // below.
                    tvPrice.text = (value / 100).toString()
                    // Zero or a negative minimum means no condition, so the line is hidden.
                    // Otherwise it is made visible again, because a reused holder may have hidden
                    // it.
                    if (minOrderValue <= 0) {
                        tvCondition.visibility = View.GONE
                    } else {
                        tvCondition.text = "满" + minOrderValue / 100 + "元可用"
                        tvCondition.visibility = View.VISIBLE
                    }
                    tvTitle.text = name
                    tvDesc.text = note
                    // The end date is shown as-is, followed by the expiry suffix.
                    tvDate.text = "$endDate" + "到期"

                    // USED gets the used icon. EXPIRED and every other status, including null, get
                    // the expired icon.
                    Glide.with(context).asBitmap()
                            .load(
                                    when (status) {
                                        "USED" -> R.drawable.my_ic_coupon_used
                                        "EXPIRED" -> R.drawable.my_ic_coupon_expired
                                        else -> R.drawable.my_ic_coupon_expired
                                    }
                            ).into(ivStatus)
                }
            }

        }
    }

}
