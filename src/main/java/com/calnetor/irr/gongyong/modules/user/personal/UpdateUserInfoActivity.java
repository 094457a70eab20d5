/*
 * Lets the user edit one profile field and submit it, with the field chosen by the integer extra
 * bundle_page_type. onCreate binds the views, and init sets the title, hint and description for
 * that type and wires the back and save controls. Saving validates the text, sets mIsRequest,
 * shows a wait dialog and sends the text through UserManager. The outcome arrives in
 * networkFinished or onErrorResponse, and both clear mIsRequest. On success the screen returns
 * RESULT_OK with bundle_account set to true.
 */
package com.calnetor.irr.gongyong.modules.user.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

@Route(path = "/user/info/update")
public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values expected in bundle_page_type; init picks the title and hint by these.
     */
    public static final int CONST_USERNAME = 0;
    public static final int CONST_REAL_NAME = 1;
    public static final int CONST_COMPANY = 2;
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.et_editText)
    AppCompatEditText mEtEditText;
    @BindView(R.id.tv_descText)
    TextView mTvDescText;
    @BindColor(R.color.color_B1)
    int mB1Color;
    private int mCurrentType = CONST_USERNAME;
    private UserManager mRequestManager;
    private UserService mService;
    /**
     * Set while an update is in flight, so repeated save taps send only one request.
     */
    private boolean mIsRequest = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_update_user_info);
        ButterKnife.bind(this);
        // A missing extra gives -1, which matches no case in init, so the layout's own title, hint
        // and description visibility stay.
        mCurrentType = getIntent().getIntExtra("bundle_page_type", -1);
        init();
    }

    private void init() {
        switch (mCurrentType) {
            case CONST_USERNAME:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.alter_username);
                mEtEditText.setHint(com.calnetor.irr.gongyong.R.string.my_login_user_hit_4);
                mTvDescText.setVisibility(View.VISIBLE);
                break;
            case CONST_REAL_NAME:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.alter_name);
                mEtEditText.setHint(com.calnetor.irr.gongyong.R.string.name);
                mTvDescText.setVisibility(View.GONE);
                break;
            case CONST_COMPANY:
                mTitleBar.setTitleText(com.calnetor.irr.gongyong.R.string.alter_company_name);
                mEtEditText.setHint(com.calnetor.irr.gongyong.R.string.company_name_text);
                mTvDescText.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        TextView rightText = mTitleBar.getRightTextView();
        rightText.setText(com.calnetor.irr.gongyong.R.string.save);
        rightText.setTextColor(mB1Color);
        // 16 is in scale-independent pixels, so the size follows the user's font setting.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        mTitleBar.getLeftButton().setOnClickListener(this);
        mTitleBar.getRightTextView().setOnClickListener(this);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess businessProcess, int resultCode, String tag) {
        // The dialog and flag are reset before the result check, so a failed attempt leaves save
        // usable again.
        hideWaitDialog();
        mIsRequest = false;
        if (resultCode >= 0) {
            // Success needs both a non-negative result code and a non-null bean on mService; if
            // either fails, control falls through to the failure toast below. mService is the
            // object initService creates.
            if (mService.getResetPwdTokenBean() != null) {
                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.set_account_name_succeed, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("bundle_account", true);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }

        DYToast.makeText(UpdateUserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorResponse(String operationType, String message, String errorType, Throwable exception) {
        super.onErrorResponse(operationType, message, errorType, exception);
        // Clears the flag after the base handling so save can be tapped again.
        mIsRequest = false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.calnetor.irr.gongyong.R.id.leftButton) {
            finish();

        } else if (i == com.calnetor.irr.gongyong.R.id.rightTextView) {
            saveUserInfo();
        }
    }

    @OnTextChanged(value = R.id.et_editText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            // Scans from the end so that removing a space does not shift indices still to be
            // checked. For example, 'a b ' loses index 3, then index 1, leaving 'ab'.
            for (int i = editable.length() - 1; i >= 0; i--) {
                // deleting re-enters this callback, so the text may already be shorter here
                if (i < editable.length() && editable.charAt(i) == ' ') {
                    editable.delete(i, i + 1);
                }
            }
        }
    }

    private void saveUserInfo() {
        // While a request is pending, extra taps do nothing.
        if (mIsRequest) {
            return;
        }
        String nickName = mEtEditText.getText().toString();

        // When GlobalUtil.checkAccountName rejects the text, a toast shows, nothing is sent and
        // mIsRequest stays false.
        if (!GlobalUtil.checkAccountName(nickName)) {
            DYToast.makeText(UpdateUserInfoActivity.this, com.calnetor.irr.gongyong.R.string.account_rule_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag is set before the call, so a tap arriving while the request starts is ignored.
        mIsRequest = true;
        showWaitDialog("");
        getRequestManager().updateAccountInfo(this, this, nickName
                , null, null, UpdateUserInfoActivity.this);
    }

    private UserManager getRequestManager() {
        // Created on first save and reused for later attempts.
        if (mRequestManager == null) {
            mRequestManager = new UserManager();
        }

        return mRequestManager;
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new UserService();
        }

        return mService;
    }

    @Override
    public void finish() {
        // Both the back button and a successful save close through here, so the soft keyboard is
        // hidden before the screen goes.
        hideInputMethod();
        super.finish();
    }
}
