/*
 * Shows one stock's watching tab as a single vertically stacked RecyclerView of five cards.
 * newInstance stores the StockBean in the arguments under "stockbean". onViewCreated binds the
 * view, reads that bean back, builds the layout manager and delegate adapter, and only then fills
 * the adapter with cards. Each card gets the stock's code and secid so it can load its own data.
 * When no bean is present the list is left without cards.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring.AiStaringCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing.FinancingCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.fundflow.FundFlowCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.shortup.ShortUpCard;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.subject.SubjectCard;

import java.util.LinkedList;
import java.util.List;

@PageTracking(moduleId = 8, pageId = 4, pageName = "个股盯盘页")
public class StaringDiscFragment extends BaseFragment {
    /**
     * Assigned by ButterKnife.bind in onViewCreated from the common_recyclerview id; null before
     * that call.
     */
    @BindView(R2.id.common_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView and used by initAdapter, so initRecyclerView must run first or
     * setAdapters would hit a null adapter.
     */
    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    private StockBean mStockBean;

    /**
     * The key "stockbean" must match the one read in onViewCreated, otherwise the fragment shows
     * no cards.
     */
    public static StaringDiscFragment newInstance(StockBean stockBean) {
        Bundle args = new Bundle();
        args.putParcelable("stockbean", stockBean);
        StaringDiscFragment fragment = new StaringDiscFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.stockmarket_fragment_stockdetail_main_disc_staring;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        // A null bean here makes initAdapter skip building the card list, leaving the RecyclerView
        // empty.
        mStockBean = getArguments().getParcelable("stockbean");

        initRecyclerView();
        initAdapter();

    }

    /**
     * Insertion order is on-screen order, top to bottom: AiStaringCard first, FinancingCard last.
     */
    private void initAdapter() {
        if (mStockBean != null) {
            mAdapters = new LinkedList<>();
            mAdapters.add(new AiStaringCard(getContext(), mStockBean.getCode(), mStockBean.getSecid()));
            mAdapters.add(new SubjectCard(getContext(), mStockBean.getCode(), mStockBean.getSecid()));
            mAdapters.add(new FundFlowCard(getContext(), mStockBean.getCode(), mStockBean.getSecid()));
            mAdapters.add(new ShortUpCard(getContext(), mStockBean.getCode(), mStockBean.getSecid()));
            mAdapters.add(new FinancingCard(getContext(), mStockBean.getCode(), mStockBean.getSecid()));
            mDelegateAdapter.setAdapters(mAdapters);
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(mDelegateAdapter);
    }
}
