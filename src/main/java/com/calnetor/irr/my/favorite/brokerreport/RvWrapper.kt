/*
 * Drives a RecyclerView list of collected items in one of two modes: broker-report favorites or
 * PDF entries. The wrapper-level mCellType chooses both the inflated layout and the holder class,
 * so every row in the list uses the same mode. Each inner holder binds bean fields into its row
 * and passes taps back to this wrapper, which it takes as its listener. A tap opens a report
 * detail route or the PDF's URI through ARouter. A long press shows a delete popup whose callback
 * asks the activity-scoped CollectionDataViewModel to remove the item.
 */
package com.calnetor.irr.my.favorite.brokerreport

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
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.common.view.RoundBackgroundSpan
import com.calnetor.irr.my.dao.entity.PDFEntity
import com.calnetor.irr.my.favorite.CollectionDataViewModel
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

class RvWrapper(context: Context, rootView: View) :
    BaseRecyclerWrapper<Any>(context, rootView, EThemeColor.LIGHT),
    BaseLongClickHolder.IClickListener<Any> {
    /**
     * Selects the row mode for the whole list: 1 gives report rows, 2 gives PDF rows, and any
     * other value falls back to report rows. It should be set before rows are created, because the
     * layout choice reads it directly.
     */
    var mCellType = 1

    /**
     * Report and PDF deletes use separate popup instances, so each keeps its own delete callback
     * set in init.
     */
    private val reportDeletePopup = DeleteMenuPopupWindow(context)
    private val pdfDeletePopup = DeleteMenuPopupWindow(context)

    init {
        // Draws dividers between rows with a 15dp margin in color_H2, and also draws one under the
        // last row.
        mRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
            .margin(ScreenUtils.dp2px(15F))
            .color(ContextCompat.getColor(context, R.color.color_H2))
            .showLastDivider()
            .build()
        )

        // The ViewModel is resolved lazily on the first delete callback, not during construction.
        // The context must then be a FragmentActivity, or the cast throws at that moment.
        val viewModel by lazy {
            ViewModelProvider(context as FragmentActivity)
                .get(CollectionDataViewModel::class.java)
        }

        // A null id from the popup is ignored. Otherwise the id is sent to removeFavorite as a
        // string.
        reportDeletePopup.setListener { id ->
            id?.let {
                viewModel.removeFavorite(7, it.toString())
            }
        }

        // The PDF id is narrowed to Int and wrapped in a one-element array for removePDF.
        pdfDeletePopup.setListener { id ->
            id?.let {
                viewModel.removePDF(7, intArrayOf(it.toInt()))
            }
        }
    }

    /**
     * Every position gets the same view type, taken from mCellType; the bean is never inspected.
     */
    override fun getItemViewType(position: Int, bean: Any?) = mCellType

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        // Switches on mCellType rather than the viewType argument. This still matches
        // createItemHolder because getItemViewType always returns mCellType.
        val view = when (mCellType) {
            1 ->  LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report, parent, false)
            2 ->  LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report_pdf, parent, false)
            else ->  LayoutInflater.from(context).inflate(R.layout.my_item_collection_broker_report, parent, false)
        }
        return view
    }

    override fun createItemHolder(
        context: Context?,
        itemView: View?,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): BaseHolder<Any> {
        // Passes this wrapper as the listener, so row clicks and long clicks arrive at
        // onHolderClicked and onHolderLongClicked. Null context or itemView throws here.
        val holder = when (viewType) {
             1 -> FavoriteHolder(context!!, itemView!!, this)
             2 -> PDFHolder(context!!, itemView!!, this)
             else -> FavoriteHolder(context!!, itemView!!, this)
        }
        return holder
    }

    override fun onHolderClicked(holder: BaseHolder<Any>?) {
        if (holder == null) {
            return
        }
        val bean = holder.bean ?: return

        // The two type checks are independent. A bean that matches neither does nothing.
        if (bean is CollectionBean.FavoriteList.Favorite) {
            val reportId = bean.objectId
            if (reportId != null) {
                ARouter.getInstance()
                    .build("/outreport/detail")
                    .withLong("id", reportId.toLong())
                    .navigation()
            }
        }

        if (bean is LocalPDFBean) {
            // The URI built from the download URL is handed straight to ARouter.
            // FLAG_ACTIVITY_NEW_TASK lets the target start from a non-activity context.
            val uri = Uri.parse(bean.downloadUrl)
            uri?.let {
                ARouter.getInstance()
                    .build(uri)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }
    }

    override fun onHolderLongClicked(holder: BaseHolder<Any>?) {
        if (null == holder) {
            return
        }
        val bean = holder.bean ?: return

        if (bean is CollectionBean.FavoriteList.Favorite) {
            // Anchors the popup on the row's view and hands it the numeric id that the delete
            // listener later receives.
            reportDeletePopup.show(holder.layoutView, bean.objectId.toLong())
        }

        if (bean is PDFEntity) {
            // A null objectId passes a null id, and the PDF delete listener then ignores it.
            pdfDeletePopup.show(holder.layoutView, bean.objectId?.toInt()?.toLong())
        }


    }

    inner class FavoriteHolder(
        context: Context?, itemView: View, listener: BaseLongClickHolder.IClickListener<Any>
    ) : BaseLongClickHolder<Any>(context, itemView, listener) {
        /**
         * Views are looked up once, on first use. The !! throws if the inflated layout lacks the
         * id.
         */
        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title)!! }
        private val tvSource by lazy { itemView.findViewById<TextView>(R.id.tv_source)!! }
        private val tvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date)!! }

        /**
         * Beans other than Favorite leave the row's text unchanged.
         */
        override fun setContent(context: Context?, bean: Any?) {
            bean ?: return
            if (bean is CollectionBean.FavoriteList.Favorite) {
                tvTitle.text = bean.title
                tvSource.text = bean.sourceInfo
                tvDate.text = bean.publishDate
            }
        }
    }

    inner class PDFHolder(
        context: Context?, itemView: View, listener: BaseLongClickHolder.IClickListener<Any>
    ) : BaseLongClickHolder<Any>(context, itemView, listener) {
        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tv_title)!! }
        private val tvSource by lazy { itemView.findViewById<TextView>(R.id.tv_source)!! }
        private val tvDate by lazy { itemView.findViewById<TextView>(R.id.tv_date)!! }

        override fun setContent(context: Context?, bean: Any?) {
            bean ?: return
            if (bean is LocalPDFBean) {
                if (context != null) {
                    // Builds the rounded "PDF" badge using color_R5 and color_W1, 12sp text and a
                    // 2dp value, in that argument order.
                    val span = RoundBackgroundSpan(
                        ContextCompat.getColor(context, R.color.color_R5),
                        ContextCompat.getColor(context, R.color.color_W1),
                        ScreenUtils.sp2px(12f),
                        ScreenUtils.dp2px(2f)
                    )
                    val pdfStr = SpannableStringBuilder().append("PDF").apply {
                        // Span indices 0 to 3 cover exactly "PDF". EXCLUSIVE_EXCLUSIVE keeps the
                        // text appended afterwards from taking the badge style.
                        setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The title is set only when context is non-null, because the badge colours
                    // need it.
                    val title = pdfStr.append(" ").append(bean.title)
                    tvTitle.text = title
                }
                tvSource.text = bean.sourceInfo
                // publishDate is expected as yyyyMMdd
                bean.publishDate?.let { date ->
                    if (date.length >= 8) {
                        // Takes the first eight characters and joins them as 4-2-2 with hyphens;
                        // for example, "12345678" becomes "1234-56-78". Longer strings lose their
                        // tail, and null or shorter values leave tvDate untouched.
                        val dateString =
                            date.substring(0, 4) +
                                    "-" + date.substring(4, 6) +
                                    "-" + date.substring(6, 8)
                        tvDate.text = dateString
                    }
                }
            }
        }
    }
}
