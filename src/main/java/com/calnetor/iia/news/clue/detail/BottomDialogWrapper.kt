/*
 * Builds and shows a bottom sheet for the feed detail activity, with one row of share targets and
 * one row of tools (browse history, collection, copy link, font size). The dialog and its grid
 * items are created on the first showDialog call and reused afterwards. The collection and font
 * icons are kept in sync with FeedCardDetailViewModel in two ways: they are refreshed on every
 * show, and LiveData observers registered once during construction update them too. Sharing takes
 * its title, description and URL from the activity's JS callback data and falls back to the
 * WebView's current URL, then posts a bus event and tracks the click.
 */
package com.calnetor.iia.news.clue.detail

import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.module_common.view.dialog.bottom.BottomDialog
import com.calnetor.iia.module_common.view.dialog.bottom.BottomGridViewBuilder
import com.calnetor.iia.module_common.view.dialog.bottom.BottomGridViewBuilder.GridItem
import com.calnetor.iia.news.R
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.share.IShareService

/**
 * Holds the activity for its whole life, and uses it as context, fragment host and lifecycle
 * owner.
 */
internal class BottomDialogWrapper(private val activity: FeedCardDetailActivity) {

    /**
     * Resolved through ARouter on first use; only handleShare calls it.
     */
    private val service by lazy {
        ARouter.getInstance().navigation(IShareService::class.java)
    }

    /**
     * Scoped to the activity, so this is the same view model instance the activity itself uses.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity).get(FeedCardDetailViewModel::class.java)
    }

    private var dialog: BottomDialog? = null
    /**
     * The collection and font items are kept as fields so their icons can be swapped after the
     * dialog is built.
     */
    private var collectionItem: BottomGridViewBuilder.GridItem? = null
    private var items: MutableList<BottomGridViewBuilder.GridItem>? = null
    private var items2: MutableList<BottomGridViewBuilder.GridItem>? = null

    private var fontItem: BottomGridViewBuilder.GridItem? = null
    private val browseHistoryService by lazy {
        ARouter.getInstance().navigation(BrowseHistoryService::class.java)
    }

    /**
     * Built once and reused on every tap, so a second tap finds the same fragment; null if the
     * route yields nothing.
     */
    private val historyDialog by lazy {
        ARouter.getInstance().build("/rrpmy/browse/history/dialog").navigation() as DialogFragment?
    }

    private fun initDialog() {
        // The null check makes construction run only once, because the dialog field is assigned
        // further down.
        if (dialog == null) {
            items = ArrayList<GridItem>().apply {
                add(object : GridItem("微信", R.drawable.servicethirdparty_view_wechat_white) {
                    override fun action() {
                        handleShare(EPlatform.WEIXIN)
                    }
                })
                add(object : GridItem("朋友圈", R.drawable.servicethirdparty_view_circle_white) {
                    override fun action() {
                        handleShare(EPlatform.WEIXIN_FRIENDS)
                    }
                })
                add(object : GridItem("微博", R.drawable.servicethirdparty_view_micro_blog_white) {
                    override fun action() {
                        handleShare(EPlatform.SINA)
                    }
                })
                add(object : GridItem("企业微信", R.drawable.servicethirdparty_ic_wx_company) {
                    override fun action() {
                        handleShare(EPlatform.WEIXIN_COMPANY)
                    }
                })
                add(object : GridItem("短信", R.drawable.servicethirdparty_ic_share_message) {
                    override fun action() {
                        handleShare(EPlatform.SMS)
                    }
                })
            }
            items2 = ArrayList<GridItem>().apply {
                // The red-dot variant is chosen only at build time, so later shows keep whatever
                // icon was picked on the first call.
                val icon =
                    if (browseHistoryService?.checkShowRedDot() == true) R.drawable.common_ic_scan_history_with_dot else R.drawable.common_ic_scan_history
                add(object : GridItem("浏览记录", icon) {
                    override fun action() {
                        handleScanHistory()
                    }
                })
                collectionItem = object : GridItem("收藏", R.drawable.common_ic_dialog_collection_unchecked) {
                    override fun action() {
                        handleCollection()
                    }
                }
                add(collectionItem!!)
                add(object : GridItem("复制链接", R.drawable.common_ic_copy_link) {
                    override fun action() {
                        handleCopyLink()
                    }
                })
                fontItem = object : GridItem("调整字体", R.drawable.common_ic_adjust_font_plus) {
                    override fun action() {
                        handleFontSetting()
                    }
                }
                add(fontItem!!)
            }

            // The local val shadows the field; also() stores the same instance in this.dialog.
            val dialog = BottomDialog(activity).also {
                this.dialog = it
            }

            // With at most five per row, the five share items fill the first row and the four
            // tools sit in the second.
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

            dialog.setContentView(builder.attach(dialog))

            // Registered only on the first build, with the activity as lifecycle owner, so they
            // stop with the activity; null check results are ignored.
            viewModel.checkCollection.observe(activity, Observer {
                it?.let {
                    changeCollectionState(it.success)
                }
            })
            viewModel.checkFontSize.observe(activity, Observer {
                changeFontSizeState(it)
            })
        }
    }

