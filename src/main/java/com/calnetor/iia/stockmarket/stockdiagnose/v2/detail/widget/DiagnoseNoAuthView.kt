/*
 * Hidden overlay that, when shown, covers its area with a blurred snapshot of a given background
 * view. A tap on that blur opens the diagnose goods detail page through a service obtained from
 * ARouter. showNoAuth and hideNoAuth toggle visibility, and a snapshot is taken only while the
 * blur image still has no drawable.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagonseNoAuthViewBinding
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import jp.wasabeef.glide.transformations.BlurTransformation

class DiagnoseNoAuthView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: StockmarketDiagonseNoAuthViewBinding?
    init {
        binding = StockmarketDiagonseNoAuthViewBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE
        binding?.ivAuthBlur?.setOnClickListener {
            // The service may be absent, in which case the tap only records the click.
            val diagnoseService = ARouter.getInstance().navigation(IStockDiagnoseService::class.java)
            diagnoseService?.jumpDiagnoseGoodsDetailPage()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun showNoAuth(bgView: View) {
        visibility = View.VISIBLE
        binding?.let {
            val drawable = it.ivAuthBlur.drawable
            // An existing drawable means the blur was already loaded, so later calls just show the
            // view.
            if (drawable == null){
                // Posting waits until bgView has been laid out, so the bitmap has a real size.
                bgView.post {
                    try {
                        val viewBitmap = ImageUtils.view2Bitmap(bgView)
                        // Needs the view's context to be an Activity. A failing cast or bitmap
                        // capture is caught and only printed.
                        Glide.with(context as Activity).load(viewBitmap).transform(BlurTransformation()).into(binding!!.ivAuthBlur)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun hideNoAuth(){
        visibility = View.GONE
    }
}
