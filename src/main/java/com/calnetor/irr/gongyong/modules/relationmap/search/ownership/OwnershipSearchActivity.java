/*
 * Lets the user search companies and open a company's relation-map detail page, with past picks
 * shown as a history list. On start the presenter pushes the stored history into the history list.
 * Each non-empty input from the search bar goes to the presenter as a network search, and empty
 * input brings the history back. The show methods switch which of the history container, the
 * result list and the empty-state view is visible. Tapping an item in either list goes through the
 * presenter's doJump, which records it in history and calls jumpRelationMapDetail here.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.ownership;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseNetStateActivity;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.relationmap.search.EAdapterType;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapAdapter;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Implements the view callbacks the presenter drives, and the search-bar listener that feeds user
 * input back to that presenter.
 */
public class OwnershipSearchActivity extends BaseNetStateActivity implements IContract.IOwnershipSearchView
                                                                   , DYSearchBar.ISearchBarListener {

    DYSearchBar mDYSearchBar;

    RecyclerView mRvHistory;

    RelativeLayout mRlHistoryContainer;

    RecyclerView mRvResult;

    NetworkAbnormalStateView mEmptyView;

    private IContract.IOwnershipSearchPresenter mPresenter;

    private RelationMapAdapter mHistoryAdapter;

    private RelationMapAdapter mResultAdapter;

    private AlertDialog mClearPromptDialog;

    /**
     * The only click wired to this handler is the clear-history text; the two analytics trackers
     * run after the action for every click that reaches it.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_clearHistory) {
            doClearOperation();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_ownership_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDYSearchBar = (DYSearchBar) findViewById(R.id.searchBar);
        mRvHistory = (RecyclerView) findViewById(R.id.rv_history);
        mRlHistoryContainer = (RelativeLayout) findViewById(R.id.rl_historyContainer);
        mRvResult = (RecyclerView) findViewById(R.id.rv_result);
        mEmptyView = (NetworkAbnormalStateView) findViewById(R.id.emptyView);
        findViewById(R.id.tv_clearHistory).setOnClickListener(this::onViewClicked);

        // The activity serves as both the view and the lifecycle provider handed on to network
        // requests; this must run before init(), because init() calls mPresenter.start().
        mPresenter = new OwnershipSearchPresenter(this, this);
        init();
    }

    private void init() {

        // Starts in history mode; the result list stays hidden until a search returns data.
        mRvResult.setVisibility(View.GONE);
        mRlHistoryContainer.setVisibility(View.VISIBLE);

        mDYSearchBar.setISearchBarListener(this);
        mDYSearchBar.setHintText(getString(R.string.input_company_or_ticker));

        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        // start() calls showHistoryListView, so the layout managers above must already be set when
        // the history adapter is attached.
        mPresenter.start();
    }

    private void doClearOperation() {
        // The dialog is built once and reused on later clears.
        if (mClearPromptDialog == null) {
            mClearPromptDialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                    .setMessage(R.string.is_clear_history_record)
                    .setTitle(R.string.prompt_with_dot)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The presenter wipes the stored history and then refreshes the
                            // history adapter with the now-empty list.
                            mPresenter.clearAllHistory();
                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .create();
        }
        mClearPromptDialog.show();

    }

    @Override
    public void hideInitView() {
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        // NO_SEARCH_DATA makes the shared state view act as the "no results" page.
        mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
        mRlHistoryContainer.setVisibility(View.GONE);
        mRvResult.setVisibility(View.GONE);
    }

    @Override
    public void showResultListView(List<RelationMapHintEntry> itemEntries) {
        // The empty view's visibility is not changed here; its state is reset to NETWORK_DEFAULT
        // instead.
        mRlHistoryContainer.setVisibility(View.GONE);
        mRvResult.setVisibility(View.VISIBLE);
        mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        // The adapter and its click listener are created on the first result set only; later
        // searches just replace the list.
        if (mResultAdapter == null) {
            mResultAdapter = new RelationMapAdapter(this, EAdapterType.OWNERSHIP);
            mResultAdapter.setOnItemClickListener(new OnItemClickListener<RelationMapHintEntry>() {
                @Override
                public void onItemClicked(View v, RelationMapHintEntry data, int position) {
                    mPresenter.doJump(position, data);
                }
            });
            mRvResult.setAdapter(mResultAdapter);
        }
        mResultAdapter.setList(itemEntries);
    }

    @Override
    public void jumpRelationMapDetail(RelationMapHintEntry data) {
        String companyId = data.getCompanyId();
        // Entries with a null or empty company id are ignored, so the tap still records history
        // but opens no page.
        if (TextUtils.isEmpty(companyId)) return;
        ARouter.getInstance().build("/relationmap/detail")
                .withString("id", companyId)
                .navigation();
    }

    @Override
    public void showHistoryListView(List<RelationMapHintEntry> itemEntries) {
        mRlHistoryContainer.setVisibility(View.VISIBLE);
        mRvResult.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);

        if (mHistoryAdapter == null) {
            mHistoryAdapter = new RelationMapAdapter(this, EAdapterType.OWNERSHIP_HISTORY);
            mHistoryAdapter.setOnItemClickListener(new OnItemClickListener<RelationMapHintEntry>() {
                @Override
                public void onItemClicked(View v, RelationMapHintEntry data, int position) {
                    mPresenter.doJump(position, data);
                }
            });

            mHistoryAdapter.setOnItemClearListener(new OnItemClickListener<RelationMapHintEntry>() {
                @Override
                public void onItemClicked(View v, RelationMapHintEntry data, int position) {
                    // The presenter deletes the entry and pushes the reloaded history through
                    // showHistoryListView before the adapter is told that this row was removed.
                    mPresenter.clearItemHistory(data, position);
                    mHistoryAdapter.notifyItemRemoved(position);
                }
            });
            mRvHistory.setAdapter(mHistoryAdapter);
        }
        mHistoryAdapter.setList(itemEntries);

    }

    @Override
    public void refreshHistoryListView(List<RelationMapHintEntry> itemEntries) {
        // Does nothing until showHistoryListView has created the history adapter.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setList(itemEntries);
        }
    }

    @Override
    public void showErrorToast() {

    }

    @Override
    public void onSearch(CharSequence input) {
        // Null or zero-length input returns to the history list; any other text starts a request.
        if (!TextUtils.isEmpty(input)) {
            mPresenter.searchRelationMap(input.toString());
        } else {
            mPresenter.handleEmptyInputText();
        }
    }

    @Override
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {

    }

    @Override
    public void onInputChanged(CharSequence input) {
        // Every edit is handled as a full search, so each keystroke with text sends its own
        // request.
        onSearch(input);
    }
}
