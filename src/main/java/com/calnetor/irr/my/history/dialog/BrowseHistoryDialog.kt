/*
 * Shows the browse-history list in a bottom sheet, using a view model shared with the host
 * activity. onViewCreated wires the close button, the status view and the list wrapper.
 * onActivityCreated then runs: the first time, it requests page 1 and observes the list, hiding
 * the status view and filling the wrapper when the list is non-empty. On later calls it reuses the
 * view model's cached list, or tells the wrapper there is no data. Each show variant does nothing
 * while the dialog is already added.
 */
package com.calnetor.irr.my.history.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.history.BrowseHistoryStatusView
import com.calnetor.irr.my.history.MyBrowseHistoryRvWrapper
import com.calnetor.irr.my.history.MyBrowseHistoryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 浏览历史
 * */
class BrowseHistoryDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the loaded list outlives this dialog's view and can be reused
     * when the view is rebuilt.
     */
    private val viewModel: MyBrowseHistoryViewModel by activityViewModels()

    private var statusView: BrowseHistoryStatusView? = null
    private var rvWrapper: MyBrowseHistoryRvWrapper? = null

    /**
     * Cleared on the first onActivityCreated, so the request and the observer are set up once per
     * dialog instance.
     */
    private var isFirstInit = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.my_browse_history_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView: View? = view.findViewById(R.id.ivClose)
        closeView?.run {
            RxJavaUtils.viewClick(this) {
                dismiss()
            }
        }

        statusView = view.findViewById(R.id.common_status_view)

        rvWrapper = MyBrowseHistoryRvWrapper(view.context, view, viewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFirstInit) {
            viewModel.startRequest(1)
            isFirstInit = false
            // An empty or null list leaves the status view visible and the wrapper untouched.
            viewModel.getListData().observe(this, Observer { _ ->
                val middleList = viewModel.getList()
                if (middleList != null && middleList.isNotEmpty()) {
                    statusView?.visibility = View.GONE
                    rvWrapper?.setList(viewModel.getList())
                }
            })
        } else {
            // No new request here; this relies on data already loaded by the first pass.
            val middleList = viewModel.getList()
            if (middleList != null && middleList.isNotEmpty()) {
                rvWrapper?.setList(viewModel.getList())
                statusView?.visibility = View.GONE
            } else {
                // Covers both a null and an empty cached list.
                rvWrapper?.onNoDataFail()
            }
        }
    }

    fun show(fm: FragmentManager) {
        // Adding the same fragment instance a second time fails in FragmentManager, so repeated
        // calls are ignored.
        if (!isAdded) {
            super.show(fm, "BrowseHistoryDialog")
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }
}
