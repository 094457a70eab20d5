/*
 * Status overlay for the PDF screens that switches between a loading state with a progress bar and
 * text-only states for failure, missing PDF and translation. Each state method makes the view
 * visible, while hideLoading takes it out of the layout with GONE. The status text doubles as the
 * retry target through setRefreshStatusListener.
 */
package com.calnetor.pdf.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calnetor.pdf.R;

public class ProgressStatusView extends LinearLayout {
    private SeekBar mSeekBar;
    private TextView mTvStatus;

    public ProgressStatusView(Context context) {
        this(context, null);
    }

    public ProgressStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_pdf_progress_status_view, this, true);
        mTvStatus = rootView.findViewById(R.id.tvStatus);
        mSeekBar = rootView.findViewById(R.id.seekBar);
        // Consumes every touch, so the seek bar only displays progress and cannot be dragged.
        mSeekBar.setOnTouchListener((v, event) -> true);
    }

    public void showLoading(String... status) {
        setVisibility(VISIBLE);
        mTvStatus.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
        mTvStatus.setText("正在打开PDF原文");
        if (status != null && status.length >= 1) {
            // Only the first argument is used, and it must be an integer string, since
            // Integer.parseInt throws otherwise; for example "42" sets the progress to 42.
            mSeekBar.setProgress(Integer.parseInt(status[0]));
        }
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void setRefreshStatusListener(OnClickListener listener) {
        // The listener goes on the status text, so the message itself is the tap target; each call
        // replaces the previous listener.
        mTvStatus.setOnClickListener(listener);
    }

    public void onNetFail(Object obj) {
        // Makes the view visible again, even if it was hidden earlier.
        setVisibility(VISIBLE);
        mSeekBar.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText("PDF加载失败，点击重试");
    }

    public void onEmptyData() {
        setVisibility(VISIBLE);
        mSeekBar.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText("未发现原文PDF");
    }

    public void onTranslating() {
        setVisibility(VISIBLE);
        mSeekBar.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);
        mTvStatus.setText("努力翻译中，稍后再来吧");
    }
}
