/*
 * A fragment for the indicator stock-pick tab that only supplies the load-more recycler view
 * layout. It is built through newInstance with an empty argument bundle.
 */
package com.calnetor.irr.gongyong.modules.stockpick.main.stockpick;

import android.os.Bundle;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

public class StockPickFragment extends BaseFragment {

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public StockPickFragment() {
    }

    public static StockPickFragment newInstance() {
        // An empty bundle still makes getArguments non-null for later reads.
        Bundle args = new Bundle();
        StockPickFragment fragment = new StockPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_load_more_recylerview;
    }
}
