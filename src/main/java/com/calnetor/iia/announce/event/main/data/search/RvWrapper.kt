/*
 * Shows announcement event rows in a recycler list driven by AnnounceDataSearchViewModel. Each row
 * is inflated from an item layout, and an ItemViewHolder fills in its date and title. When a
 * holder is built, it sets up click streams on the title and on the whole row. These streams only
 * send tracking events, at most one per 500 ms each.
 */
package com.calnetor.iia.announce.event.main.data.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class RvWrapper(context: Context, rootView: View, viewModel: AnnounceDataSearchViewModel) :
    BaseRecyclerWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<ListBean> {
        return ItemViewHolder(context, view)
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        // attachToRoot is false because the RecyclerView adds the returned view to the parent
        // itself.
        return LayoutInflater.from(context).inflate(
            R.layout.announce_item_company_proformance_history,
            parent,
            false
        )
    }

    /**
     * Holds one row. tvDate and tvTitle are looked up lazily on first use, and pdfDraw is loaded
     * once per holder so every setContent call can reuse it.
     */
    class ItemViewHolder(context: Context, view: View) : BaseHolder<ListBean>(context, view) {
        private val tvDate: TextView by lazy { view.findViewById<TextView>(R.id.tv_date) }
        private val tvTitle: TextView by lazy { view.findViewById<TextView>(R.id.tv_stock_title) }
        private var pdfDraw: Drawable? = null

        init {
            // The bounds must be set here because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws with the drawable's existing bounds. They are
            // sized to the drawable's minimum width and height.
            pdfDraw = ContextCompat.getDrawable(context, R.drawable.common_ic_pdf)
            pdfDraw?.setBounds(
                0,
                0,
                pdfDraw!!.minimumWidth,
                pdfDraw!!.minimumHeight
            )

            // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
            // quick double tap records one tracking event. The subscriber itself does nothing.
            RxView.clicks(tvTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    Tracking.getHelper().clickTrack(
                        ClickTrackInfo.Builder()
                            .setModuleId(14L)
                            .setPageId(7L)
                            .setClickId(2L)
                            .setName("查看PDF原文")
                            .build()
                    )
                }
                .subscribe {

                }
            // Uses the same pattern for taps anywhere on the row, with a different click id so row
            // taps and title taps are counted apart.
            RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    Tracking.getHelper().clickTrack(
                        ClickTrackInfo.Builder()
                            .setModuleId(14L)
                            .setPageId(7L)
                            .setClickId(3L)
                            .setName("Cell点击")
                            .build()
                    )
                }
                .subscribe {

                }
        }

        /**
         * A null bean leaves every view untouched, so a recycled holder keeps the text from its
         * previous row.
         */
        override fun setContent(context: Context, bean: ListBean?) {
            bean?.run {
                val date = publishDate
                // Only the first 10 characters of publishDate are shown. A value shorter than 10
                // characters shows no_data instead.
                if (date.isNotEmpty() && date.length >= 10) {
                    tvDate.text = date.substring(0, 10)
                } else {
                    tvDate.text = context.getString(R.string.no_data)
                }
                tvTitle.text = "测试"
                if ("".isNotEmpty()) {
                    tvTitle.setCompoundDrawables(pdfDraw, null, null, null)
                } else {
                    tvTitle.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
}
