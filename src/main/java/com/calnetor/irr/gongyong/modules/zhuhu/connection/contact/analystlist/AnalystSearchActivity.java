/*
 * Screen for searching stored analysts by keyword and following them from the results. Submitting
 * on the search bar queries AnalystManager, keeps the result in mSearchList and passes the same
 * list to AnalystSearchAdapter, so positions in both match. A follow tap in the adapter calls
 * ContactManager, and its callback finds the analyst again by cid to update that row's followed
 * state.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.recyclerview.divide.HorizontalDividerItemDecoration;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;

import java.util.List;

/**
 * <p>
 * 文件描述：联系人搜索
 */
public class AnalystSearchActivity extends BaseNetStateActivity implements DYSearchBar.ISearchBarListener {
    /**
     * Created in init, so it stays null until onCreate has run.
     */
    private AnalystSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_analyst_search;
    }

    DYSearchBar mDYSearchBar;
    RecyclerView mList;
    /**
     * The list last passed to the adapter, used to map an analyst back to its current row by cid.
     */
    private List<AnalystEntity> mSearchList;

    private void init() {
        mDYSearchBar = findViewById(R.id.searchBar);
        mList = findViewById(R.id.rv_list);
        mDYSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
        mDYSearchBar.setISearchBarListener(this);
        mAdapter = new AnalystSearchAdapter();
        // The adapter has already marked the row as followed before calling this listener; the
        // callback then confirms or undoes that mark.
        mAdapter.setOnAttentionClickListener(new OnItemClickListener<AnalystEntity>() {
            @Override
            public void onItemClicked(View v, AnalystEntity analyst, int position) {
                ContactManager.INSTANCE.attentToAAnalyst(String.valueOf(analyst.getCid()),
                        analyst.getName(), analyst.getOrgName(), analyst.getTitle(),
                        analyst.getTelephone(), "", "", new CallBackListener() {
                            @Override
                            public void callbackMethod(Object data) {
                                // A new search may have replaced the list since the click, so the
                                // row is looked up again by cid in the list shown now.
                                int current = findPosition(analyst);
                                // A negative result means the analyst is not in the current
                                // results, so no row is touched.
                                if (current >= 0) {
                                    // A non-null callback result keeps the row followed; null puts
                                    // it back to the unfollowed state.
                                    mAdapter.updateItemData(current, data != null);
                                }
                            }
                        });
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //listView的Item间分割线
        final HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_H2))
                .marginResId(R.dimen.activity_horizontal_margin)
                .showLastDivider()
                .size(1)
                .build();
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(itemDecoration);
        mList.setAdapter(mAdapter);
    }

    /**
     * 创建搜索的handler
     *
     * @param newWord newWord
     */
    private void startSearchHandler(CharSequence newWord) {
        // Empty input is ignored, leaving the previous results and view state in place.
        if (!TextUtils.isEmpty(newWord)) {
            List<AnalystEntity> list = AnalystManager.getInstance().findAnalystByKeyword(newWord.toString());
            mSearchList = list;
            mAdapter.setList(list);
            // The result count picks the view state: any match shows the list, and zero matches
            // hides it through onNoDataFail.
            if (list.size() > 0) {
                onNormal();
            } else {
                onNoDataFail();
            }
        }
    }

    /**
     * Linear scan comparing cids as strings. It returns the first matching index, or -1 when no
     * search has run or the analyst is no longer listed; e.g. with results of cids 7, 12 and 30,
     * an entity with cid 12 gives 1.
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
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus ESearchStatus) {

    }

    @Override
    public void onInputChanged(CharSequence newWord) {

    }

    @Override
    public void onSearch(CharSequence newWord) {
        // Only a submitted search queries the store; onInputChanged is empty, so typing alone does
        // nothing.
        startSearchHandler(newWord);
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        // Hides the list on top of the base class's no-data state, and onNormal shows it again.
        mList.setVisibility(View.GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        mList.setVisibility(View.VISIBLE);
    }


}
