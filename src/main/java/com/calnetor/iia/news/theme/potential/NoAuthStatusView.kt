/*
 * Swaps the inherited status view's content for its own layout and shows one of three groups for
 * the current state: failed, loading or no-data. Each state override runs the superclass logic
 * first and then sets the three visibilities, so exactly one group shows. `binding` stays null
 * until `onViewCreated` finds the container. Before that, and if the container is missing, state
 * calls only reach the superclass and the retry listener is not attached.
 */
package com.calnetor.iia.news.theme.potential

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calnetor.iia.module_common.view.statusview.StatusViewKt
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsThemePotentialStatusViewBinding
import kotlin.text.isNullOrBlank

class NoAuthStatusView : StatusViewKt {

    /**
     * Null when the created view is null or lacks `news_cl_container`; every later method then
     * skips its own views through the safe call.
     */
    private var binding: NewsThemePotentialStatusViewBinding? = null

    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr)

    override fun getContentLayoutRes(): Int {
        return R.layout.news_theme_potential_status_view
    }

    override fun onViewCreated(view: View?) {
        binding = if (view != null) {
            view.findViewById<View?>(R.id.news_cl_container)?.let { NewsThemePotentialStatusViewBinding.bind(it) }
        } else {
            null
        }
    }

    override fun showLoading(vararg hintArray: String?) {
        super.showLoading(*hintArray)
        binding?.apply {
            newsGroupAichatStatusFailed.visibility = View.GONE
            newsGroupAichatStatusLoading.visibility = View.VISIBLE
            newsGroupAichatStatusNoData.visibility = View.GONE
        }
    }

    override fun onNetFail(errorBean: Throwable?) {
        super.onNetFail(errorBean)
        binding?.apply {
            newsGroupAichatStatusFailed.visibility = View.VISIBLE
            newsGroupAichatStatusLoading.visibility = View.GONE
            newsGroupAichatStatusNoData.visibility = View.GONE
        }
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        binding?.apply {
            newsGroupAichatStatusFailed.visibility = View.GONE
            newsGroupAichatStatusLoading.visibility = View.GONE
            newsGroupAichatStatusNoData.visibility = View.VISIBLE
        }
    }

    override fun setNoDataContent(mNoDataContent: String?) {
        super.setNoDataContent(mNoDataContent)
        // Null or blank text leaves the previously shown no-data text in place instead of clearing
        // it.
        if (!mNoDataContent.isNullOrBlank()) {
            binding?.newsIvStatusNoDataTxt?.text = mNoDataContent
        }
    }

    /**
     * Does not call the superclass. The listener goes only on the failed image, and only if the
     * binding already exists, so this must run after `onViewCreated`.
     */
    override fun setRefreshStatusListener(listener: OnClickListener) {
        binding?.newsIvStatusFailed?.setOnClickListener(listener)
    }
}
