/*
 * Shows the researcher contact list sorted by name (key 101) or by organisation (key 102), with
 * sticky headers, a letter side bar for jumping and a follow action on each row. onCreate builds
 * AnalystListPresenter and calls start, and the presenter then calls back showListView,
 * showEmptyView, showLetterView and onAttentionResult. Each list shown hands a new letter map to
 * the presenter's worker thread. showLetterView then installs that map on the UI thread together
 * with the side bar letters, so the letters and their jump positions change together. Switching
 * sort sets the adapter's sort type before asking the presenter to reload.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 研究员通讯录-研究员列表/以名称排序/以机构排序
 */
public class AnalystListActivity extends BaseActivity implements IContract.IView, View.OnClickListener {
    DYTitleBar mTitleBar;
    RelativeLayout mLlFilter0, mLlFilter1;
    RecyclerView mRecyclerView;
    TextView mTvByName, mTvByOrgName;

    QuickSideBarTipsView mQuickSideBarTipsView;
    QuickSideBarView mQuickSideBarView;

    private IContract.IPresenter mPresenter;
    /**
     * Current sort, 101 by name and 102 by organisation; it is passed to both the adapter and the
     * presenter, so row grouping and side bar letters follow the same field.
     */
    private int mSortKey = 101;
    private AnalystListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    int mBlueColor;
    int mGaryColor;
    /**
     * Maps an upper-case initial to the adapter position of the first row with that initial. The
     * presenter fills a fresh map after every list refresh, which replaces this one on the UI
     * thread, and the side bar reads it.
     */
    HashMap<String, Integer> mLetterMap = new HashMap<>();
    /**
     * Map handed to the presenter for the latest list; it becomes mLetterMap only in
     * showLetterView, after the worker thread has reported its letters.
     */
    private HashMap<String, Integer> mPendingLetterMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_analyst_list);

        mPresenter = new AnalystListPresenter(this, this);

        initView();
        mPresenter.start(mSortKey, ESort.NORMAL);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mLlFilter0 = findViewById(R.id.ll_filter_0);
        mLlFilter1 = findViewById(R.id.ll_filter_1);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvByName = findViewById(R.id.tv_by_name);
        mTvByOrgName = findViewById(R.id.tv_by_orgName);
        mQuickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = findViewById(R.id.quickSideBarView);

        mBlueColor = ContextCompat.getColor(this, R.color.color_B13);
        mGaryColor = ContextCompat.getColor(this, R.color.color_H8);

        mLlFilter0.setOnClickListener(this::onViewClicked);
        mLlFilter1.setOnClickListener(this::onViewClicked);

        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightButtonClickListener(this);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AnalystListAdapter(mSortKey);
        // The sticky header decoration and the list share one adapter, so headers follow whatever
        // grouping the adapter reports for its current sort type.
        mRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Follow taps pass the row position to the presenter, which returns it in
        // onAttentionResult so that only that row is updated.
        mAdapter.setOnAttentionClickListener((v, entity, position) -> mPresenter.addAnalystAttention(entity, position));
        mQuickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                mQuickSideBarTipsView.setText(letter, position, y);
                //有此key则获取位置并滚动到该位置
                if (mLetterMap.containsKey(letter)) {
                    mLayoutManager.scrollToPositionWithOffset(mLetterMap.get(letter), 0);
                }
            }

            @Override
            public void onLetterTouching(boolean touching) {
                mQuickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_filter_0) {
            // Tapping the sort that is already active only tracks the click and returns, so no
            // reload happens; tracking is repeated here because the return skips the calls at the
            // end.
            if (mSortKey == 101) {
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The list jumps to the top, then the adapter learns the new sort type before doSort,
            // so rows that arrive later are grouped by the new key.
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            mTvByName.setTextColor(mBlueColor);
            mTvByOrgName.setTextColor(mGaryColor);
            mSortKey = 101;
            mAdapter.setSortType(mSortKey);
            mPresenter.doSort(mSortKey, ESort.NORMAL);

        } else if (id == R.id.ll_filter_1) {
            if (mSortKey == 102) {
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            mTvByName.setTextColor(mGaryColor);
            mTvByOrgName.setTextColor(mBlueColor);
            mSortKey = 102;
            mAdapter.setSortType(mSortKey);
            mPresenter.doSort(mSortKey, ESort.NORMAL);

        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftButton) {
            finish();
        } else if (id == R.id.rightButton) {
            // 搜索
            ARouter.getInstance().build("/contact/analyst/search").navigation(AnalystListActivity.this);

        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // =======================接口回调=========================

    @Override
    public void showListView(List<AnalystEntity> dataList, boolean isAppend) {
        // In append mode the letter map is still rebuilt from the adapter's whole list rather than
        // just the new rows, because map values are absolute adapter positions.
        if (isAppend) {
            mAdapter.addList(dataList);
        } else {
            mAdapter.setList(dataList);
        }
        // Cleared at once, so side bar touches made before showLetterView arrives find no letter
        // and do not scroll to positions from the previous list.
        mLetterMap.clear();
        List<AnalystEntity> list = mAdapter.getList();
        if (list != null && !list.isEmpty()) {
            mQuickSideBarView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // handleListData fills a fresh map on a worker thread. It replaces mLetterMap when the
            // side bar letters come back through showLetterView.
            mPendingLetterMap = new HashMap<>();
            mPresenter.handleListData(list, mPendingLetterMap);
        } else {
            // A null or empty adapter list hides both the list and the side bar.
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        mQuickSideBarView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAttentionResult(int position, boolean isSuccess) {
        mAdapter.updateItemData(position, isSuccess);
    }

    @Override
    public void showLetterView(final List<String> letterList) {
        // The presenter calls this from its worker thread, so the map swap and setLetters are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLetterMap = mPendingLetterMap;
                mQuickSideBarView.setLetters(letterList);
            }
        });
    }

    @Override
    public void showLoading(String... message) {
        // Message arguments are ignored; the dialog is always shown with an empty string.
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }
}
