/*
 * Renders a major-contract item. It sets an optional theme-dependent background. It then adds rows
 * for project progress, project name, contract amount, and the contract amount as a share of last
 * year's revenue.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

class ImportantContractItem(context: Context) : BaseV2Item(context) {
    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // The background is set only when the event asks for it; LIGHT picks
        // announce_rect_solid_r4_corner_4, while DARK and null both pick the other drawable.
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(
                context,
                if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_r4_corner_4
                else R.drawable.announce_rect_solid_cd3b31_corner_4
            )
        }
        oneItemContent.addView(
            EventItemView(context)
                .setItem("项目进度：", EventItemUtils.checkString(event.reportProgress))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("项目名称：", EventItemUtils.checkString(event.projectName))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // The amount row has no unit suffix, so its text is exactly what checkNumber returns.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("合同金额：", EventItemUtils.checkNumber(event.contractGrand))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // biddingAmount feeds this ratio row with 100.0 as checkNumber's second argument, and the
        // percent sign is appended to whatever string comes back.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("合同金额/上年度营业收入：", EventItemUtils.checkNumber(event.biddingAmount, 100.0) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
