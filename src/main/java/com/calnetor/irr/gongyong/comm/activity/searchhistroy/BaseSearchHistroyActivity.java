/*
 * Switches a search screen between a history panel (state 0) and a results panel (state 1), using
 * a GlobalSearchHistoryAdapter backed by the shared SearchHistoryDataManager. Editing the input
 * shows the history panel. Submitting the input, or picking a history entry, shows the results
 * panel, and a submitted non-empty query is added to the manager. The adapter's delete and clear
 * callbacks re-apply whichever state was current before the most recent switch. All switching goes
 * through refreshCurStateView, which records the old and new state on each call.
 */
package com.calnetor.irr.gongyong.comm.activity.searchhistroy;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.common_view.widget.listview.HeightLimitListView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseInputTitleListActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager;

@Deprecated
public abstract class BaseSearchHistroyActivity<T extends CellBean, M extends StringListHolder>
        extends BaseInputTitleListActivity<T, M>
        implements CEditText.OnEditListener {

    /**
     * State that was current before the last refreshCurStateView call; 0 means history, 1 means
     * results.
     */
    private int mBeforeState = 0;
    private View mHistoryContainer;
    private View mListContainer;

    private HeightLimitListView mHistoryListView;
    private GlobalSearchHistoryAdapter mHistoryAdapter;
    private TextView mTvClearHistory;
    /**
     * Current panel state, starting at 0 so the first refresh shows history.
     */
    private int mCurState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHistoryContainer = findViewById(R.id.ll_histroy_container);
        mListContainer = findViewById(R.id.ll_list_container);
        mHistoryListView = findViewById(R.id.lv_history);
        mTvClearHistory = findViewById(R.id.tv_clear_history);

        // The history adapter and every listener below are set up only when the base class
        // supplies an edit text.
        if (mCEditText != null) {
            mCEditText.setIme(EditorInfo.IME_ACTION_SEARCH, Utils.getContext().getString(R.string.search_text));

            mHistoryAdapter = new GlobalSearchHistoryAdapter(this);
            // Caps the history list at a third of the screen height in pixels; for example, 2400
            // px gives at most 800 px.
            mHistoryListView.setMaxHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 3);
            mHistoryListView.setAdapter(mHistoryAdapter);
            mHistoryAdapter.setSearchClearListener(o -> {
                refreshCurStateView(mBeforeState);
            });
            mHistoryAdapter.setSearchDeleteListener(o -> {
                refreshCurStateView(mBeforeState);
            });
            // Copies the chosen entry into the input, shows results, then passes the text to
            // setInput as though it had been typed.
            mHistoryAdapter.setSearchItemClickListener(o -> {
                mCEditText.setText(o.toString());
                refreshCurStateView(1);
                setInput(mCEditText.getText());
            });

            // Opens the confirm dialog only when at least one entry is listed.
            mTvClearHistory.setOnClickListener( v -> {
                if (mHistoryAdapter.getCount() > 0) {
                    mHistoryAdapter.showClearAllDialog();
                }
            });

            // Both states are 0 here, so this shows the history panel and loads the cached
            // entries.
            refreshCurStateView(mBeforeState);

            //更新搜索历史
            SearchHistoryDataManager.INSTANCE.sendGetSearchHistoryList(o -> {
                if(mHistoryAdapter == null || o == null || isFinishing()){
                    return;
                }
                refreshCurStateView(mCurState);
            });
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The results panel is shown before the query is recorded and before the base class
        // handles the action.
        refreshCurStateView(1);
        String st = v.getText().toString();
        if (!TextUtils.isEmpty(st)) {
            SearchHistoryDataManager.INSTANCE.add(st);
        }
        return super.onEditorAction(v, actionId, event);
    }

    @Override
    public void onEdit(boolean isEdit) {
        // Any edit returns to the history panel before the base class is told.
        refreshCurStateView(0);
        super.onEdit(isEdit);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_histroy_search;
    }

    /**
     * Containers are made INVISIBLE rather than GONE, so each keeps its layout space; only state 0
     * reloads the adapter, and the list is GONE when it has no entries or another state is shown.
     */
    private void refreshCurStateView(int state) {
        mBeforeState = mCurState;
        mCurState = state;
        mHistoryContainer.setVisibility(mCurState == 0 ? View.VISIBLE : View.INVISIBLE);
        mListContainer.setVisibility(mCurState == 1 ? View.VISIBLE : View.INVISIBLE);
        if (mCurState == 0) {
            mHistoryAdapter.refreshList();
            int size = mHistoryAdapter.getCount();
            mHistoryListView.setVisibility(size <= 0 ? View.GONE : View.VISIBLE);
        } else {
            mHistoryListView.setVisibility(View.GONE);
        }
    }
}
