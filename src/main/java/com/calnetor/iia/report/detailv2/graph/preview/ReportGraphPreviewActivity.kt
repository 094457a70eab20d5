/*
 * Shows a report's graphs full screen in a swipeable pager, with a title, a position counter, a
 * favorite toggle, a share action and a button that opens the report PDF. Routing arguments are
 * injected into the public fields first, and then initView reads index and graphInfo to fill the
 * pager and wire each button. The current page index is the shared state. Page swipes update it,
 * and the title, favorite, share and PDF code all read the graph at that index. Favorite state
 * comes from ReportGraphPreviewViewModel, which is fetched for every graph id and re-read whenever
 * it reports a change.
 */
package com.calnetor.iia.report.detailv2.graph.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.bean.ReportAuthBean
import com.calnetor.iia.report.common.bean.ReportGraphListBean
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.detailv2.ReportDetailViewModel
import com.calnetor.iia.report.detailv2.ReportPdfAuthHelper
import com.calnetor.iia.report.detailv2.graph.common.ReportGraphInfo
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.github.chrisbanes.photoview.PhotoView

class ReportGraphPreviewActivity : BaseActivity() {

    /**
     * Starting page from the route extras, then kept equal to the selected page by onPageSelected.
     */
    @JvmField
    var index: Int = 0

    /**
     * Graph list and report id parsed from the route's JSON extra; when null the pager stays empty
     * and the PDF and favorite actions do nothing.
     */
    @JvmField
    var graphInfo: ReportGraphInfo? = null

    /**
     * Passed with pdfInfo to ReportPdfAuthHelper.checkShowVipDialog before any PDF fetch is
     * attempted.
     */
    @JvmField
    var pdfAuthInfo: ReportAuthBean? = null

    @JvmField
    var pdfInfo: ReportInfoBean? = null

    private var tvTitle: TextView? = null
    private var tvPagerIndex: AppCompatTextView? = null
    private var btnJumpPdf: AppCompatTextView? = null
    private var viewPager: DYViewPager? = null
    private var ivFavorite: AppCompatCheckedTextView? = null
    private var ivShare: AppCompatImageView? = null

