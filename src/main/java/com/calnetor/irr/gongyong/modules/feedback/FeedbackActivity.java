/*
 * Lets a user type feedback, plus a phone number when no access token is held, and send it to the
 * server. The submit button follows the feedback text through TextWatcher: enabled when it has
 * content, disabled when empty. A tap sends the text, phone number and an origin label through
 * UserManager.sendFeedback and disables the button until the reply reaches networkFinished. For
 * the feedback operation, a failure re-enables the button and shows the returned message, while a
 * success clears both fields and shows a thank-you dialog. The back button closes the screen.
 */
package com.calnetor.irr.gongyong.modules.feedback;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private Button mButton_submit;
    private EditText mEditText_user_tickling_context;
    private EditText mEditText_user_tickling_phoneNumber;
    /**
     * Created lazily by initService; networkFinished ignores replies while it is still null.
     */
    private UserService service_;
    private UserManager requestManager_;
    private boolean userLogin = false;

    /**
     * Origin label sent with the feedback; replaced by the "FROM" intent extra when one is given.
     */
    private String fromString = "设置";
    private AlertDialog mFeedBackResultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_feedback);
        setStatusBarFontDark();
        requestManager_ = new UserManager();
        // A missing extra keeps the default label.
        String from_ = getIntent().getStringExtra("FROM");
        if (from_ != null) {
            fromString = from_;
        }
        init();
    }

    @Override
    public BaseBusinessProcess initService() {

        if (service_ == null) {
            service_ = new UserService();
        }
        return service_;
    }


    private void init() {
        mButton_submit = (Button) findViewById(R.id.user_tickling_button_submit);
        mEditText_user_tickling_context = (EditText) findViewById(R.id.user_tickling_edit_context);
        mEditText_user_tickling_phoneNumber = (EditText) findViewById(R.id.user_tickling_edit_phoneNumber);
        TextView mButton__user_tickling_back = (TextView) findViewById(R.id.leftButton);

        mEditText_user_tickling_context.addTextChangedListener(this);
        mEditText_user_tickling_phoneNumber.addTextChangedListener(this);
        mButton__user_tickling_back.setOnClickListener(this);


        /**
         * 用户登录时隐藏手机号输入框
         */
        if ("".equals(CurrentUser.sharedInstance().getAccess_token())) {
            // Only an access token equal to "" shows the field; a null token falls to the else
            // branch and hides it as well.
            mEditText_user_tickling_phoneNumber.setVisibility(View.VISIBLE);
        } else {
            mEditText_user_tickling_phoneNumber.setVisibility(View.GONE);
        }

        mButton_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared once the server has taken the feedback (networkFinished),
                // so a failed send keeps the text for another try; the button waits for the reply.
                DataSubmit();
                // Disabled right after sending, so repeated taps cannot send the same text again
                // before networkFinished answers.
                mButton_submit.setEnabled(false);

            }
        });


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in either field but checks only the feedback text, so typing just a phone
        // number leaves the button disabled.
        if (StringUtil.isEmpty(mEditText_user_tickling_context.getText().toString())) {
            mButton_submit.setEnabled(false);
            // The background drawable is switched along with the enabled state.
            mButton_submit.setBackgroundResource(R.drawable.menu_my_setting_button_submit_clickstyle);
        } else {
            mButton_submit.setEnabled(true);
            mButton_submit.setBackgroundResource(R.drawable.menu_my_setting_button_submit_style);
        }
    }


    /**
     * Empty, as TextWatcher requires; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reads both fields at tap time; a hidden phone field is still read and sent.
     */
    private void DataSubmit() {
        String context = mEditText_user_tickling_context.getText().toString();
        String phoneNumber = mEditText_user_tickling_phoneNumber.getText().toString();
        if (requestManager_ != null) {
            requestManager_.sendFeedback(this, this, phoneNumber, context, fromString, this);
        }
    }

    @Override
    public void networkFinished(String operationType,
                                BaseBusinessProcess response, int result, String network) {
        // Runs for every finished operation, not just feedback, before any filtering.
        hideWaitDialog();
        // The dialog is built once and reused on later submissions. It appears for this operation
        // when the server took the feedback, and only once initService has created service_; a
        // refusal shows the server's message and keeps the text.
        if (service_ != null && "/whitelist/feedback".equals(operationType)) {
            // A negative result counts as failure; the text stays in place and the button is
            // usable again.
            if (result < 0) {
                mButton_submit.setEnabled(true);
                if (!TextUtils.isEmpty(network)) {
                    Toast.makeText(this, network, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Clearing also fires afterTextChanged, which disables the button again.
            mEditText_user_tickling_context.setText("");
            mEditText_user_tickling_phoneNumber.setText("");
            // Built on the first success and reused; the confirm button has no handler, so it only
            // closes the dialog.
            if (mFeedBackResultDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert);
                builder.setTitle(R.string.prompt_with_dot)
                        .setMessage("感谢您的反馈，我们会在后续的版本中安排改进！")
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.confirm), null);
                mFeedBackResultDialog = builder.create();
            }
            mFeedBackResultDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }
}
