/*
 * Shows a company's shareholder list in a recycler view whose rows are either section headers or
 * plain entries, loaded lazily the first time the fragment becomes visible. newInstance stores the
 * party id in the arguments, and onViewCreated reads it back to build a ShareHolderPresenter tied
 * to the RvWrapper and the fragment lifecycle. onVisible then calls start on that presenter once.
 * onCreateView hides a header block that the content layout carries but this list does not use.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.search.R;

public class ShareHolderFragment extends BaseFragment {
    /**
     * Set only when onViewCreated finds both a context and arguments.
     */
    private ShareHolderPresenter mPresenter;
    LinearLayout llSeniorManagerHeader;

    public static ShareHolderFragment newInstance(String partId) {
        Bundle bundle = new Bundle();
        ShareHolderFragment fragment = new ShareHolderFragment();
        // The key "partyId" must match the one read in onViewCreated, or the presenter gets a null
        // id.
        bundle.putString("partyId", partId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreated(View view) {
        // Without a context or the arguments bundle, neither the wrapper nor the presenter is
        // built.
        if (getContext() == null || getArguments() == null ){
            return;
        }
        RvWrapper wrapper = new RvWrapper(getContext(), view, EThemeColor.LIGHT);
        mPresenter = new ShareHolderPresenter(getContext(),wrapper, bindToLifecycle(),
                getArguments().getString("partyId"));
        // The wrapper and presenter refer to each other, so the presenter is handed back to the
        // wrapper after it is constructed.
        wrapper.setPresenter(mPresenter);
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        // isFirstVisible gates the request so later visibility changes do not reload; becoming
        // hidden is ignored.
        if (!isVisibleToUser || !isFirstVisible()) {
            return;
        }
        mPresenter.start();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_fragment_leader_info;
    }

    /**
     * Picks a row layout and holder from each cell. A non-empty head string makes a header row
     * (view type 0); anything else makes a plain entry (type 1).
     */
    class RvWrapper extends BaseMoreRecyclerWrapper<ShareCellBean> implements BaseClickHolder.IClickListener<ShareCellBean> {

        RvWrapper(Context context, View rootView, EThemeColor theme) {
            super(context, rootView, theme);
        }

        @Override
        protected BaseHolder<ShareCellBean> createItemHolder(final Context context, View itemView, int viewType, RecyclerView.ViewHolder holder) {
            if (viewType == 0){
                return new ShareHoldHeadHolder(context, itemView);
            }else {
                return new ShareStringHolder(context, itemView, null);
            }
        }

        @Override
        protected View createItemView(Context context, ViewGroup viewGroup, int viewType) {
            View view;
            if (viewType == 0){
                view = LayoutInflater.from(mContext).inflate(R.layout.global_search_shareholder_header, viewGroup, false);
            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.global_search_shareholder_item, viewGroup, false);
            }
            return view;
        }

        @Override
        protected int getItemViewType(int position, ShareCellBean currentData) {
            // Null and empty head strings both count as plain entries.
            if (currentData.getHeadStr() != null && currentData.getHeadStr().length()>0){
                return 0;
            }
            return 1;
        }

        @Override
        public void onHolderClicked(BaseHolder<ShareCellBean> holder) {
            // Passes the bean of the tapped row to the presenter, which decides what a tap does.
            mPresenter.onCellClicked(holder.getBean());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        llSeniorManagerHeader = view.findViewById(R.id.ll_senior_manager_header);
        // Hidden every time the view is created; the layout is the leader-info one, and its
        // senior-manager header has no role in the shareholder list.
        llSeniorManagerHeader.setVisibility(View.GONE);
        return view;
    }
}
