/*
 * Full-screen PDF reader that takes a URL, title, password, start page and orientation flag from
 * the launching intent and shows the document from the disk cache, downloading it first if needed.
 * load cuts a file name from the URL and loadPdfFile checks the cache. A cached file goes to
 * openPdf; otherwise downLoadPdf fetches it and calls openPdf when the download succeeds. A
 * password error opens a dialog whose confirm button stores the new password and calls load again.
 * The current page is kept in mInitPage as pages change and is handed back under "page" when the
 * activity finishes.
 */
package com.calnetor.pdf.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo;
import com.calnetor.pdf.R;
import com.calnetor.pdf.cache.DownloadFileTask;
import com.calnetor.pdf.cache.PdfDiskCache;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;

/**
 * pdf阅读页面
 */
@PageTracking(pageId = 4L, moduleId = 12L, pageName = "PDF详情页")
public class PdfMainActivity extends BaseTitleActivity implements OnPageScrollListener, OnPageChangeListener {

    // 标题栏布局
    LinearLayout mTitleBarLayout;
    // 返回
    ImageButton mBackBtn;
    // PDF视图
    PDFView mPdfView;
    // 页面状态
    ProgressStatusView mStatusView;
    //此 Activity 加载的url
    String mUrl;
    //此Activity加载的标题
    String mTitle;
    //此 加载的url 所需的密码
    String mPassword;
    //初始化页面
    int mInitPage = 0;

    /**
     * Created lazily on the first password error and then reused, so its confirm and cancel
     * listeners are attached only once.
     */
    private PdfPasswordDialog mDialog;
    //当前页面是否为横屏
    private boolean mCurIsHorizontal = false;
    //初始化页面是否为横屏
    private boolean mInitIsHorizontal = false;

    /**
     * Created on the first openPdf and passed to every later load, so one handle follows page
     * changes across reloads.
     */
    private PdfViewScrollHandle mScrollHandle;
    // 文件下载任务
    private DownloadFileTask mDownloadFileTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Each extra is read only when present, so missing keys leave the field defaults: null
        // strings, page 0 and portrait.
        if (getIntent().hasExtra("url")) {
            mUrl = getIntent().getStringExtra("url");
        }

        if (getIntent().hasExtra("title")) {
            mTitle = getIntent().getStringExtra("title");
        }

        if (getIntent().hasExtra("password")) {
            mPassword = getIntent().getStringExtra("password");
        }

        if (getIntent().hasExtra("page")) {
            mInitPage = getIntent().getIntExtra("page", 0);
        }

