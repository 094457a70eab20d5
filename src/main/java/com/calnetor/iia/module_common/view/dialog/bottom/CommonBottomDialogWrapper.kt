/*
 * Builds and drives a bottom sheet. Its first row shares the content supplied by IShare to several
 * platforms, and its second row holds open-file, browse-history, collection, copy-link and
 * font-size actions. showDialog assembles both rows on first use through initDialog, then shows
 * the sheet and notifies the optional callback; later calls reuse the same BottomDialog.
 * Collection state and open-file visibility live in fields that buildSecondRowItems reads, so
 * changeOpenFileVisibility rebuilds the second row, while changeCollectionState only swaps the
 * existing icon. Platform services come from ARouter on first access, and every use of them
 * tolerates a null result.
 */
package com.calnetor.iia.module_common.view.dialog.bottom

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView.FontEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.share.IShareService
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

/**
 * ctx is the Context for toasts, dialogs and intents and supplies the fragment manager for the
 * history dialog; iShare's getters are read when an item is tapped, not when the sheet is built.
 */
class CommonBottomDialogWrapper(private val ctx: BaseActivity, private val iShare: IShare, private val callback: OnShareAllCallback? = null) {

    /**
     * onInit fires once when the sheet is first built, onShow on every showDialog, onShare after a
     * share item is handled, onCollection on a tap of the collection item, and onFontSetting after
     * the done button of the font sheet.
     */
    interface OnShareAllCallback {
        fun onInit(dialogWrapper: CommonBottomDialogWrapper)

        fun onShare(dialogWrapper: CommonBottomDialogWrapper, platform: EPlatform, platformName: String)

        fun onShow(dialogWrapper: CommonBottomDialogWrapper)

        fun onCollection(dialogWrapper: CommonBottomDialogWrapper)

        fun onFontSetting(dialogWrapper: CommonBottomDialogWrapper, fontSize: FontEnum)
    }

