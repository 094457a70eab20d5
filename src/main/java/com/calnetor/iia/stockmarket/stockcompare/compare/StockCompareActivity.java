/*
 * Shows the comparison table for the stock whose ticker arrives in the intent's "ticker" extra,
 * through a RvWrapper given the current level and the activity's lifecycle binding. The wrapper
 * starts on create and again after each level change, with mTvFilter2 showing the level's label,
 * and it is released in onDestroy before the base teardown.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.stockmarket.R;

/**
 * The whole industry comparison of the stock in the "ticker" extra; the bottom bar's industry
 * filter steps through the classification's levels (3, 2, 1) and loads the table again.
 */
public class StockCompareActivity extends BaseTitleActivity {

    /**
     * Indexed by level, which only takes the values 1 to 3, so the first entry is never shown.
     */
    private static final String[] LEVELS = {"", "申万一级行业", "申万二级行业", "申万三级行业"};

    LinearLayout mBottomView;
    TextView mTvFilter1;
    TextView mTvFilter2;
    TextView mTvFilter3;

    private RvWrapper mWrapper;
    private int mLevel = 3;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_activity_stock_compare;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleStr("同业对比");
        mWrapper = new RvWrapper(this, getRootView(), 9, mLevel, getIntent().getStringExtra("ticker"), bindToLifecycle());
        mTvFilter2.setText(LEVELS[mLevel]);
        mWrapper.start();
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.fl_bottom_2) {
            // Steps down and wraps around: 3 becomes 2, 2 becomes 1, and 1 becomes 3 again.
            mLevel = mLevel == 1 ? 3 : mLevel - 1;
            mTvFilter2.setText(LEVELS[mLevel]);
            mWrapper.setLevel(mLevel);
            mWrapper.start();
        }
    }

    @Override
    protected void onDestroy() {
        mWrapper.onDestroy();
        super.onDestroy();
    }
}
