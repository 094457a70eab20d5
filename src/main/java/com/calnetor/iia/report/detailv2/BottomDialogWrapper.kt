/*
 * Runs the bottom sheet of the report detail screen: a first row of share targets and a second row
 * with history, collection, copy link and font actions. showDialog builds the sheet lazily, shows
 * it, and then asks ReportSummaryViewModel for the current collection and font state. The answers
 * come back through LiveData observers, which update isCollection and isMaxFont and swap the icons
 * on the kept collectionItem and fontItem. All actions except history read their data from the
 * ReportSummaryFragment found in the activity's fragment manager. Setting dialog to null makes the
 * next showDialog rebuild the whole sheet.
 */
package com.calnetor.iia.report.detailv2

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.module_common.view.dialog.bottom.BottomDialog
import com.calnetor.iia.module_common.view.dialog.bottom.BottomGridViewBuilder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.detailv2.summary.ReportSummaryFragment
import com.calnetor.iia.report.detailv2.summary.ReportSummaryViewModel
import com.calnetor.iia.report.utils.ReportTrackUtils
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.login.EPlatform
import com.calnetor.irr.rrp_api.share.IShareService
import com.calnetor.servicethirdparty.ServiceThirdParty

/**
 * reportId is used only for click tracking in handleShare; the collection calls use the summary
 * fragment's own report id.
 */
