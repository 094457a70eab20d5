/*
 * Renders one clue row in a stacked card list. getLayout supplies dy_fund_item_org_clue,
 * onViewCreated binds the ll_content subtree, and bindData stores the position, bean and last flag
 * before render fills in text and image. Row position decides the corner rounding and the divider,
 * so the first and last rows form the rounded ends of a group. Clicking the card opens the clue
 * detail route with the bean's feedId.
 */
package com.calnetor.iia.fund.topflow.widget

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.common.beans.OrgClueBean
import com.calnetor.iia.fund.databinding.DyFundItemOrgClueBinding
import com.calnetor.iia.module_common.base.card.BaseStatusCardView

/**
 * 机构线索
 */
class OrgClueView(ctx: Context) : BaseStatusCardView(ctx) {
    private var binding: DyFundItemOrgClueBinding? = null
    private var bean: OrgClueBean? = null
    private var position = 0
    private var isLast = false
    /**
     * 6dp is converted to pixels once and used only for the outer corners of the first and last
     * rows.
     */
    private val radius6 = ScreenUtils.dp2px(6f)

    override fun getLayout(): Int {
        return R.layout.dy_fund_item_org_clue
    }

    override fun onViewCreated(view: View?) {
        // If the view or ll_content is missing, binding stays null and render does nothing.
        binding = view?.findViewById<View>(R.id.ll_content)?.let { DyFundItemOrgClueBinding.bind(it) }
        initView()
    }

    override fun destroy() {
    }

    private fun initView() {
        // bean is read at click time, so the click follows later bindData calls; nothing happens
        // when feedId is null.
        binding?.shadowLayout?.setOnClickListener {
            bean?.feedId?.let {
                ARouter.getInstance().build("/news/clue/detail")
                    .withLong("id", it).navigation()
            }
        }
    }

    /**
     * If binding is still null, render returns early, and the stored values are drawn only on a
     * later bindData call.
     */
    fun bindData(position: Int, bean: OrgClueBean?, isLast: Boolean = false) {
        this.position = position
        this.bean = bean
        this.isLast = isLast
        LogUtils.i("org_clue_index i=$position last=$isLast")
        render()
    }

    private fun render() {
        val i = position
        val bean = bean ?: return

        val binding = this.binding ?: return
        // A single-item group (position 0, isLast true) hides the divider and rounds all four
        // corners, while a middle row keeps square corners.
        binding.line1.visibility = if (i == 0) View.GONE else View.VISIBLE
        val radiusTop = if (i == 0) radius6 else 0
        val radiusBottom = if (isLast) radius6 else 0
        binding.shadowLayout.setSpecialCorner(radiusTop, radiusTop, radiusBottom, radiusBottom)
        // region 数据填充
        binding.tvContent.text = bean.getTitleStr()
        binding.tvTime.text = bean.getPublishTimeStr()
        binding.tvChannel.text = bean.getColumnName()
        // The image slot shows only for a non-empty URL list and loads the first URL with a
        // placeholder drawable; a null or empty list hides it.
        binding.slImg.visibility = bean.getImgUrls()
            ?.let { e ->
                if (e.isNotEmpty()) {
                    val imgUrl = e.firstOrNull()
                    Imageloader.showImageView(
                        binding.ivImg.context,
                        R.drawable.dy_funds_rect_solid_f5f8ff_corners_4,
                        imgUrl,
                        binding.ivImg,
                        null,
                        null
                    )
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: View.GONE
        // endregion
    }
}
