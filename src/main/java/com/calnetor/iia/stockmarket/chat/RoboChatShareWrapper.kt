/*
 * Builds a shareable long image of chosen robot-chat cards, with a QR code and watermark, when the
 * share button is tapped. A tap, throttled to one per second, goes through a storage permission
 * request to doShare. doShare gets a share record and QR code URL, loads the QR image with Glide,
 * and opens a preview dialog. The dialog renders the cards from viewModel.shareList, snapshots
 * them to a bitmap, scales it, watermarks it through the RoboWebViewCaptureDrawMore helper and
 * saves it for sharing. cacheSupportBean is the shared state: getFriendSupportData fills it once
 * and getQrcode adds the QR URL, so later shares skip those requests.
 */
package com.calnetor.iia.stockmarket.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.drawToBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_bus.IEvent
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.webview.WebViewCaptureDrawMore
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.PermissionManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.net.ApiServiceGenerator as ServiceGenerator
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.ECardType
import com.calnetor.iia.stockmarket.chat.cards.markdown.MarkdownCard
import com.calnetor.iia.stockmarket.chat.cards.simple.QuestionCard
import com.calnetor.iia.stockmarket.chat.cards.simple.WelcomeCard
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.iia.stockmarket.stockdiagnose.model.MiniProgramShareBean
import com.calnetor.irr.rrp_api.selfstock.bean.FriendSupportBean
import com.calnetor.servicethirdparty.share.PreviewShareDialogFactory
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * The activity must hold a view with id iv_share, because init looks it up while this object is
 * being constructed.
 */
