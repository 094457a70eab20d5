/*
 * Lets the user name and create a local contact group. The page type comes from the
 * "bundle_create_group_type" intent extra and is read once in onCreate, so handleGroup later sees
 * the same value that set up the layout. With type 102 the screen is retitled and OK is enabled
 * only while the field has text. Pressing OK checks the name against a character pattern and
 * rejects names the LocalContactsManager singleton already holds; otherwise it adds the group and
 * closes. Back simply finishes, and both buttons also report the click to two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.connection.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.modules.connection.local.LocalContactsManager;
import com.calnetor.baseapp.utils.StringUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateGroupActivity extends BaseActivity {
    /**
     * Page mode, which stays 101 when the launching intent has no "bundle_create_group_type"
     * extra; only 102 has behaviour in onCreate and handleGroup.
     */
    private int mPageType = 101;
    private final boolean isOperating;
    TextView mTvGroupCreateTitle;
    CEditText mEtCreateStockGroup;
    Button mBtnOk;

    private String mGroupName;
    /**
     * Because of the ^ and $ anchors, the whole name must consist of hyphens, CJK ideographs in
     * U+4E00 to U+9FA5, underscores, ASCII letters or digits, with at least one character; for
     * example "Team_1" passes while "my group" fails on the space.
     */
    private final String regStr = "^[-\\u4e00-\\u9fa5_a-zA-Z0-9]+$";
    private final Pattern mPattern = Pattern.compile(regStr);

    public CreateGroupActivity() {
        isOperating = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_stock_group_create);

        mTvGroupCreateTitle = findViewById(R.id.tv_group_create_title);
        mEtCreateStockGroup = findViewById(R.id.et_create_stock_group);
        mBtnOk = findViewById(R.id.btn_ok);

        mBtnOk.setOnClickListener(this::onClick);
        findViewById(R.id.btn_back).setOnClickListener(this::onClick);

        if (getIntent().hasExtra("bundle_create_group_type")) {
            mPageType = getIntent().getIntExtra("bundle_create_group_type", 101);
        }

        switch (mPageType) {
            case 101:

                break;
            case 102:
                mTvGroupCreateTitle.setText(R.string.create_contact_group);

                // Re-evaluated on every edit event, so OK is disabled while the field is empty and
                // enabled as soon as it holds any text.
                mEtCreateStockGroup.setOnEditListener(new CEditText.OnEditListener() {
                    @Override
                    public void onEdit(boolean isEditing) {
                        if (StringUtil.isEmpty(mEtCreateStockGroup.getText())) {
                            mBtnOk.setEnabled(false);
                            mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_5);
                        } else {
                            mBtnOk.setEnabled(true);
                            mBtnOk.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_5);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            handleGroup();
        } else if (id == R.id.btn_back) {
            finish();
        }
        // Tracking runs after either handler, including after finish(), so every click on these
        // views is reported.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void handleGroup() {
        mGroupName = mEtCreateStockGroup.getText();
        switch (mPageType) {
            case 101:

                break;
            case 102:
                // An empty name only shows the input_group_name toast, and the screen stays open.
                if (!TextUtils.isEmpty(mGroupName)) {
                    //符合匹配规则
                    Matcher m = mPattern.matcher(mGroupName);
                    // With the anchored pattern, find() succeeds only when the entire name
                    // matches, so one bad character anywhere rejects it.
                    if (!m.find()) {
                        ToastUtils.showShortToastSafe(this, R.string.toast_input_correct_group_name);
                        return;
                    }
                    // 本地通讯录管理
                    boolean exists = LocalContactsManager.INSTANCE.existsGroup(mGroupName);
                    if (exists) {
                        ToastUtils.showShortToastSafe(this, R.string.exist_contact_group);
                    } else {
                        LocalContactsManager.INSTANCE.addGroup(mGroupName);
                        finish();
                    }
                } else {
                    ToastUtils.showShortToastSafe(this, R.string.input_group_name);
                }
                break;
            default:
                break;
        }
    }
}
