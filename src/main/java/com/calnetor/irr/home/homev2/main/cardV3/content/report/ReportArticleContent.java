/*
 * Renders a report-article feed card. setData parses the item's JSON content into a
 * ReportArticleBean, then fills the title. It also builds a numbered plain-text list of
 * pre-reading entries and passes at most one image URL to the image container. The parsed bean is
 * kept for getReportArticleBean until the next setData call. The RichTextWrapper built over the
 * content TextView is exposed, so callers reach the same wrapper that setData uses for rendering.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.iia.module_common.view.richtext.wrapper.RichTextWrapper;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.IFeedContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.ImageContainerViewV3;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class ReportArticleContent extends FrameLayout implements IFeedContent {

    private View mRootView;
    private TextView mTvTitle;
    private ImageContainerViewV3 mIvContainer;
    private TextView mTvContent;
    /**
     * Wraps mTvContent; setData renders each pre-reading entry through it before reading the shown
     * text back.
     */
    private RichTextWrapper mRichTextWrapper;

    private ReportArticleBean mReportArticleBean;

    public RichTextWrapper getRichTextWrapper() {
        return mRichTextWrapper;
    }

    public ReportArticleContent(Context context) {
        this(context, null);
    }

    public ReportArticleContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportArticleContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout to the FrameLayout, so mRootView is this
        // view itself and getContentView returns the card.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_report_article, this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mIvContainer = mRootView.findViewById(R.id.iv_container);
        mTvContent = mRootView.findViewById(R.id.tv_content);
        mRichTextWrapper = new RichTextWrapper(mTvContent);
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    public ReportArticleBean getReportArticleBean() {
        return mReportArticleBean;
    }

    @Override
    public void setData(FeedListBean.DataBean.ListBean data) {
        // Cleared first so a null item or failed parse never leaves the previous item's bean
        // behind.
        mReportArticleBean = null;
        if (null == data) {
            return;
        }
        try {
            // Only JsonSyntaxException is caught; on it the bean stays null, and the title and
            // content are hidden below.
            mReportArticleBean = GsonUtils.changeGsonToBean(data.getContent(), ReportArticleBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (mReportArticleBean != null) {
            mTvTitle.setVisibility(VISIBLE);
            mTvContent.setVisibility(VISIBLE);
            if (mReportArticleBean.getTitle() != null) {
                mTvTitle.setText(mReportArticleBean.getTitle());
            } else {
                mTvTitle.setText("");
            }
            int num = 1;
            StringBuilder content = new StringBuilder();
            if (!CollectionUtils.isEmpty(mReportArticleBean.getPreReadingList())) {
                for (String s: mReportArticleBean.getPreReadingList()) {
                    // Each entry is rendered through the wrapper into mTvContent, then the
                    // resulting text is read back, stripped of newlines and numbered. For example,
                    // entries rendering as "Rates\nrise" and "Outlook" build "1. Ratesrise\n2.
                    // Outlook\n". The TextView holds each rendered entry only until the joined
                    // text replaces it.
                    mRichTextWrapper.setContent(s);
                    CharSequence text = mTvContent.getText();
                    String curr = text.toString().replaceAll("\n","");
                    content.append(num++).append(". ").append(curr).append("\n");
                }
            }
            // An empty or missing pre-reading list leaves the content view visible with empty
            // text.
            mTvContent.setText(content.toString());
        } else {
            mTvTitle.setVisibility(GONE);
            mTvContent.setVisibility(GONE);
        }

        // The image list is built even when parsing failed. It holds only the first non-null
        // imgUrl, or nothing; for example, materials with URLs null, "a", "b" yield ["a"].
        List<String> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data.getMaterialList())) {
            for (FeedListBean.DataBean.ListBean.MaterialListBean materialListBean : data.getMaterialList()) {
                if (materialListBean.getImgUrl() != null) {
                    list.add(materialListBean.getImgUrl());
                    break;
                }
            }
        }
        mIvContainer.setContainer(list);
    }

    /**
     * Title, content and the whole card share one listener.
     */
    public void setViewClickListener(OnClickListener listener){
        mTvTitle.setOnClickListener(listener);
        mTvContent.setOnClickListener(listener);
        this.setOnClickListener(listener);
    }
}
