/*
 * Holds one process-wide, fixed-order list of reminder row beans, with divider entries between
 * rows. Server settings are applied by matching each entry's type against a bean's serviceEnum and
 * setting its showRemind flag in place. Both revert methods return that same list instance, so
 * every reader sees the mutations and the flags persist across openings of the screen while the
 * process lives.
 */
package com.calnetor.irr.my.notification.settings

import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.notification.bean.UserCollectionNetBean

object RemindSettingsModel {
    /**
     * The order here is the on-screen order; WIDE_DIVIDER and THIN_DIVIDER entries become
     * separator rows.
     */
    val remindList: List<RemindViewBean> = listOf(
            RemindViewBean(RemindTypeEnum.EDITOR_SELECTIVE), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.UPDATE_REMINDER), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.VIP_TOOL_UPDATE), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.TRIAL_DISCOUNT), RemindViewBean(RemindTypeEnum.WIDE_DIVIDER),
            RemindViewBean(RemindTypeEnum.CLUE_COLUMN_PUSH), RemindViewBean(RemindTypeEnum.WIDE_DIVIDER),
            RemindViewBean(RemindTypeEnum.SELFSTOCK_PAPER), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.STOCK_STARE), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.SELECTED_REPORT), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.FLASH_NEWS), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.EVENT_INFORMATION), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.CALENDAR_REMIND), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.DATA_REMIND), RemindViewBean(RemindTypeEnum.THIN_DIVIDER),
            RemindViewBean(RemindTypeEnum.INDU_ROTATE), RemindViewBean(RemindTypeEnum.WIDE_DIVIDER),
            RemindViewBean(RemindTypeEnum.MESSAGE_FREE))


    /**
     * Null input changes nothing, and entries whose type matches no bean are skipped; if two
     * entries share a type, the later one wins, e.g. true then false leaves showRemind false.
     */
    fun revertRemindSettings(netBean: List<UserCollectionNetBean>?): List<RemindViewBean> {
        netBean?.let { list ->
            list.forEach { inner ->
                val avm = getViewBeanByServiceEnum(inner.type)
                avm?.showRemind = inner.isIsPush
            }
        }
        return remindList
    }

    /**
     * Single-item form of the method above, with the same null and no-match handling.
     */
    fun revertRemindSetting(netBean: UserCollectionNetBean?): List<RemindViewBean> {
        netBean?.let {
            val avm = getViewBeanByServiceEnum(netBean.type)
            avm?.showRemind = netBean.isIsPush
        }
        return remindList
    }


    /**
     * Linear scan that returns the first bean whose serviceEnum equals type, or null when none
     * matches.
     */
    fun getViewBeanByServiceEnum(type: String): RemindViewBean? {
        remindList.forEach {
            if (it.remindTypeEnum.serviceEnum == type)
                return it
        }
        return null
    }
}
