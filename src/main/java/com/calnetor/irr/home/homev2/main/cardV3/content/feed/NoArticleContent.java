/*
 * Content view for a feed item with no article: a text line, an optional forward-link row, at most
 * one image, stock chips and keyword tags. The layout and the click listeners are set up once in
 * the constructor. setData clears everything and then fills it again from a bean. The listeners
 * route clicks through FeedRouteHelper and read the last bound bean from mBean for tracking.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calnetor.irr.home.homev2.main.view.ForwardView;
import com.calnetor.irr.home.utils.FeedTagUtils;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NoArticleContent
 * @Description: 无文章 feed 流内容
 */
public class NoArticleContent extends FrameLayout implements IFeedContent {

	private TextView mTvTitle;
	private ForwardView mFvForward;
	private LinearLayoutCompat mTagLayout;
	private TagContainerLayout mTagContainer;
	private FeedStockGroupView mStockContainer;
	private ImageContainerViewV3 mIvContainer; // 图片的容器
	private View mRootView;

	/**
	 * The last non-null bean passed to setData, read by the listeners set up in initView; it is
	 * not reset when null is passed.
	 */
	private FeedListBean.DataBean.ListBean mBean;

	public NoArticleContent(@NonNull Context context) {
		this(context, null);
	}

	public NoArticleContent(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoArticleContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// Inflating with this as the root attaches the layout to this FrameLayout, and the
		// returned view is this FrameLayout.
		mRootView = LayoutInflater.from(getContext()).inflate(R.layout.home_card_v3_content_no_article, this);
		mTvTitle = mRootView.findViewById(R.id.tv_title);
		mFvForward = mRootView.findViewById(R.id.fv_forward);
		mIvContainer = mRootView.findViewById(R.id.iv_container);
		mIvContainer.setmSingleImageRatio(0.55f);

		mTagLayout = mRootView.findViewById(R.id.ll_tag_container);
		mTagContainer = mRootView.findViewById(R.id.tag_container);
		mStockContainer = mRootView.findViewById(R.id.stock_container);

		// The stock jump always happens; tracking also needs a bound bean and a BullishBean
		// object.
		mStockContainer.setTagClickListener(((i, bean) -> {
			FeedRouteHelper.stockRouter(bean);
			if (mBean != null) {
				Object object = bean.getObject();
				if (object instanceof FeedListBean.DataBean.ListBean.BullishBean) {
					String targetId = ((FeedListBean.DataBean.ListBean.BullishBean) object).getTargetId();
					HomeTrackUtils.clickFollowedFeedStockTrack(mBean.getId(), targetId);
				}
			}
		}));

		mTagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
			@Override
			public void onTagClick(int position, TagView.TagItem item) {
				// Keyword-click tracking is sent only for items of type 2 or 5.
				FeedRouteHelper.tagRouter(item, HomeTrackUtils.getTrackId(mBean));
				Object object = item.getObject();
				if (object instanceof FeedListBean.DataBean.ListBean.BullishBean) {
					int type = mBean.getType();
					if (type == 2 || type == 5) {
						HomeTrackUtils.clickFollowedFeedKeywordTrack(mBean.getId(),
								((FeedListBean.DataBean.ListBean.BullishBean) object).getTargetName());
					}
				}
			}

			@Override
			public void onTagLongClick(int position, TagView.TagItem item) {

			}

			@Override
			public void onTagCrossClick(int position) {

			}
		});
	}

	@Override
	public View getContentView() {
		return mRootView;
	}

	@Override
	public void setData(FeedListBean.DataBean.ListBean bean) {
		// Clearing first keeps a reused view from showing the previous item; with a null bean the
		// view is left empty.
		clear();
		if (bean == null) {
			return;
		}
		mBean = bean;
		// The text falls back in order: title with tags, content, contentText, contentPreview, and
		// finally hidden. For example, an empty title and content with contentText "x" shows "x".
		boolean hasTitle = !TextUtils.isEmpty(bean.getTitle());
		if (hasTitle) {
			mTvTitle.setVisibility(VISIBLE);
			mTvTitle.setText(FeedTagUtils.fillTag(bean));
		} else {
			String content = bean.getContent();

			if (!TextUtils.isEmpty(content)) {
				mTvTitle.setVisibility(VISIBLE);
				mTvTitle.setText(content);
			} else {
				String contentText = bean.getContentText();
				String preViewContent = bean.getContentPreview();

				if (!TextUtils.isEmpty(contentText)) {
					mTvTitle.setVisibility(VISIBLE);
					mTvTitle.setText(contentText);
				} else if (!TextUtils.isEmpty(preViewContent)) {
					mTvTitle.setVisibility(VISIBLE);
					mTvTitle.setText(preViewContent);
				} else {
					mTvTitle.setVisibility(GONE);
				}
			}
		}

		// The row is shown only when there is a link, but its title is set either way.
		mFvForward.setVisibility(!TextUtils.isEmpty(bean.getLink()) ? VISIBLE : GONE);
		mFvForward.setItem(new ForwardView.ForwardItem(bean.getLinkTitle(), null));

		// The listener is replaced on every bind and captures this bean; after routing, the click
		// is also reported to the two analytics auto-track helpers.
		mFvForward.setOnClickListener(view -> {
			FeedRouteHelper.linkRouter(bean);
			ViewClickHookAop.trackViewOnClick(view);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});

		// 图片
		if (!CollectionUtils.isEmpty(bean.getMaterialList())) {
			// The loop stops at the first non-null image URL, so at most one image is shown; if
			// none has a URL, an empty list is passed.
			List<String> images = new ArrayList<>();
			for (FeedListBean.DataBean.ListBean.MaterialListBean model : bean.getMaterialList()) {
				if (model.getImgUrl() != null) {
					images.add(model.getImgUrl());
					break;
				}
			}
			mIvContainer.setContainer(images);
		}

		//个股
		if (!CollectionUtils.isEmpty(bean.getTargetList())) {
			List<FeedStockView.TagBean> stockTagBeanList = new ArrayList<>();
			List<TagView.TagItem> feedTagList = new ArrayList<>();
			// Type 1 targets become stock chips carrying their change percent as a float, type 6
			// targets become keyword tags, and other types are dropped.
			for (FeedListBean.DataBean.ListBean.BullishBean bullishBean : bean.getTargetList()) {
				if (bullishBean.getType() == 1) {
					stockTagBeanList.add(new FeedStockView.TagBean(bullishBean.getTargetName(),
							(float) bullishBean.getChgPct(), bullishBean));
				} else if (bullishBean.getType() == 6) {
					feedTagList.add(new TagView.TagItem(bullishBean.getTargetName(), bullishBean));
				}
			}
			// An empty list leaves its container as clear() left it, so the tag row stays hidden.
			if (!CollectionUtils.isEmpty(stockTagBeanList)) {
				mStockContainer.setView(stockTagBeanList);
			}

			if (!CollectionUtils.isEmpty(feedTagList)) {
				mTagLayout.setVisibility(VISIBLE);
				mTagContainer.setTags(feedTagList);
			}
		}
	}

	/**
	 * The tags in mTagContainer are not removed here; their row is hidden until setData gives new
	 * tags.
	 */
	private void clear() {
		mTvTitle.setText(null);
		mIvContainer.clear();
		mStockContainer.clear();

		mTvTitle.setVisibility(GONE);
		mFvForward.setVisibility(GONE);
		mTagLayout.setVisibility(GONE);
	}
}
