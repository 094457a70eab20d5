/*
 * Shows a full-screen dialog that lists points tasks in a RecyclerView sized to three quarters of
 * the screen height. Tapping the backdrop or the close button dismisses it. The list adapter is
 * created once and reused, so setData may run before or after the view exists. If it runs first,
 * the adapter holds the data and is attached to the list when onViewCreated calls initAdapter
 * again. Tapping a row opens the notification settings or routes its link, then closes the dialog.
 */
package com.calnetor.irr.balance.points.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.points.PointsTaskBean

class PointTaskDialog : BaseFullScreenDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.balance_point_task_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The backdrop view dismisses the dialog like the close button does;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is
        // saved.
        view.findViewById<View>(R.id.view_holder)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        initAdapter()
    }

    private var rvAdapter: PointTaskRvAdapter? = null
    fun setData(dataList: List<PointsTaskBean>?) {
        initAdapter()
        // Null and empty lists both clear the rows, but the empty layout is only set when the view
        // already exists.
        if (dataList.isNullOrEmpty()) {
            rvAdapter?.setNewData(emptyList())
            view?.findViewById<RecyclerView>(R.id.rv_task)?.let { rvView ->
                rvAdapter?.setEmptyView(R.layout.balance_item_empty_layout, rvView )
            }
        } else {
            rvAdapter?.setNewData(dataList)
        }
    }


    private fun initAdapter() {
        // The elvis keeps the first adapter, so repeated calls from setData and onViewCreated keep
        // its data and click listener.
        rvAdapter = rvAdapter  ?: PointTaskRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Task 1003 opens the system notification settings instead of a link
                    if (it.taskId == 1003L) {
                        this@PointTaskDialog.context?.let { context ->
                            DYNotificationCompat.openNotificationPage(context)
                        }
                    } else {
                        // A null or blank link does nothing and leaves the dialog open; a routing
                        // failure is only logged, and the dialog still closes.
                        it.linkUrl?.takeIf { url -> url.isNotBlank() }?.let { linkUrl ->
                            try {
                                ARouter.getInstance().build(Uri.parse(linkUrl)).navigation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        // For example, a 2000 px screen gives the list a fixed 1500 px height instead of its
        // layout height.
        val dialogHeight = (ScreenUtils.getScreenHeight(Utils.getContext()) * 0.75f)
        view?.findViewById<RecyclerView>(R.id.rv_task)?.let { rvTask ->
            rvTask.layoutParams?.height = dialogHeight.toInt()
            rvTask.adapter = rvAdapter
        }

    }
}
