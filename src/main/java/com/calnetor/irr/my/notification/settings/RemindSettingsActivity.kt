/*
 * Shows the reminder-settings screen as a list of toggle rows built from the shared
 * RemindSettingsModel list. onCreate connects an RvAdapter to the RecyclerView and observes the
 * view model's two LiveData streams. onResume starts a new settings load each time the screen is
 * shown, and the view model requests the column count only after that load succeeds. Both
 * observers redraw from the same singleton beans that the view model has already updated.
 */
package com.calnetor.irr.my.notification.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R
import com.calnetor.irr.my.notification.common.wrapper.NotifyHintWrapper
import com.calnetor.irr.my.notification.settings.clue.ClueRemindSettingsActivity
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum

@PageTracking(moduleId = 5, pageId = 8, pageName = "提醒设置页")
class RemindSettingsActivity : BaseTitleActivity() {
    private val viewModel: RemindSettingsViewModel by viewModels()
    private val notifyFloatingWrapper: NotifyHintWrapper by lazy { NotifyHintWrapper(this.getRootView()) }
    private var rvAdapter: RvAdapter? = null
    override fun getContentLayoutRes() = R.layout.my_activity_remind_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        rvAdapter = RvAdapter(viewModel)
        // Only the CLUE_COLUMN_PUSH row reacts to a tap, by opening its own settings screen; other
        // rows change through their switches.
        rvAdapter?.setOnItemClickListener { _, _, position ->
            val avm = rvAdapter?.getItem(position)
            when (avm?.remindTypeEnum) {
                RemindTypeEnum.CLUE_COLUMN_PUSH -> {
                    this.startActivity(Intent(this, ClueRemindSettingsActivity::class.java))
                }
                else -> {

                }
            }
        }
        rvAdapter?.bindToRecyclerView(recyclerView)
        // The posted value is ignored, including the null posted after an error, so the list
        // always redraws with whatever showRemind flags the shared beans currently hold.
        viewModel.settingsLiveData.observe(this) {
            rvAdapter?.setNewData(RemindSettingsModel.remindList)
        }
        viewModel.columnCountLiveData.observe(this) {
            // A null from a failed count request skips the update; otherwise the count goes into
            // the clue row's bean and the whole list is redrawn.
            it?.run {
                RemindSettingsModel.getViewBeanByServiceEnum(RemindTypeEnum.CLUE_COLUMN_PUSH.serviceEnum)?.run {
                    remindCount = it.count
                }
                rvAdapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after returning from the clue settings screen.
        viewModel.getRemindSettings()
        notifyFloatingWrapper.refreshNotifyStatus()
    }


}
