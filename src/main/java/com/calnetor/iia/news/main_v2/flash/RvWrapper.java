/*
 * Binds a pull-to-refresh, load-more list of flash news cells, with view type 0 for date header
 * rows and type 1 for content rows. The presenter is set from outside and restarted on retry, and
 * it reports new-item counts back through updateCount, which puts a status message in the update
 * tip view. Content rows show title, content, time, theme tags and stock tags, and send clicks
 * through ARouter paths to the article, stock-detail, search and share pages. Tapping a title
 * marks the news as read in the news service and reports its id to the optional track callback,
 * then rebinds the row so its title color shows the read state.
 */
package com.calnetor.iia.news.main_v2.flash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.UpdateCountTextView;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.BitmapType;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.unifytags.stock.UnifyStockGroupView;
import com.calnetor.iia.module_common.view.unifytags.stock.UnifyStockView;
import com.calnetor.iia.module_common.view.unifytags.tag.UnifyTagLayout;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.common.bean.NewsFlashBean;
import com.calnetor.iia.news.main_v2.flash.view.DateTagView;
import com.calnetor.irr.rrp_api.news.INewsService;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RvWrapper extends BaseMoreRecyclerWrapper<FlashCellBean> implements IContract.IView {

    /**
     * Looked up in the constructor; updateCount does nothing when the layout has no such view and
     * the lookup gives null.
     */
    private UpdateCountTextView mTvUpdate;

    /**
     * Fetched once through ARouter and may be null; every read-state check and write guards on
     * null, so rows then always show unread colors.
     */
    INewsService mNewsService;
    /**
     * Optional; it is only consulted when a title is clicked.
     */
    private ITrackCallback mTrackCallback;

    public RvWrapper(Context context, View view) {
        super(context, view, EThemeColor.LIGHT);
        mTvUpdate = view.findViewById(R.id.tv_update_tips);
        mNewsService = ARouter.getInstance().navigation(INewsService.class);
    }

    public void setTrackCallback(ITrackCallback trackCallback) {
        this.mTrackCallback = trackCallback;
    }

    /**
     * Stays null until setPresenter is called; until then onRetry does nothing.
     */
    private IContract.IPresenter mPresenter;

    public void setPresenter(IContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onRetry() {
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    protected BaseHolder<FlashCellBean> createItemHolder(Context context, View itemView, int type, RecyclerView.ViewHolder holder) {
        // Types must match getItemViewType: 0 builds a header holder, and any other value builds a
        // content holder.
        if (type == 0) {
            return new HeaderHolder(context, itemView);
        } else {
            return new ContentHolder(context, itemView);
        }
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int type) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        if (type == 0) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_main_flash_header, parent, false);
        } else {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_main_flash_content, parent, false);
        }
    }

    @Override
    public int getItemViewType(int position, FlashCellBean bean) {
        return bean.isHeader() ? 0 : 1;
    }

    /**
     * Does nothing while a refresh is already running, so repeated calls do not restart it;
     * otherwise it first jumps to the top so the refreshed items are in view.
     */
    public void refresh() {
        if (getPullToRefresh() != null && !getPullToRefresh().isRefreshing()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if (layoutManager != null) {
                // Offset 0 puts the first item flush with the top edge instead of merely making it
                // visible.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            getPullToRefresh().autoRefresh();
        }
    }

    @Override
    public void updateCount(int count) {
        if (mTvUpdate != null) {
            // The count itself is never shown: 5 gives the refreshed message, while 0 or any
            // negative value gives the no-update message.
            if (count > 0) {
                mTvUpdate.setUpdateCountTxt("已刷新");
            } else {
                mTvUpdate.setUpdateCountTxt("暂无更新哦~");
            }
        }
    }

    /**
     * Binds one news row; mBean keeps the last non-null bean bound, and the share action reads it.
     */
    class ContentHolder extends BaseClickHolder<FlashCellBean> {

        private AppCompatTextView mTvTitle;
        private AppCompatTextView mTvContent;
        private TextView mTvTime;
        private UnifyTagLayout mTagGroupView;
        private UnifyStockGroupView mStockGroupView;
        private View mIvShare;
        private FlashCellBean mBean;


        ContentHolder(Context context, View itemView) {
            // The whole-row click does nothing; each child view gets its own handler below.
            super(context, itemView, bean -> {
            });
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTagGroupView = itemView.findViewById(R.id.tag_group);
            mStockGroupView = itemView.findViewById(R.id.stock_group);
            mIvShare = itemView.findViewById(R.id.iv_share);
            // Each handler runs its action first, then passes the view to both click-tracking
            // helpers.
            RxJavaUtils.viewClick(mTvTitle, v -> {
                onTitleClick();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            RxJavaUtils.viewClick(mTvContent, v -> {
                onContentClick();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            RxJavaUtils.viewClick(mIvShare, v -> {
                onShareClick();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mStockGroupView.setOnTagClickListener((position, data) -> {
                onStockTagClick(data);
                return null;
            });
            // Only plain taps act; cross clicks and long clicks are ignored.
            mTagGroupView.getTagContainer().setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, TagView.TagItem item) {
                    onThemeTagClick(item);
                }

                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagLongClick(int position, TagView.TagItem item) {

                }
            });
        }

        @Override
        protected void setContent(Context context, FlashCellBean info) {
            // Stays false for a null bean or for one whose object is not a NewsListBean.
            boolean isHot = false;
            if (info != null) {
                this.mBean = info;
                mTvContent.setVisibility(TextUtils.isEmpty(info.getContent()) ? View.GONE : View.VISIBLE);

                // A popularity of 0.01 is above 0.008 and marks the row hot; exactly 0.008 does
                // not.
                if (info.getObject() instanceof NewsFlashBean.NewsAggrListBean.NewsListBean &&
                        ((NewsFlashBean.NewsAggrListBean.NewsListBean) info.getObject()).getPopularity() > 0.008f) {
                    isHot = true;
                }

                mTvTitle.setText(info.getTitle());
                mTvContent.setText(info.getContent());
                mTvTime.setText(info.getTime());

                // Each tag shows the theme name and carries the whole theme bean as its data.
                if (CollectionUtils.isEmpty(info.getThemeList())) {
                    mTagGroupView.setVisibility(View.GONE);
                } else {
                    mTagGroupView.setVisibility(View.VISIBLE);
                    List<TagView.TagItem> tags = new ArrayList<>();
                    for (NewsFlashBean.NewsAggrListBean.NewsListBean.ThemeListBean themeListBean : info.getThemeList()) {
                        tags.add(new TagView.TagItem(themeListBean.getThemeName(), themeListBean));
                    }
                    mTagGroupView.setTags(tags);
                }

                if (CollectionUtils.isEmpty(info.getStockList())) {
                    mStockGroupView.setVisibility(View.GONE);
                } else {
                    mStockGroupView.setVisibility(View.VISIBLE);
                    // If building the tags throws, the error is printed and the group is
                    // hidden.
                    try {
                        List<UnifyStockView.TagBean> beans = new ArrayList<>();
                        for (NewsFlashBean.NewsAggrListBean.NewsListBean.StockListBean stockListBean : info.getStockList()) {
                            UnifyStockView.TagBean bean = new UnifyStockView.TagBean();
                            bean.setKey(stockListBean.getStockName());
                            // The sign picks prefix and color: 1.5 gets a plus sign and color_R3,
                            // -1.5 gets color_G3, 0 gets color_H20; the formatter supplies the
                            // percent text.
                            if (stockListBean.getChgPct() > 0) {
                                bean.setValue("+" + NumberFormatUtils.anyNumber2StringWithPercent(stockListBean.getChgPct()));
                                bean.setValueColor(R.color.color_R3);
                            } else if (stockListBean.getChgPct() < 0) {
                                bean.setValue(NumberFormatUtils.anyNumber2StringWithPercent(stockListBean.getChgPct()));
                                bean.setValueColor(R.color.color_G3);
                            } else {
                                bean.setValue(NumberFormatUtils.anyNumber2StringWithPercent(stockListBean.getChgPct()));
                                bean.setValueColor(R.color.color_H20);
                            }
                            // A suspension value of 1 replaces the percent text but keeps the
                            // color chosen above.
                            if (stockListBean.getSuspension() != null && stockListBean.getSuspension() == 1) {
                                bean.setValue("停牌");
                            }
                            bean.setTargetId(stockListBean.getStockId());
                            beans.add(bean);
                        }
                        mStockGroupView.setView(beans);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mStockGroupView.setVisibility(View.GONE);
                    }
                }
            }
            // The read state is looked up by the id as a string, the same key onTitleClick stores;
            // a null bean counts as unread.
            boolean isReaded = mNewsService != null && info != null && mNewsService.isNewsReaded(String.valueOf(info.getId()));
            // Hot wins, so a hot row keeps color_R3 even after it is read; other rows use color_H8
            // when read and color_H20 when unread.
            if (isHot) {
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_R3));
            } else {
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, isReaded ? R.color.color_H8 : R.color.color_H20));
            }

            // Runs after the content visibility was set above, so titles are bold only when a
            // content line sits under them; with a null bean the previous visibility decides.
            if (mTvContent.getVisibility() == View.GONE) {
                mTvTitle.getPaint().setFakeBoldText(false);
            } else {
                mTvTitle.getPaint().setFakeBoldText(true);
            }
            mTvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_H8));
        }

        /**
         * The jump, tracking and read marking all happen only when the holder has a bean.
         */
        private void onTitleClick() {
            FlashCellBean item = getBean();
            if (item != null) {
                String tag = String.valueOf(item.getId());
                OuterNewsService outerNewsService = ARouter.getInstance().navigation(OuterNewsService.class);
                if (outerNewsService != null) {
                    outerNewsService.adaptNewsJump(tag, item.getNewsUrl(), item.isCopyrightLock());
                }
                if (mTrackCallback != null) {
                    mTrackCallback.onTrack(getBean().getId());
                }
                String id = String.valueOf(getBean().getId());
                if (mNewsService != null) {
                    mNewsService.setNewsReaded(id);
                }
                // Rebinds the same bean so setContent works out the title color again from the new
                // read state.
                setBean(getBean());
            }
        }

        private void onContentClick() {
            // Toggles between collapsed at 3 lines and expanded at 100; any other current limit
            // collapses to 3 on the first tap.
            if (mTvContent.getMaxLines() == 3) {
                mTvContent.setMaxLines(100);
            } else {
                mTvContent.setMaxLines(3);
            }
        }

        private void onStockTagClick(UnifyStockView.TagBean bean) {
            // The ticker extra is the target id, filled from the stock id while binding.
            ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", bean.getTargetId())
                    .navigation();
        }

        private void onThemeTagClick(TagView.TagItem item) {
            // Searches by the tag's visible title, which is the theme name set during binding.
            ARouter.getInstance().build("/rrphome/search/global_search")
                    .withString("searchkey", item.getTitle())
                    .navigation();
        }

        private void onShareClick() {
            // Reads mBean from the last setContent, so nothing happens before the first non-null
            // bind; the extras are effective time, title, summary, a fixed QR string and the
            // BitmapType.Content name.
            if (mBean != null) {
                NewsFlashBean.NewsAggrListBean.NewsListBean bean = (NewsFlashBean.NewsAggrListBean.NewsListBean) mBean.getObject();
                ARouter.getInstance().build("/news/share/quick")
                        .withLong("newsTime", bean.getNewsEffectiveTime())
                        .withString("newsTitle", bean.getNewsTitle())
                        .withString("newsContent", bean.getNewsSummary())
                        .withString("qrcode", "https://download.example/download?rrpShareFrom=724")
                        .withString("qrcodeType", BitmapType.Content.name())
                        .navigation();
            }
        }
    }

    /**
     * Header row that shows a date; a null bean leaves the previous date in place and only writes
     * a debug log.
     */
    class HeaderHolder extends BaseHolder<FlashCellBean> {

        private DateTagView mDateTag;


        HeaderHolder(Context context, View itemView) {
            super(context, itemView);
            mDateTag = itemView.findViewById(R.id.v_date_tag);
        }

        @Override
        protected void setContent(Context context, FlashCellBean info) {
            if (info != null) {
                mDateTag.setDate(info.getDate());
            } else {
                Log.d("FLASH_TAG", "bean为空");
            }
        }
    }

    /**
     * Receives the numeric news id of a clicked title, after the article jump has been requested.
     */
    public interface ITrackCallback {
        void onTrack(long id);
    }
}
