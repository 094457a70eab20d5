package com.calnetor.servicethirdparty

import android.content.Context
import androidx.annotation.DrawableRes
import com.calnetor.servicethirdparty.feedback.FeedBack
import com.calnetor.servicethirdparty.feedback.IFeedbackInfo
import com.calnetor.servicethirdparty.sina.Sina
import com.calnetor.servicethirdparty.sms.Sms
import com.calnetor.servicethirdparty.weixin.WeiXin
import com.calnetor.servicethirdparty.weixin.program.WxMiniProgram

/**
 * The third-party services: WeChat (sign-in, sharing, mini programs), Weibo and SMS sharing, and
 * customer feedback. init must run first; initFeedBack before getFeedBack.
 */
object ServiceThirdParty {

    private var weiXin: WeiXin? = null
    private var feedBack: FeedBack? = null
    private val sina = Sina()
    private val sms = Sms()
    private var miniProgram: WxMiniProgram? = null

    /** The app's icon for shared links. */
    @DrawableRes
    var shareIconRes: Int = 0

    /** Version of the mini programs to open: 0 release, 1 test, 2 preview. */
    var miniprogramType: Int = 0

    fun init(context: Context, weiXinAppId: String, miniProgramId: String, @DrawableRes shareIcon: Int) {
        val wx = WeiXin(context.applicationContext ?: context, weiXinAppId)
        weiXin = wx
        miniProgram = WxMiniProgram(wx, miniProgramId) { miniprogramType }
        shareIconRes = shareIcon
    }

    fun initFeedBack(context: Context, appKey: String, info: IFeedbackInfo, @DrawableRes notificationIconId: Int) {
        feedBack = FeedBack(context, appKey, info, notificationIconId)
    }

    fun getWeiXin(): WeiXin = weiXin ?: throw IllegalStateException("ServiceThirdParty.init has not run")

    val wxMiniProgram: WxMiniProgram
        get() = miniProgram ?: throw IllegalStateException("ServiceThirdParty.init has not run")

    fun getSina(): Sina = sina

    fun getSms(): Sms = sms

    fun getFeedBack(): FeedBack = feedBack ?: throw IllegalStateException("ServiceThirdParty.initFeedBack has not run")
}