    private fun handleShare(platform: EPlatform) {
        // If the activity has no JS callback data, nothing happens: no share, no bus event and no
        // tracking.
        activity.jsNativeCallBack?.let {
            // Both statusWebView and its webView are assumed non-null here; a null page URL
            // becomes an empty string.
            val defaultUrl = activity.statusWebView!!.webView!!.url ?: ""
            val shareUrl = it.shareUrl ?: ""
            service.onShareLink(
                activity,
                ImageUtils.getBitmap(activity, R.drawable.common_ic_share_logo),
                it.shareTitle,
                it.shareDesc,
                if (TextUtils.isEmpty(shareUrl)) {
                    defaultUrl
                } else {
                    shareUrl
                },
                platform
            )

            // Tracking label per platform; any other platform maps to "" and skips the tracking
            // call below.
            val name = when (platform) {
                EPlatform.WEIXIN -> "微信"
                EPlatform.WEIXIN_FRIENDS -> "朋友圈"
                EPlatform.SINA -> "新浪"
                EPlatform.SMS -> "短信"
                EPlatform.WEIXIN_COMPANY -> "企业微信"
                else -> ""
            }
            // The bus event is posted for every platform, whether or not a tracking label exists.
            val params = hashMapOf<String, String>()
            params["id"] = activity.feedId.toString()
            BusManager.getBus()
                .post(ActionEvent(CowFeedingType.CLUE_SHARING.name, params))
            if (name.isNotEmpty()) {
                NewsTrackUtils.clickMoreItem(activity.feedId, name, "FEED")
            }
        }
    }

    private fun handleScanHistory() {
        // Logged-out users are sent to the mobile input route in dialog mode instead.
        if (User.isLogin()) {
            // Shows only when the fragment exists and is not already added, which prevents a
            // duplicate show; the red dot is recorded only in that case.
            if (historyDialog?.isAdded == false) {
                historyDialog?.also {
                    it.show(activity.supportFragmentManager, "HistoryDialog")
                }
                if (browseHistoryService?.checkShowRedDot() == true) {
                    browseHistoryService?.recoreRedDotClick()
                }
            }
        } else {
            ARouter.getInstance().build("/rrpmy/mobile/input").withBoolean("useDialog", true).navigation()
        }
    }

    private fun handleCopyLink() {
        // The copied link is the configured web base URL joined with the feed id, not the URL that
        // was shared.
        val text = CommonConfig.mRobotWebBaseUrl + "/feed/detail?id=" + activity.feedId
        if (text.isNotEmpty()) {
            ClipboardUtils.copyToClipboard(activity, text)
            Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleCollection() {
        // Taps are ignored until stateNum holds a value; a logged-out user is routed to mobile
        // input without the dialog flag.
        viewModel.stateNum.value?.let {
            if (User.isLogin()) {
                viewModel.changeCollectionState(activity.feedId.toString())
            } else {
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
            }
        }
    }

    private fun handleFontSetting() {
        // The icon is not changed here; it follows the checkFontSize observer once the view model
        // posts.
        viewModel.changeFontSizeState()
    }

    fun showDialog() {
        // initDialog must run first so the dialog and items exist. The icons are then set from the
        // current view model state, so changes made while the sheet was hidden show up.
        initDialog()
        dialog?.show()
        changeFontSizeState(viewModel.isMaxFontSize())
        changeCollectionState(viewModel.isCollected())
    }

    /**
     * Does nothing if the item or its icon view is not available yet.
     */
    private fun changeCollectionState(isCollection: Boolean) {
        if (isCollection) {
            collectionItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.common_ic_dialog_collection_checked))
        } else {
            collectionItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.common_ic_dialog_collection_unchecked))
        }
    }

    private fun changeFontSizeState(isMaxFont: Boolean) {
        if (isMaxFont) {
            // 已是最大字体，显示缩小图标
            fontItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.common_ic_adjust_font_reduce))
        } else {
            // 显示放大图标
            fontItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.common_ic_adjust_font_plus))
        }
    }
}
