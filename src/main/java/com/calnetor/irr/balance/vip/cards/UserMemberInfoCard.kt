/*
 * A card view showing the signed-in user's name and avatar with a VIP membership summary. Name and
 * avatar are filled once, at construction. The membership part is drawn by refreshCard and redrawn
 * on each later call with a level-to-info map. That method filters the map and hands off to a
 * multi-membership or a single-level renderer. Each renderer sets the background, level icon, hint
 * text and benefit-button targets.
 */
package com.calnetor.irr.balance.vip.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceUserMemberInfoCardBinding
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

class UserMemberInfoCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: BalanceUserMemberInfoCardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.balance_user_member_info_card, this)
        // Binding must follow inflate, because cl_content only exists once the layout is attached
        // under this view.
        binding = BalanceUserMemberInfoCardBinding.bind(findViewById(R.id.cl_content))

        // When logged out, the layout's default name and avatar stay. refreshCard never touches
        // these views, so a later login does not update them.
        if (User.isLogin()) {
            // A null or blank nickname falls back to userName, then to "--".
            binding.tvName.text = if (User.accountBean?.profile?.nickName.isNullOrBlank()) {
                User.accountBean?.userName ?: "--"
            } else {
                User.accountBean?.profile?.nickName ?: "--"
            }
            val imageId = UserInfoManager.getAccountInfo()?.user?.imageId?.toString()
            if (imageId.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.common_ic_person_header)
            } else {
                // The default header image serves as both the loading placeholder and the error
                // fallback.
                Glide.with(binding.ivAvatar)
                    .asBitmap()
                    .load(Cloud.getUserHeader(imageId))
                    .placeholder(R.drawable.common_ic_person_header)
                    .error(R.drawable.common_ic_person_header)
                    .into(binding.ivAvatar)
            }
        }

        // With no map, the card starts in the NORMAL look until a caller passes VIP data.
        refreshCard()
    }

    /**
     * Drops null entries and entries whose authStatus is false. More than one left means the multi
     * layout. Otherwise the single remaining entry is used, or NORMAL with "--" when none remain.
     * Example: GOLD active and SILVER inactive gives the single gold card.
     */
    fun refreshCard(vips: Map<VipLevelEnum, VipInfo?>? = null) {
        val ownVips = vips?.values?.filterNotNull()?.filter { it.authStatus }
        // The `!!` is only reached when the size test passed, which needs a non-null list.
        if (ownVips?.size ?: 0 > 1) renderMultiVip(ownVips!!) else {
            val mainVipInfo = ownVips?.firstOrNull()
            val type = mainVipInfo?.rawVipType ?: VipLevelEnum.NORMAL
            val validity = mainVipInfo?.authEndDate ?: "--"
            renderSingleVip(type, validity)
        }
    }

    /**
     * Only this path shows the second benefit button. It lists every held membership with its end
     * date.
     */
    private fun renderMultiVip(ownVips: List<VipInfo>) {
        binding.tvBenefit2.visibility = View.VISIBLE

        val validity = StringBuffer().apply {
            ownVips.forEach { vipInfo ->
                val level = when (vipInfo.rawVipType) {
                    VipLevelEnum.GOLD_MEMBER -> "金卡会员"
                    VipLevelEnum.SILVER_MEMBER -> "银卡会员"
                    VipLevelEnum.BASE_MEMBER -> "研报卡"
                    else -> "--"
                }
                // A newline goes only between entries, so two memberships give two lines with no
                // trailing break.
                if (this.isNotEmpty()) append("\n")
                append("${level}有效期至")
                append(vipInfo.authEndDate ?: "--")
            }
        }.toString()

        // The generic background and the multi icon are used whatever levels are held.
        binding.ivCardBg.setImageResource(R.drawable.balance_ic_normal_card_bg)
        binding.ivVipLevel.setImageResource(R.drawable.balance_ic_vip_multi_vips)
        binding.tvVipHint.text = validity
        binding.tvBenefit.text = "查看会员权益"
        // Listeners are reassigned on every render, replacing those set by any earlier call.
        binding.tvBenefit.setOnClickListener {
            ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/vip/rights?dyNeedClose=0")).navigation()
        }
        binding.tvBenefit2.setOnClickListener {
            ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/vip/exchanged?dyNeedClose=0")).navigation()
        }
    }

    /**
     * The second button is hidden here, so a switch from the multi layout back to one level
     * removes it.
     */
    fun renderSingleVip(type: VipLevelEnum, validity: String = "--") {
        binding.tvBenefit2.visibility = View.GONE
        when (type) {
            VipLevelEnum.GOLD_MEMBER -> {
                binding.ivCardBg.setImageResource(R.drawable.balance_ic_gold_card_bg)
                binding.ivVipLevel.setImageResource(R.drawable.balance_ic_vip_gold)
                binding.tvVipHint.text = "有效期至 ${validity}，购买后有效期顺延"
                binding.tvBenefit.text = "查看已兑换权益"
            }

            VipLevelEnum.SILVER_MEMBER -> {
                binding.ivCardBg.setImageResource(R.drawable.balance_ic_silver_card_bg)
                binding.ivVipLevel.setImageResource(R.drawable.balance_ic_vip_silver)
                binding.tvVipHint.text = "有效期至 ${validity}，购买后有效期顺延"
                binding.tvBenefit.text = "查看已兑换权益"
            }

            VipLevelEnum.BASE_MEMBER -> {
                binding.ivCardBg.setImageResource(R.drawable.balance_ic_normal_card_bg)
                binding.ivVipLevel.setImageResource(R.drawable.balance_ic_vip_base)
                binding.tvVipHint.text = "研报卡有效期至${validity}"
                binding.tvBenefit.text = "查看研报卡权益"
            }

            VipLevelEnum.NORMAL -> {
                binding.ivCardBg.setImageResource(R.drawable.balance_ic_normal_card_bg)
                binding.ivVipLevel.setImageResource(R.drawable.balance_ic_vip_normal)
                binding.tvVipHint.text = "成为会员，享受独家权益"
                binding.tvBenefit.text = "查看会员权益"
            }

            else -> {}
        }
        // For levels outside the four handled, the images and text keep the previous render's
        // values, while this listener does nothing.
        binding.tvBenefit.setOnClickListener {
            when (type) {
                // Gold and silver open the exchanged-benefits page; base and normal open the
                // rights page.
                VipLevelEnum.GOLD_MEMBER, VipLevelEnum.SILVER_MEMBER -> ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/vip/exchanged?dyNeedClose=0")).navigation()
                VipLevelEnum.BASE_MEMBER, VipLevelEnum.NORMAL -> ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/vip/rights?dyNeedClose=0")).navigation()
                else -> {}
            }
        }
    }
}
