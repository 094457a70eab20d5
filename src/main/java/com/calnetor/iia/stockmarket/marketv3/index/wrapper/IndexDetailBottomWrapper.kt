/*
 * Wires the bottom action bar of an index detail screen and builds a long screenshot for sharing.
 * attach finds the three buttons under the root view and routes their clicks to private handlers.
 * Sharing expands the app bar, waits briefly, then draws the title bar, the content area and an
 * inflated logo footer into separate bitmaps. convertMergeBitmap stacks these bitmaps into one
 * image, which is passed to a share service looked up through ARouter together with the current
 * skin's light/dark flag.
 */
package com.calnetor.iia.stockmarket.marketv3.index.wrapper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.share.IShareService
import com.google.android.material.appbar.AppBarLayout
import skin.support.utils.SkinPreference
import skin.support.widget.SkinCompatTextView

class IndexDetailBottomWrapper(private val rootView: View?, private val stockBean: StockBean?) {
    private var btnTime: SkinCompatTextView? = null
    private var btnShare: SkinCompatTextView? = null
    private var btnAdd: SkinCompatTextView? = null
    /**
     * Resolved on first use. It is null when rootView is null, and createShareBitmap then fails on
     * its non-null assertion.
     */
    private val context by lazy { rootView?.context }

    /**
     * Must run after rootView is inflated. A null root leaves all buttons unbound, and any missing
     * button id is skipped without error.
     */
    fun attach() {
        val tempRootView = rootView ?: return
        btnTime = tempRootView.findViewById(R.id.btnTime)
        btnShare = tempRootView.findViewById(R.id.btnShare)
        btnAdd = tempRootView.findViewById(R.id.btnAdd)
        btnTime?.let {
            RxJavaUtils.viewClick(it) {
                onTimeConvertClicked()
            }
        }
        btnShare?.let {
            RxJavaUtils.viewClick(it) {
                onShareClicked()
            }
        }
        btnAdd?.let {
            RxJavaUtils.viewClick(it) {
                onIndexAddClicked()
            }
        }
    }

    /**
     * The app bar is expanded without animation so the captured title and content match the fully
     * expanded layout. The 50 ms delay lets that layout change apply before the views are drawn
     * into bitmaps.
     */
    private fun onShareClicked() {
        val appBarLayout = rootView?.findViewById<AppBarLayout>(R.id.appBarLayout) ?: return
        appBarLayout.setExpanded(true, false)
        appBarLayout.postDelayed(Runnable {
            var titleBarBitmap: Bitmap? = null
            val rootView = appBarLayout.rootView
            rootView?.findViewById<View>(R.id.titleBarContainer)?.let {
                // Bitmap.createBitmap needs a positive width and height, so this capture assumes
                // titleBarContainer is already laid out. RGB_565 drops alpha, so transparent areas
                // come out opaque.
                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.RGB_565)
                bitmap?.run {
                    Canvas(this).apply {
                        it.draw(this)
                    }
                }
                titleBarBitmap = bitmap
            }
            //阴影区和分享的logo
            val shareBitmap = createShareBitmap()
            // Unlike titleBarBitmap, this is only assigned once the bitmap exists, but both
            // captures follow the same draw-into-canvas pattern.
            var contentBitmap: Bitmap? = null
            appBarLayout.rootView?.findViewById<View>(R.id.contentLayout)?.let {
                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.RGB_565)
                bitmap?.run {
                    contentBitmap = this
                    Canvas(this).apply {
                        it.draw(this)
                    }
                }
            }

            // The share dialog opens only when all three parts were captured. Otherwise nothing is
            // shown and the click has no visible effect.
            if (titleBarBitmap != null && shareBitmap != null && contentBitmap != null) {
                val stockDetail = convertMergeBitmap(titleBarBitmap, contentBitmap!!, shareBitmap!!)
                // The merged image holds its own drawn pixels, so the three source bitmaps can be
                // recycled before the dialog uses stockDetail.
                titleBarBitmap?.recycle()
                contentBitmap?.recycle()
                shareBitmap.recycle()
                val shareService = ARouter.getInstance().navigation(IShareService::class.java)
                if (shareService != null && stockDetail != null) {
                    shareService.onShareDialog(
                        appBarLayout.context,
                        "萝卜股票",
                        "指数详情", stockDetail, isLightTheme()
                    )
                }
            }
        }, 50)
    }

    /**
     * 合并标题栏、内容和底部分享的bitmap，这样就能形成类似html的截图分享效果
     * @param futures 可为空
     * @param bitmap2 不能为空
     * @param bitmap3 不能为空
     * @return Bitmap
     */
    private fun convertMergeBitmap(
        futures: Bitmap?,
        bitmap2: Bitmap,
        bitmap3: Bitmap
    ): Bitmap {
        // Parts are stacked vertically at x = 0, and the canvas is as wide as the widest part. For
        // example, a 1080x200 title, a 1080x1500 content and a 1080x270 footer give a 1080x1970
        // image, with the content at y = 200 and the footer at y = 1700. Narrower parts leave the
        // right side unpainted.
        val width = bitmap2.width.coerceAtLeast(bitmap3.width)
        val height = bitmap2.height + bitmap3.height
        var bitmapN: Bitmap
        if (futures != null) {
            bitmapN = Bitmap.createBitmap(
                width.coerceAtLeast(futures.width),
                height + futures.height,
                bitmap2.config,
            )
            val canvas = Canvas(bitmapN)
            canvas.drawBitmap(futures, 0f, 0f, null)
            canvas.drawBitmap(bitmap2, 0f, futures.height.toFloat(), null)
            canvas.drawBitmap(bitmap3, 0f, futures.height + bitmap2.height.toFloat(), null)
        } else {
            bitmapN = Bitmap.createBitmap(
                width,
                height,
                bitmap2.config,
            )
            val canvas = Canvas(bitmapN)
            canvas.drawBitmap(bitmap2, 0f, 0f, null)
            canvas.drawBitmap(bitmap3, 0f, bitmap2.height.toFloat(), null)
        }
        return bitmapN
    }

    private fun createShareBitmap(): Bitmap {
        // The container is passed only so the inflated view gets layout params; with attachToRoot
        // false the footer is never added to the screen.
        val shareView = LayoutInflater.from(context!!)
            .inflate(R.layout.stockmarket_layout_share_bottom_logo_new, rootView!!.findViewById(R.id.llStockDetailContainer), false)
        val width = ScreenUtils.getScreenWidth(context!!).toInt()
        // The width is fixed to the screen width and the height is left unconstrained, so the
        // layout reports its natural height.
        shareView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        shareView.layout(0, 0, width, shareView.measuredHeight)
        // The bitmap height is a fixed 90dp rather than the measured height, so any taller content
        // is clipped at the bottom.
        val result = Bitmap.createBitmap(width, ScreenUtils.dp2px(90f).toInt(), Bitmap.Config.RGB_565)
        shareView.draw(Canvas(result))
        return result
    }

    private fun isLightTheme(): Boolean {
        // The result goes to the share dialog, which can style itself for the light skin.
        return SkinPreference.getInstance().skinName == "light"
    }

    private fun onIndexAddClicked() {

    }

    private fun onTimeConvertClicked() {

    }
}
