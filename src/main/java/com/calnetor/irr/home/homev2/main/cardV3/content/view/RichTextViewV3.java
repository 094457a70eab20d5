/*
 * Shows a feed item's text capped at a line limit. A check-all view, which opens the item's detail
 * page, appears only when the text runs past that limit. setContent(dataBean) picks the text,
 * applies the limit and measures once on the next pre-draw. The other two setters only replace the
 * text and do neither.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper;
import com.calnetor.irr.home.utils.FeedTagUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RichTextViewV3 extends LinearLayout {

    private DotView mCheckAllView;
    private TextView mTvContent;

    /**
     * Default limit; a value from setMaxLines takes effect only on the next setContent(dataBean)
     * call, which applies it.
     */
    private int mMaxLines = 3;

    public RichTextViewV3(Context context) {
        this(context, null);
    }

    public RichTextViewV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_richtext_view, this);
        mTvContent = findViewById(R.id.tv_content);
        mCheckAllView = findViewById(R.id.check_all);
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setContent(final FeedListBean.DataBean.ListBean dataBean) {
        if (dataBean == null) {
            return;
        }

        // Cleared first so that if every text field is empty, the previous item's text does not
        // stay shown.
        mTvContent.setText("");
        mTvContent.setMaxLines(mMaxLines);
        mCheckAllView.setOnClickListener((v)->{
            FeedRouteHelper.jumpToDetail(dataBean);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // One-shot check: once the text is laid out, the check-all view is shown when the line
        // count exceeds mMaxLines, and the listener then removes itself. Returning false cancels
        // that frame, so the next frame draws with the updated visibility.
        mTvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (mTvContent.getLineCount() > mMaxLines) {
                    mCheckAllView.setVisibility(VISIBLE);
                } else {
                    mCheckAllView.setVisibility(GONE);
                }
                mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        String contentText = dataBean.getContentText();
        String content = dataBean.getContent();
        String contentPreview  = dataBean.getContentPreview();
        String text = "";
        // Text falls back from contentText to content to contentPreview. For example, an empty
        // contentText with content "<p>Hi</p>" uses content, and contentPreview is used even when
        // it is also empty.
        if (TextUtils.isEmpty(contentText)){
            if (!TextUtils.isEmpty(content)){
                text = content;
            } else {
                text = contentPreview;
            }
        } else {
            text = contentText;
        }

        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(FeedTagUtils.delHtmlTag(text));
        }
    }

    /**
     * Replaces the text only when contentText is non-empty and dataBean is non-null. The line
     * limit and the check-all view stay as they were.
     */
    public void setContent(String contentText, final FeedListBean.DataBean.ListBean dataBean) {
        if (!TextUtils.isEmpty(contentText) && dataBean != null){
            mTvContent.setText(contentText);
        }
    }

    public void setText(CharSequence text) {
        if (mTvContent != null) {
            mTvContent.setText(text);
        }
    }
}
