/*
 * Drives a search screen for picking relationship entries to compare. Typed text and the
 * company/person radio choice go to RelationshipSearchPresenter, which answers through the
 * ISearchView callbacks that switch between the history list, the result list and the empty view.
 * Both adapters share the selection list held in mSelections, and checking two or more entries
 * turns the top-right label into the "completed" action. That action either forwards the
 * selections to the list screen or returns them to the caller, depending on the "from" extra. The
 * presenter is created in onCreate and cleared in onDestroy.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.relationship;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.relationmap.search.EAdapterType;
import com.calnetor.irr.gongyong.modules.relationmap.search.IContract;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapAdapter;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the presenter's view, the activity listens for radio changes, adapter selection
 * counts, and touches on the result list, where it hides the keyboard.
 */
public class RelationshipSearchActivity extends BaseActivity
        implements IContract.ISearchView,  RadioGroup.OnCheckedChangeListener,
        RelationMapAdapter.OnSelectionChangedListener, View.OnTouchListener {

    // 搜索界面是从 关联图谱 界面过来的
    public static final String RELATION_MAP = "RelationMapMainActivity";
    // 搜索界面是从 关联列表 界面过来的
    public static final String RELATIONSHIP_LIST = "RelationshipListActivity";

    /**
     * View references are bound in onCreate before init runs, so they are non-null for every later
     * callback.
     */
    CEditText mEditText;
    TextView mTvSelection;
    RecyclerView mRvHistory;
    RelativeLayout mRlHistoryContainer;
    RecyclerView mRvResult;
    RadioGroup mRgGroup;
    DYTitleBar mTitleBar;

    /**
     * Shown with the NO_SEARCH_DATA state when a search yields nothing, replacing both lists.
     */
    NetworkAbnormalStateView mEmptyView;


    private RelationshipSearchPresenter mPresenter;
    private AlertDialog mClearPromptDialog;

    /**
     * Entries currently checked; init guarantees it is non-null, and it is later replaced by the
     * lists the adapters report and by the list returned from the list screen.
     */
    private ArrayList<RelationMapHintEntry> mSelections;
    /**
     * Chooses what "completed" does: RELATION_MAP opens the list screen, any other value returns
     * the selections as this activity's result.
     */
    private String mFrom = RELATION_MAP;
    // 搜索的关联类型
    private String mSearchType = "company";

    /**
     * Both adapters are created lazily, the first time results or history are shown, and then
     * reused with new data.
     */
    private RelationMapAdapter mResultAdapter;
    private RelationMapAdapter mHistoryAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_relationship_search);
        mTitleBar = findViewById(R.id.titleBar);
        mEditText = findViewById(R.id.customEditText);
        mTvSelection = findViewById(R.id.tv_selection);
        mRvHistory = findViewById(R.id.rv_history);
        mRlHistoryContainer = findViewById(R.id.rl_historyContainer);
        mRvResult = findViewById(R.id.rv_result);
        mEmptyView = findViewById(R.id.emptyView);
        mRgGroup = findViewById(R.id.rg_group);

        // Both clickable views share onViewClicked, which dispatches on the view id.
        mTvSelection.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_clearHistory).setOnClickListener(this::onViewClicked);
        // A keyboard editor action searches with the trimmed text, unlike typing, which searches
        // only on text without edge whitespace.
        mEditText.setActionListener((v, actionId, event) -> onEditorAction(v));
        mEditText.addWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAfterTextChanged(s);
            }
        });
        // Must be created before init, which calls getAllHistory on it.
        mPresenter = new RelationshipSearchPresenter(this, bindToLifecycle());
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }

    private void init() {
        if (getIntent() != null) {
            // The caller may pass no list; the null check below then starts with an empty one.
            mSelections = getIntent().getParcelableArrayListExtra("selections");
            String from = getIntent().getStringExtra("from");
            if (from != null) {
                mFrom = from;
            }
        }
        if (mSelections == null) {
            mSelections = new ArrayList<>();
        }
        mRvResult.setOnTouchListener(this);
        mTitleBar.setLeftButtonClickListener((v) -> {
            onBackPressed();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mRgGroup.setOnCheckedChangeListener(this);
        // The screen opens on the history container; results appear only after a search returns.
        mRvResult.setVisibility(View.GONE);
        mRlHistoryContainer.setVisibility(View.VISIBLE);
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));

        // Until showHistoryListView builds the history adapter, refreshHistoryListView has nothing
        // to update and does nothing.
        mPresenter.getAllHistory();
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_selection) {
            onSelectionClick();
        } else if (id == R.id.tv_clearHistory) {
            doClearOperation();
        }

        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Searches only when the text is non-empty and has no leading or trailing whitespace, so the
     * untrimmed string passed on equals the trimmed one. For example, "abc" searches; "abc "
     * (length 4 vs trimmed 3) does nothing; "   " trims to empty and calls handleEmptyInputText.
     */
    void onAfterTextChanged(Editable editable) {
        String inputStr = editable.toString();
        String finalStr = editable.toString().trim();
        if(!TextUtils.isEmpty(inputStr) && inputStr.length() == finalStr.length()){
            mPresenter.searchRelationMap(inputStr, mSearchType);
        }else if(TextUtils.isEmpty(finalStr)){
            mPresenter.handleEmptyInputText();
        }
    }

    /**
     * Trims before searching, so submitting "abc " searches "abc". Any non-null view consumes the
     * action by returning true, even when the input is empty and no search runs.
     */
    public boolean onEditorAction(TextView v) {
        if (v != null) {
            if (v instanceof EditText) {
                String inputStr = v.getText().toString().trim();
                if (!TextUtils.isEmpty(inputStr)) {
                    mPresenter.searchRelationMap(inputStr, mSearchType);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The label text decides the mode. "completed" means at least two entries are checked, and any
     * other label simply goes back. In both completion branches the selections are also written to
     * history after the navigation or finish call.
     */
    public void onSelectionClick() {
        hideInputMethod();
        if (mTvSelection.getText().toString().equals(getString(R.string.completed))) {
            if (mFrom.equals(RELATION_MAP)) {
                // Request code 100; the list screen's reply comes back in onActivityResult, which
                // syncs the adapters with the returned selections.
                ARouter.getInstance().build("/relationmap/search/list")
                        .withParcelableArrayList("selections", mSelections)
                        .withString("from", "RelationshipSearchActivity")
                        .navigation(this, 100);
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selections", mSelections);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
            mPresenter.addToHistory(mSelections);
        } else {
            onBackPressed();
        }
    }

    /**
     * The dialog is built once and reused on later taps. Cancel has no listener and only
     * dismisses, while OK asks the presenter to clear all history.
     */
    private void doClearOperation() {
        if (mClearPromptDialog == null) {
            mClearPromptDialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                    .setMessage(R.string.is_clear_history_record)
                    .setTitle(R.string.prompt_with_dot)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.clearAllHistory();
                            ViewClickHookAop.trackDialog(dialogInterface, i);
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        }
                    })
                    .create();
        }
        mClearPromptDialog.show();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    /**
     * Hides both lists so only the no-data state is visible.
     */
    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
        mRlHistoryContainer.setVisibility(View.GONE);
        mRvResult.setVisibility(View.GONE);
    }

    @Override
    public void hideInitView() {
    }

    @Override
    public void showResultListView(List<RelationMapHintEntry> lists) {
        mRlHistoryContainer.setVisibility(View.GONE);
        mRvResult.setVisibility(View.VISIBLE);
        // Resets the empty view's state to the default rather than hiding it.
        mEmptyView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        if (mResultAdapter == null) {
            // Seeded with the shared selection list, so entries already chosen appear checked in
            // new results.
            mResultAdapter = new RelationMapAdapter(this, EAdapterType.RELATIONSHIP, mSelections);
            mResultAdapter.setOnItemCheckListener(new RelationMapAdapter.OnItemCheckListener() {
                @Override
                public void onItemChecked(View view, List<RelationMapHintEntry> curSelections, int position) {
                    // Two entries is the minimum for the completed action; fewer leaves the label
                    // as cancel.
                    if(curSelections.size() >= 2){
                        mTvSelection.setText(getString(R.string.completed));
                    }else {
                        mTvSelection.setText(getString(R.string.cancel));
                    }
                    // The adapter's list becomes the shared selection; the cast requires it to be
                    // an ArrayList, or a ClassCastException is thrown, because intent extras and
                    // routing take ArrayList.
                    mSelections = (ArrayList) curSelections;
                }
            });
            mResultAdapter.setOnSelectionChangedListener(this);
            mRvResult.setAdapter(mResultAdapter);
        }
        mResultAdapter.setList(lists);
    }


    @Override
    public void refreshHistoryListView(List<RelationMapHintEntry> lists) {
        // Ignores refreshes that arrive before the history adapter exists.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setList(lists);
        }
    }

    @Override
    public void showErrorToast() {
        ToastUtils.showShortToastSafe(this, getString(R.string.request_fail));
    }

    @Override
    public void showHistoryListView(List<RelationMapHintEntry> lists){
        mRlHistoryContainer.setVisibility(View.VISIBLE);
        mRvResult.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        if(mHistoryAdapter == null){
            // Uses the same mSelections as the result adapter at creation time, so both lists
            // start with the same checks.
            mHistoryAdapter = new RelationMapAdapter(this, EAdapterType.RELATIONSHIP_HISTORY, mSelections);
            mHistoryAdapter.setOnItemCheckListener(new RelationMapAdapter.OnItemCheckListener() {
                @Override
                public void onItemChecked(View view, List<RelationMapHintEntry> curSelections, int position) {
                    if(curSelections.size() >= 2){
                        mTvSelection.setText(getString(R.string.completed));
                    }else {
                        mTvSelection.setText(getString(R.string.cancel));
                    }
                    mSelections = (ArrayList) curSelections;
                }
            });
            mHistoryAdapter.setOnSelectionChangedListener(this);
            mRvHistory.setAdapter(mHistoryAdapter);
        }
        mHistoryAdapter.setList(lists);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing list becomes empty. It is pushed into whichever adapters exist so their
            // checks match what the list screen returned.
            mSelections = data.getParcelableArrayListExtra("selections");
            if (mSelections == null) {
                mSelections = new ArrayList<>();
            }
            if (mResultAdapter != null) {
                mResultAdapter.setSelection(mSelections);
            }
            if(mHistoryAdapter != null){
                mHistoryAdapter.setSelection(mSelections);
            }
        }
    }

    /**
     * Switching type re-runs the search on the current text, which is not trimmed here, so "abc "
     * is sent as is.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.btn_company) {
            mSearchType = "company";
        } else if (checkedId == R.id.btn_person) {
            mSearchType = "person";
        }
        String inputStr = mEditText.getText();
        if(!TextUtils.isEmpty(inputStr)){
            mPresenter.searchRelationMap(inputStr, mSearchType);
        }
        ViewClickHookAop.trackRadioGroup(radioGroup, checkedId);
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    /**
     * Uses the same two-entry threshold as the item-check callbacks to keep the label consistent.
     */
    @Override
    public void onSelectionChanged(int count) {
        if (count >= 2) {
            mTvSelection.setText(getString(R.string.completed));
        } else {
            mTvSelection.setText(getString(R.string.cancel));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof RecyclerView) {
            hideInputMethod();
        }
        return false;
    }

    @Override
    public void jumpRelationMapDetail(RelationMapHintEntry entity) {

    }

}
