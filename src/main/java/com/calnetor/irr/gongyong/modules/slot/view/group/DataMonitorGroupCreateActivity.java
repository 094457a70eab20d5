/*
 * Screen for naming a data group, reached through the "/home/data/group/create" route. It creates
 * a group when no group id is passed and renames the given group otherwise. Confirming reads the
 * text, validates it against mPattern, and calls DataGroupManager with this activity as the
 * callback. callbackMethod reports failure on a null result, closes after a rename, and after a
 * create can add a passed-in slot to the newest group before closing. isOperating guards against
 * repeating a create while one is in flight.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.view.AddSlotMonitorDialog;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/home/data/group/create")
public class DataMonitorGroupCreateActivity extends BaseActivity implements CallBackListener{

    /**
     * 是否正在进行创建操作
     */
    private boolean isOperating = false;

    /**
     * 操作自选股分组的类型，分为创建分组和编辑分组
     */
    private String mOperateType = "";

    /**
     * 分组名的正则表达式
     */
    private String regStr = "^[-\\u4e00-\\u9fa5_a-zA-Z0-9]+$";

    /**
     * 分组名的正则表达式编译类
     */
    private Pattern mPattern = Pattern.compile(regStr);

    /**
     * 输入分组名的编辑框
     **/
    @BindView(R.id.et_create_stock_group)
    CEditText mEtCreateStockGroup;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @BindView(R.id.tv_group_create_title)
    TextView mTvGroupCreateTitle;

    private DataGroupManager mDataGroupManager;

    /**
     * A non-null mGroupId selects rename mode throughout: it decides the title, the manager call
     * and what happens on success.
     */
    private String mGroupId;
    private String mGroupName;

    /**
     * Slot passed in from the previous screen; when present, a successful create adds it to the
     * new group.
     */
    private DataSlotBean mSearchAddSlotBean;

    private AddSlotMonitorDialog mSlotMonitorDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_group_create);

        ButterKnife.bind(this);
        mDataGroupManager = DataGroupManager.INSTANCE;
        init();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    private void init() {
        // 获取从上个页面传递过来的操作类型和分组id
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("bundle_group_type");
            if (!TextUtils.isEmpty(type)) {
                // Only the exact value "create" sets mOperateType. Anything else leaves it empty,
                // and then checkGroupName never sets the isOperating guard.
                if ("create".equals(type)) {
                    mOperateType = "create";
                }
            }
            mSearchAddSlotBean = (DataSlotBean) intent.getSerializableExtra("bundle_slot_bean");
        }

        mGroupId = getIntent().getStringExtra("bundle_group_id");
        mGroupName = getIntent().getStringExtra("bundle_group_name");

        // In rename mode the title changes and the field is prefilled with the current name.
        if (mGroupId != null) {
            mTvGroupCreateTitle.setText(getString(com.calnetor.irr.gongyong.R.string.alter_group_name));
            mEtCreateStockGroup.setText(mGroupName);
        } else {
            mEtCreateStockGroup.setText("");
        }

        mEtCreateStockGroup.setOnEditListener(new CEditText.OnEditListener() {
            @Override
            public void onEdit(boolean isList) {
                // The OK button is enabled only while the field has text.
                if (StringUtil.isEmpty(mEtCreateStockGroup.getText())) {
                    mBtnOk.setEnabled(false);
                    mBtnOk.setBackgroundResource(com.calnetor.irr.gongyong.R.drawable.rectangle_solid_b1_corner_5);
                } else {
                    mBtnOk.setEnabled(true);
                    mBtnOk.setBackgroundResource(com.calnetor.irr.gongyong.R.drawable.rectangle_solid_b1_corner_5);
                }
            }
        });
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_ok:
                handleGroup();
                break;
            default:
                break;
        }
    }

    /**
     * 处理创建或修改分组的业务
     */
    private void handleGroup() {
        // 当前不处于创建或者编辑自选股分组业务，才往下走
        if (!isOperating) {
            // The name is stored in mGroupName before validation, so it changes even if the name
            // is then rejected.
            String name = mEtCreateStockGroup.getText();
            mGroupName = name;
            finishStockGroupActivity(name);
        }
    }


    /**
     * 检测输入自选股分组是否合法
     *
     * @param name 自选股分组
     * @return true 合法, false 不合法
     */
    private boolean checkGroupName(String name) {
        // 判断当前的自选股分组名称是否为空
        if (name.length() != 0) {
            // The pattern is anchored at both ends, so find() succeeds only when every character
            // is a hyphen, an underscore, an ASCII letter, a digit or a character in the common
            // CJK ideograph range. For example, "Q3_sales-1" passes, while "my group" fails on the
            // space.
            Matcher matcher = mPattern.matcher(name);
            if (matcher.find()) {
                if (TextUtils.equals(mOperateType, "create")) {
                    // 当操作类型为创建自选股分组，且分组名称合法时，标记为正在操作
                    isOperating = true;
                }
                return true;
            } else {
                Toast.makeText(this, com.calnetor.irr.gongyong.R.string.toast_input_correct_group_name, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, com.calnetor.irr.gongyong.R.string.input_group_name, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 校验分组名称后，创建或修改分组
     *
     * @param name 分组名称
     */
    private void finishStockGroupActivity(String name) {
        if (checkGroupName(name)) {
            // 如果当前为编辑自选股分组,调用修改接口,否则调用创建接口
            if (mGroupId != null) {
                renameStockPoolGroup(mGroupId, name);
            } else {
                createStockPoolGroup(name);
            }
        }
    }

    /**
     * 创建监控看板分组
     *
     * @param name 分组名称
     */
    private void createStockPoolGroup(String name) {
        showWaitDialog("");
        // The result arrives in callbackMethod, with this activity as the listener.
        mDataGroupManager.createPersonalDataCenterNode(this, name);

    }

    /**
     * Rename follows the same wait-dialog and callback path as create, but isOperating is not set
     * for it.
     */
    private void renameStockPoolGroup(String groupId, String groupName) {
        showWaitDialog("");
        mDataGroupManager.resetPersonalDataCenterNode(this, groupId, groupName);
    }

    @Override
    public void callbackMethod(Object object) {
        hideWaitDialog();

        // A null result means failure: the create guard is released so the user can retry.
        if (object == null) {
            isOperating = false;
            Toast.makeText(this, getString(com.calnetor.irr.gongyong.R.string.create_or_alter_failed), Toast.LENGTH_SHORT).show();
        } else {
            GlobalUtil.hideSoftInputFromWindow(this, mEtCreateStockGroup);

            //修改分组名称后返回
            if (mGroupId != null) {
                finish();
                return;
            }
            //新建指标后添加到新建的分组
            GlobalUtil.hideSoftInputFromWindow(this, mEtCreateStockGroup);
            if (mSearchAddSlotBean != null) {
                // On create the result is treated as the full group list, and its last entry is
                // taken as the new group; an empty list returns without closing the screen.
                List<DataGroupBean> mGroupBeans = (List<DataGroupBean>) object;
                if (GlobalUtil.checkListEmpty(mGroupBeans)) {
                    return;
                }
                DataGroupBean newGroupBean = mGroupBeans.get(mGroupBeans.size() - 1);
                // The slot is pointed at the new group and added at that group's index, which is
                // size minus one. The screen closes only when the dialog reports back.
                mSearchAddSlotBean.setSupervisorId(newGroupBean.getId());
                if (mSlotMonitorDialog == null) {
                    mSlotMonitorDialog = new AddSlotMonitorDialog(this);
                }
                mSlotMonitorDialog.addMonitorNewSlot(mSearchAddSlotBean, new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        finish();
                    }
                }, mGroupBeans.size() - 1);
            } else {
                finish();
            }
        }
    }


}
