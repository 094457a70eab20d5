/*
 * Creates or renames a stock group, or creates a local contact group, depending on the int extra
 * bundle_create_group_type. That extra is 101 by default and 102 for contacts. For stock groups,
 * init reads the group and search-ticker extras. On OK the name is checked and StockGroupManager
 * is asked to create or rename the group, with this activity passed as the listener, so the result
 * comes back through callbackMethod. For contact groups, OK checks the name and adds it through
 * LocalContactsManager unless a group with that name exists. In both modes the edit listener
 * enables OK only while the text is non-empty.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.connection.local.LocalContactsManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/home/stock/group/create")
public class CreateGroupActivity extends BaseActivity implements CallBackListener {

    @BindView(R.id.ll_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.et_create_stock_group)
    CEditText mEtCreateStockGroup;
    @BindView(R.id.tv_group_create_title)
    TextView mTvGroupCreateTitle;

    private SelfSelectStockDataManager mDataStockManager;

    private String mGroupId, mGroupName;
    private StockGroupManager mStockGroupManager;
    /**
     * 101 selects the stock-group flow and 102 the contact-group flow; any other value wires
     * neither flow.
     */
    private int mPageType = 101;

    /**
     * Blocks repeated OK taps while a create request is pending. It is set in checkGroupName only
     * for the "create" operation and reset only when the callback reports failure.
     */
    private boolean isOperating = false;
    private String mOperateType = "";
    private String searchAddTicker;
    private String searchAddTickerSecID;

    /**
     * The whole name must consist of one or more hyphens, CJK characters in the U+4E00 to U+9FA5
     * range, underscores, ASCII letters or digits. For example, "Tech-1" matches, while "My Group"
     * fails on the space.
     */
    private String regStr = "^[-\\u4e00-\\u9fa5_a-zA-Z0-9]+$";
    private Pattern mPattern = Pattern.compile(regStr);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_stock_group_create);
        ButterKnife.bind(this);
        // Without the extra, mPageType keeps its 101 default.
        if(getIntent().hasExtra("bundle_create_group_type")){
            mPageType = getIntent().getIntExtra("bundle_create_group_type", 101);
        }
        if(mPageType == 101){
            init();
        }else if(mPageType == 102){
            mTvGroupCreateTitle.setText(R.string.create_contact_group);
            mEtCreateStockGroup.setOnEditListener(new CEditText.OnEditListener() {
                @Override
                public void onEdit(boolean comList) {
                    String content = mEtCreateStockGroup.getText();
                    if (StringUtil.isEmpty(content)) {
                        mBtnOk.setEnabled(false);
                        mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_5);//更改Button的背景框
                    } else {
                        mBtnOk.setEnabled(true);
                        mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_5);//更改Button的背景框
                    }
                }
            });
        }

    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    private void init() {

        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("stock_gourp_type");
            // Only the exact value "create" sets mOperateType. Anything else leaves it empty, so
            // isOperating is never set for renames.
            if (!TextUtils.isEmpty(type) && "create".equals(type)) {
                mOperateType = "create";
            }

            // These extras are present only when a ticker should be added to the newly created
            // group; callbackMethod reads them.
            searchAddTicker = intent.getStringExtra("CREATE_SEARCH_TICKER");
            searchAddTickerSecID = intent.getStringExtra("CREATE_SEC_ID_TICKER");
        }
        mGroupId = getIntent().getStringExtra("bundle_stock_group_id");
        mGroupName = getIntent().getStringExtra("bundle_stock_group_name");
        // A non-null group id means rename mode: the title changes and the current name is
        // pre-filled.
        if (mGroupId != null) {
            mTvGroupCreateTitle.setText(getString(R.string.alter_group_name));
            mEtCreateStockGroup.setText(mGroupName);
        } else {
            mEtCreateStockGroup.setText("");
        }
        mStockGroupManager = StockGroupManager.getInstance();

        mEtCreateStockGroup.setOnEditListener(new CEditText.OnEditListener() {
            @Override
            public void onEdit(boolean comList) {
                String content = mEtCreateStockGroup.getText();
                if (StringUtil.isEmpty(content)) {
                    mBtnOk.setEnabled(false);
                    mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_5);//更改Button的背景框
                } else {
                    mBtnOk.setEnabled(true);
                    mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_5);//更改Button的背景框
                }
            }
        });

        // The cast assumes the sync data registered for SynchronizeType.TICKER is a
        // SelfSelectStockDataManager. callbackMethod uses it to add the searched ticker.
        mDataStockManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);

        mLlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B1));
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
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

    private void handleGroup() {
        // Ignores the tap while an earlier create is still awaiting its callback.
        if (isOperating) {
            return;
        }
        mGroupName = mEtCreateStockGroup.getText();
        if(mPageType == 101){
            finishStockGroupActivity(mGroupName);
        }else if(mPageType == 102){
            //联系人分组名合法性检测
            if (!TextUtils.isEmpty(mGroupName)) {
                // 只允许中文、字母、数字、下划线和横线
                Matcher mth = mPattern.matcher(mGroupName);
                // Because the pattern is anchored with ^ and $, find succeeds only when the whole
                // name matches, not just part of it.
                if (mth.find()) {
                    // Duplicate names are refused with a toast and the screen stays open.
                    if (LocalContactsManager.INSTANCE.existsGroup(mGroupName)) {
                        Toast.makeText(this, R.string.exist_contact_group, Toast.LENGTH_SHORT).show();
                    } else {
                        LocalContactsManager.INSTANCE.addGroup(mGroupName);
                        finish();
                    }
                } else {
                    Toast.makeText(this, R.string.toast_input_correct_group_name, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.input_group_name, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false after showing a toast for an empty or ill-formed name. On success it marks the
     * activity busy, but only in create mode.
     */
    private boolean checkGroupName(String groupName) {

        if (groupName.length() == 0) {
            Toast.makeText(this, R.string.input_group_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        // 只允许中文、字母、数字、下划线和横线
        Matcher mth = mPattern.matcher(groupName);
        if (mth.find()) {
            if (TextUtils.equals(mOperateType, "create")) {
                isOperating = true;
            }
            return true;
        } else {
            Toast.makeText(this, R.string.toast_input_correct_group_name, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void finishStockGroupActivity(String groupName) {
        if (checkGroupName(groupName)) {
            // mGroupId decides between renaming the existing group and creating a new one.
            if (mGroupId != null) {
                renameStockPoolGroup(mGroupId, groupName);
            } else {
                createStockPoolGroup(groupName);
            }
        }
    }

    private void createStockPoolGroup(String groupName) {
        mStockGroupManager.createNewGroup(groupName, this);
    }

    private void renameStockPoolGroup(String groupId, String newGroupName) {
        mStockGroupManager.resetGroup(groupId, newGroupName, this);
    }

    @Override
    public void callbackMethod(Object model) {

        // A null model means the create or rename failed. The busy flag is cleared so the user can
        // try again.
        if (model == null) {
            isOperating = false;
            Toast.makeText(this, getString(R.string.create_or_alter_failed), Toast.LENGTH_SHORT).show();
        } else {
            //隐藏输入键盘
            GlobalUtil.hideSoftInputFromWindow(this, mEtCreateStockGroup);
            // A rename closes this screen once the keyboard is hidden.
            if (mGroupId != null) {
                finish();
            } else {

                // With no searched ticker to add, the app returns to menu tab 1. Otherwise the
                // ticker goes into the new group.
                if (GlobalUtil.checkStringEmpty(searchAddTicker)) {
                    BaseApp.getInstance().finishAllActivityAndGotoMenuTab(1, false);
                } else {
                    // For a create, the model is expected to be the new StockGroupBean, whose id
                    // and name are used below.
                    StockGroupBean stockGroupBean = (StockGroupBean) model;
                    SelfStockBean addBean = new SelfStockBean();
                    addBean.name = searchAddTicker;
                    addBean.secID = searchAddTickerSecID;
                    addBean.groupId = stockGroupBean.groupId;
                    // Inserts the ticker at index 0 of the tracked stocks, tagged with the new
                    // group's id.
                    mDataStockManager.add(0, addBean, true);
                    Toast.makeText(this,
                            BaseApp.getInstance().getString(R.string.add_to) + "\"" + stockGroupBean.groupName + "\"" + BaseApp.getInstance().getString(R.string.succeed),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
