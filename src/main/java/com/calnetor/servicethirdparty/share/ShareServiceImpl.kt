/*
 * Turns the share calls other modules make into ShareDialogFactory work. Each entry point first
 * resolves an Activity through activityOf and quits when none is found. It then either shows the
 * factory's dialog or shares straight to one platform. The onShareDialog overloads all reach the
 * eight-argument one, which receives false for isLight and null for the mini program when the
 * caller gives none. Mini program shares and launches skip the factory and use ServiceThirdParty's
 * WeChat objects. onScreenshotShareDialog subclasses the factory so that a configured mini program
 * replaces the plain WeChat chat share.
 */
package com.calnetor.servicethirdparty.share

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_imageloader.view.imageviewer.PhotoBrowserActivity
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.irr.rrp_api.share.IShareService
import com.calnetor.irr.rrp_api.share.ShareParamsBean
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.servicethirdparty.ServiceThirdParty

/**
 * The share service callers look up through ARouter: it shares through this module's share dialog
 * and platform code (WeChat, Weibo, SMS, mini programs). Shares need an Activity (the one the given
 * context belongs to); ServiceThirdParty must be initialised.
 */
@Route(path = "/servicethirdparty/share/service")
class ShareServiceImpl : IShareService {

    /**
     * Nothing to prepare, since the service keeps no state of its own.
     */
    override fun init(context: Context?) {
    }

    override fun onShareLink(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String, platForm: EPlatform?) {
        // No dialog here: with a platform the link goes straight to it, and a null platform ends
        // the call after the activity lookup.
        val activity = activityOf(context) ?: return
        platForm?.let { ShareDialogFactory(title, desc, iconBitmap, url, activity).share(it) }
    }

    override fun onShareDialog(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String) =
        onShareDialog(context, iconBitmap, title, desc, url, false)

    override fun onShareDialog(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String, isLight: Boolean) =
        onShareDialog(context, iconBitmap, title, desc, url, isLight, null, null)

    override fun onShareDialog(
        context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String, isLight: Boolean,
        miniProgramPath: String?, miniProgramPreviewImg: Bitmap?
    ) {
        val activity = activityOf(context) ?: return
        val factory = ShareDialogFactory(title, desc, iconBitmap, url, activity).isWhite(isLight)
        // Without a path no mini program is set, and miniProgramPreviewImg is ignored even if
        // given.
        miniProgramPath?.let { factory.setMiniProgram(it, miniProgramPreviewImg) }
        factory.getShareDialog(activity).show()
    }

    /**
     * This and the next three overloads skip the dialog and share straight to their fixed platform
     * through shareTo.
     */
    override fun onShareSms(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String?) =
        shareTo(context, iconBitmap, title, desc, url, EPlatform.SMS)

    override fun onShareWeibo(context: Context?, iconBitmap: Bitmap, title: String, desc: String, url: String) =
        shareTo(context, iconBitmap, title, desc, url, EPlatform.SINA)

    override fun onShareMoment(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String?) =
        shareTo(context, iconBitmap, title, desc, url, EPlatform.WEIXIN_FRIENDS)

    override fun onShareWechart(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String?) =
        shareTo(context, iconBitmap, title, desc, url, EPlatform.WEIXIN)

    private fun shareTo(context: Context?, iconBitmap: Bitmap?, title: String, desc: String, url: String?, platform: EPlatform) {
        val activity = activityOf(context) ?: return
        ShareDialogFactory(title, desc, iconBitmap, url, activity).share(platform)
    }

    /**
     * The activity of context: itself or the one it wraps; for a context that wraps none (an
     * activity's base context, the application) the newest open activity.
     */
    private fun activityOf(context: Context?): Activity? {
        var base = context ?: return null
        // Unwraps wrappers until an Activity appears. For example, a ContextThemeWrapper around an
        // Activity yields that Activity in one step. An Application's base is not a
        // ContextWrapper, so the loop stops there and the fallback below applies. A wrapper whose
        // base is null also stops the loop.
        while (base !is Activity && base is ContextWrapper) base = base.baseContext ?: break
        // Only a non-null context that resolves to no Activity reaches the newest-activity
        // fallback; a null context has already returned null.
        return base as? Activity ?: ActivityStackManager.getLastActivity()
    }

