/*
 * Captures the current page as one image when the share button is tapped, puts a rendered share
 * header above it, saves the result and gives its path to a preview share dialog. The click
 * handler checks login and storage permission, then createCaptureBitmap resets the app bar and
 * scroll position and waits 50 ms. It then builds the page image through createCurPageBitmap and
 * view2Bitmap. The dialog's render listener waits another 50 ms for its header to be laid out,
 * then merges, saves and sets the path. The share and back buttons are shared state: they are
 * hidden during capture and shown again on every exit path after that.
 */
package com.calnetor.iia.news.theme

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.GlobalTrackUtils
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.iia.news.R
import com.calnetor.servicethirdparty.share.PreviewShareDialogFactory
import com.google.android.material.appbar.AppBarLayout

class ThemeShareWrapper(private val activity: BaseActivity) {

    /**
     * Both buttons are looked up once at construction, and the init block attaches a listener to
     * the share button, so the activity's layout must already be set when this wrapper is created.
     */
    private val btnShare = activity.findViewById<View>(R.id.iv_share)

    private val btnBack = activity.findViewById<View>(R.id.iv_back)

    init {
        btnShare.setOnClickListener {
            // Users who are not logged in get no capture and are sent to the
            // "/dycloud/mobile/input" route through ARouter.
            if (User.isLogin()) {
                GlobalTrackUtils.shareTrack("深研风口")
                // Capture runs only from the agree action, after both storage permissions are
                // granted. Refusal only shows a toast and nothing is captured.
                activity.requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) {
                    setAlertToast("我们需要访问您的存储卡来帮您保存分享内容")
                    setAgreeAction {
                        createCaptureBitmap()
                    }
                    setRefuseAction {
                        ToastUtils.showShortToastSafe(Utils.getContext(), "您拒绝了存储卡权限，无法保存分享内容")
                    }
                }
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }

    /**
     * Public and does not check permissions itself, so a direct caller must make sure saving is
     * allowed.
     */
    fun createCaptureBitmap() {
        val appBarLayout = activity.findViewById<AppBarLayout>(R.id.app_bar)
        val nestedScrollView = activity.findViewById<NestedScrollView>(R.id.common_scrollview)
        // The app bar is expanded without animation and the scroll view is moved to the top so the
        // capture starts at the top of the page. The 50 ms delay below lets that layout settle
        // before sizes are read.
        appBarLayout?.setExpanded(true, false)
        nestedScrollView?.scrollTo(0, 0)//滚动的上方
        appBarLayout.postDelayed({
            if (activity.isFinishing) return@postDelayed
            // Hidden so the buttons do not appear in the captured image. They are made visible
            // again after the share file path is set, or when the image cannot be built.
            btnShare.visibility = View.INVISIBLE
            btnBack.visibility = View.INVISIBLE
            // Null when any required view has no size yet or a layer could not be rendered.
            val curBitmap = createCurPageBitmap()
            if (curBitmap == null) {
                btnShare.visibility = View.VISIBLE
                btnBack.visibility = View.VISIBLE
                ToastUtils.showShortToastSafe(Utils.getContext(), "分享图片加载失败")
                return@postDelayed
            }
            PreviewShareDialogFactory(
                activity.getString(R.string.app_name),
                "主题产业链",
                "",
                R.layout.news_theme_main_v2_preview_share,
                activity
            ).isWhite(true).setPreviewRenderListener { factory, _, convertView ->
                val iv_diagnose_share_img =
                    convertView.findViewById<AppCompatImageView>(R.id.stock_iv_diagnose_share_img)
                iv_diagnose_share_img.setImageBitmap(curBitmap)

                val cl_share_head_container =
                    convertView.findViewById<View>(R.id.stock_cl_share_head_container)
                // The header is inside the dialog's layout, so it is measured only after the
                // dialog shows. A zero width or height after 50 ms ends the capture and restores
                // the buttons.
                cl_share_head_container.postDelayed({
                    if (activity.isFinishing || cl_share_head_container.width <= 0 || cl_share_head_container.height <= 0) {
                        btnShare.visibility = View.VISIBLE
                        btnBack.visibility = View.VISIBLE
                        return@postDelayed
                    }
                    val share_Header = cl_share_head_container.drawToBitmap(Bitmap.Config.RGB_565)
                    // Scales the header up to the screen width. For example, a 1080 px screen and
                    // a 360 px header give scale 3, so the header becomes 1080 px wide.
                    val scale =
                        ScreenUtils.getScreenWidth(cl_share_head_container.context) *1f / cl_share_head_container.width
                    val share_Header_Scale =
                        ImageUtils.scale(share_Header, scale, scale, true)
                    // The header is the first argument, so it is drawn on top and the page image
                    // below it.
                    val mergeBitmap = curBitmap.run { mergeBitmap(share_Header_Scale, this) }
                    // Null only when bitmap creation threw inside mergeBitmap.
                    if (mergeBitmap == null) {
                        btnShare.visibility = View.VISIBLE
                        btnBack.visibility = View.VISIBLE
                        return@postDelayed
                    }

                    //释放内存占用
                    share_Header_Scale.recycle()
                    //获取图片路径
                    val path =
                        ScopedStorageCompatUtils.saveBitmapAndReturnPath(
                            activity,
                            mergeBitmap
                        )

                    // The merged image is recycled once it is saved. The dialog then shares the
                    // file at the path and no longer needs the bitmap.
                    mergeBitmap.recycle()
                    factory.setShareFilePath(path)
                    btnShare.visibility = View.VISIBLE
                    btnBack.visibility = View.VISIBLE
                }, 50)

            }.getShareDialog(activity).show()
        }, 50)
    }

    /**
     * The output size is the app bar width by the app bar height plus the list container height,
     * for example 1080×600 and 1400 giving 1080×2000. Layers are drawn in order: a color_H12 fill,
     * the iv_top_bg image, the app bar, then the list container. Any unmeasured view or failed
     * layer returns null.
     */
    private fun createCurPageBitmap(): Bitmap? {
        val appBarLayout = activity.findViewById<AppBarLayout>(R.id.app_bar)
        val rl_list_contianer = activity.findViewById<View>(R.id.rl_list_contianer)
        val width = appBarLayout.width
        val allHeight = appBarLayout.height + rl_list_contianer.height
        if (width <= 0 || appBarLayout.height <= 0 || rl_list_contianer.width <= 0 ||
            rl_list_contianer.height <= 0
        ) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, allHeight, Bitmap.Config.RGB_565)
        val bottomTopBgBitmap = view2Bitmap(
            activity.findViewById(R.id.iv_top_bg),
            color = ContextCompat.getColor(activity, R.color.color_H12)
        ) ?: return null
        // Only the app bar layer uses ARGB_8888. The other layers use view2Bitmap's RGB_565
        // default.
        val topBitmap = view2Bitmap(appBarLayout, Bitmap.Config.ARGB_8888) ?: return null
        val bottomBitmap = view2Bitmap(
            rl_list_contianer,
            color = ContextCompat.getColor(activity, R.color.color_H12)
        ) ?: return null
        val canvas = Canvas(bitmap)
        val scrollViewBg = ContextCompat.getColor(activity, R.color.color_H12)
        canvas.drawColor(scrollViewBg)
        canvas.drawBitmap(bottomTopBgBitmap, 0F, 0F, null)
        //先从上面的view开始绘制
        canvas.drawBitmap(topBitmap, 0F, 0F, null)
        appBarLayout.draw(canvas)
        //然后绘制下面的view
        canvas.drawBitmap(bottomBitmap, 0F, appBarLayout.bottom.toFloat(), null)
        // The layer bitmaps are only needed for drawing, so they are recycled before the composed
        // bitmap is returned.
        bottomTopBgBitmap.recycle()
        topBitmap.recycle()
        bottomBitmap.recycle()
        return bitmap
    }

