/*
 * Resets a forgotten password by reusing RegisterAccountActivity's form (phone number, SMS code,
 * password), with the picture captcha hidden and its refresh turned into a no-op. networkFinished
 * chains the steps by operation path: a 0 from the getUserInfo path sends sendResetPasswordApply,
 * a 0 from the validation path supplies the token for sendResetPassword, and a 0 from the byToken
 * path shows a success dialog that finishes the screen. Each step maps some non-zero codes to
 * toasts, and any other code is ignored.
 */
package com.calnetor.irr.gongyong.modules.user.reset;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.tools.HqTime;
import com.calnetor.baseapp.utils.ToolUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.user.register.RegisterAccountActivity;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

@Route(path = "/user/reset/password")
public class ResetPasswordActivity extends RegisterAccountActivity {

    /**
     * Set from the reset-token bean's data when SMS validation succeeds; it is never cleared, so
     * if the bean is null on a later success, the earlier token is reused.
     */
    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitleText(getString(R.string.reset_password));
        // Hidden here, and refreshPicValidCode is overridden to do nothing, so the captcha can't
        // be shown or loaded from this screen.
        mPicValidCodeLayout.setVisibility(View.GONE);
        mBtnLogin.setText(getString(R.string.save));
    }

    @Override
    protected void refreshPicValidCode() {
    }

    @Override
    protected void checkButtonEnable() {
        String phoneNum = mEtPhoneNumber.getText().toString();
        String code = mEtSmsValidCode.getText().toString();
        String password = mEtPassword.getText().toString();

        if (TextUtils.isEmpty(phoneNum) || !ToolUtils.isMobileNO(phoneNum)
                || TextUtils.isEmpty(code) || code.length() < 6
                || TextUtils.isEmpty(password) || password.length() < 8) {
            mBtnLogin.setEnabled(false);
        }  else {
            mBtnLogin.setEnabled(true);
        }
    }

    @Override
    protected void sendSmsValidCodeRequest() {
        String username = mEtPhoneNumber.getText().toString();
        getRequestManager().sendResetPasswordGetUserInfo(this, this, username);
        showWaitDialog("");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void doSendSms() {
        // A number that is empty or fails isMobileNO only shows a toast; otherwise the request is
        // sent and the send button is relabelled and disabled before startIntervalWork runs,
        // whatever the request's outcome.
        String userName = mEtPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(userName) && ToolUtils.isMobileNO(userName)){
            sendSmsValidCodeRequest();
            mBtnSendSms.setText("60秒");
            mBtnSendSms.setEnabled(false);
            startIntervalWork();
        }else{
            Toast.makeText(this,"请先输入正确的手机号码",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void checkSmsValidCode() {
        String smsValidCode=mEtSmsValidCode.getText().toString();
        getRequestManager().sendResetPasswordGetToken(this, this, smsValidCode);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        // The wait dialog is hidden first for every operation, since each step that continues the
        // chain opens a new one.
        hideWaitDialog();
        // Uses the parent's mService; if it is null, every response is ignored.
        if (mService != null) {
            switch (operationType) {
                case "/user/password/reset/getUserInfo/noVerifyCode.json":
                    if (code == 0) {
                        // A found user leads straight to the apply request, with a new wait dialog
                        // that the next response hides.
                        getRequestManager().sendResetPasswordApply(this, this);
                        showWaitDialog("");
                    } else if (code == 11) {
                        DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "/user/password/reset/passport.json":
                    switch (code) {
                        case 0:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_0, Toast.LENGTH_SHORT).show();
                            break;
                        case 11:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_21, Toast.LENGTH_SHORT).show();
                            break;
                        case 13:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 26:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_27, Toast.LENGTH_SHORT).show();
                            break;
                        case 33:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 37:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_21, Toast.LENGTH_SHORT).show();
                            break;
                        case 38:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_38, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                case "/user/password/reset/mobile/validation.json":
                    switch (code) {
                        case 0:
                            BaseBean checkPwdBean = mService.getResetPwdTokenBean();
                            if (checkPwdBean != null) {
                                mToken = checkPwdBean.getData();
                            }
                            // The password request goes out only with a non-empty token; otherwise
                            // the flow stops without a message.
                            if (!GlobalUtil.checkStringEmpty(mToken)) {
                                String password = mEtPassword.getText().toString();
                                getRequestManager().sendResetPassword(this, this, mToken, password, this);
                            }
                            break;
                        case 13:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 16:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 18:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_18,Toast.LENGTH_SHORT).show();
                            break;
                        case 20:
                            DYToast.makeText(getApplicationContext(),R.string.user_send_code_response_20, Toast.LENGTH_SHORT).show();
                            break;
                        case 33:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_16,Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                case "/user/password/init/byToken.json":
                    switch (code) {
                        case 0:
                            // The keyboard is hidden before the success dialog appears over the
                            // form.
                            hideInputMethod();

                            showResetSuccessDialog();

                            break;
                        case 6:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_20,Toast.LENGTH_SHORT).show();
                            break;
                        case 12:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_code_response_20, Toast.LENGTH_SHORT).show();
                            break;
                        case 19:
                            DYToast.makeText(getApplicationContext(), R.string.user_send_register_response_19, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable success dialog whose confirm button counts down and closes the
     * screen, either when pressed or when the countdown runs out; the HqTime is built with a null
     * first argument and 1000, and its listener callback drives each step.
     */
    private void showResetSuccessDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert);
        final HqTime timer=new HqTime(null,1000);
        builder.setMessage(getString(R.string.password_reset_succeed));
        builder.setTitle(R.string.prompt_with_dot);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stopping the timer first stops any later tick from dismissing the dialog and
                // finishing a second time.
                timer.stopTime();
                finishAndJumpToLoginForm();
            }
        });
        final AlertDialog dialog = builder.create();
        // Shown before the listener runs, because getButton is read on each tick and the button
        // exists only once the dialog has been shown.
        dialog.show();

        // closes the dialog automatically after the countdown runs out
        timer.setListener(new HqTime.OnListener() {
            // Each tick decrements first, so from 6 the label reads (5) down to (0) over six
            // ticks, and the seventh tick reaches -1 and closes the dialog and screen.
            private int closeTime=6;
            @Override
            public void onAlarmClock() {
                try {
                    closeTime--;
                    if(closeTime>=0){
                        final Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btn.setText(getString(R.string.confirm) + "(" + closeTime + ")");
                    }else{
                        dialog.dismiss();
                        timer.stopTime();
                        finishAndJumpToLoginForm();
                    }
                }catch (NullPointerException e){
                    DYLog.e(e.toString());
                }
            }
        });
        // Called only after the listener is set.
        timer.run();
    }

    private void finishAndJumpToLoginForm(){
        // Only finishes this activity; no other screen is opened here.
        this.finish();
    }
}
