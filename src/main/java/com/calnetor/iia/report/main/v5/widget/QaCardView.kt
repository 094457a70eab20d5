/*
 * Lists question-and-answer entries from a FeedbackQaViewModel that is shared through the hosting
 * FragmentActivity, and hides itself when there are none. onViewCreated finds the container, list
 * and status view, then observes qaResource. Each emission goes to bindData, which replaces the
 * list's adapter or hides the container.
 */
package com.calnetor.iia.report.main.v5.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.bean.QaBean
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackQaViewModel

class QaCardView constructor(
    ctx: Context,
    attributeSet: AttributeSet?,
) : BaseStatusCardView(ctx, attributeSet) {
    private var statusView: StatusView? = null
    private var containerView: View? = null
    private var recyclerView: RecyclerView? = null
    private var viewModel: FeedbackQaViewModel? = null

    override fun getLayout(): Int = R.layout.report_qa_card_layout

    /**
     * The passed view is not used; initView looks its children up through rootView instead.
     */
    override fun onViewCreated(view: View) {
        initView()
        initLiveData()
    }

    private fun initView() {
        containerView = rootView?.findViewById(R.id.cl_container)
        recyclerView = rootView?.findViewById<RecyclerView?>(R.id.common_recyclerview)?.apply {
            // Turning off nested scrolling means the list does not run its own nested scrolling
            // inside an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        statusView = rootView?.findViewById(R.id.common_status_view)
    }

    private fun initLiveData() {
        if (context is FragmentActivity) {
            // Only an activity context yields a view model; otherwise no data is ever bound.
            viewModel = ViewModelProvider(context as FragmentActivity).get(FeedbackQaViewModel::class.java)
            viewModel?.qaResource?.observe(context as LifecycleOwner, { list ->
                bindData(list)
            })
        }
    }

    override fun destroy() {

    }

    private fun bindData(qaList: List<QaBean>?) {
        containerView?.let { container ->
            if (qaList.isNullOrEmpty()) {
                container.visibility = GONE
            } else {
                // A fresh adapter is built for every emission instead of updating the existing
                // one.
                recyclerView?.adapter = QaAdapter(qaList)
                container.visibility = VISIBLE
            }
        }
    }

    private class QaAdapter(list: List<QaBean>, layout: Int = R.layout.report_item_qa_layout) : BaseQuickAdapter<QaBean, BaseViewHolder>(layout, list) {

        /**
         * The divider line1 is hidden only when isLast is exactly true; null or false keeps it
         * visible.
         */
        override fun convert(helper: BaseViewHolder, item: QaBean?) {
            item?.let { data ->
                helper.setText(R.id.tv_title, data.question)
                    .setText(R.id.tv_content, data.answer)
                    .setVisible(R.id.line1, data.isLast != true)
            }
        }
    }
}
