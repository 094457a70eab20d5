/*
 * Shows the companies picked for a relationship analysis, taken from the "selections" intent
 * extra, and lets the user remove, add or analyse them. The presenter rebuilds the list from
 * mSelections on every resume and hands it to showList. showList enables analysis at two or more
 * entries and adding below five. Adding either returns the selections to an open search screen or
 * opens one for a result. Analysing either opens the atlas result page or returns a nodes string
 * to the caller, depending on mFrom. onActivityResult replaces mSelections, which the next
 * onResume then reloads.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.relationship;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.base.ActivityLifecycle;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.relationmap.search.EAdapterType;
import com.calnetor.irr.gongyong.modules.relationmap.search.IContract;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapAdapter;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapUtils;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RelationshipListActivity extends BaseActivity implements IContract.IListView {

    /**
     * These two values are what mFrom is compared with; RELATIONSHIP_SEARCH is also the default
     * when no "from" extra is given.
     */
    public static final String RELATIONSHIP_DETAIL = "RelationshipDetailActivity";
    public static final String RELATIONSHIP_SEARCH = "RelationshipSearchActivity";


    DYTitleBar mTitleBar;

    RecyclerView mRvResult;

    TextView mAnalyse;
    TextView mAdd;

    private RelationshipListPresenter mPresenter;

    /**
     * The list handed to the presenter, shown by the adapter and sent in every outgoing intent;
     * init and onActivityResult never leave it null.
     */
    ArrayList<RelationMapHintEntry> mSelections;
    /**
     * 从哪里启动的本页面，
     * 可以认为是一个名字
     */
    String mFrom = RELATIONSHIP_SEARCH;

    private RelationMapAdapter mResultAdapter;

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.add) {
            addResearchObject();
        } else if (id == R.id.analyse) {
            analyseRelationship();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here before the findViewById calls below can find anything.
        setInnerContentView(R.layout.activity_relationship_list);
        mTitleBar = (DYTitleBar) findViewById(R.id.titleBar);
        mRvResult = (RecyclerView) findViewById(R.id.rv_result);
        mAnalyse = (TextView) findViewById(R.id.analyse);
        mAdd = (TextView) findViewById(R.id.add);
        mAdd.setOnClickListener(this::onViewClicked);
        mAnalyse.setOnClickListener(this::onViewClicked);
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // A missing extra yields null, which is replaced by an empty list below.
            mSelections = getIntent().getParcelableArrayListExtra("selections");
            String from = getIntent().getStringExtra("from");
            if (from != null) {
                mFrom = from;
            }
        }
        if (mSelections == null) {
            mSelections = new ArrayList<>();
        }
        mPresenter = new RelationshipListPresenter(this);

        mTitleBar.setLeftButtonClickListener(v -> {
            onBackPressed();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mRvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a list replaced in onActivityResult appear, since
        // Android delivers the result before onResume.
        mPresenter.getList(mSelections);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources after the activity is destroyed.
        mPresenter.clear();
    }

    /**
     * ================================================================================================================
     * ================================================================================================================
     * =============================== 这里开始是View层的回调 =============================================================
     * ================================================================================================================
     * ================================================================================================================
     */

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showList(List<RelationMapHintEntry> entryList) {
        if (mResultAdapter == null) {
            // Built once; this list only offers delete buttons, with no item-click listener.
            mResultAdapter = new RelationMapAdapter(this, EAdapterType.RELATIONSHIP_LIST);
            mResultAdapter.setOnItemClearListener(new OnItemClickListener<RelationMapHintEntry>() {
                @Override
                public void onItemClicked(View v, RelationMapHintEntry data, int position) {
                    showDeleteDialog(position);
                }
            });
            mRvResult.setAdapter(mResultAdapter);
        }
        mResultAdapter.setList(entryList);
        // For example, with 1 entry analyse is off and add is on; with 5 entries both are decided
        // as analyse on and add off.
        mAnalyse.setEnabled(entryList.size() >= 2);
        mAdd.setEnabled(entryList.size() < 5);
    }

    private void showDeleteDialog(int position) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                .setMessage(R.string.is_sure_delete)
                .setTitle(R.string.prompt_with_dot)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The size is checked again when the user confirms, and the position
                        // indexes mSelections directly, assuming the adapter shows them in the
                        // same order.
                        if (mSelections.size() > position) {
                            mPresenter.deleteResearchObject(mSelections.get(position));
                            mResultAdapter.notifyItemRemoved(position);
                        }
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorToast() {

    }

    private void addResearchObject() {
        // When a search screen is already in the stack, the selections are returned to it and this
        // screen closes. Otherwise a new search screen is opened for a result with request code
        // 111, marked as coming from this list.
        if (ActivityLifecycle.INSTANCE.checkActivityExists(RelationshipSearchActivity.class)) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selections", mSelections);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            ARouter.getInstance().build("/relationmap/search/relationship")
                    .withParcelableArrayList("selections", mSelections)
                    .withString("from", "RelationshipListActivity")
                    .navigation(this, 111);
        }
    }

    private void analyseRelationship() {
        // When reached from search, both this screen and the search screen are passed to
        // checkActivityExists with true before routing to the atlas result with nodes built from
        // the selections. Any other caller receives the nodes as a result instead.
        if (mFrom.equals(RELATIONSHIP_SEARCH)) {
            ActivityLifecycle.INSTANCE.checkActivityExists(RelationshipSearchActivity.class, true);
            ActivityLifecycle.INSTANCE.checkActivityExists(RelationshipListActivity.class, true);
            ARouter.getInstance().build("/relationmap/atlas/result")
                    .withString("nodes", RelationMapUtils.urlResult(mSelections))
                    .navigation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("nodes", RelationMapUtils.urlResult(mSelections));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on and the request code is not checked; a result without the
        // extra leaves an empty list.
        if (resultCode == RESULT_OK) {
            mSelections = data.getParcelableArrayListExtra("selections");
            if (mSelections == null) {
                mSelections = new ArrayList<>();
            }
        }
    }
}
