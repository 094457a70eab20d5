/*
 * Runs the screen for editing data groups: a checkbox-mode list of the groups held by the shared
 * DataGroupManager, with a footer row that opens the create-group screen and a select-all/delete
 * bar beneath. Checkbox changes come back through onClicked, which restyles the delete bar from
 * the adapter's current selection. Deleting asks for confirmation, sends the selected group ids to
 * the manager, and on a non-null result removes those rows locally, closing the screen once no
 * groups remain. onResume clears the selection and reloads the groups, so groups made on the
 * create screen show up on return.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Path under which the router opens this screen.
 */
@Route(path = "/home/data/group/edit")
public class DataMonitorGroupEditActivity extends BaseActivity implements ArrayListAdapter.OnCheckBoxSelectChanged {

    /**
     * Request code passed with the navigation to the create screen.
     */
    private static final int CREATE_GROUP = 1;

    public static final int RENAME_GROUP = 2;

    private DataGroupManager mDataGroupManager;

    private DataMonitorGroupAdapter mDataMonitorGroupAdapter;

    @BindView(R.id.img_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.lv_company_group)
    CDragListView mLvCompanyGroup;
    @BindView(R.id.tv_delete)
    AutoFontSizeTextView mTvDelete;

    /**
     * The footer is appended after the adapter's rows, so with three groups the rows sit at
     * positions 0 to 2 and the footer at 3. Taps on group rows do nothing here.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the footer sits right after the last group
            if (position == mDataMonitorGroupAdapter.getCount()) {
                jumpEditGroup();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow the content view, or the bound views would not be found.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_group_edit);
        ButterKnife.bind(this);
        // init must run first: it sets mDataGroupManager, which bindStockPoolGroupData reads to
        // fill the adapter.
        init();
        bindStockPoolGroupData();
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
    }

    @Override
    protected void onResume() {
        // Any selection left from before leaving the screen is dropped, and the delete bar is
        // reset to match before the list is reloaded.
        mDataMonitorGroupAdapter.unSelectAll();
        refreshDeleteBtnView();
        // Reloading here lets groups added on the create screen appear without a result callback.
        mDataMonitorGroupAdapter.setList(mDataGroupManager.getGroupBeans());
        super.onResume();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View mFooterView = inflater.inflate(com.calnetor.irr.gongyong.R.layout.item_stock_group_footer, null);
        // The footer is added in init, before bindStockPoolGroupData sets the adapter, as older
        // ListView versions require.
        mLvCompanyGroup.addFooterView(mFooterView);
        // Delete stays disabled until refreshDeleteBtnView sees at least one selected group.
        mLlDelete.setEnabled(false);
        // The same singleton both supplies the group list and performs deletions, so both stay in
        // step.
        mDataGroupManager = DataGroupManager.INSTANCE;
    }

    private void bindStockPoolGroupData() {
        mDataMonitorGroupAdapter = new DataMonitorGroupAdapter(this, mLvCompanyGroup);
        mDataMonitorGroupAdapter.setCheckBoxMode(true);
        mDataMonitorGroupAdapter.setSelectChanged(this);
        mLvCompanyGroup.setAdapter(mDataMonitorGroupAdapter);
        mLvCompanyGroup.setOnItemClickListener(mOnItemClickListener);
        mDataMonitorGroupAdapter.setList(mDataGroupManager.getGroupBeans());
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.rightTextView, R.id.leftButton, R.id.ll_select_all, R.id.ll_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button and the right-hand text both just close the screen.
            case R.id.leftButton:
            case R.id.rightTextView:
                finish();
                break;
            case R.id.ll_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert);
                builder.setTitle(getString(com.calnetor.irr.gongyong.R.string.prompt_with_dot));
                builder.setMessage(getString(com.calnetor.irr.gongyong.R.string.is_sure_delete_group));
                // Not cancelable, so only the Delete or Cancel button closes the dialog.
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(com.calnetor.irr.gongyong.R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection is checked again when Delete is confirmed, so an empty
                        // selection sends no request.
                        if (mDataMonitorGroupAdapter != null && !mDataMonitorGroupAdapter.getCurSelectInfos().isEmpty()) {
                            List<DataGroupBean> list = mDataMonitorGroupAdapter.getCurSelectInfos();
                            List<String> deleteList = new ArrayList<>();
                            for (DataGroupBean dataGroupBean : list) {
                                // Group ids are sent as strings, one per selected group.
                                deleteList.add(String.valueOf(dataGroupBean.getId()));
                            }
                            // The wait dialog stays up until the callback below runs, on success
                            // or failure.
                            showWaitDialog("");
                            mDataGroupManager.deletePersonalDataCenterNode(new CallBackListener() {
                                @Override
                                public void callbackMethod(Object object) {
                                    hideWaitDialog();
                                    // A non-null result counts as success. A null result keeps the
                                    // rows and only shows the failure toast.
                                    if (object != null) {
                                        mDataMonitorGroupAdapter.deleteSelected();
                                        // If every group was deleted there is nothing left to
                                        // edit, so the screen closes instead of showing an empty
                                        // list.
                                        if (mDataMonitorGroupAdapter.getList().isEmpty()) {
                                            finish();
                                        } else {
                                            refreshUiView();
                                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), com.calnetor.irr.gongyong.R.string.delete_succeed,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), com.calnetor.irr.gongyong.R.string.delete_failed,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, deleteList);
                        }
                    }
                });
                // Cancel has no action of its own. The button only dismisses the dialog.
                builder.setNegativeButton(getResources().getString(com.calnetor.irr.gongyong.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            // Toggles between selecting every group and selecting none, based on whether all are
            // selected now.
            case R.id.ll_select_all:
                if (mDataMonitorGroupAdapter != null) {
                    if (mDataMonitorGroupAdapter.isAllSelected()) {
                        mDataMonitorGroupAdapter.unSelectAll();
                    } else {
                        mDataMonitorGroupAdapter.selectAll();
                    }
                }
                break;
            default:
                break;
        }

    }

    private void refreshUiView() {
        // 命名不准确请引起注意，这里只刷新选择case选择框的selectall，不刷新UI
        mDataMonitorGroupAdapter.unSelectAll();
    }

    /**
     * Opens the create screen in "create" mode, tagged with CREATE_GROUP.
     */
    private void jumpEditGroup() {
        ARouter.getInstance().build("/home/data/group/create")
                .withString("bundle_group_type", "create")
                .navigation(this, CREATE_GROUP);
    }

