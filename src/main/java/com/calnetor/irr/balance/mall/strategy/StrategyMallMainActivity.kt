/*
 * Shows the strategy mall as a pager of cards and routes taps by login state and by each
 * strategy's order status. Data comes from StrategyViewModel: onResume calls fetchStrategyList,
 * and each non-empty strategyResource emission builds a new InnerPagerAdapter and sets it on
 * scaleCardView. InnerPagerAdapter fills each card from a StrategyInfoBean and decides on click
 * whether to reserve, open goods detail, open strategy detail, show a toast or go to login. The
 * customer-service button asks the view model for data, and the customerServiceResource observer
 * shows the dialog when the answer arrives.
 */
package com.calnetor.irr.balance.mall.strategy

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.activity.CommonActivityDialog
import com.calnetor.irr.balance.common.widget.ScaleCardPagerView
import com.calnetor.irr.balance.databinding.BalanceItemStrategyMallCardBinding
import com.calnetor.irr.balance.mall.strategy.common.StrategyOrderStatusEnum
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptDialog
import com.calnetor.irr.balance.mall.strategy.reserve.ReservePromptEnum
import com.calnetor.irr.balance_api.beans.StrategyInfoBean
import com.calnetor.irr.balance_api.reserve.StrategyReserveEnum

class StrategyMallMainActivity :BaseActivity() {

    /**
     * Created on first use and then reused, so every reserve prompt goes through this one dialog
     * instance and its promptEnum and onSubscribeClick are overwritten on each show.
     */
    private val reservePromptDialog: ReservePromptDialog by lazy { ReservePromptDialog() }

    private val customerServiceDialog: CommonActivityDialog by lazy { CommonActivityDialog() }

    /**
     * Scoped to this activity, so the same view model and its LiveData survive configuration
     * changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StrategyViewModel::class.java] }

    private var btnNavBack: AppCompatImageView? = null
    private var btnPay: AppCompatTextView? = null
    private var btnCustomerService: AppCompatTextView? = null
    private var scaleCardView: ScaleCardPagerView? = null

    override fun getContentLayoutRes(): Int = R.layout.balance_activity_strategy_mall

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        btnNavBack = findViewById(R.id.btnNavBack)
        btnPay = findViewById(R.id.btnPay)
        btnCustomerService = findViewById(R.id.btnCustomerService)
        scaleCardView = findViewById(R.id.scaleCardView)

        btnNavBack?.let { RxJavaUtils.viewClick(it) { finish() } }
        btnPay?.let {
            RxJavaUtils.viewClick(it) {
                // Logged-in users go to the goods list route with isIrr set to false; everyone
                // else is sent to the login route instead.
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
            RxJavaUtils.viewClick(it) {
                showReserveDialog(ReservePromptEnum.SERVICE_ONLY)
            }
        }

        // A null or empty list is ignored, so the cards already on screen stay as they are;
        // otherwise a new adapter replaces the old one instead of updating it in place.
        viewModel.strategyResource.observe(this) { result ->
            if (!result.isNullOrEmpty()) {
                scaleCardView?.run {
                    val innerAdapter = InnerPagerAdapter().apply {
                        dataList.clear()
                        dataList.addAll(result)
                    }
                    setAdapter(innerAdapter)
                }
            }
        }

        // Fires after requestCustomerServiceInfo, which showReserveDialog calls for SERVICE_ONLY;
        // a null item means the lookup gave nothing usable and only the error toast appears.
        viewModel.customerServiceResource.observe(this) { item ->
            if (item != null) {
                // The dialog is a single lazy instance, so a repeated tap while it is showing
                // would add the same fragment twice, which FragmentManager refuses; the check
                // skips that.
                if (!customerServiceDialog.isAdded) {
                    customerServiceDialog.show(supportFragmentManager, item)
                }
            } else {
                ToastUtils.showShortToast(this@StrategyMallMainActivity, "咨询热线错误")
            }
        }

    }

    /**
     * Calling fetchStrategyList here rather than only in onCreate refreshes the cards, including
     * their order statuses, each time the user returns from the detail, goods or login pages.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchStrategyList()
    }

    private fun jumpStrategyDetail(strategyId: Long) {
        ARouter.getInstance()
            .build("/strategy/detail")
            .withString("id", strategyId.toString())
            .navigation()
    }

    private fun jumpStrategyGoodsDetail(strategyId: Long, goodsId: Long) {
        ARouter.getInstance()
            .build("/mall/goods/detail/strategy")
            .withString("id", strategyId.toString())
            .withString("goodsId", goodsId.toString())
            .navigation()
    }

    private fun jumpLogin() {
        ARouter.getInstance()
            .build("/dycloud/mobile/input")
            .navigation()
    }

    /**
     * SERVICE_ONLY opens no dialog directly; it starts a request whose result reaches the
     * customerServiceResource observer. Every other type sets up the shared reservePromptDialog,
     * and the optional listener runs when its subscribe action is clicked.
     */
    private fun showReserveDialog(type: ReservePromptEnum, onSubscribeListener: (() -> Unit)? = null) {
        if (type == ReservePromptEnum.SERVICE_ONLY) {
            viewModel.requestCustomerServiceInfo()
        } else {
            reservePromptDialog.promptEnum = type
            reservePromptDialog.onSubscribeClick = onSubscribeListener
            reservePromptDialog.show(supportFragmentManager)
        }
    }

