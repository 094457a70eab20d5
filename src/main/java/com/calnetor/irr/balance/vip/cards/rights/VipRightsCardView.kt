/*
 * Shows the member-rights card for a VIP level: a title states how many rights there are and
 * highlights that number, and a RecyclerView lists each right with title, optional tag bubble and
 * icon. initLiveData gets the VipCenterViewModel shared through ctx, asks it to fetch the level's
 * rights, and renders from VipFactory's config each time vipRights emits. Setting vipType first
 * writes a placeholder title, which the rendered title replaces once data arrives. Tapping a row
 * opens that right's target URL, and the jump button opens the general rights page with a level
 * parameter.
 */
package com.calnetor.irr.balance.vip.cards.rights

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceItemVipRightsBinding
import com.calnetor.irr.balance.databinding.BalanceVipRightsCardLayoutBinding
import com.calnetor.irr.balance.vip.VipCenterViewModel
import com.calnetor.irr.balance.vip.base.VipFactory
import com.calnetor.irr.balance.vip.bean.Rights
import com.calnetor.irr.balance.vip.bean.RightsBean
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

class VipRightsCardView(context: Context, attrs: AttributeSet?) :
    BaseLazyStatusCardView(context, attrs) {

    override fun getLayout(): Int {
        return R.layout.balance_vip_rights_card_layout
    }

    /**
     * Null until onViewCreated finds ll_content; updateTheme and renderUI do nothing while it is
     * null.
     */
    private var binding: BalanceVipRightsCardLayoutBinding? = null
    private var viewModel: VipCenterViewModel? = null
    /**
     * Each assignment rewrites the title at once; null is treated as NORMAL for the title but
     * stays null for renderUI and onJumpPage.
     */
    var vipType: VipLevelEnum? = VipLevelEnum.NORMAL
        set(value) {
            field = value
            updateTheme(value ?: VipLevelEnum.NORMAL)
        }

    override fun onViewCreated(view: View?) {
        view?.let {
            it.findViewById<View>(R.id.ll_content)?.let { contentView ->
                binding = BalanceVipRightsCardLayoutBinding.bind(contentView).apply {
                    tvBtnJump.setOnClickListener {
                        onJumpPage()
                    }
                }
            }
        }
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner && viewModel == null) {
            viewModel = ViewModelProvider(ctx).get(VipCenterViewModel::class.java)
        }
        if (ctx is LifecycleOwner) {
            // The emitted value is ignored; the emission only triggers a render of VipFactory's
            // memberRights for the current vipType, and a null config leaves the card unchanged.
            viewModel?.vipRights?.observe(ctx) {
                val bean = VipFactory.obtainConfig(vipType)?.memberRights
                bean?.let { renderUI(it) }
            }
        }
        // The fetch runs on every call, even when ctx is not a LifecycleOwner and no observer is
        // attached here, and it uses the level set at that moment; a later vipType change does not
        // fetch again.
        viewModel?.fetchMemberRights(vipType ?: VipLevelEnum.NORMAL)
    }

    private fun updateTheme(vipType: VipLevelEnum) {
        // The count reads 0 until renderUI supplies the real number; the \d+ regex colours
        // whatever digits the text contains.
        binding?.apply {
            tvTitle.text = RichTextUtils.SingleBuilder(context, "${vipType.intro}，拥有0大权益")
                .appendColorSpanByRegular("\\d+", R.color.color_FF4439)
                .build()
        }
    }

    private fun renderUI(bean: RightsBean) {
        binding?.apply {
            // Only GOLD_MEMBER and SILVER_MEMBER get their own label; BASE_MEMBER, NORMAL and null
            // all fall to the default label, while onJumpPage does tell BASE_MEMBER apart.
            val vipName = when (vipType) {
                VipLevelEnum.GOLD_MEMBER -> "金卡会员"
                VipLevelEnum.SILVER_MEMBER -> "银卡会员"
                else -> "普通用户"
            }
            // For example, six rights put 6 in the title, and the regex colours that 6.
            tvTitle.text = RichTextUtils.SingleBuilder(
                context,
                "${vipName}，拥有${bean.rights.size}大权益"
            )
                .appendColorSpanByRegular("\\d+", R.color.color_FF4439)
                .build()
            // A new adapter is made on every render, so the list is replaced as a whole rather
            // than diffed.
            commonRecyclerview.adapter = RightsAdapter(LayoutInflater.from(context), bean.rights)
        }
    }

    private class RightsAdapter(
        val inflater: LayoutInflater,
        val mDatas: List<Rights>?
    ) : RecyclerView.Adapter<RightsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightsViewHolder {
            return RightsViewHolder(
                inflater.inflate(
                    R.layout.balance_item_vip_rights,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RightsViewHolder, position: Int) {
            // The !! holds because getItemCount returns 0 for a null list, so no position is ever
            // bound in that case.
            val bean = mDatas!![position]
            holder.bindData(bean)
            // The listener is set again on each bind so a recycled row opens the right it
            // currently shows.
            holder.binding.root.setOnClickListener {
                onJumpRightsPage(bean)
            }
        }

        override fun getItemCount(): Int {
            return mDatas?.size ?: 0
        }

        private fun onJumpRightsPage(bean: Rights) {
            // A right without a targetUrl ignores taps.
            bean.targetUrl?.let {
                ARouter.getInstance().build(Uri.parse(it)).navigation()
            }
        }

    }

    private class RightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: BalanceItemVipRightsBinding =
            BalanceItemVipRightsBinding.bind(itemView)

        fun bindData(bean: Rights) {
            binding.apply {
                tvRightsName.text = bean.title
                // Both branches set visibility because a recycled holder may still show the
                // previous right's bubble.
                if (bean.tag.isNullOrEmpty()) {
                    tvBubble.visibility = View.GONE
                } else {
                    tvBubble.text = bean.tag
                    tvBubble.visibility = View.VISIBLE
                }
                Imageloader.showImageViewGone(itemView.context, ivRightsImg, bean.iconUrl)
            }
        }

    }

    /**
     * 跳转权益页url参数
     * 金卡会员：gold
     * 银卡会员：silver
     * BASE_MEMBER：base
     * 其他：不带type参数
     */
    private fun onJumpPage() {
        val typeStr = when (vipType) {
            VipLevelEnum.GOLD_MEMBER -> "gold"
            VipLevelEnum.SILVER_MEMBER -> "silver"
            VipLevelEnum.BASE_MEMBER -> "base"
            else -> null
        }

        // buildUpon keeps dyNeedClose=0 and adds type after it, so GOLD_MEMBER gives
        // /vip/rights?dyNeedClose=0&type=gold; with no type the query stays dyNeedClose=0 alone.
        val uri = Uri.parse(CommonConfig.mRobotWebBaseUrl + "/vip/rights?dyNeedClose=0")
            .buildUpon()
            .apply {
                if (typeStr != null) {
                    appendQueryParameter("type", typeStr)
                }
            }
            .build()
        ARouter.getInstance().build(uri).navigation()
    }

    override fun destroy() {
    }
}
