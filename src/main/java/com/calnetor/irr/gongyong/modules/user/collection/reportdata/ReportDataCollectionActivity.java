/*
 * A screen at route /rrpuser/favorite/report/data that lists favorited research report data
 * tables. onCreate builds a RvWrapper over the root view and a Presenter bound to the activity
 * lifecycle, then gives the wrapper a reference back to that presenter. Every onResume calls
 * onRefresh, so the list reloads each time the screen returns to the foreground. RvWrapper
 * inflates one row layout per item and wraps it in a ViewHolder. The ViewHolder shows title,
 * source and date, and on tap opens the picture viewer route with a ResearchDataBean built from
 * the row.
 */
package com.calnetor.irr.gongyong.modules.user.collection.reportdata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.beans.response.ReportDataFavoriteListBean;
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.ResearchDataBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Route(path = "/rrpuser/favorite/report/data")
public class ReportDataCollectionActivity extends BaseTitleActivity {

    private Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_report_data_collection;
    }

    private void init() {
        // The wrapper and presenter refer to each other: the presenter receives the wrapper as its
        // view, and the wrapper is handed the presenter afterwards.
        RvWrapper rvWrapper = new RvWrapper(this, getRootView());

        mPresenter = new Presenter(this, rvWrapper, bindToLifecycle());
        rvWrapper.setPresenter(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming, including the first resume right after onCreate, triggers a refresh, so
        // returning from the picture viewer reloads the list.
        if (null != mPresenter) {
            mPresenter.onRefresh();
        }
    }

    /**
     * A light-themed recycler wrapper with a single row type. It only supplies the row view and
     * its holder.
     */
    static class RvWrapper extends BaseMoreRecyclerWrapper<ReportDataFavoriteListBean.DataBean.ListBean> {

        RvWrapper(Context context, View rootView) {
            super(context, rootView, EThemeColor.LIGHT);
        }

        @Override
        protected BaseHolder<ReportDataFavoriteListBean.DataBean.ListBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder) {
            return new ViewHolder(context, itemView);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so the RecyclerView adds the row
            // itself while the parent's layout params still apply.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_research_report_data_view, parent, false);
        }
    }

    static class ViewHolder extends BaseHolder<ReportDataFavoriteListBean.DataBean.ListBean> {

        private final TextView mTvContent;
        private final TextView mTvSource;
        private final TextView mTvDate;

        public ViewHolder(Context context, final View itemView) {
            super(context, itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvSource = itemView.findViewById(R.id.tv_source);
            mTvDate = itemView.findViewById(R.id.tv_date);

            // The listener is set once and reads getBean() at click time, so it always acts on the
            // bean the recycled holder is bound to then.
            RxJavaUtils.viewClick(itemView, v -> {
                ReportDataFavoriteListBean.DataBean.ListBean bean = getBean();
                // A tap on a holder with no bean opens nothing but is still tracked below.
                if (bean != null) {
                    ResearchDataBean pictureInfo = new ResearchDataBean();
                    pictureInfo.setTitle(bean.getTitle());
                    pictureInfo.setImgUrlStr(bean.getTableAddress());
                    pictureInfo.setPdfUrlStr(bean.getRrAddress());
                    pictureInfo.setPageNum(bean.getPageNum());
                    pictureInfo.setTableID(bean.getTableID());
                    // Copies the row's title, table image address, report address, page number and
                    // table id into the bean the picture route receives under "pictureInfo".
                    ARouter.getInstance().build("/search/research/data/picture")
                            .withObject("pictureInfo", pictureInfo)
                            .withBoolean("status", true)
                            .navigation();
                }
                // Both tracking calls run on every tap, whether or not navigation happened.
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

        @Override
        protected void setContent(Context context, ReportDataFavoriteListBean.DataBean.ListBean bean) {
            // With a null bean the three TextViews keep whatever text a previous binding left.
            if (bean != null) {
                mTvContent.setText(bean.getTitle());
                mTvSource.setText(bean.getTitleSource());
                // The publish timestamp is formatted by TimeUtils.getNewsCellDate rather than
                // shown raw.
                mTvDate.setText(TimeUtils.getNewsCellDate(bean.getPublishTimeStm()));
            }
        }
    }

}
