/*
 * Shows a dialog that tells the user how many free report reads they have, and lets them spend one
 * on a given report. `getInstance` puts the report id into the arguments. `onCreate` reads the id
 * back, takes the activity-scoped `ReportViewModel` and stores its `freeTimes`. That happens
 * before `createViewHolder`, which hands the count and an unlock callback to the holder.
 * `convertView` then has the holder fill the text and bind the buttons.
 */
package com.calnetor.iia.report.main.v5.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_view.widget.dialog.BaseNiceDialog
import com.calnetor.common_view.widget.dialog.BaseNiceViewHolder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel

/**
 * 阅读权限提示弹窗
 */
class ReadPermissionPromptDialog : BaseNiceDialog<ReadPermissionPromptDialog.ReadPermissionPromptViewHolder>() {

    companion object {
        private const val KEY_REPORT_ID = "KEY_REPORT_ID"
        fun getInstance(reportId: String): ReadPermissionPromptDialog {
            val dialog = ReadPermissionPromptDialog()
            val args = Bundle()
            args.putString(KEY_REPORT_ID, reportId)
            dialog.arguments = args
            dialog.setMargin(20)
            dialog.dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            return dialog
        }
    }

    /**
     * Stays 0 when the host is not a `FragmentActivity` or the resource value is missing, and then
     * confirm does not unlock.
     */
    private var freeCount = 0
    private var viewModel: ReportViewModel? = null
    private var reportId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(KEY_REPORT_ID)) {
                reportId = it.getString(KEY_REPORT_ID)
            }
            // The arguments bundle is emptied after reading, so later reads of it find no report
            // id.
            it.clear()
        }
        val context = this.context
        if (context is FragmentActivity) {
            // Taking the ViewModel from the activity shares one instance with other fragments of
            // the same activity, so `freeUnLock` acts on that shared state.
            viewModel = ViewModelProvider(context).get(ReportViewModel::class.java)
            freeCount = viewModel?.productAuthResource?.value?.freeTimes ?: 0
        }
    }

    override fun intLayoutId(): Int {
        return R.layout.report_dialog_read_permission_prompt
    }

    override fun createViewHolder(view: View): ReadPermissionPromptViewHolder {
        // Unlocks only when at least one free read exists and an id was passed; otherwise confirm
        // just dismisses.
        return ReadPermissionPromptViewHolder(view, freeCount) {
            if (freeCount > 0 && reportId != null) {
                viewModel?.freeUnLock(reportId!!)
            }
        }
    }

    /**
     * Skips `show` while the fragment is already added, which avoids adding the same instance
     * twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun convertView(holder: ReadPermissionPromptViewHolder?, dialog: BaseNiceDialog<*>?) {
        holder?.render(dialog)
    }

    class ReadPermissionPromptViewHolder(
        view: View,
        private val freeCount: Int,
        private val block: () -> Unit
    ) :
        BaseNiceViewHolder(view) {

        fun render(dialog: BaseNiceDialog<*>?) {
            // With `freeCount` 3, the text reads "你有3篇免费研报阅读权限".
            setText(R.id.tv_content, "你有${freeCount}篇免费研报阅读权限")
            val listener = View.OnClickListener {
                dialog?.dismissAllowingStateLoss()
            }
            // Close and cancel share a dismiss-only listener; confirm runs the unlock callback
            // first and then dismisses.
            setOnClickListener(R.id.iv_close, listener)
            setOnClickListener(R.id.tv_cancel, listener)
            setOnClickListener(R.id.tv_confirm) {
                block.invoke()
                dialog?.dismissAllowingStateLoss()
            }
        }

    }
}
