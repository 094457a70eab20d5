/*
 * Downloads a PDF and shows it in a PDFView. The address is an intent extra, or a url a subclass
 * sets first. loadPdfFile resets the progress views and starts a DownloadFileTask. The task's
 * listener feeds the progress bar and, when done, either shows the failure state or loads the
 * bytes. The title bar's right text and the floating back button share onClick to switch between
 * landscape and portrait.
 */
package com.calnetor.irr.gongyong.comm.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnetor.baseapp.utils.FileCacheUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.DownloadFileTask;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

import butterknife.ButterKnife;

/**
 * Reads a PDF: downloads url into the PDF cache with a progress bar, then shows it. The title
 * bar's right text turns the page to landscape, where a back button turns it back.
 */
public class ReadPDFActivity extends BaseActivity implements View.OnClickListener, OnPageScrollListener {

    /**
     * Key of the intent extra read when url is still empty at creation.
     */
    public static final String EXTRA_URL = "READ_PDF_DOWNLOAD_URL_KEY";

    protected DYTitleBar mTitleBar;
    PDFView mPdfview;
    ImageButton mImgBack;
    LinearLayout mProgressContainer;
    TextView mProgressText;
    NetworkAbnormalStateView mNetState;
    ProgressBar mProgressBar;
    int mH1Color;

    /** The PDF's address. */
    protected String url;
    private DownloadFileTask mDownloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that ButterKnife.bind has views to find; the listener calls
        // below need those views.
        setInnerContentView(R.layout.activity_read_pdf);
        ButterKnife.bind(this);
        mPdfview.setBackgroundColor(mH1Color);
        // The left button finishes directly instead of going through onBackPressed.
        mTitleBar.setLeftButtonClickListener(v -> finish());
        mTitleBar.setRightTextClickListener(this);
        mImgBack.setOnClickListener(this);
        // A subclass may fill url before this runs; the extra is only a fallback.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra(EXTRA_URL);
        }
        loadPdfFile();
    }

    /** Downloads url (once; a cached copy is read from the cache) and shows it. */
    protected void loadPdfFile() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A previous download is cancelled so that two tasks don't both drive the same progress
        // views.
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
        }
        mNetState.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mProgressText.setText("0%");
        mDownloadTask = new DownloadFileTask(FileCacheUtils.getPdfCacheDir(), new DownloadFileTask.IDownLoadListener() {
            @Override
            public void onProgressUpdate(Integer... values) {
                // values[0] is taken as a percent: 42 sets progress 42 and the text "42%".
                mProgressBar.setProgress(values[0]);
                mProgressText.setText(values[0] + "%");
            }

            @Override
            public void onPostExecute(byte[] bytes) {
                mProgressContainer.setVisibility(View.GONE);
                // Null bytes mean the download failed; the failure state takes the place of the
                // progress container.
                if (bytes == null) {
                    mNetState.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
                    mNetState.setVisibility(View.VISIBLE);
                    return;
                }
                // The activity itself receives the page scroll events.
                mPdfview.fromBytes(bytes).onPageScroll(ReadPDFActivity.this).load();
            }
        });
        mDownloadTask.execute(url, url);
    }

    /** Landscape reading (true) shows the floating back button in place of the title bar. */
    protected void setImgBackButton(boolean canClick) {
        mImgBack.setVisibility(canClick ? View.VISIBLE : View.GONE);
        mTitleBar.setVisibility(canClick ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only btn_back returns to portrait; any other clicked view, here the title bar's right
        // text, switches to landscape.
        if (v.getId() == R.id.btn_back) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setImgBackButton(false);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setImgBackButton(true);
        }
    }

    /**
     * Required by OnPageScrollListener; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
    }

    @Override
    protected void onDestroy() {
        // Cancels the running download along with the screen.
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
        }
        super.onDestroy();
    }

    /** Deletes the downloaded PDFs. */
    public static void clearLocalPDFFiles() {
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // deleted.
        File[] files = FileCacheUtils.getPdfCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // File.delete removes only files and empty directories; a failed delete is
                // ignored.
                file.delete();
            }
        }
    }
}
