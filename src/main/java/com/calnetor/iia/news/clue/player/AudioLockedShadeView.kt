/*
 * A FrameLayout that shows an order button together with a column's actual price and a
 * struck-through reference price, both read from a ColumnAudioListBean. Each of the three
 * constructors inflates the same layout, applies strike-through to the reference price text and
 * wires the order button. setData stores the column first and then fills in the prices. The button
 * reports a tap only after a column has been stored, and it always passes true.
 */
package com.calnetor.iia.news.clue.player

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.ColumnAudioListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean

class AudioLockedShadeView : FrameLayout {
    private var tvPlannedPay: AppCompatTextView? = null
    private var tvOrder: AppCompatTextView? = null
    private var tvActuallyPay: AppCompatTextView? = null
    /**
     * Set only from a non-null bean.column in setData; until then, taps on the order button are
     * ignored.
     */
    private var columnBean: FeedColumnBean? = null
    /**
     * Starts as a no-op that ignores every tap until a caller assigns a lambda.
     */
    var onOrderClickListener: (data: FeedColumnBean, isOrder: Boolean) -> Unit = { _, _ -> }

    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.news_view_locked_shade, this)
        tvPlannedPay = view?.findViewById(R.id.tv_planned_pay)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvActuallyPay = view?.findViewById(R.id.tv_actually_pay)
        tvPlannedPay?.paint?.let {
            // Strike-through is added to the paint's flags, so anti-aliasing stays.
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvOrder?.setOnClickListener {
            columnBean?.let { data ->
                onOrderClickListener(data, true)
            }

        }
    }

    /**
     * Same setup as the single-argument constructor, used when the view is created from XML.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val view = View.inflate(context, R.layout.news_view_locked_shade, this)
        tvPlannedPay = view?.findViewById(R.id.tv_planned_pay)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvActuallyPay = view?.findViewById(R.id.tv_actually_pay)
        tvPlannedPay?.paint?.let {
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvOrder?.setOnClickListener {
            columnBean?.let { data ->
                onOrderClickListener(data, true)
            }

        }
    }

    /**
     * Same setup again, with an explicit default style attribute.
     */
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        val view = View.inflate(context, R.layout.news_view_locked_shade, this)
        tvPlannedPay = view?.findViewById(R.id.tv_planned_pay)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvActuallyPay = view?.findViewById(R.id.tv_actually_pay)
        tvPlannedPay?.paint?.let {
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvOrder?.setOnClickListener {
            columnBean?.let { data ->
                onOrderClickListener(data, true)
            }

        }
    }

    /**
     * If bean.column is null, nothing changes, including the stored column.
     */
    fun setData(bean: ColumnAudioListBean) {
        bean.column?.let { data ->
            columnBean = data
            // When either price is missing, the column is still stored, so the button works, but
            // both price texts keep what they showed before.
            if (data.minPrice == null || data.minReferPrice == null) {
                return@let
            }
            // prices are in cents
            tvActuallyPay?.let {
                // Dividing by the float literal keeps the fraction, so a minPrice of 1990 becomes
                // 19.9 before it is rounded to one place and prefixed with the yen sign.
                it.text = "￥${NumberFormatUtils.number2Round(data.minPrice!! / 100f, 1)}"
            }
            tvPlannedPay?.let {
                it.text = "￥${NumberFormatUtils.number2Round(data.minReferPrice!! / 100f, 1)}"

            }
        }
    }

}