class RoboChatShareWrapper(private val activity: BaseActivity, private val viewModel: RoboChatViewModel) :
        WebViewCaptureDrawMore.IDrawMoreInfo {

    /**
     * The service is created on first use, which is the preload in init when logged in, or the
     * first share otherwise.
     */
    private val api by lazy {
        ServiceGenerator.createService(IService::class.java)
    }

    /**
     * Stays null until a share record request returns data. After that it is reused for the life
     * of this wrapper, and getQrcode fills in its qrcode field.
     */
    private var cacheSupportBean: FriendSupportBean? = null
    /**
     * Helper that calls back into this class through IDrawMoreInfo for the watermark bitmap.
     */
    private var mEx: WebViewCaptureDrawMore? = null
    class RoboChatShareEvent : IEvent

    init {
        mEx = RoboWebViewCaptureDrawMore(activity, this)

        // Taps within 1000 ms of an accepted tap are dropped, so a double tap opens one dialog.
        RxView.clicks(activity.findViewById<View>(R.id.iv_share))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // doShare runs from the callback passed with both storage permissions, because
                    // the finished image is saved to storage.
                    PermissionManager.request(activity, "我们需要访问您的存储卡来帮您保存分享内容", {
                        doShare()
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
        if (User.isLogin()) {
            // Preload the share record so the QR code is ready when sharing
            getFriendSupportData().subscribe(object : NextObserver<FriendSupportBean?>() {
                // The value is not needed here: the map step in getFriendSupportData has already
                // stored it in cacheSupportBean.
                override fun onNext(t: FriendSupportBean) {
                }
            })
        }
    }

    /**
     * The request runs on IO and the result arrives on the main thread. A request error only shows
     * a toast. A QR image that fails to load still opens the preview, only without the code.
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    fun doShare() {

        getQrcode().compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<FriendSupportBean?>() {
                override fun onError(e: Throwable) {
                    ToastUtils.showShortToast(Utils.getContext(), R.string.network_problem)
                }

                override fun onNext(t: FriendSupportBean) {
                    Glide.with(activity).asBitmap().load(t?.qrcode).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            createCaptureBitmap(resource)

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // Passing null lets the preview open with an empty QR image view.
                            createCaptureBitmap(null)
                            ToastUtils.showShortToast(Utils.getContext(), "二维码加载失败")

                        }
                    })
                }
            })


    }

    /**
     * The render listener receives the inflated preview view and fills it with cards. It then
     * captures the share container after a short delay and passes the saved file path back to the
     * factory.
     */
    private fun createCaptureBitmap(qrcodeBitmap: Bitmap?) {

        PreviewShareDialogFactory(activity.getString(R.string.app_name), "个股诊断", "",
                R.layout.stock_dialog_robot_chat_preview_share, activity)
                .isWhite(true)
                .setPreviewRenderListener { factory, dialog, view ->
                    val datas = viewModel.shareList.value!!
                    // Keep the shared cards in the same order as the chat list
                    datas.sortBy { viewModel.listData.value!!.indexOf(it) }
                    val llContent: LinearLayoutCompat = view.findViewById(R.id.chat_content_list)
                    // Only views that are BaseChatCard are bound and added. Any other view
                    // returned by createCardView is dropped.
                    datas.forEach {
                        val card = createCardView(activity, it.type)
                        if (card is BaseChatCard<*>) {
                            card.bindData(it)
                            llContent.addView(card as View)
                        }
                    }
                    // With at least one card, the container, top area and group are hidden. With
                    // an empty selection they are shown instead of cards.
                    val shouldAddSearchData = datas.isNotEmpty()
                    val rootLayout = view.findViewById<ConstraintLayout>(R.id.stockmarket_cl_container)
                    rootLayout.visibility = if (shouldAddSearchData) View.GONE else View.VISIBLE
                    val searchLayout = view.findViewById<ConstraintLayout>(R.id.cl_top_container)
                    searchLayout.visibility = if (shouldAddSearchData) View.GONE else View.VISIBLE
                    val quiteLayout = view.findViewById<Group>(R.id.stock_ll_container_group)
                    quiteLayout.visibility = if (shouldAddSearchData) View.GONE else View.VISIBLE

                    // Cleared after binding, so the next share starts from an empty selection.
                    viewModel.clearShareList()
                    val iv = view.findViewById<AppCompatImageView>(R.id.stock_iv_diagnose_share_qrcode)
                    iv.setImageBitmap(qrcodeBitmap)
                    val shareView = view.findViewById<View>(R.id.cl_share_conatainer)
                    // The 50 ms delay lets the cards added above be laid out first. drawToBitmap
                    // throws on a view that has not been laid out.
                    shareView.postDelayed({
                        if (activity.isFinishing) {
                            return@postDelayed
                        }
                        // RGB_565 has no alpha channel and uses half the memory of ARGB_8888.
                        val bitmap = shareView.drawToBitmap(Bitmap.Config.RGB_565)


                        // The image is scaled to screen width. For example, a 1080 px screen and a
                        // 720 px view give a scale of 1.5, so the result is 1080 px wide. The
                        // watermark below is placed using the view's unscaled width and height.
                        val scale = ScreenUtils.getScreenWidth(shareView.context).toFloat() / shareView.width
                        val resizeBitmap = ImageUtils.scale(bitmap, scale, scale, true)
                        val canvas = Canvas(resizeBitmap)
                        mEx?.drawWatermarkBitmap(canvas, shareView.width, shareView.height)
                        val fileName = ScopedStorageCompatUtils.saveBitmapAndReturnPath(activity, resizeBitmap)
                        // The bitmap is recycled once saved; only the returned path is kept, as
                        // the file the dialog shares.
                        resizeBitmap.recycle()
                        factory.setShareFilePath(fileName)

                    }, 50)

                }.getShareDialog(activity).show()
    }

    /**
     * Returns the cached bean without a request when one exists. Otherwise it posts a share record
     * on IO and builds a support URL from launchId and signature. It wraps that URL in a
     * mini-program page path with needAuth=1. A response with no data maps to null and leaves the
     * cache empty.
     */
    private fun getFriendSupportData(): Observable<FriendSupportBean?> {

        return if (cacheSupportBean == null) {

            api.postAiChatShareRecord(CommonConfig.rrpMammonSubUrl)
                .compose(RxJavaUtils.observableIo())
                .map {
                    val result = it.data as MiniProgramShareBean?
                    if (result != null) {
                        val url = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/airobot/support")
                            .buildUpon()
                            .appendQueryParameter("launchId", "${result.launchId}")
                            .appendQueryParameter("signature", "${result.signature}")
                            .build().toString()
                        // Encoding keeps the inner URL's ? and & as %3F and %26, so they stay
                        // inside the url parameter instead of splitting the outer query.
                        val wxSupportUrl = "pages/h5/index?url=${URLEncoder.encode(url, "UTF-8")}&needAuth=1"
                        FriendSupportBean(result.qrCodeUrl, wxSupportUrl, url, result.launchId, result.signature)
                            .apply {
                                // The cache is set inside map, so only a response with data fills
                                // it.
                                this@RoboChatShareWrapper.cacheSupportBean = this
                            }
                    } else {
                        null
                    }
                }
        } else {
            Observable.just(cacheSupportBean)
        }
    }

    /**
     * Takes one of three paths. A cached, non-blank qrcode is emitted directly. Otherwise the
     * support data is fetched, and if it already carries a QR code that bean is emitted. If not, a
     * QR code is requested with launchId and supportUrl as a JSON body.
     */
    private fun getQrcode(): Observable<FriendSupportBean?> {


        return if (cacheSupportBean?.qrcode.isNullOrBlank()) {
            getFriendSupportData().compose(RxJavaUtils.observableIo())
                .flatMap { data ->
                    if (data?.qrcode.isNullOrBlank()) {

                        val json = JSONObject().apply {
                            put("launchId", data?.launchId)
                            put("shareUrl", data?.supportUrl)
                        }.toString()


                        // The JSON string is sent as the request body with a UTF-8 JSON media
                        // type.
                        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                        api.postAiChatShareRecordQrcode(CommonConfig.rrpMammonSubUrl,body)
                            .compose(RxJavaUtils.observableIo())
                            .map {
                                val result = it.data as MiniProgramShareBean?
                                if (result != null) {
                                    // Writing into the cached bean lets the next getQrcode call
                                    // take the direct path. The emitted value is that same cached
                                    // object.
                                    cacheSupportBean?.qrcode = result.qrCodeUrl
                                    cacheSupportBean
                                } else {
                                    null
                                }
                            }


                    } else {
                        Observable.just(data)
                    }
                }
        } else {
            Observable.just(cacheSupportBean)
        }
    }
    /**
     * A MARK_DOWN type makes a markdown card, QUESTION a question card, and any other value a
     * welcome card.
     */
    private fun createCardView(context: Context, viewType: Int): BaseCardView {
        return when (viewType) {
            ECardType.MARK_DOWN -> MarkdownCard(context, viewModel, true)
            ECardType.QUESTION -> QuestionCard(context, viewModel, true)
            else -> WelcomeCard(context)
        }

    }


    /**
     * width is ignored. The resource is drawn into a new ARGB_8888 bitmap of the same size, so the
     * caller gets its own copy. RoboWebViewCaptureDrawMore recycles that copy after drawing.
     */
    override fun watermarkBtimapWithWidth(width: Int): Bitmap {
        val mark17 = BitmapFactory.decodeResource(activity.resources, R.drawable.img_water_mark)
        val resultBitmap = Bitmap.createBitmap(mark17.width, mark17.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        // An alpha of 0 makes the background fully transparent before the mark is drawn.
        canvas.drawARGB(0, 255, 255, 255)
        canvas.drawBitmap(mark17, 0F, 0F, null)
        return resultBitmap
    }

    /**
     * No header image is added to the capture.
     */
    override fun headerBitmapWithWidth(width: Int): Bitmap? {
        return null
    }

    /**
     * No footer image is added to the capture.
     */
    override fun footerBitmapWithWidth(height: Int): Bitmap? {
        return null
    }
}
