/*
 * Shows the slots of the current data group from DataGroupManager as a checkable, draggable list.
 * From it the user can select rows, delete them in bulk, or open global search. The adapter owns
 * the selection, and each checkbox toggle calls refreshBtnsView, which sets the bottom buttons'
 * enabled state and count label from that selection. The list is reloaded from the manager on
 * create, on each resume and after a sync; a sync also clears the selection first. Deletion sends
 * the selected slot ids to the manager, and the local list changes only once a non-null result
 * comes back.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTab;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/data/monitor/edit")
public class DataMonitoringEditActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.itemList)
    CDragListView mDragListView;
    @BindView(R.id.tv_checkAll)
    TextView mTvCheckAll;
    @BindView(R.id.tv_deleteBtn)
    TextView mTvDeleteBtn;
    @BindView(R.id.fl_deleteLayout)
    FrameLayout mFlDeleteLayout;
    @BindView(R.id.fl_selectAllLayout)
    FrameLayout mFlSelectAllLayout;

    /**
     * Singleton manager that performs the remote delete; it is the same instance that
     * refreshDataList reads from.
     */
    private DataGroupManager mDataGroupManager;
    private DataMonitoringEditAdapter mEditAdapter;
    /**
     * Confirmation dialog, built on the first delete tap and reused after that.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_slot_monitor_panel_edit);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Checkbox mode must be turned on before the adapter is attached, and setCheckBoxMode also
     * empties any selection. The list is filled here and again in onResume.
     */
    private void init() {
        mDataGroupManager = DataGroupManager.INSTANCE;
        mEditAdapter = new DataMonitoringEditAdapter(this, mDragListView);
        mEditAdapter.setCheckBoxMode(true);
        mDragListView.setAdapter(mEditAdapter);

        refreshDataList();

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter fires this after each row toggles, so the button label follows the selection
        // count.
        mEditAdapter.setSelectChanged(new ArrayListAdapter.OnCheckBoxSelectChanged() {
            @Override
            public void onClicked() {
                refreshBtnsView();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so changes made on other screens, such as
        // reordering or edits, show up here.
        refreshDataList();
        super.onResume();
    }

    @Override
    protected void onSyncDataChanged(SynchronizeType syncType) {
        // Clearing the selection before reloading keeps beans from the old list from staying
        // selected. It also leaves the delete count at zero after a sync.
        mEditAdapter.unSelectAll();
        refreshBtnsView();
        refreshDataList();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }


    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.fl_selectAllLayout, R.id.fl_deleteLayout})
    public void onViewClick(View view) {
        // Clicks on both bottom layouts share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.fl_selectAllLayout:
                if (mEditAdapter == null) {
                    return;
                }

                // Acts as a toggle: a full selection is cleared, and any partial or empty
                // selection becomes full.
                if (mEditAdapter.isAllSelected()) {
                    mEditAdapter.unSelectAll();
                } else {
                    mEditAdapter.selectAll();
                }
                break;
            case R.id.fl_deleteLayout:
                // The listener below reads the selection when the button is pressed, not when the
                // dialog is built, so one instance stays valid for every later deletion.
                if (mAlertDialog == null) {
                    mAlertDialog = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert)
                            .setTitle(com.calnetor.irr.gongyong.R.string.prompt_with_dot)
                            .setMessage(getString(com.calnetor.irr.gongyong.R.string.is_sure_delete_data))
                            .setCancelable(false)
                            .setPositiveButton(com.calnetor.irr.gongyong.R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Nothing is sent when the selection is empty.
                                    if (mEditAdapter == null || mEditAdapter.getCurSelectInfos().isEmpty()) {
                                        return;
                                    }

                                    List<DataSlotBean> selectInfosList = mEditAdapter.getCurSelectInfos();
                                    List<String> list = new ArrayList<>();

                                    // Slot ids are sent as strings; for example, selected slots 12
                                    // and 40 become ["12", "40"].
                                    for (DataSlotBean slotBean : selectInfosList) {
                                        list.add(String.valueOf(slotBean.getSlotId()));
                                    }

                                    mDataGroupManager.deleteMonitorSlot(new CallBackListener() {
                                        @Override
                                        public void callbackMethod(Object object) {
                                            // A null result counts as failure and leaves the local
                                            // list and selection unchanged. On success the
                                            // selected rows are removed locally, and the screen
                                            // closes once no slots remain.
                                            if (object != null) {
                                                mEditAdapter.deleteSelected();
                                                if (mEditAdapter.getList().size() <= 0) {
                                                    finish();
                                                }
                                            }
                                        }
                                    }, list);
                                }
                            }).setNegativeButton(com.calnetor.irr.gongyong.R.string.cancel, null)
                            .create();

                }
                // Keeps the same dialog from being shown twice.
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
                break;
        }
    }

    /**
     * 刷新数据列表
     */
    private void refreshDataList() {
        if (mEditAdapter != null) {
            // Replaces the adapter contents with the manager's current group list.
            mEditAdapter.setList(DataGroupManager.INSTANCE.getCurGroupSlotList());
        }
    }

    /**
     * 刷新按钮状态
     */
    private void refreshBtnsView() {
        if (mEditAdapter == null) {
            return;
        }

        // With nothing selected, both buttons are disabled and the label is plain. Otherwise the
        // count is appended, so three selected rows give "删除(3)". mTvCheckAll is enabled only when
        // every row is selected.
        if (mEditAdapter.getCurSelectInfos().isEmpty()) {
            mTvCheckAll.setEnabled(false);
            mTvDeleteBtn.setEnabled(false);
            mTvDeleteBtn.setText("删除");
            mFlDeleteLayout.setEnabled(false);
        } else {
            if (mEditAdapter.isAllSelected()) {
                mTvCheckAll.setEnabled(true);
            } else {
                mTvCheckAll.setEnabled(false);
            }

            String delStr = "删除(" + mEditAdapter.getCurSelectInfos().size() + ")";
            mTvDeleteBtn.setEnabled(true);
            mTvDeleteBtn.setText(delStr);
            mFlDeleteLayout.setEnabled(true);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a click at the position equal to the adapter's count, one past its last item, opens
        // search; clicks on data rows do nothing here.
        if (position == mEditAdapter.getCount()) {
            jumpToSearch();
        }
    }

    /**
     * 跳转到全局搜索
     */
    private void jumpToSearch() {
        // Opens global search on its data tab, then reports the jump to analytics with a single
        // "数据" key.
        ARouter.getInstance().build("/home/search/global_search")
                .withSerializable("global_search_intent_key_type", EGlobalSearchTab.DATA)
                .navigation();

        HashMap<String, String> umengMap = new HashMap<>();
        umengMap.put("数据", "1");
        UmengAnalyticsHelper.sendUmengKeyValueEventV2(this,
                UmengAnalyticsHelper.UmengAnalyticsType.V2INFORMATION_GOSEARCH, umengMap);
    }
}