    /**
     * initDialog creates this once. A non-null dialog also means items and items2 are populated,
     * which the non-null assertions in rebuildDialogContent rely on.
     */
    private var dialog: BottomDialog? = null
    private var items: MutableList<BottomGridViewBuilder.GridItem>? = null
    private var items2: List<BottomGridViewBuilder.GridItem>? = null
    /**
     * Kept so changeCollectionState can swap the icon in place; each rebuild of the second row
     * replaces it.
     */
    private var collectionItem: BottomGridViewBuilder.GridItem? = null
    private var openFileItem: BottomGridViewBuilder.GridItem? = null
    private var fontItem: BottomGridViewBuilder.GridItem? = null
    /**
     * buildSecondRowItems reads this, so a change only shows after a rebuild.
     */
    private var showOpenFileButton: Boolean = false
    private var isCollected: Boolean = false
    private val shareService: IShareService? by lazy {
        ARouter.getInstance().navigation(IShareService::class.java)
    }
    private val salesService: ISalesService? by lazy {
        ARouter.getInstance().navigation(ISalesService::class.java)
    }
    private val browseHistoryService: BrowseHistoryService? by lazy {
        ARouter.getInstance().navigation(BrowseHistoryService::class.java)
    }
    /**
     * A single instance is reused for every tap; a navigation result that isn't a DialogFragment
     * yields null, and the history action then does nothing.
     */
    private val historyDialog: DialogFragment? by lazy {
        ARouter.getInstance().build("/history/dialog").navigation() as? DialogFragment
    }
    /**
     * Inflated on the first handleFontSetting. The done button dismisses the sheet and then
     * applies the size currently selected in the view.
     */
    private val fontDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(ctx).apply {
            setContentView(R.layout.common_font_change_dialog_layout)
            val fontView: FontSizeChangeView? = findViewById(R.id.font_view)
            val btnDone = findViewById<View?>(R.id.btn_done)
            btnDone?.setOnClickListener {
                dismiss()
                fontView?.let { updateFontSize(it.getCurFontSize()) }
            }
        }
    }

    /**
     * The body runs only while dialog is null, so repeated showDialog calls neither duplicate
     * items nor repeat onInit.
     */
    private fun initDialog() {
        if (dialog == null) {
            items = mutableListOf()
            items?.add(object : BottomGridViewBuilder.GridItem("微信", R.drawable.servicethirdparty_view_wechat_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN)
                }
            })
            items?.add(object : BottomGridViewBuilder.GridItem("朋友圈", R.drawable.servicethirdparty_view_circle_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN_FRIENDS)
                }
            })

            // Optional platforms are decided once here. rebuildDialogContent reuses items, so
            // later changes in availability or login don't alter the first row.
            if (canWeiboShare()) {
                items?.add(object : BottomGridViewBuilder.GridItem("微博", R.drawable.servicethirdparty_view_micro_blog_white) {
                    override fun action() {
                        handleShare(EPlatform.SINA)
                    }
                })
            }

            if (canWeiXinCompanyShare()) {
                items?.add(object : BottomGridViewBuilder.GridItem("企业微信", R.drawable.servicethirdparty_ic_wx_company) {
                    override fun action() {
                        handleShare(EPlatform.WEIXIN_COMPANY)
                    }
                })
            }

            items?.add(object : BottomGridViewBuilder.GridItem("短信", R.drawable.servicethirdparty_ic_share_message) {
                override fun action() {
                    handleShare(EPlatform.SMS)
                }
            })
            items2 = buildSecondRowItems()
            // dialog is assigned inside also before apply runs, which keeps dialog!! in attach
            // non-null.
            BottomDialog(ctx).also { dialog = it }.apply {
                // The first row holds three fixed items plus up to two optional ones, and the
                // second row four plus the optional open-file item, so neither row exceeds the
                // limit of five.
                val builder = BottomGridViewBuilder.Builder()
                        .setIconSize(ScreenUtils.dp2px(40f))
                        .setMaxCountInRow(5)
                        .setBackgroundRes(R.drawable.common_rect_solid_w1_corners_top_4)
                        .setContainerPadding(ScreenUtils.dp2px(15f))
                        .setFirstRow(items!!)
                        .setSecondRow(items2!!)
                        .setButtonBackgroundColorRes(R.color.color_W1)
                        .setButtonTextColorRes(R.color.color_H5)
                        .setButtonText("取消")
                setContentView(builder.attach(dialog!!))
            }
            // Runs after the content view is set, once per wrapper.
            callback?.onInit(this)
        }
    }

    private fun buildSecondRowItems(): List<BottomGridViewBuilder.GridItem> {
        val items2 = mutableListOf<BottomGridViewBuilder.GridItem>()
        
        // 打开方式按钮（默认不显示）
        openFileItem = object : BottomGridViewBuilder.GridItem("打开方式", R.drawable.common_ic_dialog_open_file) {
            override fun action() {
                handleOpenFile()
            }
        }
        if (showOpenFileButton) {
            items2.add(0, openFileItem!!)
        }
        
        // 浏览记录按钮
        val historyIcon = if (browseHistoryService?.checkShowRedDot() == true) {
            R.drawable.common_ic_scan_history_with_dot
        } else {
            R.drawable.common_ic_scan_history
        }
        items2.add(object : BottomGridViewBuilder.GridItem("浏览记录", historyIcon) {
            override fun action() {
                handleScanHistory()
            }
        })
        
        // 收藏按钮
        val collectionIcon = if (isCollected) R.drawable.common_ic_dialog_collection_checked else R.drawable.common_ic_dialog_collection_unchecked
        collectionItem = object : BottomGridViewBuilder.GridItem("收藏", collectionIcon) {
            override fun action() {
                handleCollection()
            }
        }
        items2.add(collectionItem!!)
        
        // 复制链接按钮
        items2.add(object : BottomGridViewBuilder.GridItem("复制链接", R.drawable.common_ic_copy_link) {
            override fun action() {
                handleCopyLink()
            }
        })
        
        // 调整字体按钮
        fontItem = object : BottomGridViewBuilder.GridItem("调整字体", R.drawable.common_ic_adjust_font_plus) {
            override fun action() {
                handleFontSetting()
            }
        }
        items2.add(fontItem!!)
        
        return items2
    }

    private fun canWeiXinCompanyShare(): Boolean {
        // Requires a login and an active account whose domain equals the given string; a missing
        // account bean compares as null and yields false.
        return User.isLogin() && User.getAccountBean()?.activieAccount?.domain == "company.example"
    }

    private fun canWeiboShare(): Boolean {
        // A null service counts as unavailable, so the item is left out.
        return shareService?.isWeiboAvailable() ?: false
    }

    private fun handleShare(platform: EPlatform) {
        if (iShare != null) {
            val shareUrl = iShare.getShareUrl() ?: ""
            val shareTitle = iShare.getShareTitle() ?: ""
            val shareDesc = iShare.getShareDesc() ?: ""
            val programPath = salesService?.getSaleProgramPath(shareUrl)

            // The program share is used only for EPlatform.WEIXIN with the mini-program flag true,
            // a non-empty program path and a share bitmap. Any other case, such as a null program
            // path or the WEIXIN_FRIENDS target, sends a link share with the bundled logo for the
            // chosen platform.
            if (platform == EPlatform.WEIXIN && iShare.isMiniProgram() == true && !programPath.isNullOrEmpty() && iShare.getShareBitmap() != null) {
                LogUtils.i("SCRM>>title=${iShare.getShareTitle()}, desc=${iShare.getShareDesc()}, url=$shareUrl, path=$programPath")
                shareService?.onShareProgram(ctx, shareTitle, shareDesc, shareUrl, iShare.getShareBitmap()!!, programPath!!)
            } else {
                shareService?.onShareLink(ctx, ImageUtils.getBitmap(ctx, R.drawable.common_ic_share_logo),
                    shareTitle, shareDesc, shareUrl, platform)
            }
            // Display name handed to the callback; a platform outside these five maps to an empty
            // string.
            val name = when (platform) {
                EPlatform.WEIXIN -> "微信"
                EPlatform.WEIXIN_FRIENDS -> "朋友圈"
                EPlatform.SINA -> "新浪"
                EPlatform.SMS -> "短信"
                EPlatform.WEIXIN_COMPANY -> "企业微信"
                else -> ""
            }

            // Called even when shareService is null and nothing was sent.
            callback?.onShare(this, platform, name)
        }
    }

    /**
     * A logged-in user gets the history dialog, shown only while it isn't added, so a second tap
     * doesn't add it twice; a null dialog makes the comparison false and nothing happens.
     * Otherwise the /dycloud/mobile/input route opens with useDialog true.
     */
    internal fun handleScanHistory() {
        if (User.isLogin()) {
            if (historyDialog?.isAdded == false) {
                historyDialog?.show(ctx.supportFragmentManager, "HistoryDialog")
                // The red-dot click is recorded only when the dot was showing.
                if (browseHistoryService?.checkShowRedDot() == true) {
                    browseHistoryService?.recoreRedDotClick()
                }
            }
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
        }
    }

    private fun handleCopyLink() {
        val url = iShare?.getCopyLink()
        // A null or empty link copies nothing and shows no toast.
        if (!url.isNullOrEmpty()) {
            ClipboardUtils.copyToClipboard(ctx, url)
            ToastUtils.showShortToastSafe(ctx, "已复制到剪贴板")
        }
    }

    private fun handleCollection() {
        callback?.onCollection(this)
    }

    /**
     * An empty path shows a toast and stops. Otherwise the URL goes to downloadFileWithThread with
     * a success callback that gets a local path and an error callback that toasts the message.
     */
    private fun handleOpenFile() {
        val fileUrl = iShare.getFilePath()
        if (fileUrl.isNullOrEmpty()) {
            Toast.makeText(ctx, "文件链接为空", Toast.LENGTH_SHORT).show()
            return
        }
        
        downloadFileWithThread(
            fileUrl,
            ctx,
            { filePath ->
                val file = File(filePath)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(ctx, ctx.applicationContext.packageName + ".fileprovider", file)
                } else {
                    Uri.fromFile(file)
                }
                val intent = Intent(Intent.ACTION_VIEW)
                // The MIME type is fixed to PDF, whatever the downloaded file is.
                intent.setDataAndType(uri, "application/pdf")
                // The read grant lets the chosen app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                
                // A failure to start the chooser turns into a toast instead of propagating.
                try {
                    ctx.startActivity(Intent.createChooser(intent, "选择打开方式"))
                } catch (e: Exception) {
                    Toast.makeText(ctx, "暂无可用App打开该文件", Toast.LENGTH_SHORT).show()
                }
            },
            { errorMessage ->
                Toast.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The size is stored in X5WebViewManager, where handleFontSetting reads it next time, then the
     * callback is notified.
     */
    private fun updateFontSize(fontSize: FontEnum) {
        X5WebViewManager.fontSize = fontSize.font
        callback?.onFontSetting(this, fontSize)
    }

    private fun handleFontSetting() {
        val curSize = X5WebViewManager.fontSize
        // The stored size is a 1-based index into FontEnum: a stored 1 selects values()[0]. This
        // access also inflates fontDialog on first use, before show.
        fontDialog.findViewById<FontSizeChangeView>(R.id.font_view)?.curFontSize = FontEnum.values()[curSize - 1]
        fontDialog.show()
    }

    /**
     * Each call builds on first use, shows, and reports onShow even if the sheet is already
     * showing.
     */
    fun showDialog() {
        initDialog()
        dialog?.show()
        callback?.onShow(this)
    }

    /**
     * Before the first showDialog only the state is recorded. A rebuild replaces collectionItem
     * with a fresh item that uses the recorded state.
     */
    fun changeCollectionState(isCollection: Boolean) {
        isCollected = isCollection
        // Once the row is built, only the existing item's icon view changes; the row isn't
        // rebuilt.
        if (isCollection) {
            collectionItem?.getIconView()?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.common_ic_dialog_collection_checked))
        } else {
            collectionItem?.getIconView()?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.common_ic_dialog_collection_unchecked))
        }
    }

    fun changeOpenFileVisibility(show: Boolean) {
        // An unchanged value returns early, avoiding a rebuild that would also replace
        // collectionItem and fontItem.
        if (showOpenFileButton == show) {
            return
        }
        showOpenFileButton = show
        rebuildDialogContent()
    }

    /**
     * Before initDialog, only items2 and the item fields are refreshed and dialog?.apply is
     * skipped; initDialog builds them again anyway. After it, the content view is reattached with
     * the same first row and the new second row. The builder settings mirror initDialog's, so a
     * change to one must be copied to the other.
     */
    private fun rebuildDialogContent() {
        items2 = buildSecondRowItems()
        dialog?.apply {
            val builder = BottomGridViewBuilder.Builder()
                    .setIconSize(ScreenUtils.dp2px(40f))
                    .setMaxCountInRow(5)
                    .setBackgroundRes(R.drawable.common_rect_solid_w1_corners_top_4)
                    .setContainerPadding(ScreenUtils.dp2px(15f))
                    .setFirstRow(items!!)
                    .setSecondRow(items2!!)
                    .setButtonBackgroundColorRes(R.color.color_W1)
                    .setButtonTextColorRes(R.color.color_H5)
                    .setButtonText("取消")
            setContentView(builder.attach(dialog!!))
        }
    }
}
