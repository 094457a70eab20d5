/*
 * Shows the coupons a user can claim or use, and reacts to taps on them. onResume asks the view
 * model for the list each time the screen comes back to the foreground. The three LiveData
 * observers, set up once in init, turn results into screen changes: the list or the status view, a
 * jump to goods details, or a toast after a claim. A tap on a claimable coupon claims it, or
 * routes to another page when not logged in. A tap on a coupon to use opens the mall home or first
 * fetches activity info, and a successful claim posts a task event and reloads the list.
 */
package com.calnetor.irr.balance.coupon.receive

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.irr.balance.R
import com.calnetor.irr.my.pay.coupon.common.CouponStatusEnum
import com.calnetor.irr.balance.coupon.common.jumpGoodsInfo
import com.calnetor.irr.my.pay.coupon.receive.model.CouponModel
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent

/**
 * @description 优惠券中心
 */
class CouponCenterActivity : BaseTitleActivity() {

    /**
     * Scoped by viewModels(), so its LiveData values outlive a configuration change of this
     * activity.
     */
    private val viewModel: CouponReceiveViewModel by viewModels()
    /**
     * Built lazily because it needs the activity as context; init switches it between the loading,
     * no-data and normal states.
     */
    private val emptyView by lazy {
        StatusView(this).apply {
            setThemeStyle(EThemeColor.LIGHT)
        }
    }
    private val rvAdapter by lazy {
        CouponReceiveAdapter().apply {
            setEmptyView(emptyView)
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.data.getOrNull(position)
                if (model is CouponModel) {
                    when (model.type) {
                        CouponStatusEnum.AVAILABLE_RECEIVE -> {
                            if (User.isLogin()) {
                                viewModel.pickCoupon(model.code)
                            } else {
                                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                            }
                        }
                        CouponStatusEnum.TO_USE -> {
                            // A goodsRange other than VENDOR or GOODS does nothing on tap.
                            if (model.goodsRange == "VENDOR") {
                                // 使用服务端传的枚举应该更好
                                ARouter.getInstance().build("/mall/home").navigation()
                            } else if (model.goodsRange == "GOODS") {
                                // 获取活动信息后跳转商品详情
                                viewModel.getCouponActivityInfo(model.code)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    private var commonTitleBar: DYTitleBar? = null
    private var recyclerView: RecyclerView? = null

    override fun getContentLayoutRes() = R.layout.balance_activity_coupon_receive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs on every return to the screen, so the list is reloaded after coming back from any page
     * the taps open.
     */
    override fun onResume() {
        super.onResume()
        // 进入直接拉优惠卷数据
        viewModel.requestAvailableCoupon()
    }

    private fun init() {
        commonTitleBar = findViewById(R.id.common_title_bar)
        recyclerView = findViewById(R.id.recyclerView)

        // Fake bold makes the paint draw the title bold without changing its typeface.
        commonTitleBar?.titleTextView?.paint?.isFakeBoldText = true
        recyclerView?.let {
            it.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                    .size(ScreenUtils.dp2px(10f))
                    .color(ContextCompat.getColor(this, R.color.transparent))
                    .showLastDivider()
                    .build()
            )
            it.adapter = rvAdapter
        }
        // Loading stays on screen until the first list result arrives through the observer below.
        emptyView.showLoading()
        viewModel.availableCouponData.observe(this) {
            // Null or empty shows the no-data state, including the empty list the view model posts
            // when the request fails; setNewData is only called with a non-empty list.
            if (it.isNullOrEmpty()) {
                emptyView.onNoDataFail()
            } else {
                emptyView.onNormal()
                rvAdapter.setNewData(it)
            }
        }
        viewModel.couponActivityData.observe(this) {
            // Only the first goodsDetails entry is used; a null result (posted on error) or an
            // empty list causes no navigation.
            it?.goodsDetails?.getOrNull(0)?.let { activity ->
                jumpGoodsInfo(activity.type, activity.id)
            }
        }
        viewModel.couponPickData.observe(this) {
            // Comparing with true also treats a null value as a failure.
            if (it == true) {
                Toast.makeText(this, "优惠券领取成功", Toast.LENGTH_SHORT).show()
                // 完成优惠券领取任务
                completeCouponPickTask()
                // 刷新列表
                viewModel.requestAvailableCoupon()
            } else {
                Toast.makeText(this, "优惠券领取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun completeCouponPickTask() {
        // Posts an ActionEvent with the GET_COUPONS task name on the shared bus; it is only called
        // after a successful claim.
        BusManager.getBus().post(ActionEvent(CowFeedingType.GET_COUPONS.taskName))
    }
}
