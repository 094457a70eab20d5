/*
 * Shows the coupons the user can use, checks and redeems a typed 12-character code, and opens
 * three other pages through ARouter. Redemption, list loading and banner status are handled in
 * CouponViewModel; the activity only calls it and reacts through the LiveData observers set up in
 * initData. Each redemption message clears the input and reloads the list. onResume also reloads
 * the list. The nested RvWrapper draws the list, formats each coupon's amounts and sends a tapped
 * row to jumpGoodsInfo.
 */
package com.calnetor.irr.balance.coupon.main

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.CouponBean
import com.calnetor.irr.my.pay.coupon.common.ErrorCode
import com.calnetor.irr.balance.coupon.common.jumpGoodsInfo

/**
 * 优惠券页面
 * */
class CouponMainActivity : BaseTitleActivity() {
    /**
     * Scoped to this activity through ViewModelProvider, so the same CouponViewModel and its held
     * LiveData values outlive a configuration change; the lazy delegate creates it on first
     * access, in initData.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CouponViewModel::class.java) }

    private var commonTitleBar: DYTitleBar? = null
    private var btnExchange: AppCompatTextView? = null
    private var btnHistory: AppCompatTextView? = null
    private var etExchange: AppCompatEditText? = null
    private var ivCouponBanner: AppCompatImageView? = null
    private var ivClear: ImageView? = null
    /**
     * Built lazily on the first setList call from the availableCouponList observer. Tapping a row
     * opens goods info with the bean's goodsType and its goodsId converted to Long.
     */
    private val rvWrapper: RvWrapper by lazy {
        RvWrapper(this, rootView) { holder ->
            jumpGoodsInfo(holder.bean.goodsType, holder.bean.goodsId.toLong())
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_activity_coupon_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Requests the list each time the page comes to the front, including the first show after
     * onCreate, which is why initData does not load it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAvailableCouponList()
    }

     /**
      * Called once from onCreate before initData; a view that is absent from the layout stays
      * null, and the safe calls then skip its listener.
      */
     fun initView() {
        commonTitleBar = findViewById(R.id.common_title_bar)
        btnExchange = findViewById(R.id.btn_exchange)
        btnHistory = findViewById(R.id.btn_history)
        etExchange = findViewById(R.id.et_exchange)
        ivCouponBanner = findViewById(R.id.ivCouponBanner)
        ivClear = findViewById(R.id.iv_clear)

        commonTitleBar?.setRightTextClickListener {
            ARouter.getInstance().build("/balance/pay/coupon/intro").navigation()
        }

        // Sends the code only after two local checks: empty text shows the empty-code toast, and
        // any length other than 12 shows the format toast. For example, an 11-character code never
        // reaches useCoupon. A null Editable does nothing.
        btnExchange?.setOnClickListener {
            etExchange?.text?.let {
                if (it.toString() == "") {
                    Toast.makeText(this, ErrorCode.COUPON_EMPTY_ERROR.toast, Toast.LENGTH_SHORT).show()
                } else if (it.length != 12) {
                    Toast.makeText(this, ErrorCode.COUPON_FORM_ERROR.toast, Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.useCoupon(it.toString())
                }
            }
        }

        ivCouponBanner?.setOnClickListener {
            ARouter.getInstance().build("/balance/mall/coupon/center").navigation()
        }

        btnHistory?.setOnClickListener {
            ARouter.getInstance().build("/balance/pay/coupon/history").navigation()
        }

        // Keeps the button and clear icon in step with the input: any text enables the button and
        // shows the icon, and empty text disables the button and hides the icon. Clearing through
        // ivClear or after a redemption message also fires this, so both return to the empty
        // state.
        etExchange?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    btnExchange?.isEnabled = it.length > 0
                    ivClear?.visibility = if (it.length > 0) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        ivClear?.setOnClickListener {
            etExchange?.text?.clear()
        }

    }

    /**
     * Binds the three LiveData streams to the views and asks for the banner status once; the list
     * itself is requested from onResume and after each redemption message.
     */
    private fun initData() {
        // Any new non-null message, whether success or error text, is toasted. The field is then reset
        // and the list reloaded, so a used code drops out of the input. A message already held
        // when the page is created again is not shown a second time.
        var skipHeldMessage = viewModel.useCoupon.value != null
        viewModel.useCoupon.observe(this, androidx.lifecycle.Observer {
            if (skipHeldMessage) {
                skipHeldMessage = false
                return@Observer
            }
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                etExchange?.text?.clear()
                etExchange?.hint = EDIT_HINT
                viewModel.getAvailableCouponList()
            }
        })

        // A null list is skipped, so the rows already on screen are kept.
        viewModel.availableCouponList.observe(this, androidx.lifecycle.Observer {
            it?.let {
                rvWrapper.setList(it)
            }
        })

        viewModel.availReceiveCoupon.observe(this, androidx.lifecycle.Observer {
            // Only an explicit true shows the banner; false or null hides it.
            ivCouponBanner?.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.getAvailReceiveCouponStatus()
    }

    companion object {
        /**
         * Put back as the input hint after each redemption message.
         */
        const val EDIT_HINT = "点击兑换优惠券"
    }

    /**
     * Adapts CouponBean.ContentBean items to the base recycler wrapper in the light theme; every
     * row holder gets the one click listener passed in here.
     */
    class RvWrapper(
            context: Context,
            rootView: View,
            val listener: BaseClickHolder.IClickListener<CouponBean.ContentBean>
    ) : BaseRecyclerWrapper<CouponBean.ContentBean>(context, rootView, EThemeColor.LIGHT) {

        /**
         * Puts a 10dp gap in color_H1 between rows.
         */
        init {
            recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context).size(ScreenUtils.dp2px(10f)).color(ContextCompat.getColor(context, R.color.color_H1)).build()
            )
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.balance_item_coupon, parent, false)
        }

        override fun createItemHolder(
                context: Context,
                view: View,
                viewType: Int,
                viewHolder: RecyclerView.ViewHolder
        ): BaseHolder<CouponBean.ContentBean> {
            // Each holder receives the same listener, so a click on any row goes to the callback
            // given when RvWrapper was created.
            return ViewHolder(context, view, listener)
        }

        class ViewHolder(
                context: Context,
                view: View,
                listener: BaseClickHolder.IClickListener<CouponBean.ContentBean>
        ) : BaseClickHolder<CouponBean.ContentBean>(context, view, listener) {
            /**
             * Each view is looked up on the first setContent call and reused for later binds of
             * this holder.
             */
            private val tvPrice: AppCompatTextView by lazy { view.findTvPrice() }
            private val tvCondition: AppCompatTextView by lazy { view.findTvCondition() }
            private val tvTitle: AppCompatTextView by lazy { view.findTvTitle() }
            private val tvDesc: AppCompatTextView by lazy { view.findTvDesc() }
            private val tvDate: AppCompatTextView by lazy { view.findTvDate() }

            /**
             * A null bean leaves the row unchanged. Price and minimum order are both divided by
             * 100 for display. The condition line appears only when minOrderValue is above zero; a
             * zero or negative minimum hides it.
             */
            override fun setContent(context: Context, bean: CouponBean.ContentBean?) {
                bean?.let {
                    tvPrice.text = (it.value / 100).toString()
                    if (it.minOrderValue <= 0) {
                        tvCondition.visibility = View.GONE
                    } else {
                        tvCondition.text = "满${it.minOrderValue / 100}元可用"
                        tvCondition.visibility = View.VISIBLE
                    }
                    tvTitle.text = bean.name
                    tvDesc.text = it.note
                    tvDate.text = bean.endDate + "到期"
                }
            }
        }
    }
}
