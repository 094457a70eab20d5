/*
 * Gates the high-end page behind a promise: queryAlertInfo loads the page at once when a stored
 * flag says the user agreed, and otherwise fetches the promise's text into alertInfoLive.
 * agreeAuto stores that flag through SPUtils, and queryInfo fetches the page and spreads its four
 * parts over the banner, icon and section LiveData. Both requests run on an IO thread and report
 * on the main thread, and in both a network error or an unsuccessful or empty answer ends in
 * failLive.
 */
package com.calnetor.modulehighpoint.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.modulehighpoint.common.bean.CommonBannerBean
import com.calnetor.modulehighpoint.common.bean.HighPointBean
import com.calnetor.modulehighpoint.common.bean.IconItemBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The high-end page: the qualified-investor promise the user must agree to first, then the
 * page's banners, icons and product sections from the server.
 */
class HighPointViewModel : ViewModel() {

    /** The promise's text, each time it must be shown. */
    val alertInfoLive = MutableLiveData<String>()
    /**
     * These four are set together on each successful page load, each to an empty list when the
     * server leaves its part out, so observers never receive null.
     */
    val bannerTopLive = MutableLiveData<List<CommonBannerBean.BannerShowItem>>()
    val bannerBottomLive = MutableLiveData<List<CommonBannerBean.BannerShowItem>>()
    val iconLive = MutableLiveData<List<IconItemBean>>()
    val listLive = MutableLiveData<List<HighPointBean>>()
    /** A failed page request. */
    val failLive = MutableLiveData<Throwable>()

    /**
     * Holds the text of the last successful agreement request; only this class can change it.
     */
    var content: String = ""
        private set

    /**
     * Built on first use, so no service exists until a request runs.
     */
    private val api by lazy { ApiServiceGenerator.createService(Api::class.java) }

    /**
     * Read on each access, so a changed gateway URL applies to the next request; encoded = true on
     * the path keeps its slashes unescaped.
     */
    private val subUrl: String get() = CommonConfig.gateWayBaseUrl + "/rrp_highend/mobile"

    /**
     * Gives false when the key was never written; the cast relies on the stored value being a
     * Boolean.
     */
    fun hasAgree(): Boolean = SPUtils.getInstance().get(Utils.getContext(), KEY_AGREE, false, ModuleCommon) as Boolean

    /** Records that the user agreed to the promise. */
    fun agreeAuto() {
        // Same key and storage group as hasAgree, so the next queryAlertInfo skips the promise and
        // loads the page directly.
        SPUtils.getInstance().put(Utils.getContext(), KEY_AGREE, true, ModuleCommon)
    }

    /** Loads the page once the promise is agreed, else asks for the promise to show. */
    fun queryAlertInfo() {
        // Example: agreed on an earlier visit, so no agreement request is sent and alertInfoLive
        // stays untouched.
        if (hasAgree()) {
            queryInfo()
            return
        }
        api.fetchAgreement(subUrl)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRrpBean<String>>() {
                override fun onNext(bean: BaseRrpBean<String>) {
                    val text = bean.data
                    // A failure flag or a missing text both count as errors; the server's message,
                    // or an empty one, becomes the exception message.
                    if (!bean.isSuccess || text == null) {
                        failLive.value = IllegalStateException(bean.message ?: "")
                        return
                    }
                    // content is set before posting, so an observer of alertInfoLive can read the
                    // same text from content.
                    content = text
                    alertInfoLive.value = content
                }

                override fun onError(e: Throwable) {
                    failLive.value = e
                }
            })
    }

    /**
     * Loads the page whatever the agreement flag says; the list's pull-to-refresh calls it
     * directly.
     */
    fun queryInfo() {
        api.fetchHome(subUrl)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRrpBean<HomeBean>>() {
                override fun onNext(bean: BaseRrpBean<HomeBean>) {
                    val home = bean.data
                    // Same rule as the agreement: an unsuccessful answer or missing data goes to
                    // failLive.
                    if (!bean.isSuccess || home == null) {
                        failLive.value = IllegalStateException(bean.message ?: "")
                        return
                    }
                    // Posted one by one, so observers of the different LiveData are called in this
                    // order on the main thread.
                    bannerTopLive.value = home.topBanners.orEmpty()
                    bannerBottomLive.value = home.bottomBanners.orEmpty()
                    iconLive.value = home.icons.orEmpty()
                    listLive.value = home.sections.orEmpty()
                }

                override fun onError(e: Throwable) {
                    failLive.value = e
                }
            })
    }

    /** The page as the server answers it. */
    data class HomeBean(
        val topBanners: List<CommonBannerBean.BannerShowItem>? = null,
        val bottomBanners: List<CommonBannerBean.BannerShowItem>? = null,
        val icons: List<IconItemBean>? = null,
        val sections: List<HighPointBean>? = null
    )

    interface Api {
        /**
         * The subServer segment carries the gateway path, giving e.g. gateway +
         * "/rrp_highend/mobile/highend/agreement".
         */
        @GET("{subServer}/highend/agreement")
        fun fetchAgreement(@Path(value = "subServer", encoded = true) subServer: String): Observable<BaseRrpBean<String>>

        @GET("{subServer}/highend/home")
        fun fetchHome(@Path(value = "subServer", encoded = true) subServer: String): Observable<BaseRrpBean<HomeBean>>
    }

    companion object {
        /**
         * Preference key of the agreement flag; renaming it makes every user see the promise
         * again.
         */
        private const val KEY_AGREE = "high_point_agree"
    }
}
