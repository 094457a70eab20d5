/*
 * Keeps one VipConfig per member level for the app's lifetime and makes the card look for the gold
 * and silver levels. obtainConfig creates a level's config the first time it is asked for, then
 * returns the same object. obtainTheme builds a fresh Theme on each call.
 */
package com.calnetor.irr.balance.vip.base

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.vip.bean.RightsBean
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum

/**
 * Each member level's last loaded info and rights, and the look of its cards (gold and silver).
 */
object VipFactory {

    /** What the member centre loaded for one level. */
    class VipConfig {
        /**
         * Its setter is private, so it is written only through saveMemberInfo. memberRights has a
         * public setter.
         */
        var memberInfo: VipInfo? = null
            private set
        var memberRights: RightsBean? = null

        fun saveMemberInfo(info: VipInfo?) {
            memberInfo = info
        }
    }

    /** A level's card background, logo and text colours. */
    interface VipTheme {
        @DrawableRes fun vipAnnualCardBg(): Int
        @DrawableRes fun vipLogo(): Int
        @ColorRes fun vipTextColor(): Int
        @ColorRes fun vipTipsColor(): Int
    }

    private class Theme(
        private val bg: Int, private val logo: Int, private val text: Int, private val tips: Int
    ) : VipTheme {
        override fun vipAnnualCardBg() = bg
        override fun vipLogo() = logo
        override fun vipTextColor() = text
        override fun vipTipsColor() = tips
    }

    /**
     * Every read or insert into this map goes through the lock in obtainConfig.
     */
    private val configs = mutableMapOf<VipLevelEnum, VipConfig>()

    /**
     * A null level gives null. Any other level gets the same VipConfig on every call, created
     * under the lock on first use.
     */
    fun obtainConfig(vipType: VipLevelEnum?): VipConfig? =
        vipType?.let { synchronized(configs) { configs.getOrPut(it) { VipConfig() } } }

    /**
     * Gold and silver each use one colour for both text and tips. Every other level, and null,
     * gives no theme.
     */
    fun obtainTheme(vipType: VipLevelEnum?): VipTheme? = when (vipType) {
        VipLevelEnum.GOLD_MEMBER -> Theme(R.drawable.my_ic_vip_gold_bg_new, R.drawable.balance_ic_vip_gold, R.color.color_gold, R.color.color_gold)
        VipLevelEnum.SILVER_MEMBER -> Theme(R.drawable.my_ic_vip_silver_bg_new, R.drawable.balance_ic_vip_silver, R.color.color_silver, R.color.color_silver)
        else -> null
    }
}
