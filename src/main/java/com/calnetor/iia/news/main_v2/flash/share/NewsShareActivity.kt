/*
 * Shows a news item as a shareable card, then opens a screenshot share dialog for it. Fields come
 * from the launching Intent through ARouter injection, and mFrom also picks one of two layouts.
 * init fills the text views and starts two asynchronous image loads, one for an expanded image and
 * one for a QR code; each load shows or hides its view depending on the outcome. About 800 ms
 * after setup, and whenever the title bar's right button is tapped, doShare draws the card
 * container into a bitmap, saves it as a PNG and passes the file path to the share service.
 * Choosing a platform, or failing to capture the card, finishes the activity.
 */
package com.calnetor.iia.news.main_v2.flash.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.MemoryCacheUtil
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.iia.module_common.utils.BitmapUtilsKt
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.share.IShareClickListener
import com.calnetor.irr.rrp_api.share.IShareResultListener
import com.calnetor.irr.rrp_api.share.IShareService
import com.calnetor.irr.rrp_api.share.ShareConfig
import com.calnetor.irr.rrp_api.share.ShareParamsBean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import com.calnetor.common_utils.log.LogUtils

class NewsShareActivity : BaseTitleActivity() {
    private var newsTvShareDate: AppCompatTextView? = null
    private var newsTvShareTitle: AppCompatTextView? = null
    private var newsTvShareContent: AppCompatTextView? = null
    private var newsIvExpandImg: AppCompatImageView? = null
    private var newsIvShareHeader: AppCompatImageView? = null
    private var newsGroupQrcode: Group? = null
    private var newsIvShareQrcode: AppCompatImageView? = null
    private var newsClContainer: ConstraintLayout? = null
    private var newsIvShareTag: AppCompatImageView? = null
    /**
     * Holds the delayed automatic share; it is assigned in init during onCreate and disposed in
     * onStop, so a stopped activity does not fire doShare.
     */
    private lateinit var disposable: Disposable

    /**
     * The value "home" selects the home layout in getContentLayoutRes; any other value selects the
     * default layout.
     */
    @JvmField
    var mFrom: String = "724"

    @JvmField
    var mNewsTime: Long = 0

    @JvmField
    var mNewsTitle: String? = null

    @JvmField
    var mNewsContent: String? = null

    @JvmField
    var mNewsExpandBitmap: String? = null

    /**
     * Passed with mNewsExpandBitmap to BitmapUtilsKt.getBitmapByType; it keeps the FileUri name
     * when no type extra is given.
     */
    @JvmField
    var mNewsExpandBitmapType: String? = BitmapType.FileUri.name

    @JvmField
    var mQrcode: String? = null

