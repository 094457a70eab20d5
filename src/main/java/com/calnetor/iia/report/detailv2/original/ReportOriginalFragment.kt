/*
 * Shows a report's original PDF in the PDF reader and, once a logged-in user's download finishes,
 * saves it to the local PDF store. The report id comes from the arguments set by newInstance. When
 * the fragment becomes visible, onVisible fetches the report info, keeps it in reportInfo and
 * passes its downloadUrl to setPdfUrl. The reader's later onDownloadCompleted callback reuses that
 * stored info for the save. The ViewModel is taken from the hosting activity, so every fragment of
 * that activity shares it.
 */
package com.calnetor.iia.report.detailv2.original

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.detailv2.ReportDetailViewModel
import com.calnetor.iia.report.utils.ReportTrackUtils
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.report.LocalPDFService
import com.calnetor.pdf.main.PdfReaderFragment

class ReportOriginalFragment : PdfReaderFragment() {
    /**
     * Resolved through ARouter on first use, and every call on it is a safe call, so if it is null
     * the save is skipped.
     */
    private val pdfService by lazy { ARouter.getInstance().navigation(LocalPDFService::class.java) }
    private val apiService by lazy {
        ApiServiceGenerator.createService(ReportServiceKt::class.java)
    }
    /**
     * Set only by a successful fetch in onVisible and null until then, so onDownloadCompleted does
     * nothing before the info arrives.
     */
    private var reportInfo: ReportInfoBean? = null
    private val viewModel by lazy {
        activity?.let { ViewModelProvider(it).get(ReportDetailViewModel::class.java) }
    }

    companion object {
        fun newInstance(reportId: Long): ReportOriginalFragment {
            val fragment = ReportOriginalFragment()
            val arg = Bundle()
            arg.putLong("reportId", reportId)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Null when the fragment has no arguments; if the bundle lacks the key, getLong gives 0.
     */
    private val reportId by lazy { arguments?.getLong("reportId") }

    fun getReportInfo() = reportInfo

    override fun onVisible(userVisibleHint: Boolean) {
        val reportId = reportId ?: return
        if (!userVisibleHint) {
            return
        }
        // already loaded for this report
        reportInfo?.articleId?.apply {
            // Example: with reportInfo for article 42 and reportId 42, the fetch is skipped, so a
            // fragment that becomes visible again does not reload; a different id starts a new
            // request.
            if (reportInfo?.articleId?.toLong() == reportId) {
                return
            }
        }
        apiService.fetchReportPdfInfoNew(CommonConfig.INSTANCE.adventureSubUrl, reportId)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<BaseRoboBean<ReportInfoBean?>>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: BaseRoboBean<ReportInfoBean?>) {
                        // A response without data leaves the previous reportInfo and PDF URL
                        // untouched.
                        t.data?.apply {
                            reportInfo = this
                            setPdfUrl(this.downloadUrl)
                        }
                    }
                })
    }

    override fun onDownloadCompleted(pdfUrl: String) {
        // Runs only when report info has been loaded and a user is logged in; otherwise the
        // downloaded file is not saved.
        reportInfo?.takeIf { User.isLogin() }?.apply {
            pdfService?.savePDF(articleId, BrowseHistoryEnum.REPORT.type, articleTitle,
                    articleSource, publishTime, publishTime, downloadUrl
                    , UserInfoManager.getPrincipalName() ?: "")
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextObserver<Boolean>() {
                        // Shows a confirmation that the item was favorited, then tracks it with
                        // the title from the shared ViewModel, or an empty string when there is
                        // none.
                        override fun onNext(next: Boolean) {
                            context?.let { Toast.makeText(it, "已收藏", Toast.LENGTH_SHORT).show() }
                            ReportTrackUtils.clickOriginalPdfFavorite(reportId, viewModel?.pdfInfoResource?.value?.articleTitle ?: "")
                        }
                    })
        }
    }

}
