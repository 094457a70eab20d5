/*
 * Shows the diagnosis detail page for one stock and builds a shareable long screenshot of it.
 * onCreate sends logged-out users to login and exits. Otherwise it lets ARouter fill the ticker,
 * name and services, fills in any missing ticker or name, then wires the views and observers. When
 * an auth result arrives from diagnoseService, viewModel.start runs. The viewModel's detailInfoRes
 * then either renders the header or shows the empty state. Sharing goes through four steps:
 * permission, then the QR code info, then a capture of the app bar and scroll content, then a
 * preview dialog whose header is captured and merged on top before the image is saved.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockActivityStockDiagnoseDetailBinding
import com.calnetor.iia.stockmarket.stockdiagnose.model.DiagnoseInfoBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance.DiagnoseFinanceCardViewModel
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point.DiagnosePointCardViewModel
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation.DiagnoseValuationCardViewModel
import com.calnetor.iia.stockmarket.stockdiagnose.v2.main.DiagnoseDialogWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean
import com.calnetor.irr.rrp_api.selfstock.bean.FriendSupportBean
import com.calnetor.irr.rrp_api.selfstock.diagnose.IStockDiagnoseService
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.servicethirdparty.share.PreviewShareDialogFactory
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale
import kotlin.math.abs
import skin.support.annotation.DisableSkin

@DisableSkin
class StockDiagnoseDetailV2Activity : BaseActivity() {

    @JvmField
    var url = ""

    @JvmField
    var ticker = ""

    @JvmField
    var stockName = ""

    /**
     * Resolved by ARouter and possibly null. Every use goes through a safe call, so a missing
     * service silently turns off the features that need it.
     */
    @JvmField
    var diagnoseService: IStockDiagnoseService? = null

    @JvmField
    var stockTableService: IStockTableService? = null

    private lateinit var binding: StockActivityStockDiagnoseDetailBinding
    private val viewModel by viewModels<StockDiagnoseDetailViewModel>()
    private val diagnoseWrapper by lazy { DiagnoseDialogWrapper(this) }

    /**
     * Activity-scoped, so any component asking this activity's ViewModelStore for these classes
     * gets the instances whose ticker is set in initLiveData.
     */
    private val financeViewModel by viewModels<DiagnoseFinanceCardViewModel>()
    private val valViewModel by viewModels<DiagnoseValuationCardViewModel>()
    private val brViewModel by viewModels<DiagnosePointCardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged-out users get the login route as a dialog and the activity finishes before
        // binding is initialised, so nothing after this point may run.
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input")
                .withBoolean("useDialog", true).navigation()
            finish()
            return
        }
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        // Must run before the ticker and url checks below, because it is what fills those fields
        // from the intent.
        ARouter.getInstance().inject(this)

        // Falls back to query parameters when no ticker extra came in. For example, a url ending
        // in ?stockId=A&stockName=B gives ticker A and name B.
        if (ticker.isBlank() && url.isNotBlank()) {
            val uri = Uri.parse(url)
            ticker = uri.getQueryParameter("stockId") ?: ""
            stockName = uri.getQueryParameter("stockName") ?: ""
        }

        // The name is looked up in the stock table by ticker. If there is no ticker, no service or
        // no match, the "--" placeholder is shown.
        if (stockName.isBlank()) {
            stockName = if (ticker.isNotBlank()) {
                stockTableService?.queryStock(ticker, null)?.name ?: "--"
            } else "--"
        }

        LogUtils.i("DiagnoseInit#ticker=${ticker}")
        binding = StockActivityStockDiagnoseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initLiveData()
        StockMarketTrackUtils.diagnoseV2DetailTrack()
    }

    /**
     * Re-syncs auth each time the page comes to the foreground. On first launch requestApi also
     * runs from initLiveData, so it fires twice.
     */
    override fun onResume() {
        super.onResume()
        requestApi()
    }

    override fun onStop() {
        super.onStop()
        // Hides the diagnose dialog wrapper whenever the page is no longer visible. This also
        // creates the lazy wrapper if it does not exist yet.
        diagnoseWrapper.invisible()
    }

    private fun initView() {
        // Title and subtitle share one listener that opens the stock detail route for this ticker.
        val titleClick = View.OnClickListener {
            ARouter.getInstance().build("/stock/detail")
                .withString("ticker", ticker)
                .navigation()
        }
        binding.tvTitle.text = stockName
        // Placeholder until render sets the subtitle from loaded data.
        binding.tvSubtitle.text = "--"
        binding.tvTitle.setOnClickListener(titleClick)
        binding.tvSubtitle.setOnClickListener(titleClick)

        // The status bar is translucent, so the title bar is padded by its height to keep content
        // below it.
        val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(binding.titleBar.context)
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0)

        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { diagnoseService?.jumpDiagnoseSearch() }
        binding.ivShare.setOnClickListener {
            if (User.isLogin()) onDiagnoseShare() else ARouter.getInstance()
                .build("/dycloud/mobile/input").navigation()
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val percent = abs(offset) * 1f / binding.appBar.totalScrollRange
            binding.stockIvToolbar.isVisible = percent > 0.2f
        })

        // Built only for what its constructor does with the fragment manager and binding; no
        // reference is kept.
        TabLayoutWrapper(supportFragmentManager, binding)

        initFloatView()
    }

    private fun initFloatView() {
        val view = binding.stockDiagnoseFloat
        // Asks, off the main thread, whether the floating prompt applies to version 2. If it does,
        // close records the dismissal for version 2, and confirm records version 1, opens the
        // other detail page and finishes this one.
        diagnoseService?.needFloatViewByVersion(2)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    if (t) {
                        view.bindScrollView(binding.stockSvContainer)
                        view.closeBlock = {
                            view.dismiss()
                            diagnoseService?.storeCloseFloatStatus(2)
                        }
                        view.confirmBlock = {
                            diagnoseService?.storeUsedVersion(1)
                            diagnoseService?.jumpDiagnoseDetailPage(ticker, stockName)
                            finish()
                        }
                        view.isVisible = true
                    } else view.dismiss()
                }
            })
    }

    private fun initLiveData() {
        // Card ViewModels get the ticker here, after it has been finalised in onCreate.
        financeViewModel.setTicker(ticker)
        valViewModel.ticker = ticker
        brViewModel.setTicker(ticker)

        // A null result means loading failed or had no data. The empty view is restyled and the
        // content container hidden.
        viewModel.detailInfoRes.observe(this) {
            binding.stockSvEmpty.hideLoading()
            if (it != null) {
                render(it)
                binding.stockLlContainer.isVisible = true
            } else {
                binding.stockSvEmpty.onNoDataFail()
                binding.stockSvEmpty.getContentTextView()?.let { tv ->
                    tv.textSize = 14.0f
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_H23))
                }
                binding.stockLlContainer.isVisible = false
            }
        }

        // Deduplicates on hasAuth so viewModel.start runs only when the flag changes. An emission
        // whose hasAuth is null while lastAuth is still null is skipped entirely.
        diagnoseService?.getAuthLiveData()?.observe(this) {
            if (it == null || lastAuth == it.hasAuth) return@observe
            lastAuth = it.hasAuth
            viewModel.start(ticker, it.hasAuth ?: false)
        }

        diagnoseWrapper.showDiagnoseUpgradeDialog(ticker, stockName)

        requestApi()
    }

    /**
     * Last hasAuth value seen by the auth observer, null until the first differing emission.
     */
    private var lastAuth: Boolean? = null

    /**
     * Fire-and-forget sync. The emitted bean is ignored here, so any effect on this page has to
     * come through the auth LiveData observer.
     */
    private fun requestApi() {
        diagnoseService?.syncAuthAndCache()?.subscribe(object : NextObserver<DiagnoseAuthBean>() {
            override fun onNext(t: DiagnoseAuthBean) {}
        })
    }

    private fun render(data: DiagnoseInfoBean) {
        binding.tvTitle.text = data.name
        binding.tvSubtitle.text = data.subtitle
        binding.tvShareTitle.text = "${data.name}(${data.ticker})"

    }

    /**
     * Requests storage read and write permissions first. Agreeing starts doShare and refusing
     * shows a toast.
     */
    private fun onDiagnoseShare() = requestPermission(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        setAlertToast("我们需要访问您的存储卡来帮您保存分享内容")
        setAgreeAction { doShare() }
        setRefuseAction { ToastUtils.showShortToastSafe(Utils.getContext(), "您拒绝了存储卡权限，无法保存分享内容") }
    }

    private fun doShare() {
        // Fetches the share info with its QR code URL. On success it stamps the share subtitle
        // with the server time, then loads the QR image as a bitmap to start the capture. A
        // network error or a failed image load each show a toast.
        diagnoseService?.getFriendSupportInfo(true)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<FriendSupportBean>() {
                override fun onNext(t: FriendSupportBean) {
                    binding.tvShareSubtitle.text = IiaTimeManager.safeFormat(
                        Locale.CHINA, "yyyy-MM-dd HH:mm", IiaTimeManager.getServerTimeStamp()
                    )
                    Glide.with(this@StockDiagnoseDetailV2Activity).asBitmap().load(t.qrcode)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) = createCaptureBitmap(resource)

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                ToastUtils.showShortToast(Utils.getContext(), "二维码加载失败")
                            }

                            // No view holds the loaded bitmap through this target, so there is
                            // nothing to release.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShortToast(Utils.getContext(), R.string.network_problem)
                }
            })
    }

    private fun createCaptureBitmap(qrcodeBitmap: Bitmap) {
        // Expands the app bar without animation, scrolls to the top and swaps to the share title
        // group, so the capture shows the page from its start with the share header.
        binding.appBar.setExpanded(true, false)
        binding.stockSvContainer.scrollTo(0, 0)
        binding.groupTitleNormal.isVisible = false
        binding.groupTitleShare.isVisible = true

        // The scroll view's single child holds the whole content, so drawing it captures
        // everything, not only the visible part.
        val sendView = binding.stockSvContainer.getChildAt(0)
        // The 50 ms delay lets layout settle after the visibility changes. The size guard is
        // needed because drawToBitmap requires a laid-out view.
        binding.root.postDelayed({
            if (isFinishing || binding.appBar.width <= 0 || binding.appBar.height <= 0) return@postDelayed
            val capHeaderBitmap = binding.appBar.drawToBitmap(Bitmap.Config.RGB_565)
            val capContentUpBitmap = sendView.drawToBitmap(Bitmap.Config.RGB_565)
            // If the merge produced nothing, sharing stops here without opening the dialog.
            val capContentBitmap = mergeBitmap(capHeaderBitmap, capContentUpBitmap) ?: return@postDelayed

            val resId = R.string.app_name
            PreviewShareDialogFactory(
                getString(resId), "个股诊断", "",
                R.layout.stock_dialog_diagnose_preview_share, this
            ).isWhite(true).setPreviewRenderListener { factory, _, dialog ->
                val contentImg: AppCompatImageView =
                    dialog.findViewById(R.id.stock_iv_diagnose_share_img)
                contentImg.setImageBitmap(capContentBitmap)

                val qrcodeImg: AppCompatImageView =
                    dialog.findViewById(R.id.stock_iv_diagnose_share_qrcode)
                qrcodeImg.setImageBitmap(qrcodeBitmap)

                val shareView: View = dialog.findViewById(R.id.stock_cl_share_head_container)
                // A second delay so the dialog header is laid out before it is drawn to a bitmap.
                shareView.postDelayed({
                    if (isFinishing || shareView.width <= 0 || shareView.height <= 0) return@postDelayed
                    val shareHeaderBitmap = shareView.drawToBitmap(Bitmap.Config.RGB_565)
                    // Scales the dialog header to screen width. For example, a screen 1080 px wide
                    // and a header 900 px wide give a factor of 1.2, so the header becomes 1080
                    // wide.
                    val scaleFactor =
                        ScreenUtils.getScreenWidth(shareView.context).toFloat() / shareView.width
                    val scaleHeaderBitmap = ImageUtils.scale(
                        shareHeaderBitmap, scaleFactor, scaleFactor, true
                    )

                    val finalBitmap = mergeBitmap(scaleHeaderBitmap, capContentBitmap)
                        ?: return@postDelayed
                    scaleHeaderBitmap.recycle()

                    // Saves the merged image and hands its path to the factory for sharing, then
                    // restores the normal title group.
                    val value = ScopedStorageCompatUtils
                        .saveBitmapAndReturnPath(this@StockDiagnoseDetailV2Activity, finalBitmap)
                    finalBitmap.recycle()
                    factory.setShareFilePath(value)
                    binding.groupTitleNormal.isVisible = true
                    binding.groupTitleShare.isVisible = false
                }, 50)
            }.getShareDialog(this).show()
        }, 50)
    }

    /**
     * Stacks secondBitmap under firstBitmap, taking the width from firstBitmap. For example,
     * 1080×300 over 1080×2000 gives 1080×2300. If an exception is thrown, both inputs are
     * recycled; when createBitmap itself threw, null is returned and callers stop.
     */
    private fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(
                firstBitmap.width, firstBitmap.height + secondBitmap.height, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(firstBitmap, 0f, 0f, null)
            canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        } catch (e: Exception) {
            firstBitmap.recycle()
            secondBitmap.recycle()
        }
        return bitmap
    }
}
