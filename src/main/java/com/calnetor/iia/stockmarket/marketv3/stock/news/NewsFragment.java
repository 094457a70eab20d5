/*
 * Shows a stock's news tab. The fragment reads the StockBean from its arguments, builds a paged
 * list wrapper and a Presenter that share it, and starts the first request only the first time the
 * tab becomes visible. Each news row is drawn by Holder, which greys the title for items the news
 * service reports as read. A row click goes to the presenter, which handles navigation and
 * tracking, and then the row is marked read and redrawn.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.news_api.INewsService;
import com.calnetor.iia.news_api.bean.StockNewsBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;

import skin.support.utils.SkinPreference;

/**
 * 个股的新闻TAB
 */

@PageTracking(moduleId = 8, pageId = 12, pageName = "个股新闻Tab页面")
public class NewsFragment extends BaseFragment {

    /**
     * Created in onViewCreated; it stays null if the arguments or the context are missing at that
     * point.
     */
    private Presenter mPresenter;

    /**
     * Filled by the ARouter injection at the start of onViewCreated; the holders use it for the
     * read state.
     */
    @Autowired
    INewsService mNewsService;

    /**
     * Stores the stock under the "bean" key, which onViewCreated reads back; with a null bean the
     * presenter sends no request.
     */
    public static NewsFragment newInstance(StockBean bean) {
        Bundle bundle = new Bundle();
        NewsFragment fragment = new NewsFragment();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreated(View rootView) {
        // Injection runs before anything else because every Holder reads mNewsService from this
        // fragment.
        ARouter.getInstance().inject(this);
        if (getArguments() == null || getContext() == null) {
            return;
        }
        String skinName = SkinPreference.getInstance().getSkinName();
        // Any skin other than "light" gets the dark theme colors.
        RvWrapper rvWrapper = new RvWrapper(getContext(), rootView, "light".equals(skinName) ? EThemeColor.LIGHT : EThemeColor.DARK);
        // The presenter and the wrapper refer to each other: the presenter takes the wrapper as
        // its page view here, and the wrapper receives the presenter on the next line, before any
        // request starts.
        mPresenter = new Presenter(getContext(), rvWrapper, getArguments().getParcelable("bean"), bindToLifecycle());
        rvWrapper.setPresenter(mPresenter);
    }

    @Override
    protected void onVisible(boolean visible) {
        // Loads only on the first visible event, so coming back to the tab does not reload it.
        if (visible && isFirstVisible()) {
            mPresenter.start();
        }
        super.onVisible(visible);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_merge_recyclerview_loadmore_status;
    }

    class RvWrapper extends BaseMoreRecyclerWrapper<StockNewsBean.InformationListBean.InformationBean>{

        RvWrapper(@NonNull Context context, @NonNull View rootView, EThemeColor themeColor) {
            super(context, rootView, themeColor);
        }

        @Override
        protected BaseHolder<StockNewsBean.InformationListBean.InformationBean> createItemHolder(Context context,
                final View itemView, final int viewType, final RecyclerView.ViewHolder holder) {
            // Opens the item through the presenter and stores its id as read. It then sets the
            // same bean again so setContent reruns and the title takes the read color.
            return new Holder(context, itemView, clickedHolder -> {
                getPresenter().onCellClicked(clickedHolder.getBean());
                String infoId = String.valueOf(((StockNewsBean.InformationListBean.InformationBean) clickedHolder.getBean()).getInfoId());
                mNewsService.setNewsReaded(infoId);
                clickedHolder.setBean(clickedHolder.getBean());
            });
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.stockmarket_item_market_hs_detail_first_news, parent, false);
        }

        @Override
        public void showLoading(String... message) {
            super.showLoading(message);
            // The visibility is set after the base call, so it overrides any change the base made;
            // the list stays visible while loading, on empty data and on a network failure.
            if (getRecyclerView() != null) {
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNoDataFail() {
            super.onNoDataFail();
            if (getRecyclerView() != null) {
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNetFail(Throwable e) {
            super.onNetFail(e);
            if (getRecyclerView() != null) {
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        }
    }

    class Holder extends BaseClickHolder<StockNewsBean.InformationListBean.InformationBean> {

        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_sub_content)
        TextView mTvSubContent;

        Holder(Context context, View itemView, IClickListener<StockNewsBean.InformationListBean.InformationBean> clickListener) {
            super(context, itemView, clickListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setContent(final Context context, final StockNewsBean.InformationListBean.InformationBean itemData) {
            mTvTitle.setText(itemData.getTitle());
            mTvTime.setText(TimeUtils.getDayFromTodayString(itemData.getPublishTimestamp(), true));
            mTvSubContent.setText(itemData.getSource());

            // The read check uses the same string form of the id that the click handler stores, so
            // the two must stay matched.
            String infoId = String.valueOf(itemData.getInfoId());
            boolean isReaded = mNewsService.isNewsReaded(infoId);
            mTvTitle.setTextColor(SkinColorUtils.getSkinColor(mContext,
                    isReaded ? "tc_cell_bottom" : "tc_cell_title"));
        }

    }

}
