/*
 * Embedded PDF reader that shows the document at a URL taken from its arguments or from setPdfUrl,
 * loading it the first time the fragment becomes visible. Loading follows the same chain as the
 * full-screen reader: a file name is cut from the URL, and a cached copy is opened or the file is
 * downloaded into the cache and then opened. Loads less than one second apart by server time are
 * dropped. The change button opens the "/pdf/detail" route in landscape at the current page, and a
 * page returned for the same request code scrolls this view there.
 */
package com.calnetor.pdf.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.pdf.R;
import com.calnetor.pdf.cache.DownloadFileTask;
import com.calnetor.pdf.cache.PdfDiskCache;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;

/**
 * @Desc pdf阅读页面
 */
public class PdfReaderFragment extends BaseFragment implements OnPageScrollListener, OnPageChangeListener {
    /**
     * Request code used both when launching the detail route and when matching the returned page
     * in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x0101;
    private PDFView mPdfView;
    private ProgressStatusView mStatusView;
    private TextView mBtnChange;
    private PdfViewScrollHandle mScrollHandle;
    //当前展示页
    private int mCurPage = -1;
    // 文件下载任务
    private DownloadFileTask mDownloadFileTask;
    /**
     * Empty by default, so load shows the empty-data state when no URL was given.
     */
    private String mPdfUrl = "";

