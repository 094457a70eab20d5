/*
 * Shows the groups held by the shared DataGroupManager in a checkbox-mode list, so the user can
 * pick groups and delete them, with a footer row that opens group creation. The adapter reports
 * each selection change back through onClicked, which redraws the select-all icon and the delete
 * button from the adapter's current selection. Deleting asks for confirmation, then sends the
 * selected group ids to the manager. Only on a non-null callback result are the rows removed
 * locally, and the screen closes once no group is left. Each resume clears the selection and
 * reloads the list from the manager, so groups added on the creation screen appear on return.
 */
package com.calnetor.irr.gongyong.modules.slot.group;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DataMonitorGroupEditActivity extends BaseActivity implements ArrayListAdapter.OnCheckBoxSelectChanged {
    ImageView mImgSelectAll;
    AutoFontSizeTextView mTvDelete;
    LinearLayout mLlDelete;
    CDragListView mLvCompanyGroup;
    private DataGroupManager mDataGroupManager;
    private DataMonitorGroupAdapter mDataMonitorGroupAdapter;
    /**
     * Request code passed with the route to group creation in jumpEditGroup.
     */
    private static final int CREATE_GROUP = 1;

    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // the footer row sits right after the last group and opens group creation
            if (i == mDataMonitorGroupAdapter.getCount()) {
                jumpEditGroup();
            }
            // Both analytics hooks run for every row. A tap on a group row does nothing else here.
            ViewClickHookAop.trackListView(adapterView, view, i);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_stock_group_edit);
        mImgSelectAll = findViewById(R.id.img_select_all);
        mTvDelete = findViewById(R.id.tv_delete);
        mLlDelete = findViewById(R.id.ll_delete);
        mLvCompanyGroup = findViewById(R.id.lv_company_group);
        findViewById(R.id.leftButton).setOnClickListener(this::onClick);
        findViewById(R.id.rightTextView).setOnClickListener(this::onClick);
        findViewById(R.id.ll_select_all).setOnClickListener(this::onClick);
        findViewById(R.id.ll_delete).setOnClickListener(this::onClick);
        // init must run first: it adds the footer before the adapter is attached and sets
        // mDataGroupManager, which bindStockPoolGroupData reads.
        init();
        bindStockPoolGroupData();
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate, so the adapter exists here. The selection is cleared
        // before refreshDeleteBtnView so the delete row returns to its disabled look, and then the
        // list is reloaded from the manager.
        mDataMonitorGroupAdapter.unSelectAll();
        refreshDeleteBtnView();
        mDataMonitorGroupAdapter.setList(mDataGroupManager.getGroupBeans());
        super.onResume();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.item_stock_group_footer, null);
        mLvCompanyGroup.addFooterView(footer);
        // Starts disabled because nothing is selected until the adapter reports a change.
        mLlDelete.setEnabled(false);
        mDataGroupManager = DataGroupManager.INSTANCE;
    }

    private void bindStockPoolGroupData() {
        mDataMonitorGroupAdapter = new DataMonitorGroupAdapter(this, mLvCompanyGroup);
        // Checkbox mode lets rows be selected, and registering this activity as the listener
        // routes each selection change to onClicked.
        mDataMonitorGroupAdapter.setCheckBoxMode(true);
        mDataMonitorGroupAdapter.setSelectChanged(this);
        mLvCompanyGroup.setAdapter(mDataMonitorGroupAdapter);
        mLvCompanyGroup.setOnItemClickListener(mOnItemClickListener);
        mDataMonitorGroupAdapter.setList(mDataGroupManager.getGroupBeans());
    }

    public void onClick(View view) {
        // Both title buttons only close the screen; the analytics calls at the end run for every
        // view id.
        if (view.getId() == R.id.leftButton || view.getId() == R.id.rightTextView) {
            finish();
        } else if (view.getId() == R.id.ll_select_all) {
            if (mDataMonitorGroupAdapter != null) {
                // Acts as a toggle: when every group is already selected the whole selection is
                // cleared, otherwise all groups are selected.
                if (mDataMonitorGroupAdapter.isAllSelected()) {
                    mDataMonitorGroupAdapter.unSelectAll();
                } else {
                    mDataMonitorGroupAdapter.selectAll();
                }
            }
        } else if (view.getId() == R.id.ll_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DataMonitorGroupEditActivity.this, R.style.Irr_Theme_Dialog_Alert);
            builder.setTitle(getString(R.string.prompt_with_dot));
            builder.setMessage(getString(R.string.is_sure_delete_group));
            // Not cancelable, so the dialog closes only through its delete or cancel button.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.delete),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The empty check makes a confirm with nothing selected do nothing
                            // apart from tracking.
                            if (mDataMonitorGroupAdapter != null && !mDataMonitorGroupAdapter.getCurSelectInfos().isEmpty()) {
                                List<DataGroupBean> selectedGroups = mDataMonitorGroupAdapter.getCurSelectInfos();
                                List<String> idList = new ArrayList<>();
                                for (DataGroupBean group : selectedGroups) {
                                    // Ids go to the manager as strings; selecting groups with ids
                                    // 3 and 7 sends ["3", "7"].
                                    idList.add(String.valueOf(group.getId()));
                                }
                                // The wait dialog stays up until the callback hides it, on success
                                // or failure.
                                showWaitDialog("");
                                mDataGroupManager.deletePersonalDataCenterNode(new CallBackListener() {
                                    @Override
                                    public void callbackMethod(Object object) {
                                        hideWaitDialog();
                                        // A null result is taken as failure: the rows and
                                        // selection are left untouched and only the failure toast
                                        // is shown.
                                        if (object != null) {
                                            mDataMonitorGroupAdapter.deleteSelected();
                                            // With every group deleted, the screen closes instead
                                            // of showing an empty list.
                                            if (mDataMonitorGroupAdapter.getList().isEmpty()) {
                                                finish();
                                                return;
                                            }
                                            // Clears the selection on the remaining rows after the
                                            // deleted ones are removed from the adapter.
                                            refreshUiView();
                                            ToastUtils.showShortToastSafe(Utils.getContext(), R.string.delete_succeed);
                                        } else {
                                            ToastUtils.showShortToastSafe(Utils.getContext(), R.string.delete_failed);
                                        }
                                    }
                                }, idList);
                            }
                            ViewClickHookAop.trackDialog(dialog, id);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ViewClickHookAop.trackDialog(dialog, id);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                        }
                    });
            builder.create().show();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshUiView() {
        mDataMonitorGroupAdapter.unSelectAll();
    }

    /**
     * Opens group creation in create mode with CREATE_GROUP as the request code. The new group
     * shows up after return because onResume reloads the list.
     */
    private void jumpEditGroup() {
        ARouter.getInstance()
                .build("/rrphome/data/group/create")
                .withString("bundle_group_type", "create")
                .navigation(this, CREATE_GROUP);
    }

    @Override
    public void onClicked() {
        refreshDeleteBtnView();
    }

    private void refreshDeleteBtnView() {
        // The label carries the selection size. With two of five groups selected it reads the
        // delete text followed by (2), the select-all icon stays unchecked, and the row becomes
        // enabled with the active colors.
        if (!mDataMonitorGroupAdapter.getCurSelectInfos().isEmpty()) {
            if (mDataMonitorGroupAdapter.isAllSelected()) {
                mImgSelectAll.setImageResource(R.drawable.ic_checkbox_selected);
            } else {
                mImgSelectAll.setImageResource(R.drawable.ic_checkbox);
            }
            String deleteBtnTxt = getString(R.string.delete) + "("
                    + mDataMonitorGroupAdapter.getCurSelectInfos().size() + ")";
            mTvDelete.setText(deleteBtnTxt);
            mLlDelete.setEnabled(true);
            mTvDelete.setBackground(mTvDelete.getResources().getDrawable(R.drawable.rectangle_solid_w1_stroke_b1_corner_4));
            mTvDelete.setTextColor(mTvDelete.getResources().getColor(R.color.color_B1));
        } else {
            // With nothing selected, the row is disabled and reset to the plain label, muted
            // colors and an unchecked select-all icon.
            mLlDelete.setEnabled(false);
            mTvDelete.setText(getString(R.string.delete));
            mTvDelete.setBackground(mTvDelete.getResources().getDrawable(R.drawable.rectangle_solid_w1_stroke_h2_corner_4));
            mTvDelete.setTextColor(mTvDelete.getResources().getColor(R.color.color_H3));
            mImgSelectAll.setImageResource(R.drawable.ic_checkbox);
        }
    }
}