    /**
     * Stacks firstBitmap above secondBitmap at firstBitmap's width, so a wider second image is cut
     * off on the right. If creating or drawing throws, both inputs are recycled and null is
     * returned.
     */
    private fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap =
                Bitmap.createBitmap(
                    firstBitmap.width,
                    firstBitmap.height + secondBitmap.height,
                    Bitmap.Config.RGB_565
                )
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(firstBitmap, 0F, 0F, null)
            canvas.drawBitmap(secondBitmap, 0F, firstBitmap.height.toFloat(), null)
        } catch (e: Exception) {
            firstBitmap.recycle()
            secondBitmap.recycle()
        }
        return bitmap
    }

    /**
     * Returns null for a null view or one with zero width or height. Otherwise it draws the view's
     * background, or the given color when it has none, and then the view itself.
     */
    private fun view2Bitmap(
        view: View?,
        config: Bitmap.Config = Bitmap.Config.RGB_565,
        @ColorInt color: Int = Color.WHITE
    ): Bitmap? {
        val w: Int = view?.width ?: 0
        val h: Int = view?.height ?: 0
        if (w <= 0 || h <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(w, h, config)
        Canvas(bitmap).apply {
            view?.background?.draw(this) ?: drawColor(color)
            view?.draw(this)
        }
        return bitmap
    }
}
