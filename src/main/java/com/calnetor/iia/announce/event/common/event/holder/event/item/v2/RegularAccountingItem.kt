/*
 * Renders a periodic earnings event as three rows. It tints the growth row's value and the
 * container background by comparing the reported growth figure against expnIncAPML. The colour and
 * drawable are chosen first and then applied: colorRes affects only the last row, and
 * backgroundRes is used only when the event asks for a background.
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

/**
 * 定期核算展示项
 */
class RegularAccountingItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        val colorRes: Int
        val backgroundRes: Int
        // If either value is missing, the neutral H8 colour is used. This null test also keeps the
        // !! below from throwing.
        if (event.expnIncAPML == null || event.incomeAttrGrowthRatio == null) {
            colorRes = R.color.color_H8
            backgroundRes = if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_transparent_corner_4
            else R.drawable.announce_rect_solid_3961b1_corner_4
        } else if ((event.incomeAttrGrowthRatio!!.toDouble() - event.expnIncAPML) / event.expnIncAPML > 0.5) {
            colorRes = R.color.color_R1
            backgroundRes = if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_r4_corner_4
            else R.drawable.announce_rect_solid_cd3b31_corner_4
        } else {
            colorRes = R.color.color_G1
            backgroundRes = if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_g4_corner_4
            else R.drawable.announce_rect_solid_36884f_corner_4
        }
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context, backgroundRes)
        }
        oneItemContent.addView(EventItemView(context)
                .setItem("报告期：", EventItemUtils.checkDate(event.reportDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("归母公司净利润：", EventItemUtils.checkNumber(event.incomeAttr) + "百万元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("归母公司净利润同比：", EventItemUtils.checkNumber(event.incomeAttrGrowthRatio) + "%")
                .setValueColor(ContextCompat.getColor(context, colorRes))
                .setKeyColor(getKeyColor(mThemeColor)))
    }
}
