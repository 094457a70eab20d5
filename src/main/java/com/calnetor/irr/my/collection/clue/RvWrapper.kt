/*
 * Shows collection entries in a paged list with two row layouts. Entries with items in value get a
 * layout with a picture; the rest get a plain one. The type from getItemViewType selects both the
 * inflated layout and the holder class, so these methods must agree on the constants. Each holder
 * fills in the title, source name, date and a circular logo, and the picture holder also loads a
 * picture. Tapping a row opens the feed detail route with the entry's objectId as a long id.
 */
package com.calnetor.irr.my.collection.clue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.collection.bean.CollectionListNetBean

class RvWrapper(context: Context, rootView: View) :
        BaseMoreRecyclerWrapper<CollectionListNetBean.ListBean>(context, rootView, EThemeColor.LIGHT),
        BaseClickHolder.IClickListener<CollectionListNetBean.ListBean> {

    /**
     * These are the view types from getItemViewType. Both create methods treat any value other
     * than VIEW_TYPE_NO_IMAGE as the picture layout.
     */
    companion object {
        const val VIEW_TYPE_NO_IMAGE = 0
        const val VIEW_TYPE_WITH_IMAGE = 1
    }

    init {
        // Adds an H2-colored divider between rows, inset by 15 dp converted to pixels for the
        // screen density.
        mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).margin(ScreenUtils.dp2px(15f))
                        .color(ContextCompat.getColor(context, R.color.color_H2)).build()
        )
    }

    override fun getItemViewType(position: Int, bean: CollectionListNetBean.ListBean?): Int {
        // A null bean or an empty value list gives the plain layout. For example, an entry with
        // one item in value gives VIEW_TYPE_WITH_IMAGE.
        return if (bean != null && bean.value.isNotEmpty()) VIEW_TYPE_WITH_IMAGE else VIEW_TYPE_NO_IMAGE
    }

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return if (viewType != VIEW_TYPE_NO_IMAGE) {
            LayoutInflater.from(context).inflate(R.layout.my_item_collection_clue_with_image, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.my_item_collection_clue_no_image, parent, false)
        }
    }

    override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<CollectionListNetBean.ListBean> {
        return if (viewType != VIEW_TYPE_NO_IMAGE) {
            // Passing this wrapper as the listener sends taps on either holder to onHolderClicked.
            ImageHolder(context!!, view!!, this)
        } else {
            Holder(context!!, view!!, this)
        }
    }

    override fun onHolderClicked(holder: BaseHolder<CollectionListNetBean.ListBean>?) {
        // A tap on a holder with no bound entry is ignored, so the detail route is never opened
        // without an id.
        if (holder == null || holder.bean == null) {
            return
        }
        ARouter.getInstance().build("/feed/detail")
                .withLong("id", holder.bean.objectId.toLong())
                .navigation()
    }

    /**
     * Binds the plain row. Each lazy lookup finds its view on first use and reuses it whenever the
     * holder is bound again.
     */
    open class Holder(context: Context?, itemView: View, listener: BaseClickHolder.IClickListener<CollectionListNetBean.ListBean>) :
            BaseClickHolder<CollectionListNetBean.ListBean>(context, itemView, listener) {

        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvSource by lazy { itemView.findViewById<TextView>(R.id.tv_source) }
        private val tvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date) }
        private val ivHeader by lazy { itemView.findViewById<ImageView>(R.id.iv_header) }

        override fun setContent(mContext: Context?, bean: CollectionListNetBean.ListBean?) {
            if (bean != null) {
                tvTitle.text = bean.title
                tvSource.text = bean.name
                tvDate.text = bean.publishDate
                // The logo is center-cropped and then cut into a circle. The default profile
                // picture shows while loading and also when loading fails.
                Glide.with(mContext!!)
                        .asBitmap()
                        .load(bean.logo)
                        .transform(CenterCrop(), CircleCrop())
                        .dontAnimate()
                        .error(R.drawable.my_ic_default_profile_picture)
                        .placeholder(R.drawable.my_ic_default_profile_picture)
                        .into(ivHeader)
            }
        }
    }

    /**
     * Binds the row with a picture. It repeats the plain row's text and logo binding instead of
     * extending Holder, and adds the picture view.
     */
    class ImageHolder(context: Context?, itemView: View, listener: BaseClickHolder.IClickListener<CollectionListNetBean.ListBean>) :
            BaseClickHolder<CollectionListNetBean.ListBean>(context, itemView, listener) {

        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvSource by lazy { itemView.findViewById<TextView>(R.id.tv_source) }
        private val tvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date) }
        private val ivHeader by lazy { itemView.findViewById<ImageView>(R.id.iv_header) }
        private val ivPicture by lazy { itemView.findViewById<ImageView>(R.id.iv_picture) }

        override fun setContent(context: Context?, bean: CollectionListNetBean.ListBean?) {
            if (bean != null) {
                tvTitle.text = bean.title
                tvSource.text = bean.name
                tvDate.text = bean.publishDate
                Glide.with(context!!)
                        .asBitmap()
                        .load(bean.logo)
                        .transform(CenterCrop(), CircleCrop())
                        .dontAnimate()
                        .error(R.drawable.my_ic_default_profile_picture)
                        .placeholder(R.drawable.my_ic_default_profile_picture)
                        .into(ivHeader)
            }

            // This check also guards against a null bean, because bean?.value is null when bean is
            // null.
            if (bean?.value != null && bean.value.isNotEmpty()) {
                // Select the first picture
                val data = bean.value.first()
                val url = data.imgUrl
                // FIT_XY stretches the picture to the view's bounds without keeping its aspect
                // ratio.
                ivPicture.scaleType = ImageView.ScaleType.FIT_XY
                // Loads with mContext instead of the context parameter. DiskCacheStrategy.DATA
                // keeps the downloaded source data on disk rather than the decoded results.
                Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(ivPicture)
            }
        }
    }
}