        if (getIntent().hasExtra("isHorizontal")) {
            mInitIsHorizontal = getIntent().getBooleanExtra("isHorizontal", false);
            mCurIsHorizontal = mInitIsHorizontal;
        }
        // init must run after the extras are read, because it uses the title, the orientation flag
        // and the URL.
        init();
    }

    private void initView() {
        mPdfView = findViewById(R.id.pv_pdfView);
        mStatusView = findViewById(R.id.net_state);
        mTitleBarLayout = findViewById(R.id.ll_titleBarLayout);
        mBackBtn = findViewById(R.id.iv_backBtn);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.pdf_activity_main;
    }


    private void init() {
        if (TextUtils.isEmpty(mTitle)) {
            setTitleStr("PDF原文");
        } else {
            setTitleStr(mTitle);
        }

        mPdfView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_H1));
        // When launched in landscape, landscape is requested before loading and the back button is
        // shown.
        if (mCurIsHorizontal) {
            refreshScreenOrientation();
        }

        // The right text of the title bar switches to landscape and shows the back button.
        RxJavaUtils.viewClick(mTitleBar.getRightTextView(), view -> {
            mCurIsHorizontal = true;
            refreshScreenOrientation();
            //点击打点回调
            ViewClickHookAop.trackViewOnClick(view);
            //神策打点回调
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The back button closes the reader if it was opened in landscape; otherwise it returns to
        // portrait, where the button is hidden again.
        RxJavaUtils.viewClick(mBackBtn, view -> {
            if (mInitIsHorizontal) {
                finish();
            } else {
                mCurIsHorizontal = false;
                refreshScreenOrientation();
            }
            //点击打点回调
            ViewClickHookAop.trackViewOnClick(view);
            //神策打点回调
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        load();
    }

    /**
     * Applies mCurIsHorizontal: landscape shows and enables the back button, while portrait hides
     * and disables it.
     */
    private void refreshScreenOrientation() {
        if (mCurIsHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setImgBackButton(true);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setImgBackButton(false);
        }
    }

    /**
     * 弹出输入密码弹窗
     */
    private void showInputPwdDialog() {
        if (mDialog == null) {
            mDialog = new PdfPasswordDialog();
            // Empty input shows a toast and leaves the dialog open; otherwise the new password is
            // used by a full load, which reopens the cached file with it.
            mDialog.setOnConfirmListener(view -> {
                mPassword = mDialog.getInputText();
                if (TextUtils.isEmpty(mPassword)) {
                    Toast.makeText(PdfMainActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    //点击打点回调
                    ViewClickHookAop.trackViewOnClick(view);
                    //神策打点回调
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                load();
                mDialog.dismiss();
                //点击打点回调
                ViewClickHookAop.trackViewOnClick(view);
                //神策打点回调
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Cancelling the password prompt leaves the reader, which also returns the current
            // page through finish.
            mDialog.setOnCancelListener(view -> {
                finish();
                //点击打点回调
                ViewClickHookAop.trackViewOnClick(view);
                //神策打点回调
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        mDialog.show(getSupportFragmentManager());
    }

    /**
     * Uses the text after the last '/' as the cache file name, e.g. "/docs/a.pdf" gives "a.pdf";
     * split drops trailing empty parts, so "/docs/" gives "docs". A null or empty URL loads
     * nothing.
     */
    private void load() {
        if (!TextUtils.isEmpty(mUrl)) {
            String[] urlSplit = mUrl.split("/");
            if (urlSplit.length > 0) {
                String fileName = urlSplit[urlSplit.length - 1];
                if (!TextUtils.isEmpty(fileName)) {
                    loadPdfFile(fileName);
                }
            }
        }
    }

    /**
     * 1.尝试在本地寻找对应的pdf文件
     * 2.如果本地没有，则去下载
     */
    private void loadPdfFile(final String fileName) {
        // A cached copy is opened directly and the status view is removed; no network request is
        // made.
        File cacheFile = PdfDiskCache.getPdfCacheFile(this, fileName);
        if (cacheFile.exists()) {
            openPdf(fileName);
            mStatusView.hideLoading();
        } else {
            downLoadPdf(fileName);
        }
    }

    /**
     * 尝试加载本地pdf文件
     */
    private void openPdf(final String fileName) {
        // Checked again because this is also reached after a download; a missing file leaves the
        // view unchanged.
        File cacheFile = PdfDiskCache.getPdfCacheFile(this, fileName);
        if (!cacheFile.exists()) {
            return;
        }

        if (mScrollHandle == null) {
            mScrollHandle = new PdfViewScrollHandle(this);
        }

        // Releases the previously loaded document before loading again, for example after a
        // password retry or a new download.
        if (!mPdfView.isRecycled()) {
            mPdfView.recycle();
        }
        // Starts at mInitPage, which onPageChanged keeps current, so a reload goes back to the
        // last page seen; the password is whatever mPassword holds at this moment.
        mPdfView.fromFile(cacheFile).defaultPage(mInitPage).onPageScroll(this).spacing(5)     // in dp
                .onPageChange(this).scrollHandle(mScrollHandle).password(mPassword).onError(throwable -> {
            // A protected file opened with no or a wrong password lands here and prompts again.
            // Any other error drops the unreadable cache file and offers a fresh download.
            if (throwable instanceof PdfPasswordException) {
                Toast.makeText(getBaseContext(), "PDF密码错误！", Toast.LENGTH_LONG).show();
                showInputPwdDialog();
            } else {
                cacheFile.delete();
                mStatusView.onNetFail(null);
                // Tapping the failure text downloads the file again instead of reopening it.
                mStatusView.setRefreshStatusListener(view -> {
                    downLoadPdf(fileName);
                    //点击打点回调
                    ViewClickHookAop.trackViewOnClick(view);
                    //神策打点回调
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }).load();
    }

    /**
     * 尝试下载pdf文件到本地
     */
    private void downLoadPdf(final String fileName) {
        // If PdfDiskCache reports this name as loading, its loading file is removed before a new
        // task starts.
        if (PdfDiskCache.isLoading(this, fileName)) {
            PdfDiskCache.removeLoadingFile(this, fileName);
        }

        // Only one download is kept: an earlier task that is not yet cancelled is cancelled before
        // being replaced.
        if (mDownloadFileTask != null && !mDownloadFileTask.isCancelled()) {
            mDownloadFileTask.cancel(true);
        }
        mDownloadFileTask = null;

        // Downloads into the cache directory. The first progress value is passed to showLoading as
        // text, and a non-null result counts as success, after which the new cache file is opened.
        mDownloadFileTask = new DownloadFileTask(PdfDiskCache.getPdfCacheDir(this), new DownloadFileTask.IDownLoadListener() {
            @Override
            public void onProgressUpdate(Integer... values) {
                mStatusView.showLoading(String.valueOf(values[0]));
            }

            @Override
            public void onPostExecute(byte[] result) {
                if (result != null) {
                    mStatusView.hideLoading();
                    openPdf(fileName);
                } else {
                    mStatusView.onNetFail(null);
                }
            }
        });

        // Set before execute, so tapping the status text restarts the download at any stage,
        // including after a failure.
        mStatusView.setRefreshStatusListener(view -> {
            downLoadPdf(fileName);
            //点击打点回调
            ViewClickHookAop.trackViewOnClick(view);
            //神策打点回调
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The task gets the URL and the cache file name as its two arguments.
        mDownloadFileTask.execute(mUrl, fileName);
    }

    /**
     * 设置返回按钮是否展示
     *
     * @param flag true为展示，false为隐藏
     */
    protected void setImgBackButton(boolean flag) {
        if (flag) {
            mBackBtn.setEnabled(true);
            mBackBtn.setVisibility(View.VISIBLE);
        } else {
            mBackBtn.setEnabled(false);
            mBackBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the orientation from the resources. Landscape hides the title bar and zooms to
        // 2.5; portrait shows it again and goes back to the minimum zoom.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBarLayout.setVisibility(View.GONE);
            setImgBackButton(true);
            mPdfView.zoomTo(2.5f);
        } else {
            mTitleBarLayout.setVisibility(View.VISIBLE);
            setImgBackButton(false);
            mPdfView.zoomTo(mPdfView.getMinZoom());
        }
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        // Each scroll event asks the view to load pages for the new position.
        mPdfView.loadPages();
    }

    /**
     * 页面变化
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page is recorded only once a scroll handle exists, that is, after openPdf has run.
        if (mScrollHandle != null) {
            mScrollHandle.setScrollView(page, pageCount);
            mInitPage = page;
        }
    }

    @Override
    protected PageTrackingInfo createPageTracking(int page) {
        // The URL is reported as the tracking detail for this page.
        return new PageTrackingInfo(page, mUrl);
    }

    @Override
    protected void onDestroy() {
        // Cancels any download still running when the activity is destroyed, and drops the
        // reference afterwards.
        if (mDownloadFileTask != null && !mDownloadFileTask.isCancelled()) {
            mDownloadFileTask.cancel(true);
        }

        mDownloadFileTask = null;
        super.onDestroy();

    }

    @Override
    public void finish() {
        // Every finish, including the one from the password dialog's cancel, returns RESULT_OK
        // with the last page seen under "page", so the caller can restore the position.
        Intent intent = new Intent();
        intent.putExtra("page", mInitPage);
        setResult(RESULT_OK, intent);
        super.finish();
    }

}
