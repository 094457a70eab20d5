/*
 * Shows one report, chosen by id, across tabs that ReportTabWrapper manages, and backs a bottom
 * action dialog for sharing, collecting, font size and opening files. onCreate injects the routed
 * id, falling back to a string "id" extra. It then registers on the bus and builds the views
 * before requesting data, so the LiveData observers exist before ReportDetailViewModel responses
 * arrive. The IShare getters read their values from whichever ReportSummaryFragment,
 * ReportOriginalFragment or TranslationFragment the fragment manager currently holds. Login events
 * repeat the data requests, and onDestroy adds a history entry and unregisters from the bus.
 */
package com.calnetor.iia.report.detailv2

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.iia.module_common.IModule
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.guide.SimpleGuideManager
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.dialog.bottom.CommonBottomDialogWrapper
import com.calnetor.iia.module_common.view.dialog.bottom.IShare
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.Report
import com.calnetor.iia.report.detailv2.original.ReportOriginalFragment
import com.calnetor.iia.report.detailv2.summary.ReportSummaryFragment
import com.calnetor.iia.report.detailv2.summary.ReportSummaryViewModel
import com.calnetor.iia.report.detailv2.translation.TranslationFragment
import com.calnetor.iia.report.utils.ReportTrackUtils

@PageTracking(moduleId = 12, pageId = 3, pageName = "研报详情页")
class ReportDetailActivity : BaseTitleActivity(), ReportTabHost, IShare {

    /**
     * Filled by ARouter injection in onCreate; a value of 0 or below is treated as missing, and
     * the "id" extra is tried instead.
     */
    @JvmField
    @Autowired
    var reportId: Long = 0

    private val viewModel: ReportDetailViewModel by viewModels()
    private val summaryViewModel: ReportSummaryViewModel by viewModels()

