/*
 * Builds and drives a bottom "more" menu for a news detail screen, with a first row of five share
 * targets and a second row of history, collection, copy-link and font items. The dialog and its
 * items are created once, on the first showDialog call, and reused afterwards. Each showDialog
 * call refreshes the font icon and asks the view model for the collection state, and a LiveData
 * observer then redraws the collection icon. Share items read title, description and URL from the
 * activity's JS callback and pass them to a share service found through ARouter, then record a
 * tracking event.
 */
package com.calnetor.iia.news.detail

import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.module_common.view.dialog.bottom.BottomDialog
import com.calnetor.iia.module_common.view.dialog.bottom.BottomGridViewBuilder
import com.calnetor.iia.news.R
import com.calnetor.iia.news.utils.NewsTrackUtils
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.share.IShareService

/**
 * Everything here, from the view model and fragment manager to the icons and toasts, works through
 * the one activity passed in, so an instance must not outlive that activity.
 */
class MoreDialogWrapper (private val activity: NewsDetailActivity) {

    /**
     * Stays null until initDialog has run, and initDialog uses that to build the dialog only once.
     */
    private var dialog: BottomDialog? = null

    /**
     * These two items are kept as fields so that their icons can be swapped in place after the
     * dialog is already built.
     */
    private var collectionItem: BottomGridViewBuilder.GridItem? = null
    private var fontItem: BottomGridViewBuilder.GridItem? = null

    /**
     * Backing lists for the first row (share targets) and the second row (tools).
     */
    private var items: MutableList<BottomGridViewBuilder.GridItem>? = null
    private var items2: MutableList<BottomGridViewBuilder.GridItem>? = null

    private val service: IShareService by lazy { ARouter.getInstance().navigation(IShareService::class.java) }
    /**
     * Nullable, and every use is a safe call, so a missing service shows the plain history icon
     * and skips the red-dot bookkeeping.
     */
    private val browseHistoryService :BrowseHistoryService? by lazy { ARouter.getInstance().navigation(BrowseHistoryService::class.java) }
    /**
     * Scoped to the activity, so this wrapper shares the same view model instance as anything else
     * that asks the activity for it.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity).get(NewsDetailViewModel::class.java)
    }
    /**
     * Resolved once and reused; handleScanHistory checks isAdded so this single instance is not
     * shown twice.
     */
    private val historyDialog : DialogFragment? by lazy {
         ARouter.getInstance().build("/rrpmy/browse/history/dialog").navigation() as DialogFragment?
    }


