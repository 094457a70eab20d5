/*
 * Renders one feed item as a card body with an optional title, rich-text body, link row, image
 * grid, stock chips and keyword tags. Each setData call first runs clear to reset the children,
 * then shows only the parts the item has data for, so the same view can be rebound to another
 * item. The bound item is kept in mBean so that the click listeners, wired once in initView, can
 * report it to HomeTrackUtils. Clicks on stocks, tags and the link are routed through
 * FeedRouteHelper.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.common_view.widget.tag2.TagContainerLayout;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.ImageContainerViewV3;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.RichTextViewV3;
import com.calnetor.irr.home.homev2.main.view.ForwardView;
import com.calnetor.irr.home.utils.FeedTagUtils;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NormalContent extends FrameLayout implements IFeedContent {

    private View mRootView;
    private TextView mTvTitle;
    private RichTextViewV3 mRtvContent;
    private ForwardView mFvForward;
    private ImageContainerViewV3 mIvContainer;
    private LinearLayoutCompat mTagLayout;
    private TagContainerLayout mTagContainer;
    private FeedStockGroupView mStockContainer;

    /**
     * Last non-null item given to setData; the listeners registered once in initView read it at
     * click time. clear does not reset it, and a null bind returns before this field is assigned,
     * so the previous item stays here.
     */
    private FeedListBean.DataBean.ListBean mBean;

    public NormalContent(Context context) {
        this(context, null);
    }

    public NormalContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor delegates down to this one, so the children are always looked up
        // before setData can touch them.
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to this FrameLayout and returns this, so
        // mRootView is the view itself.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_normal, this);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mRtvContent = mRootView.findViewById(R.id.rtv_content);
        mFvForward = mRootView.findViewById(R.id.fv_forward);
        mIvContainer = mRootView.findViewById(R.id.iv_container);
        mTagLayout = mRootView.findViewById(R.id.ll_tag_container);
        mTagContainer = mRootView.findViewById(R.id.tag_container);
        mStockContainer = mRootView.findViewById(R.id.stock_container);
        // Routes first, then tracks only when an item is bound and the chip carries a BullishBean,
        // which setData attaches to each stock chip.
        mStockContainer.setTagClickListener((index, data) -> {
            FeedRouteHelper.stockRouter(data);
            if (mBean != null) {
                Object object = data.getObject();
                if (object instanceof FeedListBean.DataBean.ListBean.BullishBean) {
                    String targetId = ((FeedListBean.DataBean.ListBean.BullishBean) object).getTargetId();
                    HomeTrackUtils.clickFollowedFeedStockTrack(mBean.getId(), targetId);
                }
            }
        });
        // A keyword-tag tap always routes, with the tracking id of the bound item; a keyword event
        // is sent only for item types 2 and 5, and any other type only routes.
        mTagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int index, TagView.TagItem data) {
                FeedRouteHelper.tagRouter(data, HomeTrackUtils.getTrackId(mBean));
                Object object = data.getObject();
                if (object instanceof FeedListBean.DataBean.ListBean.BullishBean) {
                    switch (mBean.getType()) {
                        case 2:
                        case 5:
                            HomeTrackUtils.clickFollowedFeedKeywordTrack(mBean.getId(), ((FeedListBean.DataBean.ListBean.BullishBean) object).getTargetName());
                            break;
                    }
                }
            }

            // Long-clicks and cross-clicks on tags do nothing.
            @Override
            public void onTagLongClick(int index, TagView.TagItem data) {

            }

            @Override
            public void onTagCrossClick(int index) {

            }
        });
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    @Override
    public void setData(FeedListBean.DataBean.ListBean bean) {
        // Runs before the null check, so a null bean still empties a reused view.
        clear();
        if (bean == null) {
            return;
        }
        mBean = bean;

        // With a title, the body is capped at 3 lines; without one it gets 6, taking the title's
        // room.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setVisibility(VISIBLE);
            mTvTitle.setText(FeedTagUtils.fillTag(bean));
            mRtvContent.setMaxLines(3);
        } else {
            mRtvContent.setMaxLines(6);
        }

        // Any one of the three body fields is enough to show the body. Then the title gets 2 lines
        // in bold; a title with no body gets 3 lines in normal weight, e.g. title "A" with all
        // three body fields empty gives a 3-line, normal title.
        if (!TextUtils.isEmpty(bean.getContent()) || !TextUtils.isEmpty(bean.getContentText()) || !TextUtils.isEmpty(bean.getContentPreview())) {
            mRtvContent.setVisibility(VISIBLE);
            mRtvContent.setContent(bean);
            mTvTitle.setMaxLines(2);
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvTitle.setMaxLines(3);
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The label and the listener are set even when the row is GONE, so the row always holds
        // the current item's data.
        mFvForward.setVisibility(TextUtils.isEmpty(bean.getLink()) ? GONE : VISIBLE);
        mFvForward.setItem(new ForwardView.ForwardItem(bean.getLinkTitle(), null));
        // Captures the bean argument rather than mBean, so each bind routes the item it was made
        // for.
        mFvForward.setOnClickListener(v -> {
            FeedRouteHelper.linkRouter(bean);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Only non-null URLs are passed on, e.g. three materials whose second has no URL give two
        // URLs. The grid is still shown when every URL is null, with an empty list.
        if (!CollectionUtils.isEmpty(bean.getMaterialList())) {
            mIvContainer.setVisibility(VISIBLE);
            List<String> container = new ArrayList<>();
            for (FeedListBean.DataBean.ListBean.MaterialListBean materialListBean : bean.getMaterialList()) {
                if (materialListBean.getImgUrl() != null) {
                    container.add(materialListBean.getImgUrl());
                }
            }
            mIvContainer.setContainer(container);
        } else {
            mIvContainer.setVisibility(GONE);
        }
        // Type 1 entries become stock chips, with the change percentage cast to float; type 6
        // entries become keyword tags; any other type is dropped. Each group is filled only when
        // it is non-empty, and only the tag row's visibility is switched here.
        if (!CollectionUtils.isEmpty(bean.getTargetList())) {
            List<FeedStockView.TagBean> tagBeanList = new ArrayList<>();
            List<TagView.TagItem> tagItems = new ArrayList<>();
            for (FeedListBean.DataBean.ListBean.BullishBean bullishBean : bean.getTargetList()) {
                if (bullishBean.getType() == 1) {
                    tagBeanList.add(new FeedStockView.TagBean(bullishBean.getTargetName(), (float) bullishBean.getChgPct(), bullishBean));
                } else if (bullishBean.getType() == 6) {
                    tagItems.add(new TagView.TagItem(bullishBean.getTargetName(), bullishBean));
                }
            }
            if (!CollectionUtils.isEmpty(tagBeanList)) {
                mStockContainer.setView(tagBeanList);
            }
            if (!CollectionUtils.isEmpty(tagItems)) {
                mTagLayout.setVisibility(VISIBLE);
                mTagContainer.setTags(tagItems);
            }
        }
    }

    /**
     * Resets text, the body, images, stocks and the visibility of four children. Line limits and
     * typefaces are not reset, because setData sets them again on each non-null bind.
     */
    private void clear() {
        mTvTitle.setText(null);
        mRtvContent.setContent(null);
        mIvContainer.clear();
        mStockContainer.clear();

        mTvTitle.setVisibility(GONE);
        mRtvContent.setVisibility(GONE);
        mFvForward.setVisibility(GONE);
        mTagLayout.setVisibility(GONE);

    }
}
