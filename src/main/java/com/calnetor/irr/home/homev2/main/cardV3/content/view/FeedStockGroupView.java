/*
 * Shows up to three stock tags in a horizontal row. Each tag has a key, a change percentage and a
 * color set by the sign of the tag's value. Three FeedStockView instances are created once and
 * reused: setView clears the row, then re-adds the pooled views in list order, so tag i lands in
 * pooled view i. The row stays hidden until a non-empty list is set. Clicks report the tag's
 * position and bean to the listener from setTagClickListener, then fire both tracking hooks.
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedStockGroupView extends LinearLayout {

    /**
     * One params object is reused for every addView call, and its margins are set just before each
     * add.
     */
    private final RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

    public FeedStockGroupView(Context context) {
        super(context);
        initView();
    }

    public FeedStockGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedStockGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both the pool size and the cap on tags shown.
     */
    private static final int MAX_SIZE = 3;

    private List<FeedStockView> mCachedViews;
    private OnTagClickListener mTagClickListener;

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setVisibility(GONE);
        mCachedViews = new ArrayList<>();

        for (int i = 0; i < MAX_SIZE; i++) {
            FeedStockView tagView = new FeedStockView(getContext());
            mCachedViews.add(tagView); // add view in view pool when do initiating.
        }
    }

    /**
     * tagList must not be null, since its size is read before any check. Lists longer than
     * MAX_SIZE are cut to their first three entries; for example, five tags show only tags 0 to 2.
     */
    public void setView(List<FeedStockView.TagBean> tagList) {
        if (tagList.size() > MAX_SIZE) {
            tagList = tagList.subList(0, MAX_SIZE);
        }
        // Detaches the pooled views, which must happen before they are added again, since Android
        // rejects adding a view that still has a parent. It also hides the row, so an empty list
        // leaves the row hidden.
        clear();
        if (!CollectionUtils.isEmpty(tagList)) {
            setVisibility(VISIBLE);
        }
        final int size = tagList.size();
        for (int i = 0; i < size; i++) {
            final FeedStockView.TagBean bean = tagList.get(i);
            String keyName = bean.getKey();
            String chgPct = "";
            // keyName and chgPct are set for each tag. A tag whose object is not a BullishBean
            // shows its own key and an empty percentage.
            if (bean.getObject() instanceof FeedListBean.DataBean.ListBean.BullishBean) {
                FeedListBean.DataBean.ListBean.BullishBean bullishBean = (FeedListBean.DataBean.ListBean.BullishBean) bean.getObject();
                keyName = bean.getKey();
                chgPct = bullishBean.getsChgPct();
            }
            final int position = i;
            FeedStockView view = null;
            if (mCachedViews.size() > i) {
                view = mCachedViews.get(i);
            }
            if (view == null) {
                view = new FeedStockView(getContext());
            }
            view.setKeyAndValue(keyName, chgPct);
            // Positive values use color_R5, negative values color_G5 and zero color_H8; the shown
            // percentage text plays no part in the color.
            if (bean.getValue() > 0) {
                view.setValueColor(ContextCompat.getColor(getContext(), R.color.color_R5));
            } else if (bean.getValue() < 0) {
                view.setValueColor(ContextCompat.getColor(getContext(), R.color.color_G5));
            } else {
                view.setValueColor(ContextCompat.getColor(getContext(), R.color.color_H8));
            }
            // The listener is replaced on every setView and captures this call's position and
            // bean, so a reused view reports the current tag.
            view.setOnClickListener(v -> {
                if (mTagClickListener != null) {
                    mTagClickListener.onTagClick(position, bean);
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Every tag but the last gets a 5dp right margin as a gap; with three tags, the first
            // two get it.
            if (i != size - 1) {
                mLayoutParams.setMargins(0, 0, ScreenUtils.dp2px(5), 0);
            } else {
                mLayoutParams.setMargins(0, 0, 0, 0);
            }
            addView(view, mLayoutParams);
        }
    }

    public void clear() {
        removeAllViews();
        setVisibility(GONE);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, FeedStockView.TagBean tagBean);
    }
}
