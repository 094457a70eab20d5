/*
 * Lets the user name a data group, creating a new group or renaming an existing one. A
 * bundle_group_id in the intent selects rename and fills in the title and the field; without it
 * the screen creates a group. OK checks the name against mPattern, then calls DataGroupManager
 * with this activity as the callback. When a slot bean was passed in and a create succeeds,
 * callbackMethod adds that slot to the new group through AddSlotMonitorDialog before closing;
 * otherwise a success just closes the screen.
 */
package com.calnetor.irr.gongyong.modules.slot.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.view.AddSlotMonitorDialog;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.StringUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataMonitorGroupCreateActivity extends BaseActivity implements CallBackListener {
    TextView mTvGroupCreateTitle;
    CEditText mEtCreateStockGroup;
    Button mBtnOk;

    /**
     * Set only after a create name passes validation, and cleared only by a failed callback, so it
     * blocks repeat create taps but never rename taps.
     */
    private boolean isOperating = false;
    /**
     * Becomes "create" only when bundle_group_type is exactly "create"; it affects only
     * isOperating, while the create-or-rename choice follows mGroupId.
     */
    private String mOperateType = "";
    private String mGroupId;
    private String mGroupName;
    private AddSlotMonitorDialog mSlotMonitorDialog;
    //投研助手搜索栏跳转过来需要添加槽点
    private DataSlotBean mSearchAddSlotBean;

    /**
     * Anchored at both ends, so find() accepts only a name made entirely of hyphens, CJK
     * ideographs, underscores, ASCII letters and digits: "My-组_1" passes, and "a b" fails on the
     * space.
     */
    private final String regStr = "^[-\\u4e00-\\u9fa5_a-zA-Z0-9]+$";
    private final Pattern mPattern = Pattern.compile(regStr);

    private final DataGroupManager mDataGroupManager = DataGroupManager.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_stock_group_create);
        mTvGroupCreateTitle = (TextView) findViewById(R.id.tv_group_create_title);
        mEtCreateStockGroup = (CEditText) findViewById(R.id.et_create_stock_group);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        // Both buttons go to onClick, which also records the click with the analytics trackers.
        mBtnOk.setOnClickListener(this::onClick);
        findViewById(R.id.btn_back).setOnClickListener(this::onClick);


        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String mode = intent.getStringExtra("bundle_group_type");
            if (!TextUtils.isEmpty(mode) && "create".equals(mode)) {
                mOperateType = "create";
            }
            mSearchAddSlotBean = (DataSlotBean) intent.getSerializableExtra("bundle_slot_bean");
        }
        mGroupId = getIntent().getStringExtra("bundle_group_id");
        mGroupName = getIntent().getStringExtra("bundle_group_name");
        // A non-null group id means rename mode, so the current name is shown for editing.
        if (mGroupId != null) {
            mTvGroupCreateTitle.setText(getString(R.string.alter_group_name));
            mEtCreateStockGroup.setText(mGroupName);
        } else {
            mEtCreateStockGroup.setText("");
        }
        // The OK button is enabled only while the field has text; the same background drawable is
        // set in either case.
        mEtCreateStockGroup.setOnEditListener(new CEditText.OnEditListener() {
            @Override
            public void onEdit(boolean hasFocus) {
                if (StringUtil.isEmpty(mEtCreateStockGroup.getText())) {
                    mBtnOk.setEnabled(false);
                    mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_5);
                } else {
                    mBtnOk.setEnabled(true);
                    mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_5);
                }
            }
        });
    }

    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.btn_ok) {
            handleGroup();
        } else if (resId == R.id.btn_back) {
            finish();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleGroup() {
        // Drops a second tap while a create request is still pending.
        if (isOperating) {
            return;
        }
        mGroupName = mEtCreateStockGroup.getText();
        finishStockGroupActivity(mGroupName);
    }

    /**
     * 检查股票池名称
     *
     * @param group
     */
    private boolean checkGroupName(String group) {
        // An empty name and a name that fails the pattern each show their own toast and stop the
        // request.
        if (group.length() != 0) {
            Matcher matcher = mPattern.matcher(group);
            if (matcher.find()) {
                if (TextUtils.equals(mOperateType, "create")) {
                    isOperating = true;
                }
                return true;
            } else {
                ToastUtils.showShortToastSafe(this, R.string.toast_input_correct_group_name);
                return false;
            }
        } else {
            ToastUtils.showShortToastSafe(this, R.string.input_group_name);
            return false;
        }
    }

    /**
     * 校验名称后创建或重命名分组
     */
    private void finishStockGroupActivity(String group) {
        // The choice between rename and create depends on mGroupId, not mOperateType.
        if (checkGroupName(group)) {
            if (mGroupId != null) {
                renameStockPoolGroup(mGroupId, group);
            } else {
                createStockPoolGroup(group);
            }
        }
    }

    /**
     * 创建新的stock组合
     *
     * @param group
     */
    private void createStockPoolGroup(String group) {
        // The wait dialog stays up until callbackMethod hides it.
        showWaitDialog("");
        mDataGroupManager.createPersonalDataCenterNode(this, group);
    }

    /**
     * 重命名股票池组合名称
     *
     * @param group_id
     * @param group
     */
    private void renameStockPoolGroup(String group_id, String group) {
        showWaitDialog("");
        mDataGroupManager.resetPersonalDataCenterNode(this, group_id, group);
    }

    @Override
    public void callbackMethod(Object param) {
        hideWaitDialog();
        if (param == null) {
            isOperating = false;
            ToastUtils.showShortToastSafe(this, getString(R.string.create_or_alter_failed));
        } else {
            GlobalUtil.hideSoftInputFromWindow(this, mEtCreateStockGroup);
            if (mGroupId != null) {
                //修改组合名称
                finish();
            } else {
                GlobalUtil.hideSoftInputFromWindow(this, mEtCreateStockGroup);
                if (mSearchAddSlotBean != null) {
                    //新加槽点信息到新建的组合内
                    List<DataGroupBean> list = (List<DataGroupBean>) param;
                    if (!GlobalUtil.checkListEmpty(list)) {
                        DataGroupBean bean = list.get(list.size() - 1);
                        mSearchAddSlotBean.setSupervisorId(bean.getId());
                        if (mSlotMonitorDialog == null) {
                            mSlotMonitorDialog = new AddSlotMonitorDialog(this);
                        }
                        mSlotMonitorDialog.addMonitorNewSlot(mSearchAddSlotBean, new CallBackListener() {
                            @Override
                            public void callbackMethod(Object param) {
                                DataMonitorGroupCreateActivity.this.finish();
                            }
                        }, list.size() - 1);
                    }
                } else {
                    //非搜索入口,或者搜索入口但没有选择槽点信息
                    finish();
                }
            }
        }
    }
}
