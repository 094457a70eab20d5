/*
 * Shows a full-screen bottom sheet where the user switches each remind type on or off. When the
 * view is created, it collects two flows from the activity-scoped EssenceViewModel. The settings
 * flow fills the adapter with every type switched on, and the confirmResult flow either closes the
 * sheet or shows a network toast. The row toggles write straight into the adapter's SettingBean
 * items, and confirm maps those items into RemindSetting objects for setupEssenceSettings. Cancel
 * calls storeCancelRecord and dismisses, and each dismissal runs dismissListener.
 */
package com.calnetor.irr.my.notification.essence

import kotlinx.coroutines.flow.collect
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.divider.GridDividerItemDecoration
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.notification.RemindTypeEnum
import com.calnetor.irr.rrp_api.notification.bean.RemindSetting
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hina.analytics.autotrack.aop.FragmentHookAop
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EssenceFragmentDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this dialog shares the model and its state with the activity
     * and any other fragment that uses it.
     */
    private val viewModel: EssenceViewModel by activityViewModels()

    /**
     * Its data is the list that confirm reads, so the row toggles must keep it current.
     */
    internal val adapter = MyAdapter()

    /**
     * Invoked from onDismiss before the superclass handles the dismissal, whatever caused it.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate rather than in a
        // later callback.
        setStyle(STYLE_NORMAL, R.style.ActivityDialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_dialog_essence_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initLiveData()
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Like the two overrides below, it does nothing while this instance is already added, so
     * repeated calls cannot add the fragment twice.
     */
    fun show(fm: FragmentManager) {
        if (isAdded) return
        super.show(fm, "EssenceFragmentDialog")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.showNow(manager, tag)
    }

    private fun initView(view: View) {
        // Each lookup is optional, and a missing view simply leaves that button unwired.
        view.findViewById<View>(R.id.my_tv_cancel)?.let {
            RxJavaUtils.viewClick(it) { v ->
                viewModel.storeCancelRecord()
                dismiss()
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        view.findViewById<View>(R.id.my_tv_confirm)?.let {
            RxJavaUtils.viewClick(it) { v ->
                val list = adapter.run {
                    // Each row becomes a RemindSetting with 0, its current toggle state and its
                    // type's serviceEnum. For example, three rows with one switched off give three
                    // settings, one of them with showRemind false.
                    data.map { bean -> RemindSetting(0, bean.showRemind, bean.remindTypeEnum.serviceEnum) }
                }
                // The sheet stays open here and closes only when confirmResult emits true.
                viewModel.setupEssenceSettings(list)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        view.findViewById<RecyclerView>(R.id.my_rv_grid)?.also {
            it.addItemDecoration(GridDividerItemDecoration(0f, 10f))
            it.adapter = adapter
        }
    }

    private fun initLiveData() {
        // Collection pauses while the fragment is below STARTED, and it is cancelled with the
        // fragment's own lifecycle, not the view's.
        lifecycleScope.launchWhenStarted {
            viewModel.settings.collect {
                // Every row starts switched on because showRemind is fixed to true, and a null
                // emission is passed on as null.
                adapter.setNewData(it?.map { s ->
                    SettingBean(remindTypeEnum = s.remindTypeEnum, showRemind = true)
                })
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.confirmResult.collect {
                // Null and false are handled the same way: both show the toast and leave the sheet
                // open.
                if (it == true) {
                    dismiss()
                } else {
                    ToastUtils.showShortToastSafe(context, R.string.network_problem)
                }
            }
        }
        viewModel.getEssenceSettings()
    }

    /**
     * This and the lifecycle overrides below only forward the event to two analytics trackers
     * after calling the superclass.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentHookAop.trackOnHiddenChanged(this, hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentHookAop.trackFragmentPause(this)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentHookAop.trackFragmentResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    internal class MyAdapter :
        BaseQuickAdapter<SettingBean, BaseViewHolder>(R.layout.my_item_essence_layout) {

        override fun convert(holder: BaseViewHolder, item: SettingBean?) {
            // A null item, or any type other than these four, gets resource id 0.
            val resId = when (item?.remindTypeEnum) {
                RemindTypeEnum.EDITOR_SELECTIVE -> R.drawable.my_essence_icon_1
                RemindTypeEnum.UPDATE_REMINDER -> R.drawable.my_essence_icon_2
                RemindTypeEnum.VIP_TOOL_UPDATE -> R.drawable.my_essence_icon_3
                RemindTypeEnum.TRIAL_DISCOUNT -> R.drawable.my_essence_icon_4
                else -> 0
            }
            // The listener writes each change into the item itself, which is where confirm later
            // reads it from the adapter data.
            holder.setImageResource(R.id.my_iv_logo, resId)
                .setText(R.id.my_tv_txt, item?.remindTypeEnum?.title)
                .setChecked(R.id.my_rb_option, item?.showRemind ?: true)
                .setOnCheckedChangeListener(R.id.my_rb_option) { button, isChecked ->
                    item?.showRemind = isChecked
                    ViewClickHookAop.trackViewOnClick(button)
                    SensorsDataAutoTrackHelper.trackViewOnClick(button)
                }
        }

    }

    /**
     * showRemind is mutable so the row toggle can change it in place; because this is a data
     * class, equality compares both fields.
     */
    internal data class SettingBean(
        var showRemind: Boolean,
        val remindTypeEnum: RemindTypeEnum
    )

}