    /**
     * Created on first use, so the service is only built once the PDF button leads to a request.
     */
    private val apiService: ReportServiceKt by lazy {
        ApiServiceGenerator.createService(ReportServiceKt::class.java)
    }
    private val viewModel: ReportGraphPreviewViewModel by viewModels()
    private val hostViewModel: ReportDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, com.calnetor.iia.report.R.color.color_H13))
        // Must run before initView, because initView reads index and graphInfo to build the pager;
        // ARouter fills them through the generated injector for this class.
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return com.calnetor.iia.report.R.layout.rrp_report_graph_preview_activity
    }

    private fun initView() {
        tvTitle = findViewById(com.calnetor.iia.report.R.id.tvTitle)
        tvPagerIndex = findViewById(com.calnetor.iia.report.R.id.tvPagerIndex)
        btnJumpPdf = findViewById(com.calnetor.iia.report.R.id.btnJumpPdf)
        viewPager = findViewById(com.calnetor.iia.report.R.id.viewPager)
        ivFavorite = findViewById(com.calnetor.iia.report.R.id.ivFavorite)
        ivShare = findViewById(com.calnetor.iia.report.R.id.ivShare)

        // A null or empty list skips all pager setup, so the counter and title keep whatever the
        // layout shows.
        graphInfo?.graphList?.let { graphList ->
            if (graphList.isNotEmpty()) {
                tvTitle?.text = graphList.getOrNull(index)?.title
                // The counter is 1-based: index 2 in a five-graph list shows 3/5 inside the
                // brackets.
                tvPagerIndex?.text = "图表${"（${index + 1}/${graphList.size}）"}"
                viewPager?.apply {
                    // The adapter gets its own copy of the list, so later changes to graphInfo do
                    // not reach the pages.
                    adapter = GraphPagerAdapter(graphList.toMutableList())
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        // Keeps index, counter, title and favorite check in step with the page
                        // swiped to; the favorite, share and PDF actions find their graph through
                        // index.
                        override fun onPageSelected(position: Int) {
                            index = position
                            tvPagerIndex?.text = "图表${"（${index + 1}/${graphList.size}）"}"
                            tvTitle?.text = graphList.getOrNull(index)?.title ?: ""
                            graphInfo?.graphList?.getOrNull(position)?.let {
                                ivFavorite?.isChecked = viewModel.checkFavoriteStatus(it.id)
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                    })
                    // The listener is added before this call, so a non-zero starting page is
                    // reported through onPageSelected; false skips the scroll animation.
                    setCurrentItem(index, false)
                }
            }
        }
        btnJumpPdf?.let {
            RxJavaUtils.viewClick(it) {
                // When checkShowVipDialog returns true nothing more happens here; only a false
                // result goes on to fetch the PDF info.
                if (!ReportPdfAuthHelper.checkShowVipDialog(
                        supportFragmentManager, pdfAuthInfo, pdfInfo,
                    )
                ) {
                    // Without a report id the tap does nothing.
                    val reportId = graphInfo?.reportId
                    if (reportId != null) {
                        // observableIoToMain delivers the result on the main thread, where the
                        // toast and the navigation below run.
                        apiService.fetchReportPdfInfoNew(
                            CommonConfig.INSTANCE.adventureSubUrl, reportId
                        ).compose(RxJavaUtils.observableIoToMain())
                            .subscribe(object :
                                NextErrorObserver<BaseRoboBean<ReportInfoBean?>>() {
                                // Failures show a toast so the tap is not silently ignored.
                                override fun onError(e: Throwable) {
                                    ToastUtils.showShortToast(
                                        this@ReportGraphPreviewActivity,
                                        "网络异常，请稍后重试"
                                    )
                                }

                                override fun onNext(t: BaseRoboBean<ReportInfoBean?>) {
                                    // A null data payload is dropped with no message; only a
                                    // non-empty URL starting with http, which includes https,
                                    // opens the PDF route.
                                    if (t.data != null) {
                                        if (t.data.downloadUrl.isNotEmpty() &&
                                            t.data.downloadUrl
                                                .startsWith("http")
                                        ) {
                                            ARouter.getInstance()
                                                .build("/pdf/detail")
                                                .withString("url", t.data.downloadUrl)
                                                .navigation()
                                        } else {
                                            ToastUtils.showShortToast(
                                                this@ReportGraphPreviewActivity,
                                                "原文阅读受限"
                                            )
                                        }
                                    }
                                }
                            })
                    }

                }
            }
        }
        // Sends the id of the graph on screen; the check mark is updated later through
        // favoriteStatusResource, not here.
        clickView(ivFavorite) {
            graphInfo?.graphList?.getOrNull(index)?.let {
                viewModel.doFavorite(it.id)
            }
        }
        clickView(ivShare) {
            // Loads the current graph's image as a bitmap, skipping the memory cache but keeping
            // the decoded resource on disk, and hands it to BitmapTarget.
            Glide.with(this)
                .asBitmap()
                .load(graphInfo?.graphList?.getOrNull(index)?.imgUrl ?: "")
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .into(BitmapTarget(this@ReportGraphPreviewActivity))
        }

    }

    private fun initData() {
        // Sets the check mark from whatever the view model already holds, before the fetch below
        // returns.
        refreshFavoriteStatus()
        // Only a true emission refreshes the mark, and only for the page at index.
        viewModel.favoriteStatusResource.observe(this) {
            if (it == true) {
                refreshFavoriteStatus()
            }
        }
        // Requests the statuses for every graph id in one call, not just for the starting page.
        graphInfo?.graphList?.map {
            it.id
        }?.let {
            viewModel.fetchFavoriteStatus(it)
        }

    }

    private fun refreshFavoriteStatus() {
        graphInfo?.graphList?.getOrNull(index)?.let {
            ivFavorite?.isChecked = viewModel.checkFavoriteStatus(it.id)
        }
    }

    /**
     * A null view gets no listener, so a missing view leaves that action unwired instead of
     * throwing.
     */
    private fun clickView(view: View?, block: () -> Unit) {
        view?.let {
            RxJavaUtils.viewClick(it) {
                block()
            }
        }
    }

    /**
     * Builds a fresh page view for each position and uses that view itself as the page key.
     */
    private inner class GraphPagerAdapter(val dataList: List<ReportGraphListBean.GraphItemBean>) :
        PagerAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context)
                .inflate(com.calnetor.iia.report.R.layout.rrp_report_item_graph_preview_layout, container, false)
            // The page is attached to the container before it is returned, as PagerAdapter
            // expects.
            container.addView(view)
            view.findViewById<PhotoView?>(com.calnetor.iia.report.R.id.photoView)?.apply {
                Glide.with(container.context)
                    .asBitmap()
                    .load(dataList[position].imgUrl)
                    .skipMemoryCache(true)
                    .placeholder(com.calnetor.iia.report.R.drawable.rrp_report_ic_placeholder)
                    .error(com.calnetor.iia.report.R.drawable.rrp_report_ic_placeholder)
                    .dontAnimate()
                    .into(this)
                // Tapping the image closes the preview.
                setOnPhotoTapListener { view, x, y ->
                    finish()
                }
            }
            return view
        }

        /**
         * Removes the view that instantiateItem returned, which isViewFromObject matches by
         * identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

    }

}
