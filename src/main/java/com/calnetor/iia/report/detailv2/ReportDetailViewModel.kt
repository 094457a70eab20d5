/*
 * Loads a report's PDF info and read authorization, records a browse-history entry and checks the
 * download permission, publishing results through LiveData that the detail screen observes. Each
 * call makes one request and posts its result with postValue, so values can arrive off the main
 * thread. The PDF info and auth requests post null on error, so observers see null before the
 * first response, after a failure, and when the response has no data. History and download
 * permission are only requested for logged-in users.
 */
package com.calnetor.iia.report.detailv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.report.common.bean.PermissionInfoBean
import com.calnetor.iia.report.common.bean.ReportAuthBean
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum

class ReportDetailViewModel : ViewModel() {

    private val apiService by lazy { createApiService() }
    private val browseHistoryService by lazy { createBrowseHistoryService() }
    private val vipService by lazy { createVipService() }

    val pdfInfoResource = MutableLiveData<ReportInfoBean?>()
    val pdfAuth = MutableLiveData<ReportAuthBean?>()
    /**
     * Stays unset when the user is logged out, because no request is made. It becomes true only
     * when hasAuth is exactly true, so null data gives false.
     */
    val openFileAuth = MutableLiveData<Boolean?>()

    fun requestReportPdfInfo(reportId: String) {
        apiService.fetchReportPdfInfo(CommonConfig.INSTANCE.adventureSubUrl, reportId, false)
            .subscribe(object : NextErrorObserver<BaseRoboBean<ReportInfoBean?>>() {
                override fun onNext(t: BaseRoboBean<ReportInfoBean?>) {
                    pdfInfoResource.postValue(t.data)
                }

                override fun onError(e: Throwable) {
                    pdfInfoResource.postValue(null)
                }
            })
    }

    fun requestPdfAuthInfo(reportId: String) {
        apiService.fetchReportAuth(CommonConfig.INSTANCE.rrpMammonSubUrl, reportId)
            .subscribe(object : NextErrorObserver<BaseRoboBean<ReportAuthBean>>() {
                override fun onNext(t: BaseRoboBean<ReportAuthBean>) {
                    pdfAuth.postValue(t.data)
                }

                override fun onError(e: Throwable) {
                    pdfAuth.postValue(null)
                }
            })
    }

    fun addHistory(reportId: String) {
        if (!User.isLogin()) return
        // The service is nullable, so nothing is sent when it is absent. The Boolean result is
        // ignored.
        browseHistoryService?.addBrowseHistory(reportId, BrowseHistoryEnum.REPORT)
            ?.subscribe(object : NextObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                }
            })
    }

    fun requestOpenFileAuth() {
        if (!User.isLogin()) return
        apiService.fetchPermissionInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, "ROBOAMS_APP_REPORT_DOWNLOAD")
            .subscribe(object: NextObserver<BaseRoboBean<PermissionInfoBean?>>(){
                override fun onNext(t: BaseRoboBean<PermissionInfoBean?>) {
                    openFileAuth.postValue(t.data?.hasAuth == true)
                }
            })
    }

}