    /** A mini program card to a chat; without programId it is the app's own program. */
    override fun onShareProgram(context: Context?, title: String, desc: String, url: String, bitmap: Bitmap?, programPath: String, programId: String?) {
        // Needs no activity, because WeChat is called directly. The default program takes its
        // version type from wxMiniProgram's provider, while a given id uses
        // ServiceThirdParty.miniprogramType.
        if (programId == null) {
            ServiceThirdParty.wxMiniProgram.share(programPath, url, title, desc, bitmap)
        } else {
            ServiceThirdParty.getWeiXin().shareMiniProgram(programId, programPath, ServiceThirdParty.miniprogramType, url, title, desc, bitmap)
        }
    }

    /** infos: the pictures as the photo browser's JSON list. */
    override fun openSharePhotoBrowser(context: Context?, pos: Int, infos: String) {
        // The context is passed on unresolved; show() itself drops a null one.
        SharePhotoBrowserActivity.show(context, pos, GsonUtils.changeGsonToList(infos, PhotoBrowserActivity.Info::class.java))
    }

    override fun onShareDialog(context: Context?, title: String, desc: String, bitmap: Bitmap, isLight: Boolean) {
        val activity = activityOf(context) ?: return
        // No url is passed here, unlike the link dialogs; only the bitmap, title and description
        // go to the factory.
        ShareDialogFactory(title, desc, bitmap, activity).isWhite(isLight).getShareDialog(activity).show()
    }

    override fun onShareDialog(context: Context?, title: String, desc: String, filePathName: String, isLight: Boolean) {
        val activity = activityOf(context) ?: return
        // decodeFile gives null when the file is missing or not an image, so the factory may get a
        // null bitmap. The file path is set on it either way.
        val factory = ShareDialogFactory(title, desc, BitmapFactory.decodeFile(filePathName), activity).isWhite(isLight)
        factory.setShareFilePath(filePathName)
        factory.getShareDialog(activity).show()
    }

    /** The dialog with the platforms that params.config names (all without one); its mini program takes the WeChat chat share. */
    override fun onScreenshotShareDialog(params: ShareParamsBean) {
        val config = params.config
        val platforms = config?.platforms?.toList()
        val mini = config?.miniProgram
        // params.context is used as given, not run through activityOf. The subclass reroutes only
        // WEIXIN, and only when a mini program is configured: it calls onShareProgram with an
        // empty url if targetUrl is null, and with the icon as preview if the config has no
        // preview. Every other platform takes the normal share.
        val factory = object : ShareDialogFactory(params.title, params.desc, params.iconBitmap, params.targetUrl, params.context) {
            override fun share(platform: EPlatform) {
                if (platform == EPlatform.WEIXIN && mini != null) {
                    onShareProgram(params.context, params.title, params.desc, params.targetUrl ?: "", mini.miniProgramPreviewImg ?: params.iconBitmap, mini.miniProgramPath, mini.programId)
                } else {
                    super.share(platform)
                }
            }
        }.isWhite(params.isLight).setHorizontal(config?.isHorizontal ?: false)
        // Without a list the factory keeps its own platform switches. With a list, each switch is
        // set by membership: for example, [WEIXIN, SMS] turns wechatFriend and sms on and
        // wechatCircle and weibo off. Platforms outside these four have no switch.
        if (platforms != null) {
            factory.wechatFriend(EPlatform.WEIXIN in platforms).wechatCircle(EPlatform.WEIXIN_FRIENDS in platforms)
                .weibo(EPlatform.SINA in platforms).sms(EPlatform.SMS in platforms)
        }
        params.filePathName?.let { factory.setShareFilePath(it) }
        // Adapts the params' listener to the factory's callback, passing on whatever value the
        // factory reports.
        params.shareClickListener?.let { listener -> factory.setShareClickListener { listener.onShareClick(it) } }
        factory.getShareDialog(params.context).show()
    }

    /** Whether the Weibo app is installed. */
    override fun isWeiboAvailable(): Boolean =
        Utils.getContext().packageManager.getLaunchIntentForPackage("com.sina.weibo") != null

    override fun launchMiniProgram(path: String) {
        // Both launch overloads take the version type from wxMiniProgram's provider; this one
        // targets its default program.
        ServiceThirdParty.wxMiniProgram.openProgram(path)
    }

    override fun launchMiniProgram(programId: String, path: String) {
        ServiceThirdParty.wxMiniProgram.openProgram(programId, path)
    }
}
