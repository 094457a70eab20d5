/*
 * A feed-card header that inflates its layout, caches its child views, and fills them from a
 * HeaderModel in setData. A model marked isRoboColumn shows only a divider. Any other model shows
 * a circular icon, a title, an optional subtitle and, for two fixed titles, a badge. Tapping the
 * more icon opens a popup built from the stored model and records a tracking event. Header taps
 * are offered either as a throttled stream or through a plain listener. The three constructors
 * repeat the same setup, so any change must be made in all of them.
 */
package com.calnetor.irr.home.homev2.main.cardV3.header

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.header.opreation.MoreOperationPopupWindow
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class V3Header : FrameLayout, IHeader {

    private var view: View? = null
    private var headerLayout: View? = null
    private var ivColumnIcon: ImageView? = null
    private var ivColumnAuth: ImageView? = null
    private var tvColumnName: TextView? = null
    private var tvColumnDesc: TextView? = null
    private var ivCheckMore: ImageView? = null
    private var vDivider: View? = null
    /**
     * Set by setData and read when the more icon is tapped; while it is null, tapping does
     * nothing.
     */
    private var headerModel: HeaderModel? = null
    /**
     * A new popup replaces this one on every tap of the more icon.
     */
    private var moreOperationPopupWindow: MoreOperationPopupWindow? = null

    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v4_header, this)
        headerLayout = view?.findViewById(R.id.cl_header_layout)
        ivColumnIcon = view?.findViewById(R.id.iv_column_icon)
        ivColumnAuth = view?.findViewById(R.id.iv_column_auth)
        tvColumnName = view?.findViewById(R.id.tv_column_name)
        tvColumnDesc = view?.findViewById(R.id.tv_column_desc)
        ivCheckMore = view?.findViewById(R.id.iv_check_more)
        vDivider = view?.findViewById(R.id.view_divider)
        // The handler reads headerModel at tap time, so the popup always reflects the latest
        // setData call rather than the model present at construction.
        RxJavaUtils.viewClick(ivCheckMore) {
            headerModel?.let {
                moreOperationPopupWindow = MoreOperationPopupWindow(context)
                moreOperationPopupWindow?.setModel(it)
                // Anchors the popup under ivCheckMore with zero offsets, aligned BOTTOM or END.
                PopupWindowCompat.showAsDropDown(
                    moreOperationPopupWindow!!,
                    ivCheckMore!!, 0, 0, Gravity.BOTTOM or Gravity.END
                )
                HomeTrackUtils.clickFeedCardMoreTrack()
            }
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v4_header, this)
        headerLayout = view?.findViewById(R.id.cl_header_layout)
        ivColumnIcon = view?.findViewById(R.id.iv_column_icon)
        ivColumnAuth = view?.findViewById(R.id.iv_column_auth)
        tvColumnName = view?.findViewById(R.id.tv_column_name)
        tvColumnDesc = view?.findViewById(R.id.tv_column_desc)
        ivCheckMore = view?.findViewById(R.id.iv_check_more)
        vDivider = view?.findViewById(R.id.view_divider)
        RxJavaUtils.viewClick(ivCheckMore) {
            headerModel?.let {
                moreOperationPopupWindow = MoreOperationPopupWindow(context)
                moreOperationPopupWindow?.setModel(it)
                PopupWindowCompat.showAsDropDown(
                    moreOperationPopupWindow!!,
                    ivCheckMore!!, 0, 0, Gravity.BOTTOM or Gravity.END
                )
                HomeTrackUtils.clickFeedCardMoreTrack()
            }
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v4_header, this)
        headerLayout = view?.findViewById(R.id.cl_header_layout)
        ivColumnIcon = view?.findViewById(R.id.iv_column_icon)
        ivColumnAuth = view?.findViewById(R.id.iv_column_auth)
        tvColumnName = view?.findViewById(R.id.tv_column_name)
        tvColumnDesc = view?.findViewById(R.id.tv_column_desc)
        ivCheckMore = view?.findViewById(R.id.iv_check_more)
        vDivider = view?.findViewById(R.id.view_divider)
        RxJavaUtils.viewClick(ivCheckMore) {
            headerModel?.let {
                moreOperationPopupWindow = MoreOperationPopupWindow(context)
                moreOperationPopupWindow?.setModel(it)
                PopupWindowCompat.showAsDropDown(
                    moreOperationPopupWindow!!,
                    ivCheckMore!!, 0, 0, Gravity.BOTTOM or Gravity.END
                )
                HomeTrackUtils.clickFeedCardMoreTrack()
            }
        }
    }

    override fun getHeaderView(): View? {
        return view
    }

    /**
     * Returns the last model passed to setData, including null.
     */
    fun getData(): HeaderModel? {
        return headerModel
    }


    override fun setData(model: HeaderModel?) {
        // Storing the model before the null check means a null model disables the more popup,
        // while the views keep their old content.
        headerModel = model
        if (model == null) {
            return
        }
        // This branch does not touch ivColumnAuth, so the badge keeps whatever visibility an
        // earlier model gave it.
        if (model.isRoboColumn) {
            ivColumnIcon!!.visibility = View.GONE
            tvColumnName!!.visibility = View.GONE
            tvColumnDesc!!.visibility = View.GONE
            vDivider!!.visibility = VISIBLE
        } else {
            ivColumnIcon!!.visibility = View.VISIBLE
            tvColumnName!!.visibility = View.VISIBLE
            tvColumnDesc!!.visibility = View.VISIBLE
            vDivider!!.visibility = View.GONE
            model.apply {
                tvColumnName!!.text = title

                // The badge appears only when the title equals one of these two exact strings.
                if ("罗博有料" == title || "老梁股市汇" == title) {
                    ivColumnAuth!!.visibility = View.VISIBLE
                } else {
                    ivColumnAuth!!.visibility = View.GONE
                }

                // TextUtils.isEmpty treats both null and "" as empty, so the description is hidden
                // in either case.
                if (TextUtils.isEmpty(subtitle)) {
                    tvColumnDesc!!.visibility = View.GONE
                } else {
                    tvColumnDesc!!.visibility = View.VISIBLE
                }

                tvColumnDesc!!.text = subtitle

                // A non-empty iconUrl is loaded; otherwise defaultDraw is loaded. Both paths
                // center-crop and then circle-crop, and show the same drawable while loading and
                // on error.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).asBitmap().load(iconUrl)
                        .transform(CenterCrop(), CircleCrop())
                        .dontAnimate()
                        .error(R.drawable.home_ic_person_header)
                        .placeholder(R.drawable.home_ic_person_header).into(ivColumnIcon!!)
                } else {
                    Glide.with(context).asBitmap().load(defaultDraw)
                        .transform(CenterCrop(), CircleCrop())
                        .dontAnimate()
                        .error(R.drawable.home_ic_person_header)
                        .placeholder(R.drawable.home_ic_person_header)
                        .into(ivColumnIcon!!)
                }
            }

        }
    }

    /**
     * Emits at most one click per 500 ms window. The `!!` throws if the layout has no
     * cl_header_layout.
     */
    fun clickHeader(): Observable<Any> {
        return RxView.clicks(headerLayout!!).throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    /**
     * RxView.clicks sets its own OnClickListener on the same view when subscribed, so this
     * listener and a clickHeader subscription replace each other; whichever is set last wins.
     */
    fun setClickListener(listener: OnClickListener) {
        headerLayout!!.setOnClickListener(listener)
    }

}
