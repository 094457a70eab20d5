/*
 * Screen that searches the local analyst store by keyword and lets the user follow an analyst from
 * the results. Each search submitted through the search bar replaces both the adapter's rows and
 * mSearchList, then switches between the normal and no-data states. A follow tap is first marked
 * in the adapter, then sent through ContactManager. The reply sets the row's added flag at the
 * analyst's current position, found by cid.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.recyclerview.divide.HorizontalDividerItemDecoration;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;

import java.util.List;

@Route(path = "/contact/analyst/search")
public class AnalystSearchActivity extends BaseNetStateActivity implements DYSearchBar.ISearchBarListener {
    @BindView(R.id.searchBar)
    DYSearchBar mDYSearchBar;
    @BindView(R.id.rv_list)
    RecyclerView mList;

    private AnalystSearchAdapter mAdapter;
    private List<AnalystEntity> mSearchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which uses the search bar and the list.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_analyst_search;
    }

    private void init() {
        mDYSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
        mDYSearchBar.setISearchBarListener(this);

        mAdapter = new AnalystSearchAdapter();
        mAdapter.setOnAttentionClickListener(new OnItemClickListener<AnalystEntity>() {
            @Override
            public void onItemClicked(View view, final AnalystEntity analystEntity, final int position) {
                // The two empty strings fill the two parameters that follow the telephone.
                ContactManager.INSTANCE.attentToAAnalyst(String.valueOf(analystEntity.getCid()),
                        analystEntity.getName(), analystEntity.getOrgName(), analystEntity.getTitle(),
                        analystEntity.getTelephone(), "", "", new CallBackListener() {
                            @Override
                            public void callbackMethod(Object model) {
                                // A null reply sets the row's added flag back to false, undoing
                                // the mark the adapter set on tap; any other reply keeps it true.
                                boolean flag = model != null;
                                // A new search may have replaced the list since the click, so the
                                // row is looked up again by cid in the list shown now.
                                int current = findPosition(analystEntity);
                                if (current >= 0) {
                                    mAdapter.updateItemData(current, flag);
                                }
                            }
                        });
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView
                .VERTICAL, false);
        // Dividers are drawn in color_H2, inset by the horizontal activity margin, and also after
        // the last row.
        HorizontalDividerItemDecoration mDivider = new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, com.calnetor.irr.gongyong.R.color.color_H2))
                .marginResId(com.calnetor.irr.gongyong.R.dimen.activity_horizontal_margin)
                .showLastDivider()
                .size(1)
                .build();
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(mDivider);
        mList.setAdapter(mAdapter);
    }

    private void startSearchHandler(CharSequence charSequence) {
        // An empty query is ignored, leaving the previous results and screen state as they were.
        if (!TextUtils.isEmpty(charSequence)) {
            // The lookup runs synchronously on the calling thread through AnalystManager.
            List<AnalystEntity> searchList =
                    AnalystManager.getInstance().findAnalystByKeyword(charSequence.toString());
            // mSearchList holds the same list the adapter copies from, so indexes in it match
            // adapter positions until the next search.
            mSearchList = searchList;
            mAdapter.setList(searchList);

            // Zero matches hides the list through onNoDataFail; otherwise onNormal shows it.
            if (searchList.size() > 0) {
                onNormal();
            } else {
                onNoDataFail();
            }
        }
    }

    /**
     * Compares cids as strings and returns the first match, or -1 when no search has run or the
     * analyst is no longer in the current results, in which case the reply is applied to no row.
     */
    private int findPosition(AnalystEntity entity) {
        if (mSearchList != null) {
            String cid = String.valueOf(entity.getCid());
            for (int i = 0; i < mSearchList.size(); i++) {
                if (cid.equals(String.valueOf(mSearchList.get(i).getCid()))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        // Only the base no-data state stays visible while the list is hidden.
        mList.setVisibility(View.GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInputChanged(CharSequence s) {

    }

    @Override
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus dySearchBar) {

    }

    @Override
    public void onSearch(CharSequence content) {
        startSearchHandler(content);
    }
}
