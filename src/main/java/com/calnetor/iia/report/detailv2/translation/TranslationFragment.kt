/*
 * Shows a report's translated PDF inside the PDF reader. When the fragment becomes visible, it
 * fetches the report's PDF info for the reportId in its arguments. It then hands the E2C download
 * URL to the reader, or shows translating tips when there is none. When a download completes and
 * the user is logged in, the report is saved through the local PDF service, a toast is shown and a
 * tracking event is sent. reportInfo links the two steps: saving only happens once the fetch has
 * filled it.
 */
package com.calnetor.iia.report.detailv2.translation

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

class TranslationFragment : PdfReaderFragment() {

    private val pdfService by lazy { ARouter.getInstance().navigation(LocalPDFService::class.java) }

    private val apiService by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }

    var reportInfo: ReportInfoBean? = null

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments. If first
     * read while detached, lazy caches null for good.
     */
    private val viewModel: ReportDetailViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(ReportDetailViewModel::class.java) }
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val reportId by lazy { arguments?.getLong("reportId") }

    override fun onVisible(userVisibleHint: Boolean) {
        // Skips the fetch when the loaded info already matches the id. For example, with reportId
        // 42 and no info yet, null != 42 triggers a fetch; once articleId 42 is loaded, later
        // visibility changes do nothing.
        if (userVisibleHint && reportId != null && reportInfo?.articleId?.toLong() != reportId) {
            apiService.fetchReportPdfInfoNew(CommonConfig.INSTANCE.adventureSubUrl, reportId!!)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextErrorObserver<BaseRoboBean<ReportInfoBean?>>() {
                        override fun onNext(infoBean: BaseRoboBean<ReportInfoBean?>) {
                            // When data is null, reportInfo is left unchanged, so the next
                            // visibility change fetches again.
                            if (infoBean.data != null) {
                                reportInfo = infoBean.data
                                if (reportInfo?.downloadUrlE2C != null) setPdfUrl(reportInfo?.downloadUrlE2C)
                                else showTranslatingTips()
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    override fun onDownloadCompleted(pdfUrl: String?) {
        // Both the loaded info and a logged-in user are required before the report is saved.
        if (reportInfo != null && User.isLogin()) {
            pdfService?.savePDF(reportInfo!!.articleId, BrowseHistoryEnum.REPORT.type, reportInfo!!.articleTitle, reportInfo!!.articleSource,
                    reportInfo!!.publishTime, reportInfo!!.publishTime, reportInfo!!.downloadUrlE2C!!, UserInfoManager.principalName
                    ?: "")
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextObserver<Boolean>() {
                        override fun onNext(aBoolean: Boolean) {
                            Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show()
                            // The title comes from the activity's shared ViewModel rather than
                            // reportInfo, with an empty string when it has not loaded.
                            ReportTrackUtils.clickOriginalPdfFavorite(reportId, viewModel?.pdfInfoResource?.value?.articleTitle
                                    ?: "")
                        }
                    })
        }
    }

    companion object {
        /**
         * Stores the id under the key that reportId reads back.
         */
        fun newInstance(reportId: Long): TranslationFragment {
            val fragment = TranslationFragment()
            val bundle = Bundle()
            bundle.putLong("reportId", reportId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
