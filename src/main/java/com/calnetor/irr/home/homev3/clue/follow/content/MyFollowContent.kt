/*
 * Shows the user's followed columns as a five-wide grid of round avatars, each with a name and an
 * optional red dot. The host passes a list into setData, which swaps it into the adapter and
 * redraws the whole grid. Tapping a cell opens the column detail page by id, logs a click event,
 * marks the column's red point as read through the attention service, and hides that cell's dot.
 * The service and the adapter are both created lazily on first use.
 */
package com.calnetor.irr.home.homev3.clue.follow.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.content.IContent
import com.calnetor.irr.home.homev3.clue.follow.cards.myfollow.MyFollowModel
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

/**
 * 我的关注卡片内容View
 */
class MyFollowContent : FrameLayout, IContent {
    /**
     * Resolved through ARouter only when a cell is first tapped.
     */
    private val service by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    /**
     * Casts without checking the element type, then hands off to the typed overload below.
     */
    override fun setData(data: Any?) {
        setData(data as List<MyFollowModel.ColumnItem>?)
    }

    /**
     * Only the adapter's starting list: setData replaces adapter.list, so this list itself is
     * never filled.
     */
    private val followingList: MutableList<MyFollowModel.ColumnItem> = ArrayList()
    private val adapter by lazy {
        // Receives the tapped item's columnBean; when that bean is null, neither the navigation
        // nor the read mark happens.
        Adapter(context, followingList) {
            it?.let {
                ARouter.getInstance().build("/feed/goods/detail/column")
                        .withLong("columnId", it.id)
                        .navigation()

                // 点击埋点
                HomeTrackUtils.clickMyFollowColumnTrack(it.id)
            }

            it?.run {
                service.setColumnRedPointReaded(it)
            }
        }
    }

    /**
     * Property initializers run before constructor bodies, so the layout is already inflated into
     * this view when the constructors call findViewById.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.home_card_v4_my_follow_content, this)

    constructor(context: Context) : super(context) {
        // Five spans per row, so seven items fill one full row and two cells of a second.
        findViewById<RecyclerView>(R.id.rv_follow).layoutManager = GridLayoutManager(context, 5)
        findViewById<RecyclerView>(R.id.rv_follow).adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        findViewById<RecyclerView>(R.id.rv_follow).layoutManager = GridLayoutManager(context, 5)
        findViewById<RecyclerView>(R.id.rv_follow).adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        findViewById<RecyclerView>(R.id.rv_follow).layoutManager = GridLayoutManager(context, 5)
        findViewById<RecyclerView>(R.id.rv_follow).adapter = adapter
    }

    override fun getContentView(): View? {
        return view
    }

    /**
     * A null list keeps the current items on screen, while an empty list clears the grid.
     */
    fun setData(data: List<MyFollowModel.ColumnItem>?) {
        if (data != null) {
            adapter.list = data
            adapter.notifyDataSetChanged()
        }
    }

    class Adapter constructor(
            private val context: Context,
            var list: List<MyFollowModel.ColumnItem>,
            private val onItemClickListener: (it: FeedColumnBean?) -> Unit
    ) : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.home_item_follow_header, parent, false)
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * CenterCrop followed by CircleCrop gives a round avatar, and the default follow icon
         * shows both while loading and on failure.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val itemData = list[position]
            Glide.with(context)
                    .asBitmap()
                    .load(itemData.icon)
                    .transform(CenterCrop(), CircleCrop())
                    .dontAnimate()
                    .error(R.drawable.home_ic_following)
                    .placeholder(R.drawable.home_ic_following)
                    .into(holder.ivAuthorIcon)
            holder.tvAuthorName.text = itemData.name
            holder.ivDot.visibility = if (itemData.dotVisibility) View.VISIBLE else View.GONE

            // The listener captures this bind's itemData, and hides the dot right away without
            // waiting for new data.
            holder.itemView.setOnClickListener {
                onItemClickListener(itemData.columnBean)
                holder.ivDot.visibility = View.GONE
            }
        }
    }

    /**
     * Each view is found once, on first access, and then reused on every later bind.
     */
    class Holder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAuthorIcon by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_author_icon) }
        val tvAuthorName by lazy { itemView.findViewById<AppCompatTextView>(R.id.tv_author_name) }
        val ivDot by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_dot) }
    }
}
