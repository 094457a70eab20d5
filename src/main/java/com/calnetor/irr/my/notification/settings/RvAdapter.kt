/*
 * Binds reminder beans to rows by item type through four registered layouts. Toggle rows show
 * title and subtitle, restore the switch from showRemind and send user changes to the view model
 * with a vibration and a tracking call. The clue row shows its title and pending count. Divider
 * rows get no binding in convert.
 */
package com.calnetor.irr.my.notification.settings

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.VibrateHelper
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.irr.my.R
import com.calnetor.irr.my.utils.MyTrackUtils
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum

/**
 * Starts with null data; rows arrive through setNewData from the activity.
 */
class RvAdapter(private val viewModel: RemindSettingsViewModel) : BaseMultiItemQuickAdapter<RemindViewBean, BaseViewHolder>(null) {


    override fun convert(helper: BaseViewHolder, item: RemindViewBean) {
        when (helper.itemViewType) {
            RemindTypeEnum.EDITOR_SELECTIVE.itemType,
            RemindTypeEnum.UPDATE_REMINDER.itemType, RemindTypeEnum.VIP_TOOL_UPDATE.itemType, RemindTypeEnum.TRIAL_DISCOUNT.itemType,
            RemindTypeEnum.SELFSTOCK_PAPER.itemType, RemindTypeEnum.STOCK_STARE.itemType, RemindTypeEnum.EVENT_INFORMATION.itemType,
            RemindTypeEnum.CALENDAR_REMIND.itemType, RemindTypeEnum.DATA_REMIND.itemType, RemindTypeEnum.INDU_ROTATE.itemType, RemindTypeEnum.MESSAGE_FREE.itemType -> {
                helper.setText(R.id.tv_title, item.remindTypeEnum.title)
                        .setText(R.id.tv_subtitle, item.remindTypeEnum.subtitle)
                        .setGone(R.id.tv_subtitle, item.remindTypeEnum.subtitle.isNotEmpty())
                // The listener is cleared before setChecked so that restoring a recycled row's
                // state does not send a setting change, vibrate or log a click.
                helper.getView<SwitchButton>(R.id.btn_switch).setOnCheckedChangeListener { _, _ -> }
                helper.setChecked(R.id.btn_switch, item.showRemind)
                helper.getView<SwitchButton>(R.id.btn_switch).setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setRemindItem(0, isChecked, item.remindTypeEnum.serviceEnum)
                    VibrateHelper.simpleVibrate(mContext, 100)
                    MyTrackUtils.clickNoticeSettings(item.remindTypeEnum.title, isChecked)
                }
            }
            RemindTypeEnum.CLUE_COLUMN_PUSH.itemType -> {
                helper.setText(R.id.tv_title, item.remindTypeEnum.title)
                        .setText(R.id.tv_entrance, if (item.remindCount == 0) "" else item.remindCount.toString())
            }
        }
    }

    /**
     * Keys 0, 1, -1 and -2 must match the itemType values that RemindTypeEnum gives each bean, or
     * a row has no layout.
     */
    init {
        addItemType(0, R.layout.my_item_remind_settings_0)
        addItemType(1, R.layout.my_item_remind_settings_1)
        addItemType(-1, R.layout.common_merge_line_h1_10dp)
        addItemType(-2, R.layout.common_merge_line_h2_1px)
    }
}
