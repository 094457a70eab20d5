/*
 * Shows the introduction page for the watchlist morning or evening paper, followed by a history of
 * weekly paper dates. type (1 by default, 2 for evening) sets the title, header texts and the tab
 * the timeline opens. init builds an RvWrapper and a Presenter, links them and starts loading.
 * Rows are chosen by position: header image, introduction text, then one row per WeekDateListBean.
 * A week row is an empty state when its date list is empty and a timeline otherwise. Returning
 * from stock search with RESULT_OK restarts the presenter.
 */
package com.calnetor.iia.paper.morning.introduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.paper.R;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @desc 个股晚报/个股早报 介绍页面
 */
public class PaperIntroductionActivity extends BaseTitleActivity {
    /**
     * Created in init; onActivityResult calls start on it again to reload.
     */
    private Presenter mPresenter;

    /**
     * Read by init and by every holder constructor or bind, so it must hold its final value before
     * init runs.
     */
    int type = 1;

    /**
     * Can be null; EmptyViewHolder then shows only the hint text, without the add controls.
     */
    ISelfStockService mSelfStockService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init, so any values it assigns are in place when init reads type
        // and builds holders.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.paper_introduction_activity;
    }

    private void init() {
        if (type == 2) {
            setTitleStr("自选股晚报");
        } else {
            setTitleStr("自选股早报");
        }
        // The wrapper is created first, then given the presenter, and only then is start called,
        // so loading never begins before the two are linked.
        RvWrapper rvWrapper = new RvWrapper(this, this.getRootView());
        mPresenter = new Presenter(this, rvWrapper, bindToLifecycle(), type);
        rvWrapper.setPresenter(mPresenter);
        mPresenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that EmptyViewHolder's add button uses for stock search, so a
        // stock added there reloads the list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mPresenter.start();
        }
    }

    /**
     * The header texts depend only on type, so they are set once in the constructor and setContent
     * does nothing.
     */
    class TopImageHolder extends BaseHolder<WeekDateListBean> {

        TopImageHolder(Context context, View layoutView) {
            super(context, layoutView);

            TextView tvTitle = layoutView.findViewById(R.id.tv_title);
            TextView tvTime = layoutView.findViewById(R.id.tv_time);
            tvTitle.setText(type != 2 ? "早读" : "每晚读");
            tvTime.setText(type != 2 ? "08:00更新" : "20:00更新");
        }

        @Override
        protected void setContent(Context context, WeekDateListBean weekDateListBean) {

        }
    }

    class PaperIntroductionHolder extends BaseHolder<WeekDateListBean> {
        PaperIntroductionHolder(Context context, View layoutView) {
            super(context, layoutView);
            // For any type other than 2, the layout's own texts stay; only the evening variant
            // overrides the four labels.
            if (type == 2) {
                TextView tvLabel01 = layoutView.findViewById(R.id.tv_label_01);
                tvLabel01.setText("每晚读，专属你的个人晚报");
                TextView tvLabel02 = layoutView.findViewById(R.id.tv_label_02);
                tvLabel02.setText("为您的自选进行多维度盘前解读，交易日每天20:00准时发布。请提前添加个股到自选，以便为你生成详细的个人晚报。");
                TextView tvLabel03 = layoutView.findViewById(R.id.tv_label_03);
                tvLabel03.setText("交易日20:00后添加的自选，会在下一交易生成个性化信息。");
                TextView tvLabel04 = layoutView.findViewById(R.id.tv_label_04);
                tvLabel04.setText("数据统计区间：T日 08:00～T日 20:00。");
            }
        }

        @Override
        protected void setContent(Context context, WeekDateListBean weekDateListBean) {

        }
    }

    class EmptyViewHolder extends BaseHolder<WeekDateListBean> {
        private View mLayoutView;
        private TextView mEmptyText;
        private ImageView mIvAdd;
        private TextView mTvAddText;

        EmptyViewHolder(Context context, View layoutView) {
            super(context, layoutView);
            mLayoutView = layoutView;
            mEmptyText = layoutView.findViewById(R.id.tv_empty_content);
            mIvAdd = layoutView.findViewById(R.id.iv_add);
            mTvAddText = layoutView.findViewById(R.id.tv_add_text);
            // Search opens for a result with code 100, which onActivityResult watches for.
            RxJavaUtils.viewClick(mIvAdd, view -> {
                ARouter.getInstance().build("/rrphome/stock/search").navigation(PaperIntroductionActivity.this, 100);
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        protected void setContent(Context context, WeekDateListBean wrapperEntity) {
            // Visibility is reset at the start of each bind, so a row hidden by an earlier bind,
            // or still showing add controls, does not keep that state.
            mLayoutView.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.GONE);
            mTvAddText.setVisibility(View.GONE);
            // For a null item, the row stays visible with the add controls hidden and the text
            // unchanged.
            if (wrapperEntity == null) return;
            if (wrapperEntity.isLoading()) {
                mEmptyText.setText(R.string.loading);
            } else if (mSelfStockService != null) {
                // With no stocks, the add icon and text appear beside hint7; if stocks already
                // exist, the whole row is hidden, since the empty state no longer applies.
                List<StockBean> stockList = mSelfStockService.getSelfStockBeans();
                if (stockList == null || stockList.isEmpty()) {
                    mIvAdd.setVisibility(View.VISIBLE);
                    mTvAddText.setVisibility(View.VISIBLE);
                    mEmptyText.setText(R.string.paper_introduction_hint7);
                } else {
                    mLayoutView.setVisibility(View.GONE);
                }
            } else {
                // With no service the stock list can't be read, so only the hint text is shown,
                // without the add controls.
                mEmptyText.setText(R.string.paper_introduction_hint7);
            }
        }
    }

    class TimeLineViewHolder extends BaseHolder<WeekDateListBean> {
        private LinearLayoutListWrapper mLayoutWrapper;
        private TextView mTvTitle;

        TimeLineViewHolder(Context context, View layoutView) {
            super(context, layoutView);
            mTvTitle = layoutView.findViewById(R.id.tv_title);
            // Each timeline shows up to 10 cells and passes type through, so taps open the
            // matching tab.
            mLayoutWrapper = new LinearLayoutListWrapper(layoutView, 10, type);
        }

        @Override
        protected void setContent(Context context, WeekDateListBean wrapperEntity) {
            if (wrapperEntity == null) return;
            List<WeekDateListBean.ItemDateBean> list = wrapperEntity.getWeekDateList();
            if (wrapperEntity.isThisWeek()) {
                if (type == 2) {
                    mTvTitle.setText("本周晚报");
                } else {
                    mTvTitle.setText("本周早报");
                }
            } else {
                // This holder only gets rows whose list is non-empty, so size is safe here. A
                // one-day week shows its end date on both sides, as "E-E", while longer weeks show
                // "B-E".
                if (list.size() == 1) {
                    mTvTitle.setText(String.format("%1$s-%2$s", wrapperEntity.getEndDate(), wrapperEntity.getEndDate()));
                } else {
                    mTvTitle.setText(String.format("%1$s-%2$s", wrapperEntity.getBeginDate(), wrapperEntity.getEndDate()));
                }
            }

            mLayoutWrapper.setList(list);
        }
    }

    class RvWrapper extends BaseRecyclerWrapper<WeekDateListBean> {

        RvWrapper(Context context, View rootView) {
            super(context, rootView, EThemeColor.LIGHT);
        }

        @Override
        protected BaseHolder<WeekDateListBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder) {
            // View type 2 has no case of its own and falls to the timeline holder, matching the
            // default layout in createItemView.
            switch (viewType) {
                case 0:
                    return new TopImageHolder(context, itemView);
                case 1:
                    return new PaperIntroductionHolder(context, itemView);
                case 3:
                    return new EmptyViewHolder(context, itemView);
                default:
                    return new TimeLineViewHolder(context, itemView);
            }
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            int layout;
            switch (viewType) {
                case 0:
                    layout = R.layout.paper_item_top_image;
                    break;
                case 1:
                    layout = R.layout.paper_item_introduction;
                    break;
                case 3:
                    layout = R.layout.paper_item_introduction_empty;
                    break;
                default:
                    layout = R.layout.paper_item_timeline_history;
                    break;
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(layout, parent, false);
        }

        @Override
        protected int getItemViewType(int position, WeekDateListBean vo) {
            // Positions 0 and 1 are always the header and introduction, whatever vo holds. From
            // position 2 on, a null or empty date list gives type 3 and a non-empty one gives type
            // 2.
            if (position == 0) {
                return 0;
            }

            if (position == 1) {
                return 1;
            }

            List<WeekDateListBean.ItemDateBean> list = vo.getWeekDateList();
            if (list == null || list.isEmpty()) {
                return 3;
            } else {
                return 2;
            }
        }
    }
}
