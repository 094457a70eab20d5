/*
 * Lists the related important-news headlines of the stock currently held in the context-scoped
 * CatchStockViewModel. Every constructor inflates the binding and subscribes to
 * currFairyStockResource. Each emission either installs a new NewsAdapter or, when the headline
 * list is null or empty, hides the list and shows the empty text. PotentialStockView.setData posts
 * to the same LiveData, so picking a stock there drives this list. The adapter tags the first and
 * last rows so the timeline dot lines join up only between items.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.discover.catch_.CatchStockViewModel
import com.calnetor.irr.balance.databinding.BalanceImportantNewsLayoutBinding
import com.calnetor.irr.balance.databinding.BalanceItemImportantNewsBinding

class ImportantNewsView : ConstraintLayout {

    private var viewModel: CatchStockViewModel? = null
    private var mBinding: BalanceImportantNewsLayoutBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    private fun init() {
        mBinding = BalanceImportantNewsLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initLiveData()
    }

    private fun initLiveData() {
        // If the context is not a ViewModelStoreOwner, viewModel stays null and no observer is
        // attached, so the view keeps its inflated defaults.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(CatchStockViewModel::class.java)
        }

        if (context is LifecycleOwner) {
            viewModel?.currFairyStockResource?.observe(context as LifecycleOwner, Observer {
                // A null resource also counts as empty because it?. yields null; this lets the
                // else branch rely on a non-null list for the !! below.
                if (it?.relatedImportantNews.isNullOrEmpty()) {
                    mBinding?.recyclerView?.visibility = GONE
                    mBinding?.tvEmpty?.visibility = VISIBLE
                } else {
                    bindData(it.relatedImportantNews!!)
                    mBinding?.recyclerView?.visibility = VISIBLE
                    mBinding?.tvEmpty?.visibility = GONE
                }
            })
        }

    }

    private fun bindData(data: List<String>) {
        mBinding?.recyclerView?.apply {
            // A fresh adapter is built for every emission rather than updating the old one.
            adapter = NewsAdapter(data)
        }
    }

    inner class NewsAdapter(private val mDatas: List<String>?) : RecyclerView.Adapter<NewsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
            return NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.balance_item_important_news, parent, false))
        }

        override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
            // mDatas is non-null when built through bindData, and position stays below its size.
            holder.render(mDatas!![position], obtainDotLineType(position))
        }

        override fun getItemCount(): Int {
            return mDatas?.size ?: 0
        }

        /**
         * 返回点记录类型 0：两端都需要显示  1：只显示下半段  2：只显示上半段
         */
        private fun obtainDotLineType(position: Int): Int {
            // The branches of when are checked in order, so with one item position 0 returns 1
            // before the last-item case is tried. With three items the types are 1, 0, 2.
            return when (position) {
                0 -> 1
                mDatas!!.size - 1 -> 2
                else -> 0
            }
        }
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds the row view once per holder, so render only sets text and visibility.
         */
        val binding: BalanceItemImportantNewsBinding = BalanceItemImportantNewsBinding.bind(itemView)

        /**
         * goneType follows obtainDotLineType: 1 hides the upper line, 2 hides the lower line, and
         * any other value shows both.
         */
        fun render(data: String, goneType: Int) {
            binding.tvNewsTitle.text = data
            when (goneType) {
                1 -> {
                    binding.dotLineUp.visibility = GONE
                    binding.dotLineDown.visibility = VISIBLE
                }
                2 -> {
                    binding.dotLineUp.visibility = VISIBLE
                    binding.dotLineDown.visibility = GONE
                }
                else -> {
                    binding.dotLineUp.visibility = VISIBLE
                    binding.dotLineDown.visibility = VISIBLE
                }
            }
        }
    }
}
