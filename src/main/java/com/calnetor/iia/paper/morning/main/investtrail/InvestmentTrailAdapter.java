/*
 * Adapter that binds feed items into rows of a LinearLayoutListView. Each row has a numbered
 * title, rich-text content with a check-all control when the text runs past five lines, and rows
 * of bullish and bearish target tags. Taps on the title, the check-all control and the content
 * open the feed detail through jumpToDetail. Links inside the content go through urlConvert. Tag
 * taps go through one shared listener that routes by target type. The holder caches child views
 * and a RichTextWrapper, while click and pre-draw listeners tied to an item are attached again on
 * every bind.
 */
package com.calnetor.iia.paper.morning.main.investtrail;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.iia.module_common.router.RouterHelper;
import com.calnetor.iia.module_common.view.TargetView;
import com.calnetor.iia.module_common.view.linearlayout.BaseLinearLayoutAdapter;
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.module_common.view.richtext.wrapper.CheckAllView;
import com.calnetor.iia.module_common.view.richtext.wrapper.RichTextWrapper;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.beans.response.PaperFeedBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类名称：InvestmentTrailAdapter
 * </p>
 * <p>
 * 类描述：投资轨迹项适配器
 * </p>
 */
public class InvestmentTrailAdapter extends BaseLinearLayoutAdapter<PaperFeedBean.FeedItemBean, InvestmentTrailAdapter.InnerViewHolder> {

