/*
 * Shows the analyst list with sticky letter headers, a side letter bar for jumping, two sort
 * filters and a per-row attention action. The presenter loads the data and calls showListView,
 * which gives it to the adapter and then asks the presenter to build the letter index on a worker
 * thread. That thread reports back through showLetterView, which switches the fresh map in on the
 * UI thread so the side bar can scroll by letter. mSortKey is the shared sort state, and every
 * change to it is pushed to both the adapter and the presenter.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/contact/analyst/list")
public class AnalystListActivity extends BaseActivity implements IContract.IView, View.OnClickListener {
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;

    @BindView(R.id.ll_filter_0)
    RelativeLayout mLlFilter0;
    @BindView(R.id.ll_filter_1)
    RelativeLayout mLlFilter1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_by_name)
    TextView mTvByName;
    @BindView(R.id.tv_by_orgName)
    TextView mTvByOrgName;

    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView mQuickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView mQuickSideBarView;

    /**
     * The active sort label is drawn in mBlueColor and the inactive one in mGaryColor.
     */
    @BindColor(R.color.color_B1)
    int mBlueColor;
    @BindColor(R.color.color_H8)
    int mGaryColor;

    /**
     * Maps an uppercase first letter to the adapter position of the first row with that letter; it
     * is cleared on every new list and replaced, on the UI thread, by the fresh map the presenter's
     * handleListData fills.
     */
    HashMap<String, Integer> mLetterMap = new HashMap<>();
    /**
     * Filled by the presenter's worker thread, and only made current in showLetterView. Until then
     * mLetterMap stays empty, and letter touches do not scroll.
     */
    private HashMap<String, Integer> mPendingLetterMap;
    private IContract.IPresenter mPresenter;
    private AnalystListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    // 101: 按姓名排序，102: 按机构名排序
    private int mSortKey = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_analyst_list);
        ButterKnife.bind(this);

        // The activity is both the view the presenter reports to and the lifecycle provider that
        // the presenter passes on with its requests.
        mPresenter = new AnalystListPresenter(this, this);
        // initView must run before start, because presenter callbacks go straight to mAdapter and
        // the side bar.
        initView();

        mPresenter.start(mSortKey, ESort.NORMAL);
    }

    private void initView() {
        mTitleBar.setLeftButtonClickListener(this);
        mTitleBar.setRightButtonClickListener(this);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with the same sort key, and is told again on every filter switch.
        mAdapter = new AnalystListAdapter(mSortKey);
        // The sticky header decoration takes its header data from this adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // The row position goes to the presenter together with the item, and comes back in
        // onAttentionResult so the same row is updated.
        mAdapter.setOnAttentionClickListener(new OnItemClickListener<AnalystEntity>() {
            @Override
            public void onItemClicked(View view, AnalystEntity item, int position) {
                mPresenter.addAnalystAttention(item, position);
            }
        });

        mQuickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                mQuickSideBarTipsView.setText(letter, position, y);
                // Letters with no entry do not scroll. For example, with the map {A:0, W:5},
                // touching W puts row 5 at the top with zero offset.
                if (mLetterMap.containsKey(letter)) {
                    mLayoutManager.scrollToPositionWithOffset(mLetterMap.get(letter), 0);
                }
            }

            @Override
            public void onLetterTouching(boolean touching) {
                // The large letter tip shows only while a finger is on the side bar.
                mQuickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.ll_filter_0, R.id.ll_filter_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_0:
                // Tapping the filter that is already active does nothing, so no reload happens.
                // Otherwise the list jumps to the top, the label colours swap, and the presenter
                // reloads the list sorted by the new key.
                if (mSortKey != 101) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    mTvByName.setTextColor(mBlueColor);
                    mTvByOrgName.setTextColor(mGaryColor);

                    mSortKey = 101;
                    mAdapter.setSortType(mSortKey);
                    mPresenter.doSort(mSortKey, ESort.NORMAL);
                }
                break;
            case R.id.ll_filter_1:
                if (mSortKey != 102) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    mTvByName.setTextColor(mGaryColor);
                    mTvByOrgName.setTextColor(mBlueColor);

                    mSortKey = 102;
                    mAdapter.setSortType(mSortKey);
                    mPresenter.doSort(mSortKey, ESort.NORMAL);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The left title-bar button closes the screen, and the right one opens the analyst search
        // route.
        if (id == com.calnetor.irr.gongyong.R.id.leftButton) {
            finish();
        } else if (id == com.calnetor.irr.gongyong.R.id.rightButton) {
            ARouter.getInstance().build("/contact/analyst/search").navigation(this);
        }
    }

    @Override
    public void showListView(List<AnalystEntity> entities, boolean isAdded) {
        // isAdded appends to the adapter's list, and otherwise the list is replaced.
        if (isAdded) {
            mAdapter.addList(entities);
        } else {
            mAdapter.setList(entities);
        }

        // The old map is cleared at once, so its positions cannot be used for the new rows.
        mLetterMap.clear();
        // The letter index is built from the adapter's whole list, which includes any rows just
        // appended.
        List<AnalystEntity> list = mAdapter.getList();
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            mQuickSideBarView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new map is made on each call, so an earlier worker thread's map is not reused.
            mPendingLetterMap = new HashMap<>();
            mPresenter.handleListData(list, mPendingLetterMap);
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
        // The presenter calls this from its worker thread, so the map swap and the letter update
        // are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLetterMap = mPendingLetterMap;
                mQuickSideBarView.setLetters(letterList);
            }
        });
    }

    @Override
    public void showLoading(String... msg) {
        // Any message passed in is ignored, and the dialog is shown with empty text.
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }
}
