/*
 * Renders a VIP annual-card purchase card: once onViewCreated binds the content view, each vipType
 * assignment restyles it, and each emission of the shared VipCenterViewModel's vipInfoResource
 * re-renders name, price, reference price and button label from VipFactory's config. All UI
 * updates go through a nullable binding, so theme or render calls made before the view is bound
 * are dropped. Tapping the button passes vipType to the RrpVipService resolved through ARouter,
 * and the agreement link opens the protocol page through ARouter.
 */
package com.calnetor.irr.balance.vip.cards.goods

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceAnnualCardLayoutBinding
import com.calnetor.irr.balance.vip.VipCenterViewModel
import com.calnetor.irr.balance.vip.base.VipFactory
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

class AnnualCardView(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {

    override fun getLayout(): Int {
        return R.layout.balance_annual_card_layout
    }

    override fun destroy() {
    }

    /**
     * Null until onViewCreated finds ll_content; every UI update uses binding?. and is skipped
     * while it is null.
     */
    private var binding: BalanceAnnualCardLayoutBinding? = null
    private var viewModel: VipCenterViewModel? = null
    /**
     * Assigning re-applies the theme at once; null is themed as NORMAL but stored as null, so
     * obtainConfig and buyAnnualCard later receive null.
     */
    var vipType: VipLevelEnum? = VipLevelEnum.NORMAL
        set(value) {
            field = value
            updateTheme(value ?: VipLevelEnum.NORMAL)
        }

    override fun onViewCreated(view: View?) {
        view?.let {
            it.findViewById<View>(R.id.ll_content)?.let { contentView ->
                binding = BalanceAnnualCardLayoutBinding.bind(contentView).apply {
                    btnConfirm.setOnClickListener {
                        onConfirm()
                    }
                    // OR-ing keeps the paint's existing flags and only adds strike-through, so the
                    // reference price shows crossed out.
                    tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Without a LinkMovementMethod the click span built in updateTheme would not
                    // receive taps.
                    tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun initLiveData(ctx: Context) {
        // The null check fetches the ViewModel once; it comes from ctx's ViewModelStore, so cards
        // hosted by the same owner share one instance.
        if (ctx is ViewModelStoreOwner && viewModel == null) {
            viewModel = ViewModelProvider(ctx).get(VipCenterViewModel::class.java)
        }
        if (ctx is LifecycleOwner) {
            viewModel?.vipInfoResource?.observe(ctx) {
                // The emitted value is ignored; the emission only triggers a render from
                // VipFactory's config for the current vipType, and a null config or memberInfo
                // leaves the card unchanged.
                val bean = VipFactory.obtainConfig(vipType)?.memberInfo
                bean?.let { renderUI(it) }
            }
        }

    }

    private fun onConfirm() {
        // If no RrpVipService is registered, navigation returns null and the tap does nothing.
        ARouter.getInstance().navigation(RrpVipService::class.java)
            ?.buyAnnualCard(vipType)
    }

    private fun updateTheme(vipEnum: VipLevelEnum) {
        // With no theme for the level, none of the views are restyled.
        VipFactory.obtainTheme(vipEnum)?.let { theme ->
            binding?.apply {
                ivBg.setBackgroundResource(theme.vipAnnualCardBg())
                ivVipLogo.setImageResource(theme.vipLogo())
                tvVipName.setTextColor(ContextCompat.getColor(context, theme.vipTextColor()))
                tvPrice.setTextColor(ContextCompat.getColor(context, theme.vipTextColor()))
                tvServiceAgreement.setTextColor(ContextCompat.getColor(context, theme.vipTipsColor()))
                // The agreement text is rebuilt on every theme change so the link span takes the
                // level's tips colour.
                tvServiceAgreement.text = RichTextUtils.MultiBuilder(context)
                    .appendText("开通前请阅读")
                    .appendSpanList("《会员服务协议》", UnderLineClickSpan(
                        ContextCompat.getColor(
                            context,
                            theme.vipTipsColor()
                        ), true, false
                    ) {
                        ARouter.getInstance().build(
                            Uri.parse(CommonConfig.mRobotWebBaseUrl + "/vip/service-protocol")
                        ).navigation()
                    })
                    .build()
            }

        }


    }

    private fun renderUI(bean: VipInfo) {
        binding?.apply {
            tvVipName.text = "${bean.toolName}会员"
            // The stored price is shown divided by 100.
            tvPrice.text = "¥${bean.minPrice / 100}/年"
            if (bean.minReferPrice != null) {
                // When there is no reference price the view is set to GONE, so a value from an
                // earlier render never stays visible.
                tvOriginalPrice.text = "¥${bean.minReferPrice!! / 100}"
                tvOriginalPrice.visibility = View.VISIBLE
            } else {
                tvOriginalPrice.visibility = View.GONE
            }
            // The label depends on hasAuth, so a holder is offered renewal rather than first
            // purchase.
            btnConfirm.text = if (bean.hasAuth()) "已购买，立即续费" else "确认协议并支付"
        }
    }

}
