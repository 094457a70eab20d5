/*
 * Shows either favorited broker reports or locally stored PDFs in one RecyclerView, with the
 * single mCellType value choosing the layout and holder for every row. Each holder passes its
 * clicks back to this wrapper. A tap routes through ARouter: to the report detail screen, or to
 * the PDF's download URL. A long press opens a delete popup whose callback asks the shared
 * CollectionDataViewModel to remove the favorite or the PDF.
 */
package com.calnetor.irr.my.collection.brokerreport

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.my.R
import com.calnetor.irr.my.collection.CollectionDataViewModel
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.common.view.RoundBackgroundSpan
import com.calnetor.irr.my.dao.entity.PDFEntity
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

class RvWrapper(context: Context, rootView: View)
    : BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT), BaseLongClickHolder.IClickListener<Any> {

    /**
     * Each list type has its own popup, so each keeps its own delete callback, set once in init.
     */
    private val reportDeletePopup = DeleteMenuPopupWindow(context)
    private val pdfDeletePopup = DeleteMenuPopupWindow(context)

    // 1: report list cell, 2: pdf cell
    var mCellType = 1

    init {
        mRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .margin(ScreenUtils.dp2px(15f))
                        .color(ContextCompat.getColor(context, R.color.color_H2))
                        .showLastDivider()
                        .build()
        )

        // Resolved lazily on the first delete, so the cast runs only then, and it throws if the
        // context is not a FragmentActivity.
        val viewModel: CollectionDataViewModel by lazy {
            ViewModelProvider(context as FragmentActivity)[CollectionDataViewModel::class.java]
        }

        reportDeletePopup.setListener(object : DeleteMenuPopupWindow.OnClickListener {
            override fun onDelete(id: Int) {
                viewModel.removeFavorite(7, id.toString())
            }
        })

        pdfDeletePopup.setListener(object : DeleteMenuPopupWindow.OnClickListener {
            override fun onDelete(id: Int) {
                viewModel.removePDF(7, intArrayOf(id))
            }
        })
    }

    /**
     * Every position reports mCellType, so all rows in the list share one view type; the list
     * never mixes reports and PDFs.
     */
    override fun getItemViewType(position: Int, bean: Any?): Int {
        return mCellType
    }

    /**
     * Switches on mCellType rather than viewType; the two always agree because getItemViewType
     * returns mCellType. Any value other than 1 or 2 falls back to the report layout.
     */
    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return when(mCellType) {
            1 -> {
                LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report, parent, false)
            }
            2 -> {
                LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report_pdf, parent, false)
            }
            else -> {
                LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report, parent, false)
            }
        }

    }

    /**
     * Any view type other than 1 or 2 gets a FavoriteHolder. The non-null assertions throw if the
     * base wrapper passes a null context or view.
     */
    override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<Any> {
        return when(viewType) {
            1 -> {
                FavoriteHolder(context!!, view!!, this)
            }
            2 -> {
                PDFHolder(context!!, view!!, this)
            }
            else -> {
                FavoriteHolder(context!!, view!!, this)
            }
        }
    }

    /**
     * A favorite opens the detail route with its objectId widened to Long. A LocalPDFBean
     * navigates straight to the Uri built from its downloadUrl, with FLAG_ACTIVITY_NEW_TASK added.
     */
    override fun onHolderClicked(holder: BaseHolder<Any>?) {

        holder?.let {
            it.bean?.let { bean->
                if (bean is CollectionBean.FavoriteList.Favorite) {
                    ARouter.getInstance().build("/outreport/detail").withLong("id", bean.objectId.toLong()).navigation()
                }

                if (bean is LocalPDFBean) {
                    Uri.parse(bean.downloadUrl)?.run {
                        ARouter.getInstance().build(this)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                    }
                }
            }
        }
    }

    /**
     * The popup is anchored to the row's layoutView, and the bean's objectId is the id handed back
     * to onDelete. For a PDFEntity, a null objectId throws here.
     */
    override fun onHolderLongClicked(holder: BaseHolder<Any>?) {
        holder?.let {
            it.bean?.let { bean->

                if (bean is CollectionBean.FavoriteList.Favorite) {
                    reportDeletePopup.show(holder.layoutView,  bean.objectId)
                }

                if (bean is PDFEntity) {
                    pdfDeletePopup.show(holder.layoutView,  bean.objectId!!)
                }
            }
        }
    }

    /**
     * Copies the title, source and date as they are. A bean of any other type leaves the recycled
     * views holding their old text.
     */
    inner class FavoriteHolder(context: Context?, itemView: View,
                               listener: BaseLongClickHolder.IClickListener<Any>): BaseLongClickHolder<Any>(context, itemView, listener) {

        /**
         * Looked up on first use and then cached for as long as the holder lives.
         */
        private val tvTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvSource: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_source) }
        private val tvDate: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_date) }

        override fun setContent(context: Context?, bean: Any?) {
            if (bean is CollectionBean.FavoriteList.Favorite) {
                tvTitle.text = bean.title
                tvSource.text = bean.sourceInfo
                tvDate.text = bean.publishDate
            }
        }
    }

    inner class PDFHolder(context: Context?, itemView: View,
                          listener: BaseLongClickHolder.IClickListener<Any>): BaseLongClickHolder<Any>(context, itemView, listener) {
        private val tvTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
        private val tvSource: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_source) }
        private val tvDate: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_date) }

        @SuppressLint("SetTextI18n")
        override fun setContent(context: Context?, any: Any?) {
            if (any is LocalPDFBean) {
                // The title is set only when a context is available, because the badge colours
                // must be resolved from it.
                context?.let {
                    val span = RoundBackgroundSpan(
                            ContextCompat.getColor(it, R.color.color_R5),
                            ContextCompat.getColor(it, R.color.color_W1),
                            ScreenUtils.sp2px(12f),
                            ScreenUtils.dp2px(2f))
                    tvTitle.text = SpannableStringBuilder().apply {
                        // append returns the builder itself, so the span covers characters 0 to 3,
                        // which is exactly the "PDF" badge. Because the span is
                        // EXCLUSIVE_EXCLUSIVE, the space and title appended after it stay
                        // unstyled.
                        append("PDF").setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(" ")
                        append(any.title)
                    }
                }

                tvSource.text = any.sourceInfo
                // publishDate is yyyyMMdd, shown as yyyy-MM-dd
                any.publishDate?.let {
                    // Only the first eight characters are used, so "12345678" becomes
                    // "1234-56-78". A shorter or null value leaves tvDate with whatever text it
                    // had before.
                    if (it.length >= 8) {
                        tvDate.text = StringBuilder().run {
                            append(it.substring(0, 4)).append("-")
                            append(it.substring(4, 6)).append("-")
                            append(it.substring(6, 8))
                        }.toString()
                    }
                }
            }
        }

    }
}
