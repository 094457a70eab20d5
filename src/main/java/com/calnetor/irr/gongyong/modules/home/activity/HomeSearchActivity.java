/*
 * Builds the home tab in onCreate: the shortcut grid, the banner, then one box per EBoxManager
 * value that yields a view, stacked in the container in enum order. The empty state shows only
 * when no box does. The activity then forwards onResume, onPause and onDestroy to every kept box,
 * and turns taps on the scan button, search bar and bell into route navigation.
 */
package com.calnetor.irr.gongyong.modules.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.ListenerScrollView;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.banner.AdvertisementBannerView;
import com.calnetor.irr.gongyong.modules.home.base.BaseBox;
import com.calnetor.irr.gongyong.modules.home.base.EBoxManager;
import com.calnetor.irr.gongyong.modules.home.productions.ProductionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the search bar with the scan and notification buttons, the banner, the shortcuts
 * (the productions) and the boxes the current user gets, one under another.
 */
public class HomeSearchActivity extends BaseActivity implements AdvertisementBannerView.IBannerParent {

    LinearLayout mTitleBar;
    LinearLayout mLlContainer;
    NetworkAbnormalStateView mEmptyView;
    LinearLayout mScanCode;
    LinearLayout mIvNotify;
    TextView mTvNotifyCount;
    CEditText mEtSearch;
    ListenerScrollView mScrollView;
    RecyclerView mRvProduction;
    AdvertisementBannerView mBannerView;
    ImageView mImageScan;
    ImageView mImageNotify;
    LinearLayout mProductionLayout;

    /**
     * Boxes that produced a view, in the order they were added; only these get the lifecycle calls
     * below.
     */
    private final List<BaseBox> mBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the view fields would have nothing to
        // bind to.
        setInnerContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);

        // Four columns: nine shortcuts, for example, fill rows of 4, 4 and 1.
        mRvProduction.setLayoutManager(new GridLayoutManager(this, 4));
        mRvProduction.setAdapter(new ProductionAdapter(this));
        mTvNotifyCount.setVisibility(View.GONE);

        // The activity is the IBannerParent here, and its refreshBannerParent hides the banner
        // whenever it is not turning.
        mBannerView.init(this);
        mBannerView.startTurning();

        for (EBoxManager boxType : EBoxManager.values()) {
            BaseBox box = boxType.createBox(this, boxType.name());
            // A box is dropped when it is null or has no view, so it neither appears nor receives
            // lifecycle calls.
            if (box != null && box.getBoxView() != null) {
                mBoxes.add(box);
                mLlContainer.addView(box.getBoxView());
            }
        }
        mEmptyView.setVisibility(mBoxes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshBannerParent(boolean isTurningNow) {
        mBannerView.setVisibility(isTurningNow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseBox box : mBoxes) {
            box.onVisible();
        }
    }

    @Override
    protected void onPause() {
        for (BaseBox box : mBoxes) {
            box.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (BaseBox box : mBoxes) {
            box.destroy();
        }
        // Clearing after destroy keeps no destroyed box in the list.
        mBoxes.clear();
        super.onDestroy();
    }

    /** The scan button opens the scanner, the search bar the global search, the bell the notifications. */
    public void onViewClick(View view) {
        // Ids other than these three are ignored.
        int id = view.getId();
        if (id == R.id.ll_scan_code) {
            ARouter.getInstance().build("/home/search/scan").navigation(this);
        } else if (id == R.id.et_search) {
            ARouter.getInstance().build("/home/search/global_search").navigation(this);
        } else if (id == R.id.ll_notify) {
            ARouter.getInstance().build("/rrpmy/notice/v2").navigation(this);
        }
    }
}