    @JvmField
    var mQrcodeType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mFrom and the other fields already hold
        // Intent values when the layout and views are set up.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // 透明状态栏
        StatusBarUtils.translucentStatusBar(this, true)
        // 深色状态栏
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        // 设置状态栏的高度
        StatusBarStyleUtils.autoViewMarginTop(mTitleBar, false)
        initView()
        init()
    }

    /**
     * Cancels the automatic share if it has not fired yet; this needs onCreate to have assigned
     * disposable.
     */
    override fun onStop() {
        super.onStop()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun getContentLayoutRes(): Int {
        return if ("home" == mFrom) R.layout.news_share_home_activity else R.layout.news_share_activity
    }

    private fun initView() {
        newsIvShareTag = findViewById(R.id.news_iv_share_tag)
        newsTvShareDate = findViewById(R.id.news_tv_share_date)
        newsTvShareTitle = findViewById(R.id.news_tv_share_title)
        newsTvShareContent = findViewById(R.id.news_tv_share_content)
        newsIvExpandImg = findViewById(R.id.news_iv_expand_img)
        newsIvShareHeader = findViewById(R.id.news_iv_share_header)
        newsGroupQrcode = findViewById(R.id.news_group_qrcode)
        newsIvShareQrcode = findViewById(R.id.news_iv_share_qrcode)
        newsClContainer = findViewById(R.id.news_cl_container)
    }

    private fun init() {
        mTitleBar?.setRightButtonResource(R.drawable.common_ic_share_balck)
        mTitleBar?.setRightButtonVisible(true)
        mTitleBar?.setRightButtonClickListener { doShare() }
        // Locale.CHINA makes the EEEE pattern print the weekday name in Chinese; mNewsTime stays 0
        // when no extra was given.
        newsTvShareDate?.text = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd HH:mm EEEE", mNewsTime)
        newsTvShareTitle?.text = mNewsTitle

        if (!mNewsContent.isNullOrBlank()) {
            newsTvShareContent?.text = mNewsContent
        }
        // Null or blank content hides the view completely instead of leaving an empty line.
        newsTvShareContent?.visibility = if (mNewsContent.isNullOrBlank()) View.GONE else View.VISIBLE
        // Both image loads are asynchronous, so they may still be pending when the delayed share
        // captures the card.
        bindExpandContent(mNewsExpandBitmap, mNewsExpandBitmapType)
        bindQrcode(mQrcode, mQrcodeType)
        // 延迟后自动弹出分享
        disposable = Observable.just("")
            .delay(800, TimeUnit.MILLISECONDS)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe { doShare() }
    }

    /**
     * Loads the expanded image on an IO thread and shows it on the main thread. A failed load
     * hides the image view. For a Cache-type source, the memory-cache entry is removed once
     * loading completes.
     */
    private fun bindExpandContent(bitmapUri: String?, bitmapType: String?) {
        BitmapUtilsKt.getBitmapByType(bitmapType, bitmapUri)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Bitmap>() {
                override fun onNext(bitmap: Bitmap) {
                    // The header's measured width is the scaling reference, so nothing is shown
                    // when the header view is missing.
                    newsIvShareHeader?.let {
                        it.measure(WRAP_CONTENT, WRAP_CONTENT)
                        val valueWidth = it.measuredWidth.toFloat() / bitmap.width
                        // The ratio is truncated to an integer. A 1080 px header over a 500 px
                        // bitmap gives 2.16, so 2, and the bitmap becomes 1080 wide by twice its
                        // height. An 800 px bitmap gives 1.35, so 1, and the bitmap is used
                        // unchanged.
                        val value = valueWidth.toInt()
                        val bm = if (value !in 0..1) {
                            val valueHeight = bitmap.height * value
                            Bitmap.createScaledBitmap(bitmap, it.measuredWidth, valueHeight, false)
                        } else {
                            bitmap
                        }
                        newsIvExpandImg?.setImageBitmap(bm)
                        newsIvExpandImg?.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    newsIvExpandImg?.visibility = View.GONE
                }

                override fun onComplete() {
                    // This runs only on completion, not on error, so a failed cache load leaves
                    // its entry in place.
                    if (bitmapType == BitmapType.Cache.name && !bitmapUri.isNullOrBlank()) {
                        // 清除掉缓存
                        MemoryCacheUtil.getInstance().remove(bitmapUri, "")
                    }
                }
            })
    }

    /**
     * Loads the QR code the same way: success shows the whole QR group and failure hides it.
     */
    private fun bindQrcode(qrcode: String?, qrcodeType: String?) {
        BitmapUtilsKt.getBitmapByType(qrcodeType, qrcode)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Bitmap>() {
                override fun onNext(t: Bitmap) {
                    newsIvShareQrcode?.setImageBitmap(t)
                    newsGroupQrcode?.visibility = View.VISIBLE
                }

                override fun onError(e: Throwable) {
                    newsGroupQrcode?.visibility = View.GONE
                }
            })
    }

    private fun doShare() {
        // Captures whatever the container shows at this moment, including only those images that
        // have finished loading.
        val bitmap = captureViewUnsharp(newsClContainer)
        if (bitmap != null) {
            val bean = ShareParamsBean(this, "标题", "内容", 1, true)
            // The capture is saved as a PNG through the scoped-storage helper, and only the
            // returned path goes into the bean.
            bean.filePathName = ScopedStorageCompatUtils.saveBitmapAndReturnPath(
                Utils.getContext(), bitmap, "image/png", Bitmap.CompressFormat.PNG
            )
            val config = ShareConfig()
            // Limits the dialog to the two WEIXIN platforms.
            config.sharePlatform(EPlatform.WEIXIN, EPlatform.WEIXIN_FRIENDS)
            bean.config = config
            bean.shareResultListener = object : IShareResultListener {
                override fun onShareResult(st: String) {
                    LogUtils.i("share st = $st")
                }
            }
            bean.shareClickListener = object : IShareClickListener {
                override fun onShareClick(plf: EPlatform?) {
                    // A non-null platform choice closes the activity immediately; a null one is
                    // ignored.
                    plf?.run { onShareClose() }
                }
            }
            ARouter.getInstance().navigation(IShareService::class.java)?.onScreenshotShareDialog(bean)

        } else {
            // Capture fails when the container is missing or not yet laid out; the user sees a
            // toast and the activity closes.
            ToastUtils.showLongToast(Utils.getContext(), "分享图片加载失败")
            onShareClose()
        }
    }

    private fun onShareClose() {
        finish()
    }

    /**
     * 将 view 绘制成 bitmap，view 为空或宽高无效时返回 null
     */
    private fun captureViewUnsharp(view: View?): Bitmap? {
        var bitmap: Bitmap? = null
        if (null != view) {
            val width = view.width
            val height = view.height
            if (width > 0 && height > 0) {
                // RGB_565 uses 2 bytes per pixel and has no alpha, so undrawn or transparent areas
                // come out black; a 1080x1920 view needs about 4 MB.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                // A drawing failure is printed, and the partly drawn bitmap is still returned.
                try {
                    view.draw(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return bitmap
    }
}
