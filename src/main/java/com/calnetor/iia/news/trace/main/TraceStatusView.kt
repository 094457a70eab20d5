/*
 * Status view for the trace list that adds an empty state with a clickable "add" link and a custom
 * loading animation. The content layout is bound once in onViewCreated, and the loading, normal
 * and failure callbacks switch between the progress bar and the empty container. A network failure
 * shows the same empty state as no data. Clicking the link runs whatever action the host set.
 */
package com.calnetor.iia.news.trace.main

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsSmartTraceStatusViewBinding

class TraceStatusView(
    context: Context,
    attrs: AttributeSet?
) : com.calnetor.iia.module_common.view.statusview.StatusViewKt(context, attrs) {

    /**
     * Stays null if the view or its container is missing, so every use below does nothing in that
     * case.
     */
    private var binding: NewsSmartTraceStatusViewBinding? = null

    /**
     * Run when the "add" link is clicked; nothing happens while it is unset.
     */
    private var onAddedAction: (() -> Unit)? = null

    fun setOnAddedAction(action: () -> Unit) {
        onAddedAction = action
    }

    override fun getContentLayoutRes() = R.layout.news_smart_trace_status_view

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View?>(R.id.news_cl_container)?.let { v ->
            NewsSmartTraceStatusViewBinding.bind(v)
        }

        binding?.apply {
            // Without LinkMovementMethod, the click span in the text would not receive clicks.
            newsTvTraceEmptyTips.movementMethod = LinkMovementMethod.getInstance()

            newsTvTraceEmptyTips.text = RichTextUtils
                .MultiBuilder(Utils.getContext())
                .appendText("你的追踪包目前暂未追踪任何个股\n")
                .appendText("请 ")
                .appendSpanList(
                    "添加",
                    UnderLineClickSpan(
                        ContextCompat.getColor(Utils.getContext(), R.color.color_B13),
                        click = { jumpTraceSubscribePage() }
                    )
                )
                .appendText(" 你想追踪的股票")
                .build()

            // The same animation is set as both the indeterminate and progress drawables, so it
            // shows in either mode.
            pbProgressBar.indeterminateDrawable =
                ContextCompat.getDrawable(context, com.calnetor.iia.module_common.R.drawable.common_animation_list_view_loading)
            pbProgressBar.progressDrawable =
                ContextCompat.getDrawable(context, com.calnetor.iia.module_common.R.drawable.common_animation_list_view_loading)
        }
    }

    override fun onNormal() {
        hideLoading()
    }

    override fun showLoading(vararg hint: String?) {
        super.showLoading(*hint)
        binding?.apply {
            // Hides the empty tip so it does not show together with the progress bar.
            newsClEmptyContainer.visibility = View.GONE
            pbProgressBar.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        binding?.apply {
            newsClEmptyContainer.visibility = View.GONE
            pbProgressBar.visibility = View.GONE
        }
    }

    override fun onNetFail(error: Throwable?) {
        // The error is ignored; any network failure shows the empty state meant for no data.
        onNoDataFail()
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        binding?.apply {
            newsClEmptyContainer.visibility = View.VISIBLE
            pbProgressBar.visibility = View.GONE
        }
    }

    private fun jumpTraceSubscribePage() {
        onAddedAction?.invoke()
    }

}