    private fun initDialog() {
        if (dialog == null) {
            items = ArrayList()
            items?.add(object : BottomGridViewBuilder.GridItem(
                    "微信", R.drawable.servicethirdparty_view_wechat_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN)
                }
            })
            items?.add(object : BottomGridViewBuilder.GridItem(
                    "朋友圈", R.drawable.servicethirdparty_view_circle_white) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN_FRIENDS)
                }
            })
            items?.add(object : BottomGridViewBuilder.GridItem(
                    "微博", R.drawable.servicethirdparty_view_micro_blog_white) {
                override fun action() {
                    handleShare(EPlatform.SINA)
                }
            })
            items?.add(object : BottomGridViewBuilder.GridItem(
                    "企业微信", R.drawable.servicethirdparty_ic_wx_company) {
                override fun action() {
                    handleShare(EPlatform.WEIXIN_COMPANY)
                }
            })
            items?.add(object : BottomGridViewBuilder.GridItem(
                    "短信", R.drawable.servicethirdparty_ic_share_message) {
                override fun action() {
                    handleShare(EPlatform.SMS)
                }
            })

            items2 = ArrayList()
            // The icon is fixed when the dialog is built, so later shows of the cached dialog keep
            // whichever red-dot state was read here.
            val draw : Int
            if(browseHistoryService?.checkShowRedDot() == true){
                draw = R.drawable.common_ic_scan_history_with_dot
            }else{
                draw = R.drawable.common_ic_scan_history
            }
            items2?.add(object : BottomGridViewBuilder.GridItem("浏览记录",draw) {
                override fun action() {
                    handleScanHistory()
                }
            })

            // Starts unchecked; the checkCollection observer switches it once the view model
            // reports the real state.
            collectionItem = object : BottomGridViewBuilder.GridItem(
                    "收藏", R.drawable.common_ic_dialog_collection_unchecked) {
                override fun action() {
                    handleCollection()
                }
            }

            items2!!.add(collectionItem!!)

            items2?.add(object : BottomGridViewBuilder.GridItem(
                    "复制链接", R.drawable.common_ic_copy_link) {
                override fun action() {
                    // The link is built from the configured base URL and the activity's news id,
                    // not from the URL currently shown in the web view.
                    val url = CommonConfig.mRobotWebBaseUrl + "/information/news/" + activity.mNewsId
                    if (!TextUtils.isEmpty(url)) {
                        ClipboardUtils.copyToClipboard(activity, url)
                        Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                    }
                }
            })

            fontItem = object : BottomGridViewBuilder.GridItem("调整字体", R.drawable.common_ic_adjust_font_plus) {
                override fun action() {
                    // The state is toggled first, so the icon reflects the new state: if the
                    // toggle reaches the maximum size, the icon becomes the reduce glyph.
                    viewModel.changeFontSizeState()
                    changeFontSizeState(viewModel.isMaxFontSize())
                }
            }

            items2!!.add(fontItem!!)

            // With at most five cells per row, the five share items fill exactly one row.
            dialog = BottomDialog(activity)
            dialog?.setContentView(
                    BottomGridViewBuilder.Builder()
                            .setIconSize(ScreenUtils.dp2px(40.0f))
                            .setMaxCountInRow(5)
                            .setBackgroundRes(R.drawable.common_rect_solid_w1_corners_top_4)
                            .setContainerPadding(ScreenUtils.dp2px(15.0f))
                            .setFirstRow(items!!)
                            .setSecondRow(items2!!)
                            .setButtonBackgroundColorRes(R.color.color_W1)
                            .setButtonTextColorRes(R.color.color_H5)
                            .setButtonText("取消")
                            .attach(dialog!!))

            // Registered only inside the build branch, so one observer exists per wrapper, bound
            // to the activity's lifecycle; null values are ignored.
            viewModel.checkCollection.observe(activity, Observer {
                it?.let {
                    changeCollectionState(it.success)
                }
            })
        }
    }

    /**
     * Does nothing when the activity has no JS callback. Otherwise, a page-supplied share URL
     * wins, and an empty one falls back to the web view's current URL.
     */
    private fun handleShare(platform: EPlatform) {
        val jsNativeCallBack = activity.getJsNativeCallBack()
        if (jsNativeCallBack != null) {
            val webView = activity.statusWebView!!.webView
            var url = webView!!.url
            val shareUrl = jsNativeCallBack.getShareUrl()
            service.onShareLink(activity,
                    ImageUtils.getBitmap(activity, R.drawable.common_ic_share_logo),
                    jsNativeCallBack.getShareTitle(),
                    jsNativeCallBack.getShareDesc(),
                    if (TextUtils.isEmpty(shareUrl)) url else shareUrl, platform)

            // Tracking labels differ from the menu labels for SINA. Any other platform maps to an
            // empty string, which skips tracking.
            val keyName = when (platform) {
                EPlatform.WEIXIN -> "微信"
                EPlatform.WEIXIN_FRIENDS -> "朋友圈"
                EPlatform.SINA -> "新浪"
                EPlatform.SMS -> "短信"
                EPlatform.WEIXIN_COMPANY -> "企业微信"
                else -> ""
            }
            if (!TextUtils.isEmpty(keyName)) {
                // The share has already been sent at this point, so an exception from the id
                // conversion or the tracking call is only printed.
                try {
                    NewsTrackUtils.clickMoreItem(activity.mNewsId.toLong(),keyName,"NEWS")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun handleScanHistory(){
        if(User.isLogin()){
            // A false comparison also excludes the case where the router returned no fragment.
            if (historyDialog?.isAdded == false) {
                historyDialog?.show(activity.supportFragmentManager, "HistoryDialog")
                // The red-dot click is recorded only when the dialog actually opens.
                if (browseHistoryService?.checkShowRedDot() == true) {
                   browseHistoryService?.recoreRedDotClick()
                }
            }

        }else{
            // Signed-out users are sent to the login route with useDialog set. The collection
            // action uses the same route without that flag.
            ARouter.getInstance()
                    .build("/rrpmy/mobile/input")
                    .withBoolean("useDialog", true)
                    .navigation()
        }
    }

    /**
     * Signed-in users get a collection toggle for the current news id, and the resulting LiveData
     * update redraws the icon.
     */
    private fun handleCollection(){
        if (User.isLogin()) {
            //已登录操作
            viewModel.changeCollectionState(activity.mNewsId)
        } else {
            //未登陆
            ARouter.getInstance()
                    .build("/rrpmy/mobile/input")
                    .navigation()
        }

    }


    /**
     * The dialog must be built before the icon refresh and the collection request, because both
     * update the item fields set in initDialog.
     */
    fun showDialog() {
        initDialog()
        dialog?.show()
        changeFontSizeState(viewModel.isMaxFontSize())
        viewModel.checkCollectionState(activity.mNewsId)
    }


    /**
     * Switches between the checked and unchecked collection drawables. It has no effect until the
     * item and its icon view exist.
     */
    private fun changeCollectionState(isCollection: Boolean) {
        if (isCollection) {
            collectionItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(
                    activity, R.drawable.common_ic_dialog_collection_checked))
        } else {
            collectionItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(
                    activity, R.drawable.common_ic_dialog_collection_unchecked))
        }
    }

    /**
     * Shows the reduce icon at maximum font size and the plus icon otherwise, so the icon always
     * names the next action.
     */
    private fun changeFontSizeState(isMaxFont: Boolean) = if (isMaxFont) {
        fontItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(
                activity, R.drawable.common_ic_adjust_font_reduce))
    } else {
        fontItem?.iconView?.setImageDrawable(ContextCompat.getDrawable(
                activity, R.drawable.common_ic_adjust_font_plus))
    }
}
