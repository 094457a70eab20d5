/*
 * Shows a live room in a web view, first unsigned and then reloaded with a signed viewer URL once
 * a sign arrives from the view model. A sign is requested at creation if the user is logged in,
 * and again on each bus login event. On destroy the activity unregisters from the bus and reports
 * time spent and network kind to the tracking service.
 */
package com.calnetor.irr.balance.live

import android.os.Bundle
import java.net.URLEncoder

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.net.NetUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.rrp_api.track.ITrackService

class LiveMainActivity : DefaultX5WebViewActivity() {
    companion object {
        private const val HOST_URL = "https://live.polyv.cn/watch/"
        private const val DEFAULT_LIVE_ID = "2032433"
    }
    @Autowired
    @JvmField
    var roomId: String? = DEFAULT_LIVE_ID

    private val viewModel: LiveMainViewModel by viewModels()

    private var startTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so roomId is already set when the base activity starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)
        initData()
    }

    override fun initUrl(): String {
        // A null roomId falls back to the default id, giving HOST_URL followed by 2032433.
        return HOST_URL + (roomId?: DEFAULT_LIVE_ID)
    }

    private fun initData() {
        viewModel.signResource.observe(this, {
            // Null or empty signs are ignored; otherwise every query value except ts is
            // URL-encoded as UTF-8, and a null nickname is sent as an empty string.
            if (!it.isNullOrEmpty()) {
                val url = HOST_URL + (roomId?: DEFAULT_LIVE_ID) + "?sign=${URLEncoder.encode(it, "UTF-8")}&userid=${URLEncoder.encode("${User.INSTANCE.accountBean.userId}", "UTF-8")}&ts=${IiaTimeManager.INSTANCE.serverTimeStamp}&nickname=${URLEncoder.encode(viewModel.formatUsername() ?: "", "UTF-8")}&avatar=${URLEncoder.encode("${viewModel.formatUserHeader()}", "UTF-8")}"
                statusWebView?.loadUrl(url)
            }
        })
        // Logged-out users get no sign here; onLoginReceived requests it after login.
        if (User.INSTANCE.isLogin) {
            viewModel.fetchLiveSignInfo()
        }
    }

    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        viewModel.fetchLiveSignInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
        ARouter.getInstance().navigation(ITrackService::class.java)?.let { trackService ->
            val params = hashMapOf<String, Any>()
            // Milliseconds since this activity object was constructed.
            params["cost"] = System.currentTimeMillis() - startTime
            // Any connection other than Wi-Fi is reported as 4G.
            params["networkType"] = if (NetUtils.isWifi(baseContext)) {"WIFI"} else {"4G"}
            trackService.trackCalculate(baseContext, "B_0_2_12", params)
        }
    }
}
