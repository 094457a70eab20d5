/*
 * Renders a feed item as a plain title and plain body text, with no images, tags or links. setData
 * resets both views through clear, then shows each view only when its string is non-empty.
 * setViewClickListener lets the caller give the title, the body and the container one shared click
 * handler.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;

public class PureTextContent extends FrameLayout implements IFeedContent {

    private View mRootView;
    private TextView mTvTitle;
    private TextView mTvContent;

    public PureTextContent(Context context) {
        this(context, null);
    }

    public PureTextContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PureTextContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_pure_text, this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvContent = mRootView.findViewById(R.id.tv_content);
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    @Override
    public void setData(FeedListBean.DataBean.ListBean bean) {
        clear();
        if (bean == null) {
            return;
        }
        // The title is shown as raw text; no tag filling is applied here.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setVisibility(VISIBLE);
            mTvTitle.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setText(bean.getContent());
        }

        // Bold depends only on the body, and is set even when the title is hidden, e.g. an empty
        // body with a title gives normal weight.
        if (!TextUtils.isEmpty(bean.getContent())) {
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * The same listener goes on both text views and the container, so a tap anywhere on the card
     * reaches one handler.
     */
    public void setViewClickListener(OnClickListener onClickListener) {
        mTvTitle.setOnClickListener(onClickListener);
        mTvContent.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    /**
     * Clears both texts and hides both views; the title typeface is left for setData to set.
     */
    private void clear() {
        mTvTitle.setText(null);
        mTvContent.setText(null);

        mTvTitle.setVisibility(GONE);
        mTvContent.setVisibility(GONE);
    }
}