    /**
     * An inner class so its click handlers can use viewModel, scaleCardView and the jump methods
     * of the activity.
     */
    inner class InnerPagerAdapter(
        val dataList: MutableList<StrategyInfoBean> = mutableListOf()
    ) : ScaleCardPagerView.PagerAdapter {

        override fun fetchDataSize(): Int = dataList.size

        override fun getItemLayoutRes(): Int = R.layout.balance_item_strategy_mall_card

        override fun bindView(view: View, position: Int) {
            // A position outside dataList leaves the card unbound rather than throwing.
            val bean = dataList.getOrNull(position) ?: return
            val binding = BalanceItemStrategyMallCardBinding.bind(view) ?: return
            Glide.with(binding.ivAvatar.context)
                .asBitmap()
                .load(bean.logo)
                .error(R.drawable.balance_ic_avatar_placeholder)
                .placeholder(R.drawable.balance_ic_avatar_placeholder)
                .dontAnimate()
                .into(binding.ivAvatar)

            binding.tvCardTitle.text = bean.name

            // One or two tags fill the first labels and hide the rest; three or more show only the
            // first three, so a fourth tag is dropped.
            when (bean.tags.size) {
                1 -> {
                    binding.tvLabel1.text = bean.tags[0]
                    binding.tvLabel2.isGone = true
                    binding.tvLabel3.isGone = true
                }
                2 -> {
                    binding.tvLabel1.text = bean.tags[0]
                    binding.tvLabel2.text = bean.tags[1]
                    binding.tvLabel3.isGone = true
                }
                else -> {
                    if (bean.tags.size >= 3) {
                        binding.tvLabel1.text = bean.tags[0]
                        binding.tvLabel2.text = bean.tags[1]
                        binding.tvLabel3.text = bean.tags[2]
                    }
                }
            }

            binding.tvSummary.text = bean.summary

            binding.tvIncomeLabel?.text = bean.indicatorName

            binding.tvIncomeValue?.text = NumberFormatUtils.number2StringWithPercent(bean.indicatorValue)
            // The colour follows the sign of indicatorValue: for example 0.05 gives color_E6514A,
            // -0.02 gives color_G2 and exactly 0 gives color_A1A4A5.
            binding.tvIncomeValue?.setTextColor(ContextCompat.getColor(binding.tvIncomeValue.context, if (bean.indicatorValue > 0) R.color.color_E6514A else if (bean.indicatorValue < 0) R.color.color_G2 else R.color.color_A1A4A5))

            // Builds the label from the benchmark name; a benchmark of "X" gives "超越X：".
            binding.tvSurpassLabel?.text = "超越" + bean.benchmark + "："

            binding.tvSurpassValue?.text = NumberFormatUtils.number2StringWithPercent(bean.indicatorValueOverBenchmark)
            binding.tvSurpassValue?.setTextColor(ContextCompat.getColor(binding.tvSurpassValue.context, if (bean.indicatorValueOverBenchmark > 0) R.color.color_E6514A else if (bean.indicatorValueOverBenchmark < 0) R.color.color_G2 else R.color.color_A1A4A5))

            binding.btnOpen?.let {
                // valueOf throws IllegalArgumentException for a name with no matching constant, so
                // an unknown or changed status string falls back to OTHER_STATUS and shows its
                // intro.
                val orderStatusEnum = try {
                    StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                } catch (e: Exception) {
                    StrategyOrderStatusEnum.OTHER_STATUS
                }
                it.text = orderStatusEnum.intro
                it.setOnClickListener {
                    if (User.isLogin()) {
                        // Parsed again at click time, not taken from the value above, because a
                        // successful reservation rewrites bean.orderStatus and the next click must
                        // see the new status.
                        val status = try {
                            StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                        } catch (e: Exception) {
                            StrategyOrderStatusEnum.OTHER_STATUS
                        }
                        when (status) {
                            StrategyOrderStatusEnum.APPOINTMENT -> {
                                // The result comes back through a callback: SUCCESS opens the
                                // reserve prompt, ERROR and EMPTY_MOBILE show a toast, and any
                                // other result does nothing.
                                viewModel.requestReserve(bean) { reserveResult ->
                                    when (reserveResult) {
                                        StrategyReserveEnum.SUCCESS -> {
                                            // Clicking subscribe in the prompt opens the goods
                                            // detail page for this strategy.
                                            showReserveDialog(ReservePromptEnum.RESERVE) {
                                                jumpStrategyGoodsDetail(bean.id, bean.goodsId)
                                            }
                                            // Updates only the local bean, with no refetch, so the
                                            // card shows ORDER_ASAP at once; after
                                            // notifyDataSetChanged the button shows the new intro,
                                            // and the next click opens goods detail.
                                            bean.orderStatus = StrategyOrderStatusEnum.ORDER_ASAP.name
                                            scaleCardView?.notifyDataSetChanged()
                                        }
                                        StrategyReserveEnum.ERROR -> {
                                            Toast.makeText(this@StrategyMallMainActivity, "预约失败", Toast.LENGTH_LONG).show()
                                        }
                                        StrategyReserveEnum.EMPTY_MOBILE -> {
                                            Toast.makeText(this@StrategyMallMainActivity, "未绑定手机号", Toast.LENGTH_LONG).show()
                                        }
                                        else -> {}
                                    }
                                }
                            }
                            StrategyOrderStatusEnum.ORDER_ASAP -> {
                                jumpStrategyGoodsDetail(bean.id, bean.goodsId)
                            }
                            StrategyOrderStatusEnum.PENDING_REVIEW -> {
                                Toast.makeText(this@StrategyMallMainActivity, "订单正在审核中，请耐心等待", Toast.LENGTH_LONG).show()
                            }
                            StrategyOrderStatusEnum.READ_ASAP -> {
                                jumpStrategyDetail(bean.id)
                            }
                            else -> {}
                        }
                    } else {
                        jumpLogin()
                    }
                }
            }

            // The card itself is coarser than the button: READ_ASAP opens strategy detail, and
            // every other status, including OTHER_STATUS, opens goods detail. Logged-out users are
            // sent to login.
            binding.root.setOnClickListener {
                if (User.isLogin()) {
                    val status = try {
                        StrategyOrderStatusEnum.valueOf(bean.orderStatus)
                    } catch (e: Exception) {
                        StrategyOrderStatusEnum.OTHER_STATUS
                    }
                    when (status) {
                        StrategyOrderStatusEnum.READ_ASAP -> {
                            jumpStrategyDetail(bean.id)
                        }
                        else -> {
                            jumpStrategyGoodsDetail(bean.id, bean.goodsId)
                        }
                    }
                } else {
                    jumpLogin()
                }
            }
        }
    }

}