    public static PdfReaderFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        PdfReaderFragment fragment = new PdfReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("url")) {
            mPdfUrl = bundle.getString("url");
        }
    }

    @Override
    protected void onViewCreated(View view) {
        // Views are looked up and init runs only when a root view was passed in.
        if (view != null) {
            mPdfView = view.findViewById(R.id.pdfView);
            mStatusView = view.findViewById(R.id.statusView);
            mBtnChange = view.findViewById(R.id.btnChange);
            init();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.pdf_reader_fragment;
    }

    private void init() {
        if (mPdfView != null) {
            mPdfView.setBackgroundResource(R.color.color_H1);
        }

        if (mBtnChange != null) {
            // Opens the full-screen reader through the router with the current URL and page,
            // flagged as landscape so that its back button closes it.
            RxJavaUtils.viewClick(mBtnChange, v -> {
                ARouter.getInstance().build("/pdf/detail")
                        .withString("url", mPdfUrl)
                        .withInt("page", mCurPage)
                        .withBoolean("isHorizontal", true)
                        .navigation(getActivity(), REQUEST_CODE);
                //点击打点回调
                ViewClickHookAop.trackViewOnClick(v);
                //神策打点回调
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        // Loads only when the base class reports the first visibility, the fragment is visible and
        // the PDF view exists.
        if (isFirstVisible() && isVisibleToUser && mPdfView != null) {
            load();
        }
    }

    public void setPdfUrl(String url) {
        mPdfUrl = url;
        // Reloads at once only when isFirstVisible is false; otherwise the load is left to
        // onVisible.
        if (!isFirstVisible()) {
            load();
        }
    }

    /**
     * The page is stored before the jump so that later reloads start there; nothing happens before
     * the view exists.
     */
    public void scrollToPage(int page) {
        if (mPdfView != null) {
            mCurPage = page;
            mPdfView.jumpTo(page, false);
        }
    }

    public void showTranslatingTips() {
        mStatusView.onTranslating();
    }

    /**
     * Server time of the last accepted load; it starts at 0, so the first call passes whenever the
     * server time is above one second.
     */
    private long lastLoadTs = 0;

    private void load() {
        // A call within 1000 ms of the last accepted one is ignored. For example, with lastLoadTs
        // at 5000, a call at 5800 does nothing and one at 6001 loads. The timestamp is updated
        // whether or not a URL was present.
        long curTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
        if (curTs - lastLoadTs > 1000) {
            if (!TextUtils.isEmpty(mPdfUrl)) {
                String[] urlSplit = mPdfUrl.split("/");
                if (urlSplit.length > 0) {
                    String fileName = urlSplit[urlSplit.length - 1];
                    if (!TextUtils.isEmpty(fileName)) {
                        loadPdfFile(fileName);
                    }
                }
            } else {
                // No URL at all shows the "no PDF found" message instead of trying to load.
                mStatusView.onEmptyData();
            }
            lastLoadTs = curTs;
        }
    }

    private void loadPdfFile(final String fileName) {
        final File cacheFile = PdfDiskCache.getPdfCacheFile(Utils.getContext(), fileName);
        if (cacheFile.exists()) {
            // The status is hidden before opening; if loading fails, the error callback shows it
            // again.
            mStatusView.hideLoading();
            openPdf(fileName);
        } else {
            downloadPdf(fileName);
        }
    }

    /**
     * 尝试加载本地主pdf文件
     */
    private void openPdf(final String fileName) {
        final File cacheFile = PdfDiskCache.getPdfCacheFile(Utils.getContext(), fileName);
        if (!cacheFile.exists()) {
            return;
        }

        if (mScrollHandle == null) {
            mScrollHandle = new PdfViewScrollHandle(Utils.getContext());
        }

        // Releases the previously loaded document before loading again, for example after a new
        // download.
        if (!mPdfView.isRecycled()) {
            mPdfView.recycle();
        }

        // No password is passed here, so every error takes the same toast, delete and retry path.
        mPdfView.fromFile(cacheFile).defaultPage(mCurPage).onPageScroll(this).spacing(5)     // in dp
                .onPageChange(this)
                .scrollHandle(mScrollHandle).onError(throwable -> {
                    Toast.makeText(getContext(), "加载失败，请稍后再试", Toast.LENGTH_LONG).show();
                    // The unreadable cache file is dropped and a fresh download offered.
                    cacheFile.delete();
                    mStatusView.onNetFail(null);
                    mStatusView.setRefreshStatusListener(v -> {
                        downloadPdf(fileName);
                        //点击打点回调
                        ViewClickHookAop.trackViewOnClick(v);
                        //神策打点回调
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }).load();
        // The change button appears only after a cached file exists and loading has started; a
        // missing file returns early above.
        mBtnChange.setVisibility(View.VISIBLE);
    }

    /**
     * 客户端下载pdf文件
     */
    private void downloadPdf(final String fileName) {
        // If PdfDiskCache reports this name as loading, its loading file is removed before a new
        // download starts.
        if (PdfDiskCache.isLoading(Utils.getContext(), fileName)) {
            PdfDiskCache.removeLoadingFile(Utils.getContext(), fileName);
        }

        // An earlier task that is not yet cancelled is cancelled; the reference is then
        // overwritten by the new task below.
        if (mDownloadFileTask != null && !mDownloadFileTask.isCancelled()) {
            mDownloadFileTask.cancel(true);
        }

        mDownloadFileTask = new DownloadFileTask(true, PdfDiskCache.getPdfCacheDir(Utils.getContext()), new DownloadFileTask.IDownLoadListener() {
            @Override
            public void onProgressUpdate(Integer... values) {
                mStatusView.showLoading(String.valueOf(values[0]));
            }

            @Override
            public void onPostExecute(byte[] result) {
                if (result != null) {
                    mStatusView.hideLoading();
                    openPdf(fileName);
                    // Called only after a fresh download, not when a cached copy is opened; the
                    // base method here does nothing.
                    onDownloadCompleted(mPdfUrl);
                } else {
                    mStatusView.onNetFail(null);
                }
            }
        });

        // Set before execute, so tapping the status text restarts the download at any stage.
        mStatusView.setRefreshStatusListener(v -> {
            downloadPdf(fileName);
            //点击打点回调
            ViewClickHookAop.trackViewOnClick(v);
            //神策打点回调
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mDownloadFileTask.execute(mPdfUrl, fileName);
    }

    /**
     * 下载pdf文件成功
     */
    protected void onDownloadCompleted(String pdfUrl) {

    }

    @Override
    public void onDestroy() {
        // Cancels any download still running when the fragment is destroyed.
        if (mDownloadFileTask != null && !mDownloadFileTask.isCancelled()) {
            mDownloadFileTask.cancel(true);
        }
        mDownloadFileTask = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        if (mPdfView != null) {
            mPdfView.loadPages();
        }
    }

    /**
     * 页面变化
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page is recorded only once a scroll handle exists, that is, after openPdf has run.
        if (mScrollHandle != null) {
            mScrollHandle.setScrollView(page, pageCount);
            mCurPage = page;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE with a non-negative "page" extra move the view; the -1
        // default filters out a missing value.
        if (requestCode == REQUEST_CODE) {
            if (data != null && data.hasExtra("page")) {
                int page = data.getIntExtra("page", -1);
                if (page >= 0) {
                    scrollToPage(page);
                }
            }
        }
    }
}
