/*
 * Lets the user select, delete and reorder the slots of the current data group held by
 * DataGroupManager.INSTANCE. onCreate binds the views and runs init. init puts the adapter in
 * check-box mode, loads the group's slot list and subscribes to the manager's event bus. Deletion
 * takes two steps: the confirm dialog asks the manager to delete the selected slot IDs, and the
 * adapter drops its selected rows only when the bus later emits "EVENT_DELETE_SLOT_CHANGED". The
 * screen closes once the list is empty. Selection changes reported by the adapter drive
 * refreshBtnsView, which enables the buttons and shows the selected count.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DataMonitoringEditActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    DYTitleBar mTitleBar;
    CDragListView mDragListView;
    TextView mTvCheckAll;
    TextView mTvDeleteBtn;
    FrameLayout mFlDeleteLayout;

    private DataGroupManager mDataGroupManager;
    private DataMonitoringEditAdapter mEditAdapter;
    private AlertDialog mAlertDialog;
    private DisposableObserver<Object> mDisposableObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_slot_monitor_panel_edit);

        mTitleBar = findViewById(R.id.titleBar);
        mDragListView = findViewById(R.id.itemList);
        mTvCheckAll = findViewById(R.id.tv_checkAll);
        mTvDeleteBtn = findViewById(R.id.tv_deleteBtn);
        mFlDeleteLayout = findViewById(R.id.fl_deleteLayout);

        findViewById(R.id.fl_selectAllLayout).setOnClickListener(this::onViewClick);
        mFlDeleteLayout.setOnClickListener(this::onViewClick);

        // init uses mDragListView and mTitleBar, so it must run after the findViewById calls
        // above.
        init();
    }

    private void init() {
        mDataGroupManager = DataGroupManager.INSTANCE;
        mEditAdapter = new DataMonitoringEditAdapter(this, mDragListView);
        // In the adapter, setCheckBoxMode also clears the selection, so the screen opens with
        // nothing selected.
        mEditAdapter.setCheckBoxMode(true);
        mDragListView.setAdapter(mEditAdapter);

        // refreshDataList does nothing while mEditAdapter is null, so it has to follow the
        // adapter's creation.
        refreshDataList();

        mTitleBar.setLeftButtonClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mEditAdapter.setSelectChanged(() -> refreshBtnsView());

        // The subscription is kept as a Disposable so onDestroy can end it.
        mDisposableObserver = DataGroupManager.INSTANCE.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Events that arrive while isResuming() is false are dropped. A delete
                        // event missed this way leaves the selected rows on screen until onResume
                        // reloads the list.
                        if (!isResuming()) {
                            return;
                        }

                        switch (o.toString()) {
                            case "EVENT_DELETE_SLOT_CHANGED":
                                // This removes the rows that are still selected, which are the
                                // ones whose IDs the dialog sent to deleteSlotFromGroup.
                                mEditAdapter.deleteSelected();
                                ToastUtils.showShortToastSafe(getApplicationContext(), R.string.delete_succeed);
                                // Deleting the last remaining slot closes the editor.
                                if (mEditAdapter.getList().size() <= 0) {
                                    finish();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        // The list is reloaded from the manager each time the screen returns, before the
        // superclass runs its resume logic.
        refreshDataList();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mDisposableObserver != null) {
            mDisposableObserver.dispose();
        }

        super.onDestroy();
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_selectAllLayout) {
            if (mEditAdapter != null) {
                // The select-all control toggles: if every row is already selected it clears them
                // all, otherwise it selects them all.
                if (mEditAdapter.isAllSelected()) {
                    mEditAdapter.unSelectAll();
                } else {
                    mEditAdapter.selectAll();
                }
            }
        } else if (id == R.id.fl_deleteLayout) {
            deleteMonitor();
        }

        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void deleteMonitor() {
        // The dialog is built once and reused. Its delete handler reads the adapter's selection at
        // click time, so each showing acts on the current selection.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog
                    .Builder(this, R.style.Irr_Theme_Dialog_Alert)
                    .setTitle(R.string.prompt_with_dot)
                    .setMessage("是否确认删除指标？")
                    .setCancelable(false)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        // With an empty selection, confirming does nothing except the tracking
                        // calls.
                        if (mEditAdapter != null && !mEditAdapter.getCurSelectInfos().isEmpty()) {
                            List<DataSlotBean> infos = mEditAdapter.getCurSelectInfos();

                            // The selected slots become a list of their IDs; for example, selected
                            // slots 11 and 42 give [11, 42].
                            List<Long> idList = new ArrayList<>();
                            for (DataSlotBean info : infos) {
                                idList.add(info.getSlotId());
                            }

                            DataGroupBean groupBean = mDataGroupManager.getCurrentGroupBean();
                            // With no current group, no delete is requested, so no bus event
                            // follows and the rows stay.
                            if (groupBean != null) {
                                mDataGroupManager.deleteSlotFromGroup(idList, groupBean.getId());
                            }
                        }

                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }

        // This check stops the same dialog from being shown twice when the delete area is tapped
        // again quickly.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    private void refreshDataList() {
        if (mEditAdapter != null) {
            List<DataSlotBean> list = DataGroupManager.INSTANCE.getCurGroupSlotList();
            mEditAdapter.setList(list);
        }
    }

    private void refreshBtnsView() {
        if (mEditAdapter == null) {
            return;
        }

        // 没有选中数据项
        if (mEditAdapter.getCurSelectInfos().isEmpty()) {
            // With no selection, the check-all label, the delete label and the delete area are all
            // disabled, and the label loses its count.
            mTvCheckAll.setEnabled(false);
            mTvDeleteBtn.setEnabled(false);
            mTvDeleteBtn.setText("删除");
            mFlDeleteLayout.setEnabled(false);
        } else {
            // The check-all label is enabled only while every row is selected, so it signals the
            // select-all state.
            mTvCheckAll.setEnabled(mEditAdapter.isAllSelected());

            String str = "删除";
            // The label shows the selected count; for example, three selected rows give "删除(3)".
            str += "(" + mEditAdapter.getCurSelectInfos().size() + ")";
            mTvDeleteBtn.setEnabled(true);
            mTvDeleteBtn.setText(str);
            mFlDeleteLayout.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to getCount() is one past the last adapter item; with four items, that
        // is position 4.
        if (position == mEditAdapter.getCount()) {
            jumpToSearch();
        }

        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    private void jumpToSearch() {
        // Opens the global search route with searchType set to "数据".
        ARouter.getInstance().build("/rrphome/search/global_search").withString("searchType", "数据").navigation();
    }
}
