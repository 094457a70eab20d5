/*
 * Shows the user's usable coupons, lets them redeem a coupon code and opens the goods a coupon
 * belongs to. Input checks in initView lead to viewModel.useCoupon, whose reply message arrives
 * through the LiveData observed in initData; that observer clears the field and requests the list
 * again. The list LiveData feeds RvWrapper, whose row clicks call jumpTo. jumpTo picks a route
 * from the coupon's goods type and, for some types, first loads goods details through the balance
 * service.
 */
package com.calnetor.irr.my.pay.coupon.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.GoodsRoboInfo
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.bean.CouponBean
import com.calnetor.irr.my.pay.coupon.common.ErrorCode
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import kotlinx.android.synthetic.main.my_activity_coupon_main.*

@Route(path = "/rrpmy/pay/coupon/center")
class CouponMainActivity : BaseTitleActivity() {

    // Obtained from ViewModelProvider with this activity as owner, so the same view model and its
    // held LiveData values are returned when the activity is created again.
    private val viewModel by lazy { ViewModelProvider(this).get(CouponViewModel::class.java) }
    // Looked up through ARouter on first use, which only happens in jumpTo for the column,
    // imageText and tool types.
    private val balanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }
    // Built lazily on first setList, after the content view exists; each row click goes to jumpTo
    // with that row's bean.
    private val rvWrapper by lazy {
        RvWrapper(this , rootView, object : BaseClickHolder.IClickListener<CouponBean.ContentBean>{
            override fun onHolderClicked(holder: BaseHolder<CouponBean.ContentBean>) {
                jumpTo(holder.bean)
            }
        })
    }

    companion object{
        /**
         * Put back as the field hint after every exchange reply.
         */
        const val EDIT_HINT = "点击兑换优惠券"
    }

    override fun getContentLayoutRes() = R.layout.my_activity_coupon_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView wires the widgets before initData attaches observers and starts the first
        // status request.
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the coupon list request is sent again each time the page
        // returns to the front, such as after the history or intro pages.
        viewModel.getAvailableCouponList_2()
    }

    fun initView() {
        // 查看优惠券使用说明
        findViewById<DYTitleBar>(R.id.common_title_bar).setRightTextClickListener(View.OnClickListener {
            ARouter.getInstance().build("/rrpmy/pay/coupon/intro").navigation()
        })

        btn_exchange.setOnClickListener {
            val couponCodeStr = et_exchange.text
            // A null Editable does nothing; an empty string gets the empty-code toast; only
            // exactly 12 characters reach useCoupon, so "ABC" gets the format toast.
            if (couponCodeStr != null) {
                if (couponCodeStr.toString() != "") {
                    if (couponCodeStr.length == 12) {
                        viewModel.useCoupon(couponCodeStr.toString())
                    } else {
                        Toast.makeText(this@CouponMainActivity, ErrorCode.COUPON_FORM_ERROR.toast, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@CouponMainActivity, ErrorCode.COUPON_EMPTY_ERROR.toast, Toast.LENGTH_SHORT).show()
                }
            }
        }
        ivCouponBanner.setOnClickListener {
            ARouter.getInstance().build("/rrpmy/mall/coupon/center").navigation()
        }

        btn_history.setOnClickListener {
            ARouter.getInstance().build("/rrpmy/pay/coupon/history").navigation()
        }

        et_exchange.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The exchange button is enabled only while the field holds text, and the
                    // clear icon is shown under the same rule.
                    btn_exchange.isEnabled =  s.isNotEmpty()
                    iv_clear.visibility =  if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })

        iv_clear.setOnClickListener {
            // Clearing fires onTextChanged with empty text, which disables the exchange button and
            // hides this icon again.
            et_exchange.text?.clear()
        }
    }

    private fun initData() {
        // A non-null message means the exchange request came back. The input is then cleared, the
        // hint restored and the list reloaded, so the new coupon shows without leaving the page.
        // A message already held when the page is created again is not shown a second time.
        var skipHeldMessage = viewModel.getUseCoupon().value != null
        viewModel.getUseCoupon().observe(this, Observer {
            // LiveData hands its current value to a newly attached observer, so the first call
            // here would otherwise repeat the held message.
            if (skipHeldMessage) {
                skipHeldMessage = false
                return@Observer
            }
            it?.let{
                Toast.makeText(this@CouponMainActivity, it, Toast.LENGTH_SHORT).show()
                // Clearing also runs the text watcher, so the button is disabled and the clear
                // icon hidden.
                et_exchange.text?.clear()
                et_exchange.hint = EDIT_HINT
                // The list is requested again so a coupon added by the exchange shows up.
                viewModel.getAvailableCouponList_2()
            }

        })

        viewModel.getAvailableCouponList().observe(this, Observer {
            it?.let {
                // A null list is ignored and the rows already shown stay.
                rvWrapper.setList(it)
            }
        })

        viewModel.getAvailReceiveCoupon().observe(this, Observer {
            // Only an explicit true shows the banner; false or null hides it.
            ivCouponBanner.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Sent after the observer above is attached, and its result shows or hides the banner
        // through that observer.
        viewModel.getAvailReceiveCouponStatus()
    }


    private fun jumpTo(bean: CouponBean.ContentBean){
        // A goodsId of 0 or below, or an empty goodsType, goes to the mall home page instead. For
        // example, goodsId 0 with type "course" still lands there.
        if (bean.goodsId > 0 && bean.goodsType.isNotEmpty()) {
            // A course opens its detail page directly with the id as a string; the other known
            // types first need a network lookup.
            if ("course" == bean.goodsType) {
                ARouter.getInstance().build("/mall/goods/detail/course")
                        .withString("goodsId", bean.goodsId.toString())
                        .navigation()
                return
            } else if ("column" == bean.goodsType) {
                // The column page needs the id from the fetched info rather than goodsId; if that
                // id is null or the request fails, nothing opens.
                balanceService.fetchGoodsRoboInfo(bean.goodsId.toString())
                        .compose(RxJavaUtils.observableIoToMain<GoodsRoboInfo>())
                        .subscribe(object : BaseNetObserver<GoodsRoboInfo>() {
                            override fun doNext(goodsRoboInfo: GoodsRoboInfo) {
                                if (goodsRoboInfo.id != null) {
                                    ARouter.getInstance().build("/feed/goods/detail/column")
                                            .withLong("columnId", goodsRoboInfo.id!!)
                                            .navigation()
                                }
                            }

                            override fun doComplete() {

                            }

                            override fun doError(e: Throwable) {

                            }
                        })
                // Each matched type returns here, so the toast below is reached only for a type
                // none of the branches know.
                return
            } else if ("imageText" == bean.goodsType) {
                // Same lookup as the column branch, but the id goes to the feed detail route under
                // the key "id".
                balanceService.fetchGoodsRoboInfo(bean.goodsId.toString()).compose(RxJavaUtils.observableIoToMain<GoodsRoboInfo>()).subscribe(object : BaseNetObserver<GoodsRoboInfo>() {
                    override fun doNext(goodsRoboInfo: GoodsRoboInfo) {
                        if (goodsRoboInfo.id != null) {
                            ARouter.getInstance().build("/feed/detail")
                                    .withLong("id", goodsRoboInfo.id!!)
                                    .navigation()
                        }
                    }

                    override fun doComplete() {

                    }

                    override fun doError(e: Throwable) {

                    }
                })
                return
            } else if ("tool" == bean.goodsType) {
                // Looks up goods by the numeric goodsId; the tools page needs otherData.symbol as
                // its type, and no navigation happens when otherData is null.
                balanceService.fetchGoodsInfoById(bean.goodsId)
                        .compose(RxJavaUtils.observableIoToMain<GoodsBean>())
                        .subscribe(object : BaseNetObserver<GoodsBean>() {
                            override fun doError(e: Throwable) {

                            }

                            override fun doComplete() {

                            }

                            override fun doNext(goodsBean: GoodsBean) {
                                val goodsBeanOtherData = goodsBean.otherData
                                if (goodsBeanOtherData != null) {
                                    ARouter.getInstance().build("/mall/goods/detail/tools")
                                            .withString("goodsId", bean.goodsId.toString())
                                            .withString("type", goodsBeanOtherData.symbol)
                                            .navigation()
                                }
                            }
                        })
                return
            }
            try {
                // Uses a static context from the analytics SDK rather than this activity; an
                // exception from that call is only printed.
                Toast.makeText(UMSLEnvelopeBuild.mContext, "萝卜投研app当前版本不支持此商品内容的展示\n请更新App到最新版本！", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            ARouter.getInstance().build("/mall/home").navigation()
        }
    }


    // Adds a 10 dp divider in color_H1 between rows, and passes the click listener down to every
    // holder it creates.
    class RvWrapper(context: Context, rootView: View,  val listener:BaseClickHolder.IClickListener<CouponBean.ContentBean>) : BaseRecyclerWrapper<CouponBean.ContentBean>(context, rootView, EThemeColor.LIGHT) {
        init {
            recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(ScreenUtils.dp2px(10f)).color(ContextCompat.getColor(context, R.color.color_H1)).build())
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<CouponBean.ContentBean> {
            // Every view type gets the same holder class, all bound to the shared listener.
            return ViewHolder(context, view, listener)
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.my_item_coupon, parent, false)
        }

        class ViewHolder(
            context: Context,
            view: View,
            val listener: BaseClickHolder.IClickListener<CouponBean.ContentBean>) : BaseClickHolder<CouponBean.ContentBean>(context, view, listener) {
            private val tvPrice by lazy { view.findViewById<AppCompatTextView>(R.id.tv_price) }
            private val tvCondition by lazy { view.findViewById<AppCompatTextView>(R.id.tv_condition) }
            private val tvTitle by lazy { view.findViewById<AppCompatTextView>(R.id.tv_title) }
            private val tvDesc by lazy { view.findViewById<AppCompatTextView>(R.id.tv_desc) }
            private val tvDate by lazy { view.findViewById<AppCompatTextView>(R.id.tv_date) }
            @SuppressLint("SetTextI18n")
            override fun setContent(context: Context, bean: CouponBean.ContentBean?) {
                bean?.let {
                    // Shows the coupon value divided by 100.
                    tvPrice.text = (it.value /100).toString()
                    // A minOrderValue of 0 or below hides the condition line; a positive one shows
                    // it, again divided by 100.
                    if (it.minOrderValue <= 0) {
                        tvCondition.visibility = View.GONE
                    } else {
                        tvCondition.text = "满" + it.minOrderValue / 100 + "元可用"
                        tvCondition.visibility = View.VISIBLE
                    }
                    tvTitle.text = it.name

                    tvDesc.text = it.note
                    // The end date string is shown as it is, with the expiry suffix appended.
                    tvDate.text = it.endDate + "到期"
                }
            }

        }
    }
}
