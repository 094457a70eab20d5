/*
 * Shows a paged, sortable list of industries, with each row bound by IndustryViewHolder. Two
 * header labels become sort tabs. Their listeners write the sort field and order into the
 * presenter and refresh it. The presenter asks the view model for pages and passes the results to
 * the list wrapper, which serves as its page view.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata.industry.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.industry.IndustryViewHolder
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.forecast.limitupclue.common.view.CustomSortView
import com.calnetor.iia.forecast.utils.InjectorHelper
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor

/**
 *  Desc: 行业涨跌一览更多
 */
class IndustryMoreActivity: BaseTitleActivity() {

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorHelper.industryFactory).get(IndustryViewModel::class.java)
    }

    private val mRvWrapper by lazy { RvWrapper(this, rootView) }
    /**
     * Creating this presenter also creates the view model and the wrapper. Its init block starts
     * observing the view model, with this activity as lifecycle owner.
     */
    private val mRvHelper: IndustryRecyclerViewHelper by lazy {
        IndustryRecyclerViewHelper(this, mViewModel, this, mRvWrapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.forecast_industry_more_activity
    }

    private fun init() {
        setTitleStr("行业涨跌一览")

        val tvTime = findViewById<View>(R.id.tv_label_02)
        val numberTabView =  CustomSortView(this, tvTime)

        val tvNum = findViewById<View>(R.id.tv_label_03)
        val timeTabView = CustomSortView(this, tvNum)

        // Links the wrapper to the presenter before start() sends the first request.
        mRvWrapper.setPresenter(mRvHelper)

        // Only one field sorts at a time, so switching here from another field puts the other tab
        // back to NORMAL. For example, with "upLimitNum" active, choosing a sort here resets the
        // other tab, then sets the field to "upNum" and the order to this tab's order.
        numberTabView.setSortChangedListener { sort ->
            if (mRvHelper.mSortField != "upNum") {
                timeTabView.sort = ISortView.ESort.NORMAL
            }
            // NORMAL clears both field and order, so the next request carries no sort.
            mRvHelper.mSortField = if (sort == ISortView.ESort.NORMAL) null
            else "upNum"

            mRvHelper.mSortOrder = if (sort == ISortView.ESort.NORMAL) null
            else sort.sort

            // Scrolls to the top when rows exist, then reloads with the new sort.
            mRvHelper.onRefresh()
        }
        // Same as the listener above, for the "upLimitNum" field.
        timeTabView.setSortChangedListener { sort ->
            if (mRvHelper.mSortField != "upLimitNum") {
                numberTabView.sort = ISortView.ESort.NORMAL
            }
            mRvHelper.mSortField = if (sort == ISortView.ESort.NORMAL) null
            else "upLimitNum"

            mRvHelper.mSortOrder = if (sort == ISortView.ESort.NORMAL) null
            else sort.sort

            mRvHelper.onRefresh()
        }

        mRvHelper.start()
    }

    /**
     * List wrapper on the activity's root view in the light theme. Each row inflates
     * forecast_item_industry_layout without attaching it to the parent.
     */
    class RvWrapper(context: Context, rootView: View) : BaseMoreRecyclerWrapper<IndustryLimitBean.IndustryBean>(context, rootView, EThemeColor.LIGHT) {
        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.forecast_item_industry_layout, parent, false)
        }

        override fun createItemHolder(context: Context?, itemView: View?, viewType: Int, holder: RecyclerView.ViewHolder?): BaseHolder<IndustryLimitBean.IndustryBean> {
            return IndustryViewHolder(context!!, itemView!!)
        }
    }
}
