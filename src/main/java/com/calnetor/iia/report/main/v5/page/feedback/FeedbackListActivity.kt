/*
 * Shows a vertical list of feedback entries, each with a name, a text, an avatar and a divider.
 * onCreate finds the views first, then gets FeedbackQaViewModel, observes its feedback list, shows
 * the loading state and starts the fetch. Every emitted list goes through bindData, which either
 * shows the RecyclerView with a new FeedbackAdapter or hides it and puts the StatusView into its
 * no-data state.
 */
package com.calnetor.iia.report.main.v5.page.feedback

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.bean.FeedbackBean

class FeedbackListActivity : BaseActivity() {

    private lateinit var viewModel: FeedbackQaViewModel

    private var statusView: StatusView? = null

    private var recyclerView: RecyclerView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_feedback_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initLiveData, because initLiveData calls showLoading on the
        // statusView that initView looks up; in the other order that null-safe call would do
        // nothing.
        initView()
        initLiveData()
    }

    private fun initView() {
        rootView?.findViewById<DYTitleBar>(R.id.common_title_bar)?.apply {
            this.setLeftButtonClickListener {
                finish()
            }
        }

        recyclerView = rootView?.findViewById<RecyclerView>(R.id.common_recyclerview)?.apply {
            this.isNestedScrollingEnabled = false
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        statusView = rootView?.findViewById<StatusView>(R.id.common_status_view)?.apply {
            this.setThemeStyle(EThemeColor.LIGHT)
        }
    }

    private fun initLiveData() {
        // A provider keyed on this activity returns the same instance after a configuration
        // change, so the new observer gets the last posted list once the activity starts, before
        // the repeated fetch ends.
        viewModel = ViewModelProvider(this)[FeedbackQaViewModel::class.java]
        viewModel.feedbackResource?.observe(this) {
            bindData(it)
        }
        statusView?.showLoading()
        viewModel.fetchFeedbackQaList()
    }

    private fun bindData(feedbackList: List<FeedbackBean>?) {
        statusView?.hideLoading()
        recyclerView?.apply {
            this.visibility = View.VISIBLE
            // Null and empty lists are handled alike, and the return leaves bindData itself, not
            // just the inline apply block, so no adapter is set.
            if (feedbackList.isNullOrEmpty()) {
                this.visibility = View.GONE
                statusView?.onNoDataFail()
                return
            }
            this.adapter = FeedbackAdapter(feedbackList)
        }
    }

    private class FeedbackAdapter(
        list: List<FeedbackBean>,
        layoutId: Int = R.layout.report_item_feedback_layout
    ) :
        BaseQuickAdapter<FeedbackBean, BaseViewHolder>(
            layoutId,
            list
        ) {

        override fun convert(helper: BaseViewHolder, item: FeedbackBean?) {
            item?.let {
                // The divider stays visible when isLast is false or null; only the last entry,
                // flagged by the view model, hides it.
                helper.setText(R.id.tv_name, it.nikeName)
                    ?.setText(R.id.tv_content, it.content)
                    ?.setVisible(
                        R.id.line_bottom,
                        it.isLast != true
                    )
                helper.getView<AppCompatImageView>(R.id.iv_img)?.let { img ->
                    Imageloader.showImageViewToCircle(
                        img.context.applicationContext as Application,
                        R.drawable.report_ic_robo_header,
                        it.avatars,
                        img
                    )
                }
            }
        }
    }
}