    /**
     * Called by the adapter whenever a group's checkbox changes.
     */
    @Override
    public void onClicked() {
        refreshDeleteBtnView();
    }

    /**
     * With a selection, the label shows the count, for example two selected gives the delete
     * string followed by "(2)". The bar is then enabled with the B1 style, and the select-all icon
     * is checked only when every group is selected. With no selection, the bar is disabled, the
     * label is plain and the H2/H3 style with an unchecked icon is used.
     */
    private void refreshDeleteBtnView() {

        if (!mDataMonitorGroupAdapter.getCurSelectInfos().isEmpty()) {
            if (mDataMonitorGroupAdapter.isAllSelected()) {
                mImgSelectAll.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_checkbox_selected);
            } else {
                mImgSelectAll.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_checkbox);
            }
            String str = getString(com.calnetor.irr.gongyong.R.string.delete) + "(" + mDataMonitorGroupAdapter.getCurSelectInfos().size() + ")";
            mTvDelete.setText(str);
            mLlDelete.setEnabled(true);
            mTvDelete.setBackground(mTvDelete.getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.rectangle_solid_w1_stroke_b1_corner_4));
            mTvDelete.setTextColor(mTvDelete.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_B1));
        } else {
            mLlDelete.setEnabled(false);
            mTvDelete.setText(getString(com.calnetor.irr.gongyong.R.string.delete));
            mTvDelete.setBackground(mTvDelete.getResources().getDrawable(com.calnetor.irr.gongyong.R.drawable.rectangle_solid_w1_stroke_h2_corner_4));
            mTvDelete.setTextColor(mTvDelete.getResources().getColor(com.calnetor.irr.gongyong.R.color.color_H3));
            mImgSelectAll.setImageResource(com.calnetor.irr.gongyong.R.drawable.ic_checkbox);
        }
    }
}
