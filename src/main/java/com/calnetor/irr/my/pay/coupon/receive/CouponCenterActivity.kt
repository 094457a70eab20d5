/*
 * Lists receivable coupons from CouponReceiveViewModel in a RecyclerView and acts on taps. Tapping
 * a receivable coupon claims it when the user is logged in and otherwise opens the
 * /rrpmy/mobile/input route. Tapping a coupon to use opens the mall home or, for goods-limited
 * coupons, fetches activity info whose first goods item is then opened. Observers are wired once
 * from onCreate, while onResume and each successful claim reload the list. One StatusView serves
 * as both the loading indicator and the adapter's empty view.
 */
package com.calnetor.irr.my.pay.coupon.receive

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.my.R
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.my.pay.coupon.common.jumpGoodsInfo
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel
import com.growingio.android.sdk.autoburry.VdsAgent

@Route(path = "/rrpmy/mall/coupon/center")
class CouponCenterActivity : BaseTitleActivity() {

    /**
     * Scoped to this activity by viewModels(), so the click handler and the observers share one
     * instance that survives configuration changes.
     */
    internal val viewModel: CouponReceiveViewModel by viewModels()

    /**
     * Lazy, so it is created on first use, either when rvAdapter takes it as its empty view or
     * when init shows loading.
     */
    private val emptyView: StatusView by lazy {
        StatusView(this).also {
            it.setThemeStyle(EThemeColor.LIGHT)
        }
    }

    private val rvAdapter: CouponReceiveAdapter by lazy {
        CouponReceiveAdapter().apply {
            emptyView = this@CouponCenterActivity.emptyView
            // The tapped item is looked up with getOrNull and a safe cast, so an out-of-range
            // position or a non-CouponModel item is ignored.
            setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? CouponModel)?.let {
                    // Only the AVAILABLE_RECEIVE and TO_USE types react; a tap on any other type
                    // does nothing.
                    when (it.type) {
                        CouponStatusEnum.AVAILABLE_RECEIVE -> {
                            if (User.isLogin()) {
                                viewModel.pickCoupon(it.code)
                            } else {
                                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                            }
                        }
                        CouponStatusEnum.TO_USE -> {
                            // Only the VENDOR and GOODS ranges are handled; any other goodsRange
                            // value makes the tap do nothing.
                            when (it.goodsRange) {
                                "VENDOR" -> {
                                    ARouter.getInstance().build("/mall/home").navigation()
                                }
                                "GOODS" -> {
                                    viewModel.getCouponActivityInfo(it.code)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.my_activity_coupon_receive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed when the user comes back from a route
        // opened by a tap.
        viewModel.requestAvailableCoupon()
    }

    private fun init() {
        val titleBar = findViewById<DYTitleBar>(R.id.common_title_bar)
        titleBar.titleTextView.paint.isFakeBoldText = true
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Adds a transparent 10dp gap between items, with showLastDivider adding one after the
        // last item too.
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .size(ScreenUtils.dp2px(10f))
                .color(ContextCompat.getColor(this, R.color.transparent))
                .showLastDivider()
                .build())
        recyclerView.adapter = rvAdapter

        // The loading state stays until the first list emission turns it into the no-data state or
        // the normal state.
        emptyView.showLoading()
        // A null list and an empty list both show the no-data state, and the adapter keeps
        // whatever data it had before.
        viewModel.availableCouponData.observe(this, Observer { couponList ->
            when (couponList.isNullOrEmpty()) {
                true -> {
                    emptyView.onNoDataFail()
                }
                else -> {
                    emptyView.onNormal()
                    rvAdapter.setNewData(couponList)
                }
            }
        })

        // Only the first goods entry is opened; a null result, a null goodsDetails or an empty
        // list does nothing.
        viewModel.couponActivityData.observe(this, Observer { activityBean ->
            activityBean ?: return@Observer
            val goodsBean = activityBean.goodsDetails?.getOrNull(0) ?: return@Observer
            goodsBean.apply {
                jumpGoodsInfo(type, id)
            }

        })

        // Any value other than true, including null, shows the failure toast; a success also
        // reloads the coupon list.
        viewModel.couponPickData.observe(this, Observer { flag ->
            if (flag == true) {
                val toast = Toast.makeText(this, "优惠券领取成功", Toast.LENGTH_SHORT)
                toast.show()
                // The shown toast is also passed to the GrowingIO VdsAgent.
                VdsAgent.showToast(toast)
                viewModel.requestAvailableCoupon()
            } else {
                val toast = Toast.makeText(this, "优惠券领取失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        })
    }
}
