/*
 * A ConstraintLayout that lists the related feed titles of the stock held in the activity's
 * CatchStockViewModel. Every constructor inflates the layout into itself and then calls init,
 * which sets up the "check all" button and item spacing and then hands off to initLiveData.
 * initLiveData gets the view model from the hosting context and observes currFairyStockResource.
 * Each update either builds a fresh ClueAdapter and shows the list, or shows the empty text when
 * there is no related feed. Clicks go through ARouter: the button opens the feed list for the
 * current ticker, and an item opens its clue detail by id.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.discover.catch_.CatchStockViewModel
import com.calnetor.irr.balance.common.beans.StockFeed
import com.calnetor.irr.balance.databinding.BalanceItemWeekClueBinding
import com.calnetor.irr.balance.databinding.BalanceWeekClueLayoutBinding

class WeekClueView : ConstraintLayout {
    /**
     * Assigned in every constructor before init runs, because init, the observer and bindData all
     * read it.
     */
    private val mBinding: BalanceWeekClueLayoutBinding?
    private var viewModel: CatchStockViewModel? = null

    constructor(context: Context) : super(context) {
        mBinding = BalanceWeekClueLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = BalanceWeekClueLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = BalanceWeekClueLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        mBinding = BalanceWeekClueLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        init()
    }

    private fun init() {
        mBinding?.apply {
            btnCheckAllFeedList.setOnClickListener {
                // Reads the view model's value at click time, so a click does nothing if no view
                // model was obtained or nothing has been posted yet.
                viewModel?.currFairyStockResource?.value?.let { fairyBean ->
                    ARouter.getInstance().build("/stockfeed/list")
                        .withString("ticker", fairyBean.ticker)
                        .navigation()
                }
            }
            // The transparent divider only adds a 10dp gap between items; ScreenUtils converts dp
            // to pixels.
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .size(ScreenUtils.dp2px(10F))
                    .build()
            )
        }
        initLiveData()
    }

    private fun initLiveData() {
        // Scoping to the context's store shares one CatchStockViewModel with anything else in the
        // same activity that asks for it.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(CatchStockViewModel::class.java)
        }

        // Without a LifecycleOwner context nothing is observed, and both views keep the visibility
        // set in the layout.
        if (context is LifecycleOwner) {
            viewModel?.currFairyStockResource?.observe(context as LifecycleOwner) {
                val relatedFeed = it?.relatedFeed
                // Covers a null resource, a null list and an empty list alike, so all three show
                // the empty text.
                if (!relatedFeed.isNullOrEmpty()) {
                    bindData(relatedFeed)
                    mBinding?.apply {
                        recyclerView.visibility = VISIBLE
                        tvEmpty.visibility = GONE
                    }
                } else {
                    mBinding?.apply {
                        recyclerView.visibility = GONE
                        tvEmpty.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter on every update instead of changing the old one, so the whole list
     * rebinds each time.
     */
    private fun bindData(relatedFeed: List<StockFeed>) {
        mBinding?.recyclerView?.adapter = ClueAdapter(relatedFeed)
    }

    inner class ClueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = BalanceItemWeekClueBinding.bind(itemView)

        fun render(data: StockFeed, position: Int) {
            binding.tvFeedTitle0.text = data.title
        }
    }

    inner class ClueAdapter(private val mDatas: List<StockFeed>?) :
        RecyclerView.Adapter<ClueViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClueViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.balance_item_week_clue, parent, false)
            return ClueViewHolder(view)
        }

        override fun onBindViewHolder(holder: ClueViewHolder, position: Int) {
            val data = mDatas!![position]
            holder.render(data, position)

            // The listener is set again on every bind so that it captures the id of the item now
            // in this holder.
            holder.binding.root.setOnClickListener {
                ARouter.getInstance().build("/news/clue/detail")
                    .withLong("id", data.id)
                    .navigation()
            }
        }

        /**
         * A null list counts as zero items.
         */
        override fun getItemCount(): Int = mDatas?.size ?: 0
    }
}
