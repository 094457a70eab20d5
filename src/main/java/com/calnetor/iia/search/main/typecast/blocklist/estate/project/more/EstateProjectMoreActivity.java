/*
 * Shows a pageable list of estate project entries for one ticker, on a screen titled from a string
 * resource. onCreate injects routing extras into this activity, then init builds a RecyclerView
 * wrapper and a Presenter, and links each to the other. Paging and refresh are switched on before
 * the presenter starts. Each list row uses the shared estate Holder. A tap on a row sends the
 * row's bean back through the wrapper to the presenter, and the click is then reported to the two
 * analytics helpers.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.blocklist.estate.project.EstateProjectBean;
import com.calnetor.iia.search.main.typecast.blocklist.estate.project.Holder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class EstateProjectMoreActivity extends BaseTitleActivity {

    /**
     * Read only in init, which runs after the ARouter inject call in onCreate, and handed
     * unchanged to the Presenter.
     */
    String mTicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before init, because init passes mTicker into the Presenter constructor.
        ARouter.getInstance().inject(this);
        init();
    }

    private void init() {
        mTitleBar.setTitleText(R.string.search_estate_project_info);

        RvWrapper rvWrapper = new RvWrapper(this, getRootView(), EThemeColor.LIGHT);
        // bindToLifecycle() is passed in so the presenter can tie its work to this activity's
        // lifecycle.
        Presenter presenter = new Presenter(this, rvWrapper, mTicker, bindToLifecycle());
        // The wrapper and the presenter reference each other, so this link is made before start.
        rvWrapper.setPresenter(presenter);
        rvWrapper.setMoreEnable(true);
        rvWrapper.setCanRefresh(true);
        // Called last, after load-more and pull-to-refresh are already enabled on the wrapper.
        presenter.start();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_estate_more;
    }

    static class RvWrapper extends BaseMoreRecyclerWrapper<EstateProjectBean> {
        public RvWrapper(Context context, View root, EThemeColor themeColor) {
            super(context, root, themeColor);
        }

        @Override
        protected BaseHolder<EstateProjectBean> createItemHolder(Context context, View itemView, int position, RecyclerView.ViewHolder holder) {
            final Holder holder1 = new Holder(context, itemView);

            // getBean() is read when the tap happens, not when the holder is built, so a reused
            // holder reports the bean it currently shows.
            holder1.getLayoutView().setOnClickListener(v -> {
                getPresenter().onCellClicked(holder1.getBean());
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            return holder1;
        }

        @Override
        protected View createItemView(Context context, ViewGroup root, int position) {
            // attachToRoot is false because the RecyclerView attaches item views itself; the
            // inflater uses the wrapper's mContext rather than the context argument.
            return LayoutInflater.from(mContext).inflate(R.layout.global_search_item_estate_land, root, false);
        }
    }
}