class BottomDialogWrapper constructor(private val activity: ReportDetailActivity, private val reportId: Long) {
    private var dialog: BottomDialog? = null
    /**
     * Resolved through ARouter on the first share and declared non-null, unlike
     * browseHistoryService, which is null-checked at every use.
     */
    private val service: IShareService by lazy { ARouter.getInstance().navigation(IShareService::class.java) }
    private val browseHistoryService: BrowseHistoryService? by lazy {
        ARouter.getInstance().navigation(BrowseHistoryService::class.java)
    }
    /**
     * Both view models come from the activity's ViewModelProvider, so anything else that requests
     * them from the same activity gets the same instances.
     */
    private val viewModel by lazy { ViewModelProvider(activity).get(ReportSummaryViewModel::class.java) }
    private val hostViewModel by lazy { ViewModelProvider(activity).get(ReportDetailViewModel::class.java) }
    private var items: MutableList<BottomGridViewBuilder.GridItem>? = null
    private var items2: MutableList<BottomGridViewBuilder.GridItem>? = null
    /**
     * Kept outside the lists so the observers can swap their icons after the sheet is built.
     */
    private var collectionItem: BottomGridViewBuilder.GridItem? = null
    private var fontItem: BottomGridViewBuilder.GridItem? = null
    /**
     * Cached copies of the last LiveData values that decide what the collection and font buttons
     * request; both stay false until the first emission.
     */
    private var isCollection = false
    private var isMaxFont = false
    /**
     * This flag outlives a reset of dialog, so a rebuild adds no second set of observers. The
     * observers read collectionItem and fontItem when they fire, so they still update the icons of
     * a rebuilt sheet.
     */
    private var observersRegistered = false
    /**
     * Builds the sheet only while dialog is null. The first row holds the share targets; the
     * second holds history, collection, copy link and font. The LiveData observers below are
     * registered inside this same block, on the first build only.
     */
    private fun initDialog() {
        if (dialog == null) {
            items = ArrayList()
            items?.add(object : BottomGridViewBuilder.GridItem("微信", R.drawable.servicethirdparty_view_wechat_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN)
                }
            })
            items?.add(object :
                BottomGridViewBuilder.GridItem("朋友圈", R.drawable.servicethirdparty_view_circle_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN_FRIENDS)
                }
            })
            items?.add(object :
                BottomGridViewBuilder.GridItem("微博", R.drawable.servicethirdparty_view_micro_blog_white) {
                override fun action() {
                    handleShare(EPlatform.SINA)
                }
            })
            items?.add(object :
                BottomGridViewBuilder.GridItem("企业微信", R.drawable.servicethirdparty_ic_wx_company) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN_COMPANY)
                }
            })
            items?.add(object :
                BottomGridViewBuilder.GridItem("短信", R.drawable.servicethirdparty_ic_share_message) {
                override fun action() {
                    handleShare(EPlatform.SMS)
                }
            })
            items2 = ArrayList()
            // The red dot is checked only while building, so the icon keeps this choice until
            // dialog is reset.
            val historyIcon =
                if (browseHistoryService?.checkShowRedDot() == true)
                    R.drawable.common_ic_scan_history_with_dot else R.drawable.common_ic_scan_history
            items2?.add(object : BottomGridViewBuilder.GridItem("浏览记录", historyIcon) {
                override fun action() {
                    handleScanHistory()
                }
            })
            collectionItem = object : BottomGridViewBuilder.GridItem("收藏", R.drawable.common_ic_dialog_collection_unchecked) {
                override fun action() {
                    handleCollection()
                }
            }
            // The !! cannot fail here because collectionItem was assigned on the line before.
            items2?.add(collectionItem!!)
            items2?.add(object : BottomGridViewBuilder.GridItem("复制链接", R.drawable.common_ic_copy_link) {
                override fun action() {
                    handleCopyLink()
                }
            })
            fontItem = object : BottomGridViewBuilder.GridItem("调整字体", R.drawable.common_ic_adjust_font_plus) {
                override fun action() {
                    handleFontSetting()
                }
            }
            items2?.add(fontItem!!)
            dialog = BottomDialog(activity)
            dialog?.setContentView(
                BottomGridViewBuilder.Builder()
                    .setIconSize(ScreenUtils.dp2px(40f))
                    .setMaxCountInRow(5)
                    .setBackgroundRes(R.drawable.common_rect_solid_w1_corners_top_4)
                    .setContainerPadding(ScreenUtils.dp2px(15f))
                    .setFirstRow(items!!)
                    .setSecondRow(items2!!)
                    .setButtonBackgroundColorRes(R.color.color_W1)
                    .setButtonTextColorRes(R.color.color_H5)
                    .setButtonText("取消")
                    .attach(dialog!!)
            )
            if (!observersRegistered) {
            observersRegistered = true
            // Observers are tied to the activity's lifecycle, so LiveData stops delivering to them
            // once it is destroyed.
            viewModel.isCollectionData().observe(activity, object : Observer<Boolean> {
                override fun onChanged(isCollect: Boolean?) {
                    isCollection = isCollect!!
                    changeCollectionState()
                }
            })
            // Only a true emission changes state; false leaves the cached flag and the icon as
            // they were.
            viewModel.getAddCollectionData().observe(activity, object : Observer<Boolean> {
                override fun onChanged(isSuccess: Boolean?) {
                    if (isSuccess!!) {
                        isCollection = true
                        changeCollectionState()
                        Toast.makeText(activity, "添加收藏成功，请至我的-我的收藏查看", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            viewModel.getDeleteCollectionData().observe(activity, object : Observer<Boolean> {
                override fun onChanged(isSuccess: Boolean?) {
                    if (isSuccess!!) {
                        isCollection = false
                        changeCollectionState()
                        Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            viewModel.isMaxFontData().observe(activity, object : Observer<Boolean> {
                override fun onChanged(isMax: Boolean?) {
                    isMaxFont = isMax!!
                    changeFontSizeState()
                }
            })
            }
        }
    }

    private fun handleShare(ePlatform: EPlatform) {
        // With no summary fragment or no JS callback, the share still runs with an empty title,
        // description and URL.
        val summaryFragment = getSummaryFragment()
        val jsCallBack = summaryFragment?.getJsCallBack()
        service.onShareLink(
            activity, ImageUtils.getBitmap(activity, ServiceThirdParty.INSTANCE.shareIconRes),
            jsCallBack?.getShareTitle() ?: "",
            jsCallBack?.getShareDesc() ?: "",
            jsCallBack?.getShareUrl() ?: "",
            ePlatform
        )
        // Maps the platform to a label used only for tracking; a platform outside these five gives
        // an empty label, and no event is sent.
        val platform = when (ePlatform) {
            EPlatform.WEIXIN -> "微信"
            EPlatform.WEIXIN_FRIENDS -> "朋友圈"
            EPlatform.SINA -> "新浪"
            EPlatform.SMS -> "短信"
            EPlatform.WEIXIN_COMPANY -> "企业微信"
            else -> ""
        }
        if (platform.isNotEmpty()) {
            // Reads the current value without observing it; if the PDF info has not loaded yet,
            // the event is sent with an empty title.
            val pdfInfo = hostViewModel.getPdfInfoResource().value
            val title = pdfInfo?.getArticleTitle() ?: ""
            ReportTrackUtils.clickMoreItem(reportId, title, platform)
        }
    }

    private fun handleScanHistory() {
        // Logged-in users get the history dialog, tagged with its class simple name, or nothing if
        // getHistoryDialog returns null. Everyone else is routed to the input page with useDialog
        // set.
        if (User.isLogin()) {
            activity.getHistoryDialog()?.show(activity.supportFragmentManager,
                activity.getHistoryDialog()?.javaClass
                    ?.simpleName ?: "BrowseHistoryDialog"
            )
            val show = browseHistoryService?.checkShowRedDot()
            if (show == true) {
                // rebuild the dialog next time so the history icon loses its red dot
                dialog = null
                // The click is recorded only when the dot was showing at the time of the tap.
                browseHistoryService?.recoreRedDotClick()
            }
        } else {
            ARouter.getInstance().build("/rrpmy/mobile/input")
                .withBoolean("useDialog", true)
                .navigation()
        }
    }

    private fun handleCopyLink() {
        val summaryFragment = getSummaryFragment()
        val url = summaryFragment?.getUrl()
        // A null or empty URL copies nothing and shows no toast.
        if (url != null && url.isNotEmpty()) {
            ClipboardUtils.copyToClipboard(activity, url)
            Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleCollection() {
        val summaryFragment = getSummaryFragment()
        summaryFragment?.let {
            // Toggles from the cached state. For example, when isCollection is true this sends
            // deleteCollection, and the icon flips only after getDeleteCollectionData emits true.
            if (isCollection) {
                viewModel.deleteCollection(it.getReportId())
            } else {
                viewModel.addCollection(it.getReportId())
            }
        }
    }

    private fun handleFontSetting() {
        val summaryFragment = getSummaryFragment()
        summaryFragment?.let {
            // Requests the opposite of the cached state from both the page helper and the view
            // model. For example, when isMaxFont is false both get true, and the icon changes only
            // after isMaxFontData emits true.
            it.getNativeToH5Helper()?.setFontSize(!isMaxFont)
        }
        viewModel.setFontSize(!isMaxFont)
    }

    fun showDialog() {
        initDialog()
        dialog?.show()
        // The state queries go out after show, so the icons first show the previous values and
        // then change when the observers fire. Without a summary fragment, nothing is queried.
        val summaryFragment = getSummaryFragment()
        summaryFragment?.let {
            viewModel.isCollection(it.getReportId())
            viewModel.isMaxFont()
        }
    }

    /**
     * If the sheet was never built, collectionItem is null and this call changes nothing.
     */
    private fun changeCollectionState() {
        if (isCollection) {
            collectionItem?.getIconView()?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.common_ic_dialog_collection_checked
                )
            )
        } else {
            collectionItem?.getIconView()?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.common_ic_dialog_collection_unchecked
                )
            )
        }
    }

    private fun changeFontSizeState() {
        // At maximum size the icon shows reduce, which matches the false value the next tap will
        // request.
        if (isMaxFont) {
            fontItem?.getIconView()?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.common_ic_adjust_font_reduce
                )
            )
        } else {
            fontItem?.getIconView()?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.common_ic_adjust_font_plus
                )
            )
        }
    }

    private fun getSummaryFragment(): ReportSummaryFragment? {
        // Returns the first ReportSummaryFragment among the fragments currently added to the
        // activity's fragment manager, or null if there is none; nested child fragments are not
        // searched.
        for (fragment in activity.supportFragmentManager.fragments) {
            if (fragment is ReportSummaryFragment) {
                return fragment
            }
        }
        return null
    }
}
