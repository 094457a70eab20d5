/*
 * Hosts a XiaoE web page opened through the router path, with its URL arriving as the pageUrl
 * extra. onCreate injects and URL-decodes pageUrl, then initializes the XiaoE SDK. In a lifecycle
 * coroutine it fetches a token before building the web view, so the page is only shown after that
 * request returns or fails. The built XiaoEWeb instance is shared state: the lifecycle callbacks,
 * the title bar buttons and goBack all act on it and skip it while it is still null.
 * JsBridgeHandler receives page events, sharing to WeChat with a downloaded image or showing the
 * page title.
 */
package com.calnetor.irr.balance.mall.touyanquan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.beans.XiaoETokenBean
import com.calnetor.irr.rrp_api.share.IShareService
import com.xiaoe.shop.webcore.core.XEToken
import com.xiaoe.shop.webcore.core.XiaoEWeb
import com.xiaoe.shop.webcore.core.bridge.JsBridgeListener
import com.xiaoe.shop.webcore.core.bridge.JsCallbackResponse

import kotlinx.coroutines.launch

import org.json.JSONObject

@Route(path = "/irrapp/community/live")
class TouyanquanLiveActivity : BaseActivity() {
    /**
     * Filled by the token request in initXiaoETong. It stays null if that request throws, and
     * jumpXiaoETong then syncs a token whose key and value are null.
     */
    private var xeToken: XiaoETokenBean? = null

    private var xiaoEWebInstance: XiaoEWeb? = null

    /**
     * Set by the injector from the intent's pageUrl string extra; JvmField exposes a plain field
     * so the injector can assign it directly.
     */
    @Autowired
    @JvmField
    var pageUrl: String? = null

    private val appId = "YOUR_XIAOE_APP_ID"
    private val sdkId = "YOUR_XIAOE_SDK_ID"

    /**
     * Created on first use, which is the token request inside the coroutine.
     */
    private val api: ApiService by lazy {
        ApiServiceGenerator.createService(ApiService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before decoding, since injection is what copies pageUrl from the intent extras.
        ARouter.getInstance().inject(this)
        try {
            // Percent-escapes are turned back into characters; an exception is printed and leaves
            // pageUrl as injected.
            pageUrl = Uri.decode(pageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initView()
    }

    override fun getContentLayoutRes(): Int {
        // The page layout is not set here; jumpXiaoETong adds it with addContentView once the
        // token request has finished.
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web instance follows the activity lifecycle; these forwards do nothing until
        // jumpXiaoETong has built it.
        xiaoEWebInstance?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        xiaoEWebInstance?.onResume()
    }

    override fun onPause() {
        super.onPause()
        xiaoEWebInstance?.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        xiaoEWebInstance?.onActivityResult(requestCode, resultCode, data)
    }

    private fun initView() {
        initXiaoETong()
    }

    private fun initXiaoETong() {
        // The SDK is initialized with the X5 web view type before the XiaoEWeb.with builder runs
        // in jumpXiaoETong.
        XiaoEWeb.init(Utils.getContext(), appId, sdkId, XiaoEWeb.WebViewType.X5)
        // lifecycleScope ties the token request to the activity, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                val fetchXiaoETongToken = api.fetchXiaoETongToken(CommonConfig.INSTANCE.rrpMammonSubUrl)
                xeToken = fetchXiaoETongToken.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the token request succeeded; with a null or blank URL this class
            // adds no content view.
            if (!pageUrl.isNullOrBlank()) {
                jumpXiaoETong(pageUrl!!)
            }
        }
    }

    private fun goBack() {
        xiaoEWebInstance?.let {
            // Navigates back inside the web history first, finishing the activity only when the
            // page cannot go back.
            if (it.canGoBack()) {
                xiaoEWebInstance?.handlerBack()
            } else {
                finish()
            }
        }
    }

    private fun jumpXiaoETong(url: String) {
        // Inflated without a parent, so the root's XML layout params are dropped; explicit
        // MATCH_PARENT params are passed to addContentView instead.
        val contentView: ViewGroup =
            LayoutInflater.from(this).inflate(R.layout.balance_activity_xiao_e_tong_detail_layout, null, false) as ViewGroup
        // The web view is attached into this container by setWebParent below.
        val frameLayout: LinearLayout = contentView.findViewById(R.id.fl_content)
        addContentView(
            contentView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val titleBar: DYTitleBar = contentView.findViewById(R.id.common_title_bar)


        titleBar.setLeftButtonClickListener {
            goBack()
        }
        titleBar.setRightButtonClickListener {
            xiaoEWebInstance?.share()
        }

        // The chain configures the web view, attaches it into fl_content and loads url; its result
        // becomes the shared instance.
        xiaoEWebInstance =
            XiaoEWeb.with(this).setInjectJsBridgeWhenBridgeLoaded(true).setWebParent(frameLayout).useDefaultUI()
                .useDefaultTopIndicator().buildWeb().loadUrl(url)
        // Pushes the fetched key and value into the web session; both are null when the fetch
        // failed.
        xiaoEWebInstance?.sync(XEToken(xeToken?.tokenKey, xeToken?.tokenValue))
        // The handler gets contentView so it can find the title bar when the page reports its
        // title.
        xiaoEWebInstance?.setJsBridgeListener(JsBridgeHandler(contentView, this))
    }

    /**
     * A nested, not inner, class: it reaches the activity and its views only through the two
     * constructor arguments.
     */
    class JsBridgeHandler(val view: ViewGroup, val activity: BaseActivity) : JsBridgeListener {
        override fun onJsInteract(actionType: Int, response: JsCallbackResponse) {
            when (actionType) {
                // the page asks to share: load the image, then share to WeChat
                1 -> {
                    // A missing key makes get throw JSONException and a non-string value makes the
                    // cast throw ClassCastException, so no share happens.
                    val json = JSONObject(response.responseData)
                    val shareImage = json.get("share_image") as String
                    val shareTitle = json.get("share_title") as String
                    val shareUrl = json.get("share_link") as String
                    val shareDesc = json.get("share_content") as String

                    // The image is cached on disk as source data but not kept in memory; if the
                    // load fails, onResourceReady never runs and nothing is shared.
                    Glide.with(activity).asBitmap().load(shareImage).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // The share service is looked up through the router; when it
                                // returns null the share is skipped.
                                val shareService = ARouter.getInstance().navigation(IShareService::class.java)
                                shareService?.onShareWechart(activity, resource, shareTitle, shareDesc, shareUrl)
                            }

                            // Nothing here keeps the bitmap, so there is nothing to release.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }
                // the page reports its title
                4 -> {
                    // Null titles are ignored; other action types fall through the when without
                    // effect.
                    if (response.responseData != null) {
                        val titleBar: DYTitleBar = view.findViewById(R.id.common_title_bar)
                        titleBar.setTitleText(response.responseData)
                    }
                }
            }
        }
    }
}
