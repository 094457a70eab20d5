/*
 * Shows the ownership tab's search box; tapping it opens the ownership search route with search
 * type 0. Where the platform supports it, the box animates into the search screen as a shared
 * element. Both analytics trackers then record the click.
 */
package com.calnetor.irr.gongyong.modules.relationmap.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class OwnershipFragment extends BaseFragment {

    TextView mSearchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the base class must contain searchView; otherwise mSearchView is
        // null and attaching the listener throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mSearchView = view.findViewById(R.id.searchView);
        mSearchView.setOnClickListener(this::onViewClicked);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relation_map_stock_right;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onViewClicked(View view) {
        Postcard postcard = ARouter.getInstance().build("/relationmap/search/ownership");
        postcard.withInt("bundle_search_type", 0);
        // Scene transitions exist only from Lollipop. The search view's transition name pairs it
        // with the matching view on the target screen, and navigation(getActivity()) gives the
        // router an activity to start from with those options. Older devices navigate without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postcard.withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    mSearchView, mSearchView.getTransitionName())).navigation(getActivity());
        } else
            postcard.navigation();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
