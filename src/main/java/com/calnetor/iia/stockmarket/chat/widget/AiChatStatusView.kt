/*
 * Shows one of three status groups inside a shared container: loading, network failure and no
 * data. onViewCreated binds the generated view binding to the stock_cl_container view. Each state
 * override first runs the StatusViewKt handling, then sets its own group VISIBLE and the other two
 * GONE, so only one of the three is visible at a time. Until the binding succeeds, the overrides
 * only run the superclass behaviour.
 */
package com.calnetor.iia.stockmarket.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calnetor.iia.module_common.view.statusview.StatusViewKt
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockAichatStatusViewBinding

class AiChatStatusView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet?
) : StatusViewKt(ctx, attr) {
    private var binding: StockAichatStatusViewBinding? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.stock_aichat_status_view
    }

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View>(R.id.stock_cl_container)?.let {
            StockAichatStatusViewBinding.bind(
                it
            )
        }
    }

    override fun showLoading(vararg tips: String?) {
        super.showLoading(*tips)
        binding?.apply {
            stockGroupAichatStatusFailed.visibility = GONE
            stockGroupAichatStatusLoading.visibility = VISIBLE
            stockGroupAichatStatusNoData.visibility = GONE
        }
    }

    override fun onNetFail(error: Throwable?) {
        super.onNetFail(error)
        binding?.apply {
            stockGroupAichatStatusFailed.visibility = VISIBLE
            stockGroupAichatStatusLoading.visibility = GONE
            stockGroupAichatStatusNoData.visibility = GONE
        }
    }

    override fun onNoDataFail() {
        super.onNoDataFail()
        binding?.apply {
            stockGroupAichatStatusFailed.visibility = GONE
            stockGroupAichatStatusLoading.visibility = GONE
            stockGroupAichatStatusNoData.visibility = VISIBLE
        }
    }

    override fun setNoDataContent(mNoDataContent: String?) {
        super.setNoDataContent(mNoDataContent)
        // A null or blank message leaves the previously shown text in place, although the
        // superclass still receives the value.
        if(!mNoDataContent.isNullOrBlank()){
            binding?.stockIvStatusNoDataTxt?.text = mNoDataContent
        }
    }
}