    private var tabWrapper: ReportTabWrapper? = null
    private var dialogWrapper: CommonBottomDialogWrapper? = null
    private val salesService by lazy {
        ARouter.getInstance().navigation(ISalesService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        // A non-numeric "id" extra makes toLong throw. The exception is caught, reportId keeps its
        // earlier value (for example 0), and loading continues with that id.
        if (reportId <= 0) {
            try {
                intent.getStringExtra("id")?.toLong()?.let {
                    reportId = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initView()
        initData()
    }

    override fun getContentLayoutRes() = R.layout.rrp_report_activity_report_detail

    private fun initView() {
        // The right title button opens the dialog and tracks the click with the report title, or
        // with an empty string if pdf info has not loaded yet.
        mTitleBar?.rightButton?.let {
            RxJavaUtils.viewClick(it) {
                onBottomDialog()
                val name = viewModel.pdfInfoResource.value?.articleTitle ?: ""
                ReportTrackUtils.clickReportDetailMore(reportId,name)
            }
        }

        // attach() runs first with its default argument; the observer below calls attach(true)
        // again only when pdf info reports orgType "2".
        tabWrapper = ReportTabWrapper(rootView, supportFragmentManager, reportId, viewModel).apply {
            attach()
        }
        viewModel.pdfInfoResource.observe(this) {
            if (it?.orgType == "2") {
                tabWrapper?.attach(true)
            }
        }

        // The bubble guide on the right button is started only while checkGuideHandler returns
        // false for key 1L.
        if (!SimpleGuideManager.checkGuideHandler(Report as IModule, 1L)) {
            SimpleGuideManager.startGuide(Report as IModule, 1L, BubbleGuideHandler(this, 0.33f)
                    .add(BubbleGuideHandler.Handler(mTitleBar.rightButton, "我的浏览记录", Gravity.BOTTOM, 0, -10)))
        }

        dialogWrapper = CommonBottomDialogWrapper(this, this, object : CommonBottomDialogWrapper.OnShareAllCallback {

            // Holds the last confirmed collection state. It is set by the isCollectionData query
            // and changes only when an add or delete result is true, so onCollection picks the
            // toggle direction from it.
            private var isCollection = false

            override fun onInit(dialogWrapper: CommonBottomDialogWrapper) {
                summaryViewModel.isCollectionData().observe(this@ReportDetailActivity) {
                    isCollection = it == true
                    dialogWrapper.changeCollectionState(isCollection)
                }
                summaryViewModel.addCollectionData.observe(this@ReportDetailActivity) {
                    if (it == true) {
                        isCollection = true
                        dialogWrapper.changeCollectionState(true)
                        Toast.makeText(this@ReportDetailActivity, "添加收藏成功，请至我的-我的收藏查看", Toast.LENGTH_SHORT).show()
                    }
                }
                summaryViewModel.deleteCollectionData.observe(this@ReportDetailActivity) {
                    if (it == true) {
                        isCollection = false
                        dialogWrapper.changeCollectionState(false)
                        Toast.makeText(this@ReportDetailActivity, "取消收藏成功", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Each time the dialog opens, the collection state is re-queried for the summary
            // fragment's report. The open-file entry shows only on tab positions 2 or 3 with
            // openFileAuth true; for example, position 1 hides it even with permission.
            override fun onShow(dialogWrapper: CommonBottomDialogWrapper) {
                val summaryFragment = getSummaryFragment()
                if (summaryFragment != null) {
                    summaryViewModel.isCollection(summaryFragment.reportId)
                }
                val position = tabWrapper?.viewPager?.currentItem ?: 0
                dialogWrapper.changeOpenFileVisibility((position == 2 || position == 3) && viewModel.openFileAuth.value == true)
            }

            // Every share is recorded as a sales share, but click tracking happens only when
            // platformName is not empty.
            override fun onShare(dialogWrapper: CommonBottomDialogWrapper, platform: EPlatform, platformName: String) {
                summaryViewModel.recordSalesShare(reportId.toString())
                if (platformName.isNotEmpty()){
                    val name = viewModel.pdfInfoResource.value?.articleTitle ?: ""
                    ReportTrackUtils.clickMoreItem(reportId,name,platformName)
                }
            }

            override fun onCollection(dialogWrapper: CommonBottomDialogWrapper) {
                val summaryFragment = getSummaryFragment()
                if (summaryFragment != null) {
                    if (isCollection) {
                        summaryViewModel.deleteCollection(summaryFragment.reportId)
                    } else {
                        summaryViewModel.addCollection(summaryFragment.reportId)
                    }
                }
            }

            // The chosen font is passed to the summary page's H5 helper; nothing happens if no
            // summary fragment is attached.
            override fun onFontSetting(dialogWrapper: CommonBottomDialogWrapper, fontSize: FontSizeChangeView.FontEnum) {
                val summaryFragment = getSummaryFragment()
                summaryFragment?.nativeToH5Helper?.setFontSize(fontSize.font)
            }
        })
    }

    /**
     * Returns the first fragment of this type in the manager's current fragment list, or null;
     * getOriginalFragment uses the same scan.
     */
    fun getSummaryFragment(): ReportSummaryFragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ReportSummaryFragment) return fragment
        }
        return null
    }

    fun getOriginalFragment(): ReportOriginalFragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is ReportOriginalFragment) return fragment
        }
        return null
    }

    private fun initData() {
        viewModel.requestReportPdfInfo(reportId.toString())
        // The two auth requests run only when logged in; otherwise only pdf info is fetched, and
        // onLoginReceived makes the remaining requests after login.
        if (User.isLogin()) {
            viewModel.requestPdfAuthInfo(reportId.toString())
            viewModel.requestOpenFileAuth()
        }
        ReportTrackUtils.exposureReportDetail(reportId)
    }

    /**
     * After login, re-requests pdf info and both auth checks under the new session and adds a
     * history entry.
     */
    @Subscribe
    fun onLoginReceived(e: LoginEvent) {
        viewModel.requestPdfAuthInfo(reportId.toString())
        viewModel.requestReportPdfInfo(reportId.toString())
        viewModel.requestOpenFileAuth()
        viewModel.addHistory(reportId.toString())
    }

    private fun onBottomDialog() {
        dialogWrapper?.showDialog()
    }

    /**
     * Prefers the share URL from the summary page's JS callback; if that is null or blank, it
     * falls back to the web view's current URL.
     */
    override fun getShareUrl() = getSummaryFragment()?.jsCallBack?.shareUrl.run {
        if (this.isNullOrBlank()) {
            getSummaryFragment()?.statusWebView?.webView?.url
        } else {
            getSummaryFragment()?.jsCallBack?.shareUrl
        }
    }

    /**
     * Renders the summary web view into a bitmap and scales it to 200 by 200; returns null when
     * view2Bitmap gives null.
     */
    override fun getShareBitmap(): Bitmap? {
        val webView: BaseX5WebView? = getSummaryFragment()?.statusWebView?.webView
        val bitmap = ImageUtils.view2Bitmap(webView)
        bitmap?.let {
            return ImageUtils.scale(it, 200, 200, true)
        }
        return null
    }

    /**
     * The current tab index picks the file. Index 2 gives the original's downloadUrl, index 3
     * gives the translation's downloadUrlE2C, and any other index or missing data gives an empty
     * string. These are the positions where onShow can show the open-file entry.
     */
    override fun getFilePath() = when (tabWrapper?.viewPager?.currentItem ?: 0) {
        2 -> {
            getOriginalFragment()?.getReportInfo()?.downloadUrl ?: ""
        }
        3 -> {
            supportFragmentManager.fragments.firstOrNull { it is TranslationFragment }?.let {
                (it as TranslationFragment).reportInfo?.downloadUrlE2C ?: ""
            } ?: ""
        }
        else -> ""
    }

    override fun getShareTitle(): String? {
        return getSummaryFragment()?.jsCallBack?.shareTitle
    }

    override fun getShareDesc(): String? {
        return getSummaryFragment()?.jsCallBack?.shareDesc
    }

    /**
     * True only when cached sales info has a non-empty serviceKey; false if the sales service or
     * its cached info is absent.
     */
    override fun isMiniProgram(): Boolean {
        return !salesService?.getCacheSalesInfo()?.serviceKey.isNullOrEmpty()
    }

    /**
     * Appends the sales key to the summary URL; if salesService is null, or appendSalesKey returns
     * null, the plain summary URL is returned.
     */
    override fun getCopyLink(): String? {
        return salesService?.appendSalesKey(getSummaryFragment()?.url) ?: getSummaryFragment()?.url
    }

    /**
     * Each attached fragment receives every result, whichever of them made the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.addHistory(reportId.toString())
        BusManager.getBus().unregister(this)
    }

    /**
     * Tab switches require login. Otherwise the code navigates to the /dycloud/mobile/input route
     * with useDialog set true, and the tab stays unchanged.
     */
    override fun switchTab(tab: Int) {
        if (User.isLogin()) {
            tabWrapper?.switchTab(tab)
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").withBoolean("useDialog", true).navigation()
        }
    }

}
