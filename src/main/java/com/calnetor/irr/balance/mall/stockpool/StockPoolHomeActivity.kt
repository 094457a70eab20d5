/*
 * Shows stock pool cards in a paged row and sends taps to login, the goods list, pool detail,
 * goods detail or a reservation flow. onResume asks StockPoolViewModel for the pool list each time
 * the screen comes back to the front. The observer set up in init builds a fresh InnerPagerAdapter
 * from each non-empty list and gives it to scaleCardView. Each card's button text and click action
 * come from parsing the bean's orderStatus into StrategyOrderStatusEnum. A successful reservation
 * rewrites that bean's orderStatus in place and refreshes the pager, so the same card then leads
 * to goods detail. The customer service button goes through the view model and opens its dialog
 * only when the info arrives.
 */
package com.calnetor.irr.balance.mall.stockpool

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.activity.CommonActivityDialog
import com.calnetor.irr.balance.common.widget.ScaleCardPagerView
import com.calnetor.irr.balance.databinding.BalanceItemStockPoolCardBinding
import com.calnetor.irr.balance.mall.strategy.common.StrategyOrderStatusEnum
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptDialog
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptEnum
import com.calnetor.irr.balance_api.beans.StockPoolInfoBean
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum

class StockPoolHomeActivity : BaseTitleActivity() {

    /**
     * These views are looked up in init, which onCreate calls after super.onCreate. Each stays
     * null if the layout lacks its id, and every use goes through ?.let, so a missing view is
     * skipped.
     */
    private var btnNavBack: AppCompatImageView? = null
    private var btnPay: AppCompatTextView? = null
    private var btnCustomerService: AppCompatTextView? = null
    /**
     * Refreshed after a successful reservation so the changed card is rebound with its new status.
     */
    internal var scaleCardView: ScaleCardPagerView? = null

    /**
     * ViewModelProvider scopes this to the activity, so its LiveData outlives configuration
     * changes. It is created on first use inside init.
     */
    private val viewModel: StockPoolViewModel by lazy { ViewModelProvider(this)[StockPoolViewModel::class.java] }
    /**
     * Both dialogs are created once and reused. The reserve dialog's prompt type and subscribe
     * callback are overwritten before each show.
     */
    private val reservePromptDialog: ReservePromptDialog by lazy { ReservePromptDialog() }
    private val customerServiceDialog: CommonActivityDialog by lazy { CommonActivityDialog() }

    override fun getContentLayoutRes(): Int = R.layout.balance_stock_pool_home_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        btnNavBack = findViewById(R.id.btnNavBack)
        btnPay = findViewById(R.id.btnPay)
        btnCustomerService = findViewById(R.id.btnCustomerService)
        scaleCardView = findViewById(R.id.scaleCardView)

        // The back button only closes this screen. The other buttons are wired through the same
        // RxJavaUtils.viewClick helper.
        btnNavBack?.let { RxJavaUtils.viewClick(it) { finish() } }
        btnPay?.let {
            // Logged-in users go to the strategy goods list with isIrr set to false. Everyone else
            // is sent to the login input route.
            RxJavaUtils.viewClick(it) {
                if (User.isLogin()) {
                    ARouter.getInstance()
                        .build("/strategy/goods/list")
                        .withBoolean("isIrr", false)
                        .navigation()
                } else {
                    jumpLogin()
                }
            }
        }
        btnCustomerService?.let {
            // SERVICE_ONLY does not open the reserve prompt. It starts a customer service fetch,
            // and the dialog opens from the customerServiceResource observer below.
            RxJavaUtils.viewClick(it) { showReserveDialog(ReservePromptEnum.SERVICE_ONLY) }
        }

