/*
 * Shows a horizontal strip of followed columns plus two checkboxes that work as mutually exclusive
 * filters. Each constructor runs initView, which inflates the layout and connects the RecyclerView
 * to the Adapter. The host supplies items through setListData and filter states through the
 * setters, and hears every user toggle through onChangeListener. Tapping a column routes through
 * ARouter to its detail page, or to the my-attention page for the entry without a bean, and marks
 * its red point read through the attention service.
 */
package com.calnetor.irr.home.homev2.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

class FollowHeaderView : ConstraintLayout, View.OnClickListener {

    /**
     * These getters call findViewById on every access without caching, so they only resolve after
     * initView has inflated the layout into this view.
     */
    private val rv_follow: RecyclerView get() = findViewById(R.id.rv_follow)
    private val cb_only_selfstock: AppCompatCheckBox get() = findViewById(R.id.cb_only_selfstock)
    private val cb_only_follow: AppCompatCheckBox get() = findViewById(R.id.cb_only_follow)

    /**
     * Resolved from ARouter on first use, which is the first tap on a real column.
     */
    private val service: IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    /**
     * The initial single entry has an empty icon and a null columnBean, so until setListData runs
     * it shows the local list icon and opens the my-attention route.
     */
    private val followingList: List<ColumnItem> = listOf(ColumnItem("我的关注", ""))

    private val adapter by lazy {
        Adapter(context, followingList) {
            // A null bean marks the entry that is not a real column.
            if (it == null) {
                ARouter.getInstance().build("/feed/column/attention/my").navigation()
            } else {
                ARouter.getInstance()
                    .build("/feed/goods/detail/column")
                    .withLong("columnId", it.id).navigation()
            }
            // The red point is only marked read when a real column was tapped.
            it?.let { _it ->
                service.setColumnRedPointReaded(_it)
            }
        }
    }

    /**
     * Receives the clicked view, the self-stock checked state and the only-follow checked state;
     * the default does nothing.
     */
    var onChangeListener: (View, Boolean, Boolean) -> Unit =
        { _, _, _ -> }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.home_view_follow_header_bar, this)
        rv_follow.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_follow.adapter = adapter
        cb_only_selfstock.setOnClickListener(this)
        cb_only_follow.setOnClickListener(this)
    }

    fun setListVisibility(visibility: Int) {
        rv_follow.visibility = visibility
    }

    /**
     * Replaces the adapter's list and redraws every row; the followingList field itself stays
     * unchanged.
     */
    fun setListData(followingList: List<ColumnItem>) {
        adapter.list = followingList
        adapter.notifyDataSetChanged()
    }

    /**
     * Setting isChecked from code does not trigger onClick, so the other box is not cleared and
     * onChangeListener is not called.
     */
    fun setSelfStockState(isChecked: Boolean) {
        cb_only_selfstock.isChecked = isChecked
    }

    fun setOnlyFollowState(isChecked: Boolean) {
        cb_only_follow.isChecked = isChecked
    }

    override fun onClick(view: View?) {
        // By the time onClick runs, the box has already toggled itself. Checking self-stock while
        // only-follow is on clears only-follow and reports (view, true, false). Unchecking a box
        // leaves the other unchanged, giving (view, false, false).
        if (view is AppCompatCheckBox) {
            // the two filters are mutually exclusive
            when (view.id) {
                R.id.cb_only_selfstock -> {
                    if (view.isChecked) {
                        cb_only_follow.isChecked = false
                    }
                    onChangeListener.invoke(
                        view,
                        cb_only_selfstock.isChecked,
                        cb_only_follow.isChecked
                    )
                }
                R.id.cb_only_follow -> {
                    if (view.isChecked) {
                        cb_only_selfstock.isChecked = false
                    }
                    onChangeListener.invoke(
                        view,
                        cb_only_selfstock.isChecked,
                        cb_only_follow.isChecked
                    )
                }
            }
        }
    }

    class Adapter(
        private val context: Context,
        var list: List<ColumnItem>,
        private val onItemClickListener: (FeedColumnBean?) -> Unit
    ) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item_follow_header, parent, false)
            )
        }

        override fun getItemCount() = list.count()

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val itemData = list[position]
            // An empty icon string loads the local list drawable, and any other value is loaded as
            // a URL. The following drawable shows while loading and on error, and the image is
            // centre-cropped and then cut to a circle.
            Glide.with(context)
                    .asBitmap()
                    .load(if (itemData.icon == "") R.drawable.home_ic_follow_list else itemData.icon)
                    .transform(CenterCrop(), CircleCrop())
                    .dontAnimate()
                    .error(R.drawable.home_ic_following)
                    .placeholder(R.drawable.home_ic_following)
                    .into(holder.ivAuthorIcon)
            holder.tvAuthorName.text = itemData.name
            holder.ivDot.visibility = if (itemData.dotVisibility) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(itemData.columnBean)
                // Only the view is hidden here; the ColumnItem still holds dotVisibility, so
                // rebinding the same data shows the dot again.
                holder.ivDot.visibility = View.GONE
            }
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lazy lookup finds its child once per holder and reuses it on later binds.
         */
        val ivAuthorIcon: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_author_icon) }
        val tvAuthorName: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.tv_author_name) }
        val ivDot: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_dot) }
    }

    data class ColumnItem(
        val name: String,
        val icon: String,
        val dotVisibility: Boolean = false,
        val columnBean: FeedColumnBean? = null
    )

}
