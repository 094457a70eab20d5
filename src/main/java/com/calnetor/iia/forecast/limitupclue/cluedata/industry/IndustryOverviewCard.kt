/*
 * Shows the industry overview from a ClueDataViewModel. On each visible() call it replaces its
 * observer on the view model's industry LiveData, requests a summary comment and, if no industry
 * value exists yet, shows loading and requests the data. On null the observer shows the status
 * view; on data it shows the list container, sets a title dated from it.title, may show a more
 * link, and fills the list through IndustryListWrapper. mLifecycleOwner and mViewModel must be set
 * before visible(), or nothing is observed.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.ClueDataViewModel
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView

import java.util.Locale

class IndustryOverviewCard(context: Context, attributeSet: AttributeSet?) : BaseStatusCardView(context, attributeSet) {

    private val mLinearWrapper : IndustryListWrapper by lazy { IndustryListWrapper(findViewById(R.id.fl_container)) }

    private var tvMore: TextView? = null
    private var commonStatusView: SimpleStatusView? = null
    private var commonLlContainer: LinearLayout? = null

    var mLifecycleOwner: LifecycleOwner? = null
    var mViewModel: ClueDataViewModel? = null

    /**
     * Kept so the previous observer can be removed before a new one is added; without this, each
     * visible() would stack another observer and refill the list several times.
     */
    private var mIndustryObserver: Observer<IndustryLimitBean>? = null

    override fun getLayout() = R.layout.forecast_industry_overview_card

    override fun onViewCreated(view: View) {
        commonStatusView = findViewById(R.id.common_status_view)
        commonLlContainer = findViewById(R.id.common_ll_container)
        tvMore = findViewById(R.id.tv_more)
        // Stays hidden until data with a large enough total arrives.
        tvMore?.visibility = View.GONE

    }

    @SuppressLint("SetTextI18n")
    override fun visible() {
        super.visible()

        if (null != mLifecycleOwner) {
            if (null != mViewModel) {
                // Removes the observer from the last visible() call before a new one is created.
                mIndustryObserver?.let { mViewModel!!.mIndustryData?.removeObserver(it) }
                mIndustryObserver = Observer<IndustryLimitBean> {
                    if (null == it) {
                        commonStatusView?.visibility = View.VISIBLE
                        commonLlContainer?.visibility = View.GONE
                        tvMore?.visibility = View.GONE

                        commonStatusView?.onNoDataFail()
                    } else {
                        commonStatusView?.visibility = View.GONE
                        commonLlContainer?.visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tv_title)?.text =
                            "${IiaTimeManager.format(Locale.CHINA, "M月d日", it.title)} - 行业涨跌一览"

                        // The more link is shown only when total is at least 20, so 25 shows it.
                        // Below 20 its visibility is left as it was.
                        if (it.total >= 20) {
                            tvMore?.visibility = View.VISIBLE
                            tvMore?.setOnClickListener {
                                ARouter.getInstance().build("/robotforecast/clue/industry/more").navigation()
                            }
                        }

                        commonStatusView?.hideLoading()
                        mLinearWrapper.setList(it.list)
                    }
                }
                mViewModel!!.mIndustryData?.observe(mLifecycleOwner!!, mIndustryObserver!!)
            }
        }

        // Sent on every visible() call, unlike the industry request below.
        mViewModel?.requestSummaryComment(3)

        // A null value, either none yet or null posted, triggers the request. Existing data is
        // reused when the page shows again.
        if (mViewModel?.mIndustryData?.value == null) {
            commonStatusView?.showLoading()
            mViewModel?.requestIndustryData(null, null)
        }
    }

    override fun destroy() {

    }
}