    /**
     * One instance serves both tag views of every holder. It reads the target from the tag
     * payload, which onBindViewHolder sets to the TargetBean, and ignores any other payload.
     */
    private TagView.OnTagClickListener mOnTagClickListener = new TagView.OnTagClickListener() {
        @Override
        public void onTagClick(int position, TagView.TagItem tagItem) {
            final Object object = tagItem.getObject();
            if (object instanceof PaperFeedBean.FeedItemBean.TargetBean) {
                final PaperFeedBean.FeedItemBean.TargetBean bean = (PaperFeedBean.FeedItemBean.TargetBean) object;
                final String targetId = bean.getTargetId();
                final String targetName = bean.getTargetName();
                // Type 1 opens stock detail by ticker, 4 opens plate detail with the name as
                // market, 3 opens index detail by secId, and 5 opens a global search for the name.
                // Any other type does nothing.
                switch (bean.getType()) {
                    case 1:
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", targetId)
                                .navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/market/plate/detail")
                                .withString("id", String.valueOf(targetId))
                                .withString("market", targetName)
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/stock/index/detail")
                                .withString("secId", targetId)
                                .navigation();
                        break;
                    case 5:
                        ARouter.getInstance().build("/rrphome/search/global_search")
                                .withBoolean("bundle_enter_by_link", true)
                                .withString("searchkey", targetName)
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onTagLongClick(int position, TagView.TagItem tagItem) {
            // do nothing
        }

        @Override
        public void onTagCrossClick(int position) {
            // do nothing
        }
    };

    InvestmentTrailAdapter(Context context) {
        super(context);
    }

    @Override
    public InnerViewHolder onCreateViewHolder(int type, ViewGroup parent, int position) {
        // Inflated without attaching, so that the parent supplies layout params. Tag listeners are
        // set once here because they do not depend on the bound position.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_item_investment_cell_layout, parent, false);
        InnerViewHolder cellViewHolder = new InnerViewHolder(root);
        cellViewHolder.mPositiveTargetView.setOnTagClickListener(mOnTagClickListener);
        cellViewHolder.mNegativeTargetView.setOnTagClickListener(mOnTagClickListener);
        return cellViewHolder;
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder holder, int position, int type) {
        final PaperFeedBean.FeedItemBean itemBean = getItem(position);
        if (itemBean != null) {
            // Numbering starts at 1: position 0 with title "Foo" shows "1.Foo".
            holder.mTvTitle.setText(String.format("%1$s.%2$s", position + 1, itemBean.getTitle()));
            holder.mCheckAllView.setOnClickListener(v -> {
                jumpToDetail(itemBean);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The line count is known only after layout, so it is checked at the next pre-draw,
            // which comes after setContent below has filled the text. More than five lines shows
            // the check-all control. The listener removes itself so it runs once per bind.
            // Returning false cancels that draw so the frame is redrawn with the new visibility.
            holder.mTvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (holder.mTvContent.getLineCount() > 5) {
                        holder.mCheckAllView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mCheckAllView.setVisibility(View.GONE);
                    }
                    holder.mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
            holder.mTvTitle.setOnClickListener(v -> {
                jumpToDetail(itemBean);
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.mTextWrapper.setContent(itemBean.getContent());
            // A tap on the wrapped text opens the detail page. The content string of a clicked
            // link is handed to urlConvert.
            holder.mTextWrapper.setViewClickListener(v -> jumpToDetail(itemBean));
            holder.mTextWrapper.setContentClickListener(this::urlConvert);

            final List<PaperFeedBean.FeedItemBean.TargetBean> positiveTargets = itemBean.getBullish();
            final List<PaperFeedBean.FeedItemBean.TargetBean> negativeTargets = itemBean.getBearish();

            // 看多标识
            if (positiveTargets != null && !positiveTargets.isEmpty()) {
                // Each tag carries its TargetBean as payload so the shared tag listener can route
                // it. setTarget gets true here and false for the bearish row below. A null or
                // empty list hides the row, so a reused holder does not keep old tags.
                holder.mPositiveTargetView.setVisibility(View.VISIBLE);
                holder.mPositiveTargetView.setTarget(true);
                List<TagView.TagItem> tagItemList = new ArrayList<>(positiveTargets.size());
                for (PaperFeedBean.FeedItemBean.TargetBean targetBean : positiveTargets) {
                    TagView.TagItem tagItem = new TagView.TagItem(targetBean.getTargetName(), targetBean);
                    tagItemList.add(tagItem);
                }
                holder.mPositiveTargetView.setTags(tagItemList);
            } else {
                holder.mPositiveTargetView.setVisibility(View.GONE);
            }

            // 看空标识
            if (negativeTargets != null && !negativeTargets.isEmpty()) {
                holder.mNegativeTargetView.setVisibility(View.VISIBLE);
                holder.mNegativeTargetView.setTarget(false);
                List<TagView.TagItem> tagItemList = new ArrayList<>(negativeTargets.size());
                for (PaperFeedBean.FeedItemBean.TargetBean targetBean : negativeTargets) {
                    TagView.TagItem tagItem = new TagView.TagItem(targetBean.getTargetName(), targetBean);
                    tagItemList.add(tagItem);
                }
                holder.mNegativeTargetView.setTags(tagItemList);
            } else {
                holder.mNegativeTargetView.setVisibility(View.GONE);
            }
        }

        // This sits outside the null-item check, so the divider is set on every bind. On the last
        // row it is INVISIBLE, which keeps its space but hides the line.
        if (position == getCount() - 1) {
            holder.mBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    private void jumpToDetail(PaperFeedBean.FeedItemBean itemBean) {
        Postcard task = ARouter.getInstance().build("/feed/detail");
        // Long-document extras are added only when type is 3 and longDocType is 2. Every item gets
        // type and id.
        if (itemBean.getType() == 3 && itemBean.getLongDocType() == 2L) {
            task.withLong("longDocType", itemBean.getLongDocType());
            task.withString("longDocId", itemBean.getLongDocId());
        }
        task.withInt("type", itemBean.getType())
                .withLong("id", itemBean.getId())
                .navigation();
    }

    /**
     * The content is decoded as UTF-8. If decoding throws, url stays null and nothing is opened. A
     * link starting with "stock" is split on "/" and its second segment is the ticker, so
     * "stock/ABC" opens ABC, while a bare "stock" has no ticker and is ignored.
     */
    private void urlConvert(String content) {
        String url = null;
        try {
            url = URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("stock")) {
                String[] params = url.split("/");
                String ticker = params.length > 1 ? params[1] : null;
                if (!TextUtils.isEmpty(ticker)) {
                    ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", ticker)
                            .navigation();
                }
            } else if (url.startsWith("search")) {
                // An absolute base is prefixed so that Uri.parse yields a hierarchical URI whose
                // query can be read. For example, "search?query=abc" gives keywords "abc". An
                // empty query opens nothing.
                Uri uri = Uri.parse("http://www.xxx.com/" + url);
                String keywords = uri.getQueryParameter("query");
                if (!TextUtils.isEmpty(keywords)) {
                    ARouter.getInstance().build("/rrphome/search/global_search")
                            .withBoolean("bundle_enter_by_link", true)
                            .withString("searchkey", keywords)
                            .navigation();
                }
            } else {
                // Any other decoded link is handed to RouterHelper.launchOutUri as is.
                RouterHelper.launchOutUri(Uri.parse(url));
            }
        }
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    static class InnerViewHolder extends LinearLayoutListView.LinearLayoutViewHolder {

        private TextView mTvTitle;
        private TextView mTvContent;
        private CheckAllView mCheckAllView;
        private View mBottomLine;
        private TargetView mPositiveTargetView;
        private TargetView mNegativeTargetView;
        private RichTextWrapper mTextWrapper;

        InnerViewHolder(View root) {
            super(root);
            mTvTitle = root.findViewById(R.id.tv_title);

            mTvContent = root.findViewById(R.id.tv_content);
            mCheckAllView = root.findViewById(R.id.check_all);
            mBottomLine = root.findViewById(R.id.view_divider);
            mPositiveTargetView = root.findViewById(R.id.target_view_positive);
            mNegativeTargetView = root.findViewById(R.id.target_view_negative);
            // One wrapper per holder, built around the content text view and reused on every bind.
            mTextWrapper = new RichTextWrapper(mTvContent);
        }
    }

}
