/*
 * Handles scan results of the report type. It parses the scanned payload into a ReportScanBean and
 * sends its id and signature to the exchange endpoint on an IO thread. The response is handled on
 * the main thread: on success it opens ReportExchangePDFActivity with the id, the signature and
 * the returned owned points. Otherwise it shows a toast.
 */
package com.calnetor.irr.balance.points.scan.report

import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.scan.IScanIntercept
import com.calnetor.iia.module_common.scan.ScanResultBean
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent

class ReportScanIntercept : IScanIntercept {

  /**
   * Created lazily on the first doAction; if it is null, the safe calls skip the whole request
   * without any message.
   */
  private val apiService: ApiService? by lazy { ApiServiceGenerator.INSTANCE.createService(ApiService::class.java) }

  companion object {
    /**
     * The key returned by scanType, which ties this interceptor to one kind of scan.
     */
    private const val BIZ_TYPE = "POINT_RES_REPORT"
  }

  override fun doAction(result: ScanResultBean) {
    try {
      // The payload's toString() is parsed as JSON; if parsing or reading the fields throws, the
      // catch below only prints the trace and the user sees nothing.
      val bean =
        GsonUtils.changeGsonToBean<ReportScanBean>(result.data.toString(), ReportScanBean::class.java)
      // The id and signature are kept in locals so that onNext passes the activity the same values
      // that were sent to the server.
      val reportId = bean.id
      val signature = bean.signature
      apiService?.fetchReportPDFExchange1(CommonConfig.INSTANCE.rrpMammonSubUrl, reportId, signature)
        ?.compose(RxJavaUtils.observableIo())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe(object : NextErrorObserver<BaseRoboBean<ReportExchangeBean?>>() {
          override fun onError(e: Throwable) {
            e.printStackTrace()
            DyToast.toast(R.string.network_problem)
          }

          override fun onNext(t: BaseRoboBean<ReportExchangeBean?>) {
            // Only code 1 counts as success; any other code shows the server's message instead of
            // opening the screen.
            if (t.code == 1) {
              val intent = Intent(ActivityLifecycle.getLastActivity(), ReportExchangePDFActivity::class.java)
              intent.putExtra("report_id", reportId)
              intent.putExtra("signature", signature)
              // If data or ownPoints is missing, 0 is passed, and the activity then shows zero
              // points.
              intent.putExtra("points", t.data?.ownPoints ?: 0L)
              // If no activity is current at this point, the safe call skips the launch.
              ActivityLifecycle.getLastActivity()?.startActivity(intent)
            } else {
              DyToast.toast(t.message)
            }
          }
        })
    } catch (e: Exception) {
      // Only errors thrown while parsing or building the request reach here; failures after
      // subscription go to onError and show the network toast.
      e.printStackTrace()
    }
  }

  override fun check(data: Any?): Boolean {
    // Accepts any non-null data without checking its content, so a payload of the wrong shape only
    // fails later, inside doAction.
    return data != null
  }

  override fun scanType(): String {
    return BIZ_TYPE
  }

}
