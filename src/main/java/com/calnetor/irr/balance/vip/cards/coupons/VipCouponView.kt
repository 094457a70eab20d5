/*
 * Hosts the coupon-center section shared by silver and gold members and fills its child coupon
 * cards from VipCenterViewModel. Setting vipType toggles the gold and silver groups. initLiveData
 * observes vipInfoResource, and each emission looks up member info through VipFactory for the
 * current vipType and passes it to renderUI. Only the gold and silver levels show a group and get
 * bound cards.
 */
package com.calnetor.irr.balance.vip.cards.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceVipCouponLayoutBinding
import com.calnetor.irr.balance.vip.VipCenterViewModel
import com.calnetor.irr.balance.vip.base.VipFactory
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

/**
 * 卡券中心(银卡和金卡都用到)
 *
 */

class VipCouponView constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseLazyStatusCardView(context, attrs) {

    private var binding: BalanceVipCouponLayoutBinding? = null

    private var viewModel: VipCenterViewModel? = null

    /**
     * The setter applies the theme at once, but updateTheme does nothing until onViewCreated has
     * created the binding; null maps to NORMAL, which hides both groups.
     */
    var vipType: VipLevelEnum? = VipLevelEnum.NORMAL
        set(value) {
            field = value
            updateTheme(value ?: VipLevelEnum.NORMAL)
        }

    override fun getLayout(): Int {
        return R.layout.balance_vip_coupon_layout
    }

    override fun onViewCreated(view: View?) {
        view?.let {
            binding = BalanceVipCouponLayoutBinding.bind(it)
        }
    }

    override fun initLiveData(ctx: Context) {
        // The view model is fetched only once and scoped to the host, so other views using the
        // same owner share it; a context that is not a store owner leaves it null, and then
        // nothing is observed.
        if (ctx is ViewModelStoreOwner && viewModel == null) {
            viewModel = ViewModelProvider(ctx).get(VipCenterViewModel::class.java)
        }

        if (ctx is LifecycleOwner) {
            // The emitted value is ignored; member info comes from VipFactory's config for the
            // vipType current at emission time.
            viewModel?.vipInfoResource?.observe(ctx) {
                val config = VipFactory.obtainConfig(vipType)

                config?.memberInfo?.let{
                    renderUI(vipType ?: VipLevelEnum.NORMAL, it)
                }
            }
        }
    }

    override fun destroy() {

    }

    private fun updateTheme(vipType: VipLevelEnum) {
        binding?.let {
            when (vipType) {
                VipLevelEnum.GOLD_MEMBER -> {
                    it.groupGold.visibility = VISIBLE
                    it.groupSilver.visibility = GONE
                }

                VipLevelEnum.SILVER_MEMBER -> {
                    it.groupGold.visibility = GONE
                    it.groupSilver.visibility = VISIBLE
                }

                else -> {
                    it.groupGold.visibility = GONE
                    it.groupSilver.visibility = GONE
                }
            }
        }
    }

    private fun renderUI(vipType: VipLevelEnum, bean: VipInfo) {
        binding?.let {
            // Gold fills two cards, coupon and bounty; silver fills only its bounty card; other
            // levels bind nothing.
            when (vipType) {
                VipLevelEnum.GOLD_MEMBER -> {
                    it.goldConsumerGold.bindData(bean.coupon)
                    it.goldRewardGold.bindData(bean.bounty)
                }

                VipLevelEnum.SILVER_MEMBER -> {
                    it.silverRewardGold.bindData(bean.bounty)
                }

                else -> {

                }
            }
        }
    }
}