        // Null or empty lists are ignored, and the view model posts an empty list when the request
        // fails. In that case the pager keeps its previous cards instead of being cleared.
        viewModel.stockPoolResource.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // A new adapter is built from a mutable copy each time a list arrives, which follows
            // every onResume.
            scaleCardView?.setAdapter(InnerPagerAdapter(it.toMutableList()))
        }
        // A non-null info opens the dialog with it, unless the dialog is already added, so
        // repeated taps do not stack copies. A null value means the fetch failed, and an error
        // toast is shown instead.
        viewModel.customerServiceResource.observe(this) {
            if (it != null) {
                if (!customerServiceDialog.isAdded) {
                    customerServiceDialog.show(supportFragmentManager, it)
                }
                return@observe
            }
            ToastUtils.showShortToast(this, "咨询热线错误")
        }
    }

    /**
     * Reloads the pools on every return to the front, including after coming back from a detail
     * screen. This replaces any status that was changed locally after a reservation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestStockPool()
    }

    private fun jumpLogin() {
        ARouter.getInstance().build("/dycloud/mobile/input").navigation()
    }

    /**
     * There are two paths. SERVICE_ONLY triggers a network fetch, and nothing appears until
     * customerServiceResource emits. Any other type configures and shows the shared reserve dialog
     * with onSubscribeListener as its subscribe action; passing null clears a previous action.
     */
    internal fun showReserveDialog(type: ReservePromptEnum, onSubscribeListener: (() -> Unit)? = null) {
        if (type == ReservePromptEnum.SERVICE_ONLY) {
            viewModel.requestCustomerServiceInfo()
        } else {
            reservePromptDialog.promptEnum = type
            reservePromptDialog.onSubscribeClick = onSubscribeListener
            reservePromptDialog.show(supportFragmentManager)
        }
    }

    /**
     * Pool detail receives the pool id as a string extra.
     */
    private fun jumpStockPoolDetail(stockPoolId: Long) {
        ARouter.getInstance()
            .build("/stockgroup/detail")
            .withString("id", stockPoolId.toString())
            .navigation()
    }

    /**
     * Goods detail needs both the pool id and the goods id, each passed as a string extra.
     */
    internal fun jumpStockPoolGoodsDetail(stockPoolId: Long, goodsId: Long) {
        ARouter.getInstance()
            .build("/mall/goods/detail/stockgroup")
            .withString("id", stockPoolId.toString())
            .withString("goodsId", goodsId.toString())
            .navigation()
    }

    /**
     * Supplies ScaleCardPagerView with the item count, the card layout and per-position binding
     * for a list of StockPoolInfoBean.
     */
    inner class InnerPagerAdapter(
        val dataList: MutableList<StockPoolInfoBean> = ArrayList()
    ) : ScaleCardPagerView.PagerAdapter {

        override fun fetchDataSize(): Int = dataList.size

        override fun getItemLayoutRes(): Int = R.layout.balance_item_stock_pool_card

        override fun bindView(view: View, position: Int) {
            // getOrNull skips a position outside the list instead of throwing.
            dataList.getOrNull(position)?.let { bean ->
                BalanceItemStockPoolCardBinding.bind(view)?.let { itemView ->
                    Glide.with(itemView.ivAvatar.context).asBitmap()
                        .load(bean.logo)
                        .placeholder(R.drawable.balance_ic_avatar_placeholder) // 设置图片加载成功之前占位图
                        .error(R.drawable.balance_ic_avatar_placeholder)       // 设置加载失败时显示的图片
                        .dontAnimate()
                        .into(itemView.ivAvatar)
                    itemView.tvCardTitle.text = bean.name
                    // Fills up to three tag labels. With one or two tags, the unused labels are
                    // hidden. With three or more, all three are filled and the extra tags are
                    // dropped; for example, five tags show only the first three.
                    when (bean.tags.size) {
                        1 -> {
                            itemView.tvLabel1.text = bean.tags[0]
                            itemView.tvLabel2.isVisible = false
                            itemView.tvLabel3.isVisible = false
                        }

                        2 -> {
                            itemView.tvLabel1.text = bean.tags[0]
                            itemView.tvLabel2.text = bean.tags[1]
                            itemView.tvLabel3.isVisible = false
                        }

                        else -> {
                            // The else branch is also reached with zero tags. This check excludes
                            // that case, so indexing never goes out of bounds, and the labels are
                            // left as they were.
                            if (bean.tags.size >= 3) {
                                itemView.tvLabel1.text = bean.tags[0]
                                itemView.tvLabel2.text = bean.tags[1]
                                itemView.tvLabel3.text = bean.tags[2]
                            }
                        }
                    }
                    itemView.tvSummary.text = bean.summary
                    // valueOf throws on a name that matches no constant. The catch turns that into
                    // OTHER_STATUS, whose intro then becomes the button text.
                    itemView.btnOpen?.let { view ->
                        val orderStatusEnum = try {
                            StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                        } catch (e: Exception) {
                            StrategyOrderStatusEnum.OTHER_STATUS
                        }
                        view.text = orderStatusEnum.intro
                        // The status is parsed again at click time instead of reusing the value
                        // from binding. A status rewritten after a reservation therefore takes
                        // effect even before the card is rebound.
                        view.setOnClickListener {
                            if (User.isLogin()) {
                                val orderStatusEnum = try {
                                    StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                                } catch (e: Exception) {
                                    StrategyOrderStatusEnum.OTHER_STATUS
                                }
                                // Only APPOINTMENT, READ_ASAP, ORDER_ASAP and PENDING_REVIEW do
                                // something. Any other status, including the OTHER_STATUS
                                // fallback, makes the button do nothing.
                                when (orderStatusEnum) {
                                    StrategyOrderStatusEnum.APPOINTMENT -> {
                                        viewModel.requestReserve(bean) {
                                            when (it) {
                                                StrategyReserveEnum.SUCCESS -> {
                                                    // On success the reserve prompt opens, and its
                                                    // subscribe action leads to the goods detail for
                                                    // this pool and goods id.
                                                    showReserveDialog(ReservePromptEnum.RESERVE) {
                                                        jumpStockPoolGoodsDetail(bean.id, bean.goodsId)
                                                    }
                                                    // Marking the bean ORDER_ASAP and refreshing the
                                                    // pager turns the button into the ordering action
                                                    // without reloading the list. The next onResume then
                                                    // replaces the list with server data.
                                                    bean.orderStatus = StrategyOrderStatusEnum.ORDER_ASAP.name
                                                    scaleCardView?.notifyDataSetChanged()
                                                }

                                                // ERROR and EMPTY_MOBILE each show their own long
                                                // toast. Any other result is ignored.
                                                StrategyReserveEnum.ERROR -> {
                                                    Toast.makeText(
                                                        this@StockPoolHomeActivity, "预约失败", Toast.LENGTH_LONG
                                                    ).show()
                                                }

                                                StrategyReserveEnum.EMPTY_MOBILE -> {
                                                    Toast.makeText(
                                                        this@StockPoolHomeActivity, "未绑定手机号", Toast.LENGTH_LONG
                                                    ).show()
                                                }

                                                else -> {}
                                            }
                                        }
                                    }

                                    // READ_ASAP opens the pool detail, ORDER_ASAP opens the goods
                                    // detail, and PENDING_REVIEW only shows a toast saying the
                                    // order is under review.
                                    StrategyOrderStatusEnum.READ_ASAP -> {
                                        jumpStockPoolDetail(bean.id)
                                    }

                                    StrategyOrderStatusEnum.ORDER_ASAP -> {
                                        jumpStockPoolGoodsDetail(bean.id, bean.goodsId)
                                    }

                                    StrategyOrderStatusEnum.PENDING_REVIEW -> {
                                        Toast.makeText(
                                            this@StockPoolHomeActivity, "订单正在审核中，请耐心等待", Toast.LENGTH_LONG
                                        ).show()
                                    }

                                    else -> {}
                                }
                            } else {
                                jumpLogin()
                            }
                        }
                    }
                    // Tapping the card body uses a simpler rule than the button. READ_ASAP opens
                    // the pool detail, and every other status, unknown ones included, opens the
                    // goods detail. Users who are not logged in go to login either way.
                    itemView.root.setOnClickListener {
                        if (User.isLogin()) {
                            val orderStatusEnum = try {
                                StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                            } catch (e: Exception) {
                                StrategyOrderStatusEnum.OTHER_STATUS
                            }
                            when (orderStatusEnum) {
                                StrategyOrderStatusEnum.READ_ASAP -> {
                                    jumpStockPoolDetail(bean.id)
                                }

                                else -> {
                                    jumpStockPoolGoodsDetail(bean.id, bean.goodsId)
                                }
                            }
                        } else {
                            jumpLogin()
                        }
                    }
                }
            }
        }

    }
}
