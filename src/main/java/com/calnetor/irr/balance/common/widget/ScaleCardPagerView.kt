/*
 * Shows caller-supplied cards in a ViewPager2 that seems endless, with a row of dot indicators
 * below it. The caller hands in a PagerAdapter through setAdapter. The private
 * ScaleCardPageAdapter reports Int.MAX_VALUE pages and maps each virtual position to a real index
 * with position modulo the data size. setAdapter moves the pager deep into that virtual range and
 * rebuilds one dot per item. The page-change callback then repaints the dots from
 * selectedPosition, which both paths share.
 */
package com.calnetor.irr.balance.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.mall.strategy.ViewPager2ScaleTransformer

class ScaleCardPagerView : LinearLayoutCompat {

    private var viewPager: ViewPager2? = null
    private var indicatorContainer: LinearLayout? = null
    /**
     * Real index of the current card, from 0 up to the data size; it is kept across setAdapter
     * calls, so a reload reopens the same card while that index still fits the new size.
     */
    private var selectedPosition: Int = 0
    var innerAdapter: PagerAdapter? = null
        private set

    /**
     * The dot colours are read only when dots are built or a page is selected, so changing them
     * does not repaint existing dots until one of those happens.
     */
    var selectedColor: Int = Color.WHITE
    var normalColor: Int = Color.parseColor("#33FFFFFF")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.customview_scale_card_pager_view_layout, this)
        viewPager = findViewById(R.id.viewPager2)
        indicatorContainer = findViewById(R.id.llIndicator)
        viewPager?.run {
            // ViewPager2 keeps its pages in a RecyclerView as its first child; padding it by 30dp
            // on each side with clipToPadding off lets the neighbouring cards show at the edges.
            val rv = getChildAt(0) as RecyclerView
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f, context.resources.displayMetrics
            ).toInt()
            rv.setPadding(padding, 0, padding, 0)
            rv.clipToPadding = false
            // Inside run this resolves to ViewPager2.setAdapter with the internal adapter, not to
            // this view's setAdapter(PagerAdapter).
            setAdapter(ScaleCardPageAdapter())
            setPageTransformer(ViewPager2ScaleTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val dataSize = innerAdapter?.fetchDataSize() ?: 0
                    // With no data there is no real index, and the modulo below would divide by
                    // zero, so the callback returns early.
                    if (dataSize <= 0) return
                    // Example: with size 3, virtual position 30002 gives real index 2.
                    selectedPosition = position % dataSize
                    indicatorContainer?.run {
                        // Dots are only repainted when the dot count covers the index, because
                        // setAdapter moves the pager before it rebuilds the dots.
                        if (childCount > 0 && selectedPosition < childCount) {
                            for (i in 0 until childCount) {
                                getChildAt(i).run {
                                    if (i == selectedPosition) {
                                        background = GradientDrawable().apply {
                                            shape = GradientDrawable.OVAL
                                            setColor(selectedColor) // 设置颜色
                                        }
                                    } else {
                                        background = GradientDrawable().apply {
                                            shape = GradientDrawable.OVAL
                                            setColor(normalColor)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Replaces the data source, rebuilds the dots and jumps to the middle of the virtual range.
     * When the size is zero the pager is refreshed and the dots are cleared.
     */
    fun setAdapter(adapter: PagerAdapter) {
        innerAdapter = adapter
        val size = adapter.fetchDataSize()
        // Both branches refresh the pager, because getItemCount switches between 0 and
        // Int.MAX_VALUE as the data size changes.
        if (size <= 0) {
            viewPager?.adapter?.notifyDataSetChanged()
            indicatorContainer?.removeAllViews()
        }
        if (size > 0) {
            viewPager?.adapter?.notifyDataSetChanged()
            // Starting far from 0 leaves room to swipe backwards; for example, size 3 and
            // selectedPosition 1 give item 30001, which maps back to index 1.
            viewPager?.setCurrentItem(size * 10000 + selectedPosition, false)
            indicatorContainer?.run {
                removeAllViews()
                for (i in 0 until size) {
                    val view = View(context)
                    // Each dot is a 6dp circle, and every dot after the first gets a 10dp left
                    // margin.
                    val dp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f, resources.displayMetrics
                    ).toInt()
                    val lp =
                        LinearLayout.LayoutParams(dp, dp)
                    if (i > 0) {
                        lp.leftMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f, resources.displayMetrics
                        ).toInt()
                    }
                    view.layoutParams = lp
                    if (i == selectedPosition) {
                        view.background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(selectedColor) // 设置颜色
                        }
                    } else {
                        view.background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(normalColor)
                        }
                    }
                    addView(view)
                }
            }
        }
    }


    /**
     * This refreshes page content only and leaves the dots as they are, so a change in data size
     * needs setAdapter instead.
     */
    fun notifyDataSetChanged() {
        viewPager?.run {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Bridges ViewPager2 to the caller's PagerAdapter; it reads innerAdapter on every call, so it
     * always uses the adapter that setAdapter installed last.
     */
    private inner class ScaleCardPageAdapter :
        RecyclerView.Adapter<ScaleCardPageAdapter.SimpleViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            return SimpleViewHolder(
                if (innerAdapter != null) {
                    LayoutInflater.from(parent.context)
                        .inflate(innerAdapter!!.getItemLayoutRes(), parent, false)
                } else View(parent.context)
            )
        }

        override fun getItemCount(): Int {
            // Int.MAX_VALUE makes the pager effectively endless whenever there is any data.
            return if (innerAdapter != null && innerAdapter!!.fetchDataSize() > 0) {
                Int.MAX_VALUE
            } else 0
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            innerAdapter?.run {
                val size = fetchDataSize()
                // The virtual position is mapped to a real index before the caller binds the view.
                if (size > 0) bindView(holder.itemView, position % size)
            }
        }

        inner class SimpleViewHolder constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView)
    }

    /**
     * The caller implements the card layout, the real item count and the binding of a view for a
     * real index from 0 up to that count.
     */
    interface PagerAdapter {
        fun getItemLayoutRes(): Int
        fun fetchDataSize(): Int
        fun bindView(itemView: View, position: Int)
    }
}
