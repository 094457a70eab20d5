/*
 * Screen that offers a WeChat template-message subscription. onCreate first injects mTemplateId,
 * mScene and mType from the intent. Tapping subscribe then either starts the subscription through
 * IWxSubscribeService or opens a login route. A ThirdPartyLoginEvent arriving on the bus triggers
 * a bind call on an IO thread, and the screen then finishes with result 1. Bus registration lasts
 * from onCreate until onDestroy.
 */
package com.calnetor.irr.wxapi

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.Environment
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.irr.R
import com.calnetor.irr.rrp_api.login.IWxSubscribeService
import com.calnetor.irr.rrp_api.login.ThirdPartyLoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WxSubscribeActivity : BaseActivity() {

    /**
     * The service can be null when no provider is registered. Every call goes through ?., so a
     * click or event then does nothing.
     */
    private val service: IWxSubscribeService? by lazy {
        ARouter.getInstance().navigation(IWxSubscribeService::class.java)
    }

    @JvmField
    var mTemplateId: String? = null

    @JvmField
    var mScene = 1001

    /**
     * 1. 基金溢价警告
     */
    @JvmField
    var mType = 0


    override fun getContentLayoutRes(): Int {
        return R.layout.app_wx_subscribe_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so every later click or event reads the intent values, not the
        // defaults.
        ARouter.getInstance().inject(this)
        StatusBarUtils.translucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.tv_subscribe).setOnClickListener {
            try {
                if (User.isLogin()) {
                    // A missing principal name is passed as an empty string.
                    service?.doWxSubscribe(baseContext, mScene, obtainTemplateId(), UserInfoManager.getPrincipalName() ?: "")
                } else {
                    // A user who is not logged in is sent to this route instead, and nothing is
                    // subscribed.
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onSubscribeResponse(event: ThirdPartyLoginEvent) {
        event.let {
            val templateId = it.templateId
            // Events without a template id are ignored, and so are events received while logged
            // out.
            if (!templateId.isNullOrEmpty()) {
                if (User.isLogin()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Type 1 uses the fund-specific bind call; every other value uses the
                            // general one.
                            if (mType == 1) {
                                service?.setWeChartTriggerBindFromFund(event.scene, event.templateId, event.openId
                                    ?: "")
                            } else {
                                service?.setWeChartTriggerBind(event.scene, event.templateId, event.openId ?: "")
                            }
                            // setResult and finish run on the main thread, and only after the bind
                            // call returns without throwing.
                            withContext(Dispatchers.Main) {
                                setResult(1)
                                finish()
                            }
                        } catch (e: Exception) {
                            // On failure the screen stays open and no result is set.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Without an injected id, any environment other than PRD gets the test template id.
     */
    private fun obtainTemplateId() = mTemplateId ?: if(ModuleCommon.getEnvironment() != Environment.PRD) "YOUR_TEST_TEMPLATE_ID" else "YOUR_PRD_TEMPLATE_ID"
}
