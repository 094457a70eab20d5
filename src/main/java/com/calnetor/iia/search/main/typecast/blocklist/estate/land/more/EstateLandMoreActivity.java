/*
 * Full-screen paged list of land parcels for one ticker. onCreate injects the ticker from the
 * intent. init then wires a RecyclerView wrapper and a Presenter to each other and starts the
 * first load. Rows reuse the same item layout and Holder as the search block.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land.more;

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
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.EstateLandBean;
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.Holder;

/**
 * 地产-地块
 */
public class EstateLandMoreActivity extends BaseTitleActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_estate_more;
    }

    // filled from the "ticker" extra by the ARouter syringe
    String mTicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because the Presenter copies mTicker when it is constructed.
        ARouter.getInstance().inject(this);
        init();
    }

    private void init() {
        mTitleBar.setTitleText(R.string.search_estate_land_info);
        RvWrapper wrapper = new RvWrapper(this, getRootView(), EThemeColor.LIGHT);
        Presenter presenter = new Presenter(this, wrapper, mTicker, bindToLifecycle());
        // The wrapper and the presenter reference each other: the presenter got the wrapper as its
        // page view, and the wrapper receives the presenter here.
        wrapper.setPresenter(presenter);
        wrapper.setMoreEnable(true);
        wrapper.setCanRefresh(true);
        // Shows loading and requests the presenter's current page.
        presenter.start();
    }

    static class RvWrapper extends BaseMoreRecyclerWrapper<EstateLandBean> {

        public RvWrapper(Context context, View rootView, EThemeColor eThemeColor) {
            super(context, rootView, eThemeColor);
        }

        @Override
        protected BaseHolder<EstateLandBean> createItemHolder(Context context, View itemView, int position, RecyclerView.ViewHolder holder) {
            return new Holder(context, itemView);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int position) {
            // Inflated against the parent without attaching it, so the layout's params apply and
            // RecyclerView adds the view itself.
            return LayoutInflater.from(context).inflate(R.layout.global_search_item_estate_land, parent, false);
        }
    }
}
