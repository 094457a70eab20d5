/*
 * Shows hot themes in a two-column grid, with full-width section titles between groups of theme
 * cards. Item beans get view type 0 and the cell layout, and every other bean gets type 1 and the
 * title layout. The span lookup gives ThemeHotTrackCellBean rows both columns, and the item
 * decoration spaces cards by their posInType. Cards and titles cycle through three backgrounds or
 * icons by index modulo 3. Clicks read the holder's current bean and open the theme detail page or
 * the hot track page through ARouter.
 */
package com.calnetor.iia.news.theme.hot.home

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.kotlin.dsl.toDrawable
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.Item
import com.calnetor.iia.news.common.bean.ThemeHotTrackCellBean

class ThemeMainHotRvWrapper(
    context: Context,
    rootView: View,
    viewModel: BasePageViewModel<Any>?
) : BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * Converted to pixels lazily on first use and shared by the item decoration and the card
     * holders.
     */
    private val dp12 by lazy { ScreenUtils.dp2px(12f) }
    private val dp14 by lazy { ScreenUtils.dp2px(14f) }
    private val dp7 by lazy { ScreenUtils.dp2px(7f) }
    private val dp3 by lazy { ScreenUtils.dp2px(3f) }
    /**
     * Read only inside TitleHolder's init, so it must be set before title rows are created;
     * changing it later leaves existing title holders as they are.
     */
    var needBtnMore = true

    init {
        recyclerView.apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getOrNull means a position outside the list gets span 1 instead of throwing;
                    // only ThemeHotTrackCellBean rows fill both columns.
                    return if (list.getOrNull(position) !is ThemeHotTrackCellBean) 1 else 2
                }
            }
            layoutManager = gridLayoutManager
            addItemDecoration(MainHotItemDecoration())
        }
    }

    override fun createItemHolder(
        context: Context?,
        view: View?,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<Any> {
        // viewType comes from getItemViewType below: 0 for Item cards, anything else for titles.
        return if (viewType == 0) CellHolder(context, view) else TitleHolder(context, view)
    }

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(
            if (viewType == 0) {
                R.layout.news_theme_main_v2_hot_cell_item
            } else {
                R.layout.news_theme_main_v2_hot_title_item
            }, parent, false
        )
    }

    /**
     * Any bean that is not an Item, including null, is treated as a title row.
     */
    override fun getItemViewType(position: Int, bean: Any?): Int {
        return if (bean is Item) 0 else 1
    }

    inner class CellHolder(context: Context?, view: View?) : BaseHolder<Any>(context, view) {
        private val tvThemeName: TextView? by lazy { view?.findViewById(R.id.tv_theme_name) }
        private val tvThemeNew: AppCompatImageView? by lazy { view?.findViewById(R.id.tv_theme_new) }
        private val tvChgPct: TextView? by lazy { view?.findViewById(R.id.tv_theme_chg_pct) }
        private val tvStockName: TextView? by lazy { view?.findViewById(R.id.tv_theme_stock) }
        private val tvFeed: TextView? by lazy { view?.findViewById(R.id.tv_theme_feed) }

        init {
            // A small dp3 by dp3 oval in color_H20, shown as a dot to the left of the stock name.
            val drawableBlue =
                ShapeUtils.createOvalShape(
                    toColor(R.color.color_H20),
                    dp3,
                    dp3
                )
            drawableBlue?.apply {
                // setCompoundDrawables draws with the drawable's existing bounds, so they must be
                // set first or the dot would not show.
                setBounds(0, 0, minimumHeight, minimumWidth)
                tvStockName?.setCompoundDrawables(this, null, null, null)
            }

            // The listener is attached once per holder and reads bean when clicked, so it follows
            // whatever row the holder was last bound to.
            view?.setOnClickListener {
                (bean as? Item)?.apply {
                    try {
                        // A null themeId sends id 0; a non-numeric themeId makes toLong throw,
                        // which the catch below logs, and no navigation happens.
                        ARouter.getInstance()
                            .build("/news/theme/detail")
                            .withLong("id", themeId?.toLong() ?: 0L)
                            .navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun setContent(context: Context, bean: Any?) {
            if (bean is Item) {
                // Only vip exactly true shows the badge; false or null hides it.
                tvThemeNew?.visibility = if (bean.vip == true) View.VISIBLE else View.GONE
                tvThemeName?.text = bean.themeName
                tvStockName?.text = bean.secShortName
                val title = bean.feed?.title ?: ""
                tvFeed?.text = title
                // A null change percentage is shown as "--".
                tvChgPct?.text = bean.chgPctStr ?: "--"
                refreshBg(context, bean)
            }
        }

        private fun refreshBg(context: Context, bean: Item) {
            // The background cycles every three cards, e.g. index 4 gives 4 % 3 = 1, the fff5ec
            // background; a negative index leaves a negative remainder and falls to null.
            layoutView.background = when (bean.index % 3) {
                0 -> toDrawable(R.drawable.news_rect_solid_f2f6ff_corners_4)
                1 -> toDrawable(R.drawable.news_rect_solid_fff5ec_corners_4)
                2 -> toDrawable(R.drawable.news_rect_solid_f3effb_corners_4)
                else -> null
            }
        }
    }

    private inner class MainHotItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // Only Item cards get custom offsets; title rows and unknown positions keep the
            // default offsets from the superclass.
            when (list.getOrNull(childAdapterPosition)) {
                is Item -> {
                    val cellBean: Item = list[childAdapterPosition] as Item
                    // posInType % 4 places each card in a 2x2 block. Remainders 0 and 1 are the
                    // top-row left and right cards, and 2 and 3 the bottom row, which also gets
                    // dp7 top and dp14 bottom. For example, posInType 5 gives 1: left dp7, right
                    // dp12.
                    when (cellBean.posInType % 4) {
                        0 -> {
                            outRect.left = dp12
                        }
                        1 -> {
                            outRect.left = dp7
                            outRect.right = dp12
                        }
                        2 -> {
                            outRect.top = dp7
                            outRect.left = dp12
                            outRect.bottom = dp14
                        }
                        3 -> {
                            outRect.top = dp7
                            outRect.left = dp7
                            outRect.right = dp12
                            outRect.bottom = dp14
                        }
                    }
                }
                else -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }


    inner class TitleHolder(context: Context?, view: View?) : BaseHolder<Any>(context, view) {
        private var tvTitle: TextView? = null

        init {
            tvTitle = view?.findViewById(R.id.tv_hot_cell_title)
            view?.findViewById<View>(R.id.tv_hot_cell_more)?.apply {
                // When false, the more button is hidden and never gets a click listener.
                if (needBtnMore) {
                    setOnClickListener {
                        (bean as? ThemeHotTrackCellBean?)?.apply {
                            ARouter.getInstance()
                                .build("/news/theme/track/hot")
                                .withString("topic", topic)
                                .navigation()
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        override fun setContent(context: Context, bean: Any?) {
            (bean as? ThemeHotTrackCellBean)?.apply {
                // A null topic shows an empty title.
                tvTitle?.text = topic ?: ""
                val drawable: Drawable? = run {
                    // Icon colour cycles blue, yellow, purple by index % 3, matching the card
                    // backgrounds; a negative index gives no icon.
                    when (index % 3) {
                        0 -> {
                            toDrawable(R.drawable.news_theme_main_v2_hot_title_ic_blue)
                        }
                        1 -> {
                            toDrawable(R.drawable.news_theme_main_v2_hot_title_ic_yellow)
                        }
                        2->{
                            toDrawable(R.drawable.news_theme_main_v2_hot_title_ic_purple)
                        }
                        else -> null
                    }
                }
                // Bounds come from the drawable's minimum size, because setCompoundDrawables does
                // not size the drawable itself.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvTitle?.setCompoundDrawables(drawable, null, null, null)
            }
        }

    }

}
