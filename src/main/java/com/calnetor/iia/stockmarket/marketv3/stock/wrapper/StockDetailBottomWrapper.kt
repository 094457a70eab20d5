/*
 * Drives the bottom toolbar of a stock detail screen. attach() binds the diagnosis, trace, more
 * and watchlist buttons, then observes the view model's watchlist add, delete and regroup results
 * to show toasts and refresh the watchlist button. refreshView supplies the StockBean that every
 * action reads at click time; until it is called, actions guarded by stockBean?.run do nothing.
 * The "more" bottom sheet routes to chip distribution, similar K-line, reminders, feedback and
 * sharing. Sharing expands the app bar, waits 50 ms, snapshots the title, the content and a logo
 * layout, stacks them into one bitmap and hands it to the share service.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.BottomSheetMenuDialogWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.trade.StockDetailBottomTradeWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.feedback.IFeedBackService
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.share.IShareService
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.math.max

import skin.support.utils.SkinPreference
import skin.support.widget.SkinCompatTextView

class StockDetailBottomWrapper(
        private val contentView: View?,
        val viewModel: StockDetailViewModel
) {

    /**
     * Null when contentView is null, and then the drawables, dialogs and toasts that need a
     * context cannot be built.
     */
    private val context by lazy {
        contentView?.context
    }

    // 股票诊断
    private val btnDiagnosis: AppCompatTextView? = contentView?.findViewById(R.id.btnDiagnosis)

    private val btnTrace: SkinCompatTextView? = contentView?.findViewById(R.id.btnTrace)

    internal val tvTraceRemind: AppCompatTextView? = contentView?.findViewById(R.id.tvTraceRemind)

    private val btnMore: SkinCompatTextView? = contentView?.findViewById(R.id.btnMore)

    private val btnStock: SkinCompatTextView? = contentView?.findViewById(R.id.btnStock)

    // 交易的相关
    private var tradeWebView: StockDetailBottomTradeWrapper? = null

    /**
     * Set only by refreshView and read by every click handler, so each handler sees the latest
     * stock.
     */
    private var stockBean: StockBean? = null
    /**
     * Resolved through ARouter on first access and null when no provider is registered; callers
     * guard with ?. or an explicit null check.
     */
    private val selfStockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }
    private val feedBackService:IFeedBackService? by lazy {
        ARouter.getInstance().navigation(IFeedBackService::class.java)
    }

    /**
     * 初始化事件
     */
    fun attach() {
        // Each button is bound only if its id exists in the layout, and all clicks go through
        // RxJavaUtils.viewClick.
        contentView?.run {
            btnDiagnosis?.run {
                RxJavaUtils.viewClick(this) {
                    onStockDiagnosisClicked()
                }
            }

            // The trace action is passed to RfLoginCallBack.setLoginListener instead of running
            // directly; when it runs, it hides the remind badge before opening the trace page.
            btnTrace?.run {
                RxJavaUtils.viewClick(this) {
                    RfLoginCallBack.setLoginListener {
                        tvTraceRemind?.visibility=View.GONE
                        viewModel.jumpTracePage()
                        StockMarketTrackUtils.clickDiagnoseBtnTrack()
                    }
                }
            }

            btnMore?.run {
                RxJavaUtils.viewClick(this) {
                    onMoreClicked()
                }
            }

            btnStock?.run {
                RxJavaUtils.viewClick(this) {
                    onStockClicked()
                }
            }
        }
        // Observers are registered after the buttons are bound, and only when the context is a
        // LifecycleOwner; otherwise no result toasts ever appear.
        registerLiveData()

    }

    private fun registerLiveData() {
        // context is a lazy delegated property, so Kotlin cannot smart-cast it, and each observe
        // call casts it again.
        if (context is LifecycleOwner) {

            viewModel.addSelfStockResource.observe(context as LifecycleOwner) {
                // A null value counts as failure, because only an explicit true shows the success
                // toast.
                if (it == true) {
                    ToastUtils.showShortToast(context, "添加成功")
                    // The button state is re-read from checkSelfStock instead of being set from
                    // the result, so it reflects the view model's current membership.
                    refreshBtnStock()
                } else {
                    ToastUtils.showShortToast(context, "添加失败")
                }

            }

            viewModel.deleteSelfStockResource.observe(context as LifecycleOwner) {
                if (it == true) {
                    ToastUtils.showShortToast(context, "已从自选删除")
                    refreshBtnStock()
                } else {
                    ToastUtils.showShortToast(context, "删除失败")
                }
            }

            // A group change does not alter membership, so the watchlist button is not refreshed
            // here.
            viewModel.alterSelfStockGroupResource.observe(context as LifecycleOwner) {
                if (it == true) {
                    ToastUtils.showShortToast(context, "分组修改成功")
                } else {
                    ToastUtils.showShortToast(context, "分组修改失败")
                }
            }
        }
    }

    /**
     * 刷新自选按钮
     */
    private fun refreshBtnStock() {
        // A null code is passed through unchanged, and a null or false answer both show the
        // not-in-watchlist state.
        val boolean = viewModel.checkSelfStock(stockBean?.code)
        refreshBtnStockView(boolean == true)
    }

    private fun refreshBtnStockView(boolean: Boolean) {
        btnStock?.run {
            // For example, true shows "设自选" with the set icon, and false shows "加自选" with the add
            // icon.
            text = if (boolean) "设自选" else "加自选"
            setCompoundDrawables(null, if (boolean) setStockDraw else addStockDraw, null, null)
        }
    }

    /**
     * 点击诊断点击
     */
    private fun onStockDiagnosisClicked() {
        // The stock's code and name build the diagnosis URL, and the name is also used as the page
        // title.
        stockBean?.run {
            ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                    .withString("url", StockMarket.getIiaStockDiagnoseUrl(code, name))
                    .withString("title", name)
                    .navigation()
            val trackInfo = ClickTrackInfo.Builder()
                    .setModuleId(8)
                    .setPageId(2)
                    .setName("个股诊断")
                    .setClickId(8)
            Tracking.INSTANCE.helper.clickTrack(trackInfo.build())
        }
    }

    /**
     * 添加自选
     */
    private val addStockDraw: Drawable? by lazy {
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to the minimum size here; without them the icon would not appear.
        context?.let {
            SkinColorUtils.getSkinDrawable(it, "stockmarket_ic_bottom_stock_add_2")?.apply {
                // 设置图片的大小
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
    }

    /**
     * 设自选
     */
    private val setStockDraw: Drawable? by lazy {
        context?.let {
            SkinColorUtils.getSkinDrawable(it, "stockmarket_ic_bottom_set_stock_2")?.apply {
                // 设置图片的大小
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
    }

    /**
     * 更多中点击分享
     */
    private fun onShareClicked() {
        // If the layout has no appBarLayout, sharing does nothing.
        contentView?.findViewById<AppBarLayout>(R.id.appBarLayout)?.run {
            // 先滚到顶部
            setExpanded(true, false)
            // 延迟50毫秒，防止滚不到顶部
            postDelayed({

                // The context is cast to Activity so that a screen that is already finishing skips
                // the capture.
                val activity = context as Activity
                if (activity.isFinishing) {
                    return@postDelayed
                }
                // 标题
                val titleBitmap: Bitmap? = activity.findViewById<View>(R.id.title)?.run {
                    // The title view is captured at its current width and height in RGB_565.
                    val titleBitmap1 =
                            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    if (titleBitmap1 != null) {
                        draw(Canvas(titleBitmap1))
                    }
                    titleBitmap1
                }

                // 分享的logo
                val logoBitmap = createShareBitmap()

                // 内容页
                val contentLayout = this@StockDetailBottomWrapper.contentView?.findViewById<View>(R.id.contentLayout)
                val contentBitmap: Bitmap? = contentLayout?.run {
                    // RGB_565 has no alpha channel, so in the light skin the bitmap is filled with
                    // white first; transparent parts of the content then show white.
                    val bitmap = Bitmap.createBitmap(contentLayout.width, contentLayout.height, Bitmap.Config.RGB_565)

                    if (bitmap != null) {
                        if (SkinColorUtils.isLight()) {
                            bitmap.eraseColor(Color.WHITE)
                        }
                        contentLayout.draw(Canvas(bitmap))
                    }
                    bitmap
                }
                // Sharing goes ahead only when all three snapshots exist; otherwise nothing is
                // shared and no message is shown.
                if (titleBitmap != null && contentBitmap != null && logoBitmap != null) {
                    val mergeBitmap = convertMergeBitmap(titleBitmap, contentBitmap, logoBitmap)
                    // The source bitmaps are recycled once they are drawn into the merged bitmap,
                    // and only the merged bitmap is passed on.
                    titleBitmap.recycle()
                    contentBitmap.recycle()
                    logoBitmap.recycle()
                    val shareService: IShareService? = ARouter.getInstance().navigation(IShareService::class.java)
                    shareService?.run {
                        if (mergeBitmap != null) {
                            onShareDialog(context, "萝卜股票", "个股详情", mergeBitmap, isLightTheme())
                        }
                    }
                }
            }, 50)
        }
    }

    private fun onRemindClicked() {
        // Without a self-stock service there is no way to check membership, so the reminder action
        // does nothing, not even tracking.
        if (selfStockService == null) {
            return
        }
        stockBean?.run {
            if (selfStockService != null &&
                    selfStockService?.isContainsSelfStock(code) == true) {
                ARouter.getInstance().build(
                        "/rrp_user/remind/setting/stock")
                        .withString("bundle_ticker_name", name)
                        .withString("tickerCode", code)
                        .navigation()
            }
            else{
                ToastUtils.showLongToast(context!!,"请先加入自选股分组")
            }

            Tracking.INSTANCE.helper.clickTrack(
                    ClickTrackInfo.Builder()
                            .setModuleId(8)
                            .setPageId(2)
                            .setName("提醒")
                            .setClickId(12)
                            .build()
            )
        }
    }

    /**
     * Built once per wrapper and reused each time it opens. Chip, similar K-line, feedback and
     * cancel dismiss the sheet; remind and share leave it open.
     */
    private val moreDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(context!!).apply {
            setContentView(R.layout.stockmarket_dialog_stockdetail_more_layout)
            RxJavaUtils.viewClick(findViewById<View>(R.id.btnChip)) {
                ARouter.getInstance().build("/market/clip/distribution")
                        .withString("ticker", stockBean?.code ?: "")
                        .navigation()
                this.dismiss()
            }
            RxJavaUtils.viewClick(findViewById<View>(R.id.btnSimilarKline)) {
                stockBean?.run {
                    ARouter.getInstance().build("/stock/similarkline/detail")
                        .withString("securityId", code)
                        .withString("securityName", name)
                        .navigation()
                    Tracking.INSTANCE.helper.clickTrack(
                        ClickTrackInfo.Builder()
                            .setModuleId(8)
                            .setPageId(2)
                            .setName("相似k线")
                            .setClickId(9)
                            .build()
                    )
                }
                this.dismiss()
            }
            RxJavaUtils.viewClick(findViewById<View>(R.id.btnRemind)) {
                onRemindClicked()
            }
            RxJavaUtils.viewClick(findViewById<View>(R.id.btnFeedback)) {
                //跳转到意见反馈页面
                feedBackService?.openFeedBack()
                dismiss()
            }
            RxJavaUtils.viewClick(findViewById<View>(R.id.btnCancel)) {
                dismiss()
            }
            // Share uses a plain click listener rather than RxJavaUtils.viewClick, unlike the
            // other entries.
            findViewById<View>(R.id.btn_share)?.setOnClickListener {
                onShareClicked()
            }
        }
    }


    private fun onMoreClicked() {
        moreDialog.show()
    }

    private fun onStockClicked() {

        // If the stock is already in the watchlist, a menu offers regrouping (when supported) and
        // deletion; otherwise it is added directly. Either way, the outcome arrives through the
        // LiveData observers registered in registerLiveData.
        val checkSelfStock = viewModel.checkSelfStock(stockBean?.code)


        if (checkSelfStock == true) {
            val dialog = BottomSheetMenuDialogWrapper(context!!)

            if (StockMarket.isSupportChangeGroup()) {
                dialog.addCustomListener("修改分组") {
                    // Regrouping requires login; a logged-out user gets a prompt whose positive
                    // button opens the mobile login route.
                    val login = User.isLogin()
                    if (login) {
                        // Regrouping passes secid, while adding and deleting pass code.
                        viewModel.alterStockGroup(context!!, stockBean?.secid)
                    } else {
                        AlertDialog.Builder(context!!)
                                .setTitle("温馨提示")
                                .setMessage("修改分组需登录后方可使用")
                                .setPositiveButton("登录") { _, _ ->
                                    ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                                }
                                .setNegativeButton("取消", null)
                                .show()
                    }
                }
            }
            dialog.addCustomListener("删除自选") {
                viewModel.deleteSelfStock(context!!, stockBean?.code)
            }.setCancelText("取消").show()

        } else {
            viewModel.addSelfStock(context!!, stockBean?.code)
        }
    }

    /**
     * 合并图片
     */
    private fun convertMergeBitmap(titleBitmap: Bitmap?, contentBitmap: Bitmap, logoBitmap: Bitmap): Bitmap? {
        // 找到最大宽度
        val maxWidth = contentBitmap.width.coerceAtLeast(logoBitmap.width)
        val otherHeight = contentBitmap.height + logoBitmap.height
        var target: Bitmap? = null
        if (titleBitmap != null) {

            // The target uses the content bitmap's config, so it is RGB_565 when the content came
            // from onShareClicked.
            target = Bitmap.createBitmap(max(maxWidth, titleBitmap.width), otherHeight + titleBitmap.height, contentBitmap.config)
            val canvas = Canvas(target)
            canvas.drawBitmap(titleBitmap, 0F, 0F, null)
            canvas.drawBitmap(contentBitmap, 0F, titleBitmap.height.toFloat(), null)
            canvas.drawBitmap(logoBitmap, 0F, titleBitmap.height + contentBitmap.height.toFloat(), null)
        } else {
            target = Bitmap.createBitmap(maxWidth, otherHeight,
                    contentBitmap.config)
            val canvas = Canvas(target)
            canvas.drawBitmap(contentBitmap, 0F, 0F, null)
            canvas.drawBitmap(logoBitmap, 0F, contentBitmap.height.toFloat(), null)
        }
        return target
    }

    /**
     * 创建分享底部的logo
     */
    private fun createShareBitmap(): Bitmap? {
        // The container is passed only to supply layout params; attachToRoot is false, so the logo
        // view never enters the screen's hierarchy.
        val logoLayout = LayoutInflater.from(context).inflate(
            R.layout.stockmarket_layout_share_bottom_logo_new,
            contentView!!.findViewById<ViewGroup>(R.id.llStockDetailContainer),
            false
        )
        val screenWidth = ScreenUtils.getScreenWidth(context).toInt()
        // Measured at exactly the screen width with an unspecified height, then laid out by hand,
        // because a detached view has no size until measure and layout run.
        logoLayout.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        logoLayout.layout(0, 0, screenWidth, logoLayout.measuredHeight)
        // The bitmap height is fixed at 90 dp whatever the measured height, so only the top 90 dp
        // of the logo layout is captured.
        val logoBitmap = Bitmap.createBitmap(screenWidth, ScreenUtils.dp2px(90F), Bitmap.Config.RGB_565)
        logoLayout.draw(Canvas(logoBitmap))
        return logoBitmap
    }

    private fun isLightTheme(): Boolean {
        // The light-theme flag passed to the share dialog is true only when the active skin is
        // named "light".
        val skinName = SkinPreference.getInstance().skinName
        return skinName == "light"
    }

    /**
     * Stores the stock for all later actions and immediately syncs the watchlist button with the
     * view model.
     */
    fun refreshView(stockBean: StockBean?) {
        this.stockBean = stockBean
        refreshBtnStock()
    }

    fun cleanView() {
        // Resets the button to the "加自选" state without querying the view model.
        refreshBtnStockView(false)
        tradeWebView?.cleanView()
    }
}
