/*
 * Binds the search screen's mixed list of ISearchBean cells to RecyclerView rows. Each bean's
 * typeOf value picks both the row layout and the holder: 0 is a divider line, 1 a header title, 2
 * the top tips with a subscribe button, 3 news, 4 VSaid, 5 a more or end-of-list row, and 6 or 7 a
 * shared row that shows either a subscribable name or a history entry. Holders update the bean and
 * redraw its row, then pass taps, subscribe choices, deletions and more requests to the
 * IHostActivity host. The host carries out the actual search, subscription and deletion.
 */
package com.calnetor.iia.news.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.search.common.ISearchBean;
import com.calnetor.iia.news.search.common.beans.HeaderCellBean;
import com.calnetor.iia.news.search.common.beans.HistoryCellBean;
import com.calnetor.iia.news.search.common.beans.MoreCellBean;
import com.calnetor.iia.news.search.common.beans.SubscribeCellBean;
import com.calnetor.iia.news.search.common.beans.TopTipsCellBean;
import com.calnetor.iia.news.search.common.holders.NewsViewHolder;
import com.calnetor.iia.news.search.common.holders.VSaidViewHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class RvWrapper extends BaseMoreRecyclerWrapper<ISearchBean> {

    /**
     * Receives every row callback. It can stay null, so each use checks it first.
     */
    private IHostActivity mHost;
    /**
     * Takes the host from the context when that context implements IHostActivity, as the search
     * activity does.
     */
    public RvWrapper(Context context, View rootView) {
        super(context, rootView, EThemeColor.LIGHT);
        if (context instanceof IHostActivity) {
            mHost = (IHostActivity) context;
        }
    }


    /**
     * The explicit host is assigned after the context check, so it replaces whatever the context
     * gave, even when the given host is null.
     */
    public RvWrapper(Context context, View rootView, IHostActivity host) {
        this(context, rootView);
        mHost = host;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // These numbers must match the cases in createItemHolder and the values beans return from
        // typeOf. Types 6 and 7 share one layout.
        switch (viewType) {
            case 1:
                return inflate(context, R.layout.news_item_search_result_header, parent);
            case 2:
                return inflate(context, R.layout.news_item_search_result_top_tips, parent);
            case 3:
                return inflate(context, R.layout.news_item_search_result_news, parent);
            case 4:
                return inflate(context, R.layout.news_item_search_result_v_said, parent);
            case 5:
                return inflate(context, R.layout.news_item_search_result_more, parent);
            case 6:
            case 7:
                return inflate(context, R.layout.news_item_search_result_subscribe, parent);
            case 0:
                return inflate(context, R.layout.common_merge_line_h1_10dp, parent);
        }
        return null;
    }

    private View inflate(Context context, int layout, ViewGroup parent) {
        // With attachToRoot false, the parent still supplies layout params while the RecyclerView
        // attaches the row itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    protected int getItemViewType(int position, ISearchBean bean) {
        return bean.typeOf();
    }

    @Override
    protected BaseHolder<ISearchBean> createItemHolder(Context context, View layout, int viewType,
                                                       RecyclerView.ViewHolder itemView) {
        switch (viewType) {
            // Type 0 is a plain divider, so there is nothing to bind.
            case 0:
                return new BaseHolder<ISearchBean>(context, layout) {
                    @Override
                    protected void setContent(Context context, ISearchBean ISearchBean) {
                    }
                };
            case 1:
                return new HeaderViewHolder(context, layout);
            case 2:
                return new TopTipsViewHolder(context, layout);
            case 3:
                return new NewsViewHolder(context, layout);
            case 4:
                return new VSaidViewHolder(context, layout);
            case 5:
                return new MoreViewHolder(context, layout);
            case 6:
            case 7:
                return new SubscribeViewHolder(context, layout);
        }
        return null;
    }

    class HeaderViewHolder extends BaseHolder<ISearchBean> {
        private TextView mTvTitle;

        HeaderViewHolder(Context context, View layout) {
            super(context, layout);
            mTvTitle = layout.findViewById(R.id.tv_title);
        }

        @Override
        protected void setContent(Context context, ISearchBean ISearchBean) {
            if (ISearchBean instanceof HeaderCellBean) {
                HeaderCellBean bean = (HeaderCellBean) ISearchBean;
                mTvTitle.setText(bean.getTitle());
            }
        }
    }

    class TopTipsViewHolder extends BaseHolder<ISearchBean> {

        private TextView mTvTips, mBtnSubscribe;
        private int mColorH5, mColorB14;
        TopTipsViewHolder(Context context, View layout) {
            super(context, layout);
            mTvTips = layout.findViewById(R.id.tv_tips);
            mBtnSubscribe = layout.findViewById(R.id.tv_btn);
            mColorB14 = ContextCompat.getColor(context, R.color.color_B13);
            mColorH5 = ContextCompat.getColor(context, R.color.color_H5);
            // The button only ever subscribes. Once the bean is marked subscribed, a tap does
            // nothing except the analytics tracking.
            RxJavaUtils.viewClick(mBtnSubscribe, (mBtnSubscribe) -> {
                ISearchBean bean = getBean();
                if (bean instanceof TopTipsCellBean) {
                    TopTipsCellBean tipsBean = (TopTipsCellBean) bean;
                    if (!tipsBean.isHasSubscribed()) {
                        CharSequence subName = tipsBean.getSubscribeName();
                        // The flag turns true before the redraw, so the row switches to the
                        // subscribed style and the host receives isAdd as true.
                        tipsBean.setHasSubscribed(!tipsBean.isHasSubscribed());
                        // Only adapter position 0 is redrawn, so the new state appears when the
                        // tips cell is the first row.
                        mAdapter.notifyItemChanged(0);
                        if (mHost != null) {
                            mHost.onSubscribeClicked(subName, tipsBean.isHasSubscribed());
                        }
                    }
                }
                ViewClickHookAop.trackViewOnClick(mBtnSubscribe);
                SensorsDataAutoTrackHelper.trackViewOnClick(mBtnSubscribe);
            });
        }

        @Override
        protected void setContent(Context context, ISearchBean ISearchBean) {
            if (ISearchBean instanceof TopTipsCellBean) {
                TopTipsCellBean bean = (TopTipsCellBean) ISearchBean;
                CharSequence subKey = bean.getSubscribeName();
                // Names longer than six characters are cut to six plus an ellipsis: an
                // eight-character name ABCDEFGH becomes ABCDEF…. A null name is formatted as the
                // text null.
                if (subKey != null && subKey.length() > 6) {
                    subKey = String.format("%s…", subKey.subSequence(0, 6));
                }
                // Each state sets text, background and colour every time because a recycled holder
                // keeps the previous values. The name is drawn in red through an HTML font tag.
                if (bean.isHasSubscribed()) {
                    mBtnSubscribe.setText(R.string.news_already_subscribe);
                    mBtnSubscribe.setBackgroundResource(R.drawable.common_rect_solid_50h2_corners_2);
                    mBtnSubscribe.setTextColor(mColorH5);
                    mTvTips.setText(Html.fromHtml(String.format("关注<font color=#e6190d>%s</font>栏目，可在关注中查看", subKey)));
                } else {
                    mBtnSubscribe.setText(R.string.news_add_subscribe);
                    mBtnSubscribe.setBackgroundResource(R.drawable.common_rect_stroke_b14_corners_2);
                    mBtnSubscribe.setTextColor(mColorB14);
                    mTvTips.setText(Html.fromHtml(String.format("订阅<font color=#e6190d>%s</font>栏目，方便经常查看", subKey)));
                }
            }
        }
    }

    //more
    class MoreViewHolder extends BaseHolder<ISearchBean> {

        private TextView mTvMore;

        MoreViewHolder(Context context, View layout) {
            super(context, layout);
            mTvMore = layout.findViewById(R.id.tv_more);
            RxJavaUtils.viewClick(layout, (clicked) -> {
                ISearchBean bean = getBean();
                // On an end-of-list row, where isMore is false, a tap neither reaches the host nor
                // gets tracked.
                if (bean instanceof MoreCellBean && ((MoreCellBean) bean).isMore()) {
                    if (mHost != null) {
                        mHost.onMoreClicked(((MoreCellBean) bean).getMoreName());
                    }
                    ViewClickHookAop.trackViewOnClick(clicked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                }
            });
        }

        @Override
        protected void setContent(Context context, ISearchBean ISearchBean) {
            if (ISearchBean instanceof MoreCellBean) {
                MoreCellBean moreBean = (MoreCellBean) ISearchBean;
                // With more data, a row tap asks the host for more. Without it, the text is
                // disabled and shows an end-of-list message.
                if (moreBean.isMore()) {
                    mTvMore.setEnabled(true);
                    mTvMore.setText(String.format("查看更多%s", moreBean.getMoreName()));
                } else {
                    mTvMore.setEnabled(false);
                    mTvMore.setText("没有更多了");
                }

            }
        }
    }


    //subscribe or history
    class SubscribeViewHolder extends BaseHolder<ISearchBean> {

        private TextView mTvName, mBtnSubscribe;
        private ImageView mIvDelete;
        private int mColorB13, mColorH5;

        SubscribeViewHolder(Context context, View layout) {
            super(context, layout);
            mTvName = layout.findViewById(R.id.tv_name);
            mBtnSubscribe = layout.findViewById(R.id.btn_subscribe);
            mIvDelete = layout.findViewById(R.id.iv_delete);
            mColorB13 = ContextCompat.getColor(context, R.color.color_B13);
            mColorH5 = ContextCompat.getColor(context, R.color.color_H5);

            // Tapping the row searches its word. History cells use their history text and
            // subscribe cells their subscription name. A null or empty word, or a missing host,
            // skips the search, but the tap is still tracked.
            RxJavaUtils.viewClick(layout, (clicked) -> {
                ISearchBean bean = getBean();
                CharSequence word = null;
                if (bean instanceof HistoryCellBean) {
                    word = ((HistoryCellBean) bean).getHistory();
                } else if (bean instanceof SubscribeCellBean) {
                    word = ((SubscribeCellBean) bean).getSubscribeName();
                }
                if (!TextUtils.isEmpty(word) && mHost != null) {
                    mHost.onRelativeOrHistoryClicked(word);
                }
                ViewClickHookAop.trackViewOnClick(clicked);
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
            });

            RxJavaUtils.viewClick(mBtnSubscribe, (clicked) -> {
                ISearchBean bean = getBean();
                if (bean instanceof SubscribeCellBean) {
                    SubscribeCellBean subscribeBean = (SubscribeCellBean) bean;
                    // Like the tips button, this only adds a subscription, so a row that is
                    // already subscribed ignores the tap.
                    if (!subscribeBean.isHasSubscribed()) {
                        CharSequence word = subscribeBean.getSubscribeName();
                        boolean isChecked = subscribeBean.isHasSubscribed();
                        List<ISearchBean> data = getList();
                        if (data != null) {
                            // Scans the whole list for subscribe cells with the same name, and pos
                            // ends at the last match. If there is no match, the bean stays
                            // unchanged and the host is not told.
                            int pos = -1;
                            for (int i = 0, size = data.size(); i < size; i++) {
                                ISearchBean data_ = data.get(i);
                                if (data_ instanceof SubscribeCellBean && TextUtils.equals(word, ((SubscribeCellBean) data_).getSubscribeName())) {
                                    pos = i;
                                }
                            }

                            if (pos >= 0) {
                                // isChecked is always false at this point, so the bean becomes
                                // subscribed and the host receives isAdd as true.
                                subscribeBean.setHasSubscribed(!isChecked);
                                mAdapter.notifyItemChanged(pos);
                                if (mHost != null) {
                                    mHost.onSubscribeClicked(word, subscribeBean.isHasSubscribed());
                                }
                            }
                        }
                    }
                }
                ViewClickHookAop.trackViewOnClick(clicked);
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
            });

            // Only history cells can be deleted. The host confirms with the user before anything
            // is removed.
            RxJavaUtils.viewClick(mIvDelete, (clicked) -> {
                ISearchBean bean = getBean();
                if (bean instanceof HistoryCellBean) {
                    String history = ((HistoryCellBean) bean).getHistory();
                    if (mHost != null) {
                        mHost.onDeleteItemHistory(history);
                    }
                }
                ViewClickHookAop.trackViewOnClick(clicked);
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
            });
        }

        @Override
        protected void setContent(Context context, ISearchBean ISearchBean) {
            // Types 6 and 7 share this holder, so each branch sets both the delete icon and the
            // button visibility. Otherwise a recycled row would keep the other kind's controls.
            if (ISearchBean instanceof SubscribeCellBean) {
                mIvDelete.setVisibility(View.GONE);
                mBtnSubscribe.setVisibility(View.VISIBLE);
                mTvName.setText(((SubscribeCellBean) ISearchBean).getSubscribeName());
                final SubscribeCellBean bean = (SubscribeCellBean) ISearchBean;
                if (bean.isHasSubscribed()) {
                    mBtnSubscribe.setText(R.string.news_already_subscribe);
                    mBtnSubscribe.setBackgroundResource(R.drawable.common_rect_solid_50h2_corners_2);
                    mBtnSubscribe.setTextColor(mColorH5);
                } else {
                    mBtnSubscribe.setText(R.string.news_add_subscribe);
                    mBtnSubscribe.setBackgroundResource(R.drawable.common_rect_stroke_b13_corners_2);
                    mBtnSubscribe.setTextColor(mColorB13);
                }
            } else if (ISearchBean instanceof HistoryCellBean) {
                mIvDelete.setVisibility(View.VISIBLE);
                mBtnSubscribe.setVisibility(View.GONE);
                mTvName.setText(((HistoryCellBean) ISearchBean).getHistory());
            }
        }
    }
}
