/*
 * A FrameLayout that shows a column's cover, name and summary beside an order button, and reports
 * taps on any of them through one callback. Each of the three constructors inflates the same
 * layout, looks up the four child views and attaches the same four click handlers. The handlers do
 * nothing until setData has stored a non-null bean. After that, the order button passes true as
 * the second callback argument and the title, description and cover pass false. setButton changes
 * only the order button's label.
 */
package com.calnetor.iia.news.clue.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import de.hdodenhof.circleimageview.CircleImageView

class AudioIntroductionView : FrameLayout {
    private var tvOrder: AppCompatTextView? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvDesc: AppCompatTextView? = null
    private var ivCover: CircleImageView? = null
    /**
     * Starts as a no-op, so a tap does nothing until a caller assigns a lambda; the Boolean is
     * true only for taps on tvOrder.
     */
    var onOrderClickListener: (data: FeedColumnBean, isOrder: Boolean) -> Unit = { _, _ -> }
    /**
     * Holds the bean from the latest setData call; the click handlers read it at tap time, so they
     * always report the most recent bean.
     */
    private var columnBean: FeedColumnBean? = null

    /**
     * All three constructors repeat the same inflation and wiring, so a change to the handlers has
     * to be made in each one.
     */
    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below search the inflated layout.
        val view = View.inflate(context, R.layout.news_view_audio_introduction, this)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvTitle = view?.findViewById(R.id.tv_title)
        tvDesc = view?.findViewById(R.id.tv_desc)
        ivCover = view?.findViewById(R.id.iv_cover)
        tvOrder?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, true)
            }
        }
        tvTitle?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        tvDesc?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        ivCover?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, used when the view is created from XML.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        val view = View.inflate(context, R.layout.news_view_audio_introduction, this)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvTitle = view?.findViewById(R.id.tv_title)
        tvDesc = view?.findViewById(R.id.tv_desc)
        ivCover = view?.findViewById(R.id.iv_cover)
        tvOrder?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, true)
            }
        }
        tvTitle?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        tvDesc?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        ivCover?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
    }

    /**
     * Same setup again, with an explicit default style attribute.
     */
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        val view = View.inflate(context, R.layout.news_view_audio_introduction, this)
        tvOrder = view?.findViewById(R.id.tv_order)
        tvTitle = view?.findViewById(R.id.tv_title)
        tvDesc = view?.findViewById(R.id.tv_desc)
        ivCover = view?.findViewById(R.id.iv_cover)
        tvOrder?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, true)
            }
        }
        tvTitle?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        tvDesc?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
        ivCover?.setOnClickListener {
            columnBean?.let {
                onOrderClickListener(it, false)
            }
        }
    }

    /**
     * A null bean is still stored, which turns every click handler into a no-op; the views keep
     * whatever image and text they showed before.
     */
    fun setData(bean: FeedColumnBean?) {
        columnBean = bean
        // texts are only filled in when the cover view exists
        if (bean != null && ivCover != null) {
            // The default cover is shown while loading and also if the logo fails to load or is
            // null; dontAnimate turns off Glide's transition when the image is set.
            Glide.with(context).load(columnBean?.logo).centerCrop()
                    .error(R.drawable.common_ic_default_cover)
                    .placeholder(R.drawable.common_ic_default_cover).dontAnimate().into(ivCover!!)
            tvTitle?.let {
                // A missing name or summary is shown as "--" rather than left blank.
                it.text = columnBean?.name ?: "--"
            }
            tvDesc?.let {
                it.text = columnBean?.summary ?: "--"
            }
        }
    }

    /**
     * Only the label changes; the click handler and the true flag it passes stay the same.
     */
    fun setButton(text: String) {
        tvOrder?.let {
            it.text = text
        }
    }
}
