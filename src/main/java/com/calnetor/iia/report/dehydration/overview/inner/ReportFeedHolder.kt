/*
 * Binds one dehydration report feed item into a list row: a tagged title, HTML body text, up to
 * three material thumbnails, the column name and logo, and a formatted publish date. setContent
 * fills every view on each bind. It resets state such as image visibility so that a reused row
 * shows nothing from its previous item. Tapping the header area reads the holder's currently bound
 * bean and routes to that item's column detail page. Thumbnails and the logo are loaded through
 * Glide with the same default drawable as placeholder and error image.
 */
package com.calnetor.iia.report.dehydration.overview.inner

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.common_view.holder.BaseClickHolder
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpan
import com.calnetor.iia.module_common.utils.SpanUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.DehydrationReportFeedBean

/**
 * The click listener given to the base class does nothing; the only navigation this holder sets up
 * is the header listener in init.
 */
class ReportFeedHolder(context: Context, view: View) : BaseClickHolder<DehydrationReportFeedBean>(context, view, BaseClickHolder.IClickListener<DehydrationReportFeedBean> { }) {
    val userImage: ImageView = view.findViewById(R.id.userImage)
    val columnName: TextView = view.findViewById(R.id.columnName)


    var mTvTitle: TextView = view.findViewById(R.id.tv_title)
    var mTvContent: TextView = view.findViewById(R.id.rtv_content)
    var mIvImage0: ImageView = view.findViewById(R.id.iv_image_01)
    var mIvImage1: ImageView = view.findViewById(R.id.iv_image_02)
    var mIvImage2: ImageView = view.findViewById(R.id.iv_image_03)

    var mTvTime: TextView = view.findViewById(R.id.reportDate)
    var mHeadContainer: View = view.findViewById(R.id.ll_head_container)

    init {
        // Opens the column detail page of the bound feed item
        mHeadContainer.setOnClickListener {
            // bean is the holder's inherited property, read when the click happens, so it reflects
            // whichever item was bound last; without a column the tap does nothing.
            if (bean.roboColumn != null)
                ARouter.getInstance().build("/feed/goods/detail/column").withLong("columnId", bean.roboColumn!!.id).navigation()
        }
    }

    override fun setContent(context: Context, bean: DehydrationReportFeedBean) {
        bean.let {
            // Every title gets the same leading tag text, styled by RoundBackgroundColorSpan with
            // the two colour resources, followed by the item title.
            mTvTitle.text = SpanUtils().append("置顶").setSpans(RoundBackgroundColorSpan(R.color.color_R5, R.color.color_W1)).append("${it.title}").create()


            if (!TextUtils.isEmpty(it.content)) {
                mTvContent.visibility = View.VISIBLE
                mTvContent.text = Html.fromHtml(it.content)
            } else {
                mTvContent.visibility = View.GONE
            }

            if (it.roboColumn != null) {
                columnName.text = it.roboColumn!!.name
            } else {
                columnName.text = ""
            }

            //需要付费并且无权限
            if (it.needsToOrder && !bean.ordered) {
                if (!TextUtils.isEmpty(it.contentPreview)) {
                    mTvContent.visibility = View.VISIBLE
                    mTvContent.text = Html.fromHtml(it.contentPreview)
                } else {
                    mTvContent.visibility = View.GONE
                }
            } else {
                if (!TextUtils.isEmpty(it.content)) {
                    mTvContent.visibility = View.VISIBLE
                    mTvContent.text = Html.fromHtml(it.content)
                } else {
                    mTvContent.visibility = View.GONE
                }
            }

            // All three slots start INVISIBLE on every bind. With two materials, slots 0 and 1 are
            // loaded and slot 2 stays INVISIBLE, keeping its space.
            mIvImage0.visibility = View.INVISIBLE
            mIvImage1.visibility = View.INVISIBLE
            mIvImage2.visibility = View.INVISIBLE

            if (!CollectionUtils.isEmpty(it.materialList)) {
                var count = 0
                // count advances for every entry, but only the first three entries are matched by
                // the when, so a fourth or later material is never shown.
                for (item in it.materialList!!) {
                    when (count++) {
                        0 -> loadImage(item!!.imgUrl, mIvImage0)
                        1 -> loadImage(item!!.imgUrl, mIvImage1)
                        2 -> loadImage(item!!.imgUrl, mIvImage2)
                    }
                }
            }

            // The logo is loaded only when a column exists and has a non-empty logo; otherwise the
            // default drawable is shown, so a reused row never keeps an old logo.
            if (it.roboColumn != null && !TextUtils.isEmpty(it.roboColumn!!.logo)) {
                Glide.with(context).asBitmap()
                        .load(it.roboColumn!!.logo)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.bg_news_default)
                        .error(R.drawable.bg_news_default)
                        .into(userImage)
            } else {
                Glide.with(context)
                        .load(R.drawable.bg_news_default)
                        .into(userImage)
            }

            // publishTime is passed to TimeUtils as a millisecond value and formatted as a
            // year-month-day string.
            mTvTime.text = TimeUtils.formatMillionSecond(it.publishTime, "yyyy-MM-dd")
        }
    }

    // A non-empty URL makes the slot VISIBLE and loads it as a bitmap without animation, caching
    // the source data on disk; an empty or null URL sets the slot to GONE rather than INVISIBLE.
    private fun loadImage(url: String?, imageView: ImageView) {
        if (!TextUtils.isEmpty(url)) {
            imageView.visibility = View.VISIBLE
            Glide.with(mContext).asBitmap()
                    .load(url)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.bg_news_default)
                    .error(R.drawable.bg_news_default)
                    .into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }
}
