/*
 * Runs a phone registration screen with three steps: a picture captcha gates the SMS code request,
 * the SMS code is checked, and then the account is created and signed in. Button clicks start the
 * requests through a lazily created UserManager, and every reply comes back through
 * networkFinished, which branches on the endpoint path and then the result code. The validation
 * reply triggers the register request, and the register reply triggers login and then the
 * completion dialog. The SMS countdown runs on the shared RxTimerHelper instance, and onResume
 * rebinds it to this screen's button while it is running. Text watchers re-check the inputs on
 * every edit to enable the register button.
 */
package com.calnetor.irr.gongyong.modules.user.register;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.ToolUtils;
import com.calnetor.baseapp.view.EmptyCharInputFilter;
import com.calnetor.irr.gongyong.BindApp;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码，获取验证码倒计时，输入密码页面
 */
@Route(path = "/user/register")
public class RegisterAccountActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(com.calnetor.irr.R.id.titleBar)
    protected DYTitleBar mTitleBar;
    @BindView(com.calnetor.irr.R.id.til_phoneNumberLayout)
    TextInputLayout mPhoneNumberLayout;
    @BindView(com.calnetor.irr.R.id.et_phoneNumber)
    protected TextInputEditText mEtPhoneNumber;
    @BindView(com.calnetor.irr.R.id.tv_sendSmsValidCode)
    protected TextView mBtnSendSms;
    @BindView(com.calnetor.irr.R.id.til_smsValidCodeLayout)
    TextInputLayout mSmsValidCodeLayout;
    @BindView(com.calnetor.irr.R.id.et_smsValidCode)
    protected TextInputEditText mEtSmsValidCode;
    @BindView(com.calnetor.irr.R.id.til_passwordLayout)
    TextInputLayout mPasswordLayout;
    @BindView(com.calnetor.irr.R.id.et_password)
    protected TextInputEditText mEtPassword;
    /**
     * Despite its name, this is the register button; only checkButtonEnable changes whether it is
     * enabled.
     */
    @BindView(com.calnetor.irr.R.id.btn_register)
    protected AppCompatButton mBtnLogin;

    @BindView(com.calnetor.irr.R.id.et_picValidCode)
    TextInputEditText mEtPicValidCode;
    @BindView(com.calnetor.irr.R.id.iv_validCodeView)
    ImageView mIvValidCodeView;
    @BindView(com.calnetor.irr.R.id.tv_refreshPicValidCode)
    TextView mTvRefreshValidCode;
    @BindView(com.calnetor.irr.R.id.fl_picValidCodeLayout)
    protected FrameLayout mPicValidCodeLayout;

    /**
     * The four drawables below are given explicit bounds in init, because setCompoundDrawables
     * draws with a drawable's current bounds and would otherwise show them at zero size.
     */
    @BindDrawable(com.calnetor.irr.R.drawable.ic_pwd_display)
    Drawable mShowPwdDraw;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_pwd_hide)
    Drawable mHidePwdDraw;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_clear_gray)
    Drawable mClearDraw;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_check_ok_green)
    Drawable mOkDraw;

    /**
     * Title text colour, applied to the title bar in init.
     */
    @BindColor(com.calnetor.irr.R.color.color_H13)
    int mH13Color;

    /**
     * Stays null until initService creates it; networkFinished ignores every reply while it is
     * null.
     */
    protected UserService mService;
    /**
     * The password toggle compares the field's input type for exact equality with these two
     * values, so any other type leaves the toggle doing nothing.
     */
    protected static final int SHOW_PASSWORD_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    protected static final int HIDE_PASSWORD_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /**
     * Length of the SMS countdown in timer ticks. The tick handler shows it minus the tick count,
     * so tick 15 displays "45秒".
     */
    private int mIntervalCount = 60;

    /**
     * Created on first use by getRequestManager and reused for all three requests.
     */
    private UserManager mRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_register_account);
        // Binding must follow setInnerContentView, so the views exist, and must come before init,
        // which uses the bound fields and drawables.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        // Each bounds rectangle uses the drawable's own minimum size, so the icons appear at their
        // natural size.
        mShowPwdDraw.setBounds(0, 0, mShowPwdDraw.getMinimumWidth(), mShowPwdDraw.getMinimumHeight());
        mHidePwdDraw.setBounds(0, 0, mHidePwdDraw.getMinimumWidth(), mHidePwdDraw.getMinimumHeight());
        mClearDraw.setBounds(0, 0, mClearDraw.getMinimumWidth(), mClearDraw.getMinimumHeight());
        mOkDraw.setBounds(0, 0, mOkDraw.getMinimumWidth(), mOkDraw.getMinimumHeight());
        // The activity's own onClick handles the back button and finishes the screen.
        mTitleBar.getLeftButton().setOnClickListener(this);
        mTitleBar.getTitleTextView().setTextColor(this.mH13Color);
        mTitleBar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mEtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Only the loss of focus with an empty or blank number is handled here: the error
                // display is turned off so the layout gives up its error space.
                if (!hasFocus)
                {
                    String phone = mEtPhoneNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(phone))
                    {
                        mPhoneNumberLayout.setErrorEnabled(false);// 利用错误提示来隐藏那块空白
                    }
                }
            }
        });
        // The password starts hidden, so the first tap on the toggle switches it to visible.
        mEtPassword.setInputType(HIDE_PASSWORD_TYPE);
        // EmptyCharInputFilter is applied to the password field only.
        mEtPassword.setFilters(new InputFilter[]{new EmptyCharInputFilter()});
        // The first captcha image is requested as soon as the screen is set up.
        refreshPicValidCode();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The timer is a shared instance and may still be running from an earlier send. In that
        // case the send button stays disabled and the countdown handler is bound again to this
        // screen's button.
        if (RxTimerHelper.getInstance().isRunning())
        {
            mBtnSendSms.setEnabled(false);
            startIntervalWork();
        }
    }

    @Override
    public void networkFinished(final String operationType, final BaseBusinessProcess response, final int code, final String tag)
    {
        // Hiding the wait dialog comes first for every reply. That is why the success paths below
        // call showWaitDialog again before starting their next request.
        this.hideWaitDialog();
        if (mService != null)
        {
            switch (operationType) {
                // Reply to the picture-checked SMS request. Codes not listed here only close the
                // dialog. The countdown already started in doSendSms keeps running whatever code
                // comes back.
                case "/regist/sendCodeWithValidate.json":
                    /*发送验证码回调结果*/
                    switch (code) {
                        case 0:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_0, Toast.LENGTH_SHORT).show();
                            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3RegisGetVerfiySuccessClick);
                            break;
                        case 16:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3RegisGetVerfiyFailClick);
                            break;
                        case 17:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_17, Toast.LENGTH_SHORT).show();
                            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3RegisGetVerfiyFailClick);
                            break;
                        // Code 18 shows the picture error and loads a new captcha, so the user can
                        // retry with a fresh image.
                        case 18:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_pictrue_error, Toast.LENGTH_SHORT).show();
                            refreshPicValidCode();
                            break;
                        case 21:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_21, Toast.LENGTH_SHORT).show();
                            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3RegisGetVerfiyFailClick);
                            break;
                        case 27:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_27, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                // Reply to the SMS code check started by the register button. Code 0 chains
                // straight into the register request.
                case "/regist/validateCode.json":

                    /*校验验证码*/
                    switch (code) {
                        case 0:
                            showWaitDialog("");
                            // The fields are read again at this point, so the register request
                            // uses whatever the fields hold when the reply arrives.
                            String phoneNumber = mEtPhoneNumber.getText().toString();
                            String smsValidCode = mEtSmsValidCode.getText().toString();
                            String password = mEtPassword.getText().toString();
                            getRequestManager().sendMobileV1RegisterRequest(this, this, phoneNumber, smsValidCode, password, Config.INSTANCE.getPromotionId());
                            break;
                        case 16:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 18:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_18, Toast.LENGTH_SHORT).show();
                            break;
                        case 20:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_code_response_20, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    break;
                // Reply to the register request. This switch has no default, so an unlisted code
                // shows nothing and only the dialog is closed.
                case "/regist/mobileRegist/v1.json":
                    /*注册*/
                    switch (code) {
                        case 0:
                            showWaitDialog("");
                            String phoneNumber = mEtPhoneNumber.getText().toString();
                            String password = mEtPassword.getText().toString();
                            // After registering, the app logs in with the same phone number and
                            // password, passing an empty third argument. Only a successful login
                            // leads to onRegisterCompleted.
                            CurrentUser.getInstance().doRegistSuccessLogin(phoneNumber, password, "", new CurrentUser.onRegisterUserLoginCallBack()
                            {
                                @Override
                                public void onCallBack(boolean state)
                                {
                                    if (state) // 登录成功
                                    {
                                        onRegisterCompleted();
                                        // The user data sync runs with the REGISTER merge type
                                        // after the completion steps have been started.
                                        UserDataSyncManager.getInstance().checkSyncOnLogin(
                                                UserDataSyncHelper.UserSyncMergeType.REGISTER,
                                                null);
                                    }
                                    else
                                    {
                                        // A failed login after a successful registration only
                                        // shows a message and closes the wait dialog; the screen
                                        // stays open.
                                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_1, Toast.LENGTH_SHORT).show();
                                        hideWaitDialog();
                                    }
                                }
                            });
                            break;
                        case 13:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_13, Toast.LENGTH_SHORT).show();
                            break;
                        case 16:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_16, Toast.LENGTH_SHORT).show();
                            break;
                        case 17:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_17, Toast.LENGTH_SHORT).show();
                            break;
                        case 18:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_18, Toast.LENGTH_SHORT).show();
                            break;
                        case 19:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_19, Toast.LENGTH_SHORT).show();
                            break;
                        case 20:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_20, Toast.LENGTH_SHORT).show();
                            break;
                        case 23:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_23, Toast.LENGTH_SHORT).show();
                            break;
                        case 24:
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), R.string.user_send_register_response_24, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Runs once, after registration and login both succeed. It applies app-wide login handling,
     * binds the app, records the analytics event, then asks whether to fill in profile details.
     */
    private void onRegisterCompleted()
    {
        hideWaitDialog();
        BaseApp.getInstance().onLoginCompleteHandle();
        BindApp.INSTANCE.bindApp();
        umengRegisterTongJi();
        // With setCancelable(false), the dialog cannot be dismissed by back or an outside tap, so
        // one of the two buttons must be chosen.
        new AlertDialog.Builder(this,R.style.Irr_Theme_Dialog_Alert).setTitle(R.string.user_send_register_response_0).setMessage("是否现在去完善个人信息？")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Accepting returns to menu tab 4 and then opens the "/user/info" route on
                        // top of it.
                        BaseApp.getInstance().finishAllActivityAndGotoMenuTab(4, false);
                        RouteHelper.launch("/user/info");
                    }
                }).setNegativeButton("以后", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Declining only returns to menu tab 0.
                BaseApp.getInstance().finishAllActivityAndGotoMenuTab(0, false);
            }
        }).setCancelable(false).show();
    }

    private void umengRegisterTongJi()
    {
        AccountBean bean = CurrentUser.getInstance().getAccountInfo();
        // The event is skipped when no account info is available yet, so no event is sent without
        // a user id.
        if (bean != null)
        {
            Map<String, String> regMap = new HashMap<>();
            regMap.put("userid", bean.getUserId());
            // The "__register" event carries the new user's id under the key "userid".
            MobclickAgent.onEvent(this, "__register", regMap);
        }
    }

    /**
     * Creates the UserService once and returns the same instance on later calls. Reply handling in
     * networkFinished depends on this field being set.
     */
    @Override
    public BaseBusinessProcess initService()
    {
        if (mService == null)
        {
            mService = new UserService();
        }
        return mService;
    }


    /**
     * Loads a new captcha image. It is called at setup, on taps on the image or its refresh text,
     * and after a picture error reply.
     */
    protected void refreshPicValidCode()
    {
        mPicValidCodeLayout.setVisibility(View.VISIBLE);
        String url = Config.INSTANCE.getUrl(Config.ConfigUrlType.CLOUD);
        // The server timestamp is added as the query string, so each refresh asks for a different
        // URL.
        url += "/verifyCode.json?" + AppTimeManager.INSTANCE.getServerTimeStamp();
        GlideUtils.displayValidCode(this, url, new SimpleTarget<Bitmap>()
        {

            // While the image loads, it is hidden and the refresh text shows the loading string,
            // disabled so the user cannot start a second load.
            @Override
            public void onLoadStarted(Drawable placeholder)
            {
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshValidCode.setVisibility(View.VISIBLE);
                mTvRefreshValidCode.setEnabled(false);
                mTvRefreshValidCode.setText(getString(R.string.loading));
            }

            // After a failed load, the refresh text becomes tappable, and a tap calls this method
            // again.
            @Override
            public void onLoadFailed(Drawable errorDrawable)
            {
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshValidCode.setVisibility(View.VISIBLE);
                mTvRefreshValidCode.setEnabled(true);
                mTvRefreshValidCode.setText(getString(R.string.refresh));
            }

            // A null bitmap changes nothing, so the view stays in its loading state.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation)
            {
                if (resource != null)
                {
                    mIvValidCodeView.setVisibility(View.VISIBLE);
                    mTvRefreshValidCode.setVisibility(View.GONE);
                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                    // The bitmap is set as the ImageView's background with bounds of 95 by 34 dp.
                    drawable.setBounds(0, 0, dip2px(95), dip2px(34));
                    mIvValidCodeView.setBackground(drawable);
                }
            }
        });
    }

    /**
     * A single handler serves four views: the register button, the send-SMS text, the captcha
     * image and its refresh text.
     */
    @OnClick({com.calnetor.irr.R.id.btn_register, com.calnetor.irr.R.id.tv_sendSmsValidCode, com.calnetor.irr.R.id.iv_validCodeView, com.calnetor.irr.R.id.tv_refreshPicValidCode})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.tv_sendSmsValidCode)
        {
            doSendSms();
        }
        else if (id == R.id.btn_register)
        {

            // The register button does not register directly. It starts the SMS code check, and
            // registration follows only when that check replies with code 0.
            checkSmsValidCode();
        }
        else if (id == R.id.iv_validCodeView || id == R.id.tv_refreshPicValidCode)
        {
            refreshPicValidCode();
        }
    }

    /**
     * Sends the phone number and SMS code for checking and shows a wait dialog, which
     * networkFinished closes when the reply arrives.
     */
    protected void checkSmsValidCode()
    {
        if (getRequestManager() != null)
        {
            String phone = mEtPhoneNumber.getText().toString();
            String phoneCode = mEtSmsValidCode.getText().toString();
            getRequestManager().sendValidateCode(this, this, phone, phoneCode);
            showWaitDialog("");
        }
    }

    @SuppressLint("SetTextI18n")
    protected void doSendSms()
    {
        String phoneNumber = mEtPhoneNumber.getText().toString();
        String picValidCode = mEtPicValidCode.getText().toString();
        // The picture code is checked first. With both fields empty, only the picture-code prompt
        // is shown.
        if (TextUtils.isEmpty(picValidCode))
        {
            DYToast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(phoneNumber) || !ToolUtils.isMobileNO(phoneNumber))
        {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        }
        else
        {
            sendSmsValidCodeRequest();
            // The button shows "60秒" straight away, so it has text before the first timer tick.
            // The literal 60 matches mIntervalCount.
            mBtnSendSms.setText(60 + "秒");
            mBtnSendSms.setEnabled(false);
            startIntervalWork();
        }
    }

    /**
     * The tick handler writes to this activity's send button. When the count reaches
     * mIntervalCount, the button shows "0秒", is then re-enabled and shows the resend text.
     */
    protected void startIntervalWork()
    {
        RxTimerHelper.getInstance().startTimerWork(mIntervalCount, new Consumer<Long>()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(Long aLong) throws Exception
            {
                mBtnSendSms.setText((mIntervalCount - aLong) + "秒");
                if (aLong >= mIntervalCount)
                {
                    mBtnSendSms.setEnabled(true);
                    mBtnSendSms.setText("重新发送");
                }
            }
        });
    }

    /**
     * Touches on the phone and password fields are checked for a tap on their right-hand icon.
     * Both paths return false, so the field still handles the touch as usual.
     */
    @OnTouch({com.calnetor.irr.R.id.et_phoneNumber, com.calnetor.irr.R.id.et_password})
    boolean onTouch(View view, MotionEvent event)
    {
        int id = view.getId();
        if (id == R.id.et_phoneNumber)
        {
            // The phone field's right icon is the check mark set when the number is valid, so
            // tapping it clears the number.
            return clickRightImage(mEtPhoneNumber, event, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mEtPhoneNumber.setText("");
                }
            });
        }
        else if (id == R.id.et_password)
        {
            return clickRightImage(mEtPassword, event, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The icon shows the state the next tap will switch to: the hide icon is
                    // paired with hidden input, and the show icon with visible input.
                    int inputType = mEtPassword.getInputType();
                    if (inputType == SHOW_PASSWORD_TYPE)
                    {
                        mEtPassword.setCompoundDrawables(null, null, mHidePwdDraw, null);
                        mEtPassword.setInputType(HIDE_PASSWORD_TYPE);
                    }
                    else if (inputType == HIDE_PASSWORD_TYPE)
                    {
                        mEtPassword.setCompoundDrawables(null, null, mShowPwdDraw, null);
                        mEtPassword.setInputType(SHOW_PASSWORD_TYPE);
                    }
                }
            });
        }
        return false;
    }

    /**
     * On each change to the phone field, a valid number shows the check mark and hides the error.
     * Otherwise the icon is removed and the format error is shown.
     */
    @OnTextChanged(value = com.calnetor.irr.R.id.et_phoneNumber, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPhoneTextChanged()
    {
        String phoneNumber = mEtPhoneNumber.getText().toString();
        if (ToolUtils.isMobileNO(phoneNumber))
        {
            mEtPhoneNumber.setCompoundDrawables(null, null, mOkDraw, null);
            mPhoneNumberLayout.setErrorEnabled(false);
        }
        else
        {
            mEtPhoneNumber.setCompoundDrawables(null, null, null, null);
            mPhoneNumberLayout.setErrorEnabled(true);
            mPhoneNumberLayout.setError("号码格式不正确");
        }
        checkButtonEnable();
    }


    /**
     * The picture and SMS code watchers only re-check whether the register button should be
     * enabled.
     */
    @OnTextChanged(value = com.calnetor.irr.R.id.et_picValidCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPicValidCodeChanged()
    {
        checkButtonEnable();
    }

    @OnTextChanged(value = com.calnetor.irr.R.id.et_smsValidCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterSmsValidCodeChanged()
    {
        checkButtonEnable();
    }

    /**
     * Passwords under 8 characters show the format hint. A 7-character password shows it, and an
     * 8-character one clears it.
     */
    @OnTextChanged(value = com.calnetor.irr.R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPasswordChanged()
    {
        checkButtonEnable();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 8)
        {
            mPasswordLayout.setErrorEnabled(true);
            mPasswordLayout.setError(getString(R.string.password_format_hint));
        }
        else
        {
            mPasswordLayout.setErrorEnabled(false);
        }
    }

    /**
     * Enables registering only when all four checks pass together: a valid mobile number, an SMS
     * code of at least 6 characters, a picture code of at least 4 and a password of at least 8.
     * For example, a valid phone with SMS code "12345" keeps the button disabled.
     */
    protected void checkButtonEnable()
    {
        String phoneNumber = mEtPhoneNumber.getText().toString();
        String smsValidCode = mEtSmsValidCode.getText().toString();
        String picValidCode = mEtPicValidCode.getText().toString();
        String password = mEtPassword.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber) && ToolUtils.isMobileNO(phoneNumber) &&
                !TextUtils.isEmpty(smsValidCode) && smsValidCode.length() >= 6
                && !TextUtils.isEmpty(picValidCode) && picValidCode.length() >= 4
                && !TextUtils.isEmpty(password) && password.length() >= 8)
        {
            mBtnLogin.setEnabled(true);
        }
        else
        {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * Calls the listener when a touch is released over the field's right-hand icon. Nothing
     * happens if the field has no right icon or if either argument is null.
     */
    private boolean clickRightImage(final EditText editText, MotionEvent event, final View.OnClickListener listener)
    {
        if (editText != null && listener != null)
        {
            // Index 2 of getCompoundDrawables is the right-hand icon.
            Drawable drawable = editText.getCompoundDrawables()[2];
            if (drawable != null && event.getAction() == MotionEvent.ACTION_UP)
            {
                // The tap counts when its x lies past width minus right padding minus icon width.
                // For example, width 600, padding 20 and icon width 48 give 532, so x 540 triggers
                // the listener and x 500 does not.
                if (event.getX() > (editText.getWidth() - editText.getPaddingRight() - drawable
                        .getBounds().width()))
                {
                    listener.onClick(editText);
                }
            }
        }
        return false;
    }

    /**
     * Sends the phone number with the typed picture code. The reply arrives in networkFinished
     * under the send-code path.
     */
    protected void sendSmsValidCodeRequest()
    {
        String phoneNumber = mEtPhoneNumber.getText().toString();
        String validCode = mEtPicValidCode.getText().toString();
        getRequestManager().sendMobileCodeWithValidate(this, this, phoneNumber, validCode, this);
    }

    /**
     * Set in init as the title bar's left-button listener; other view ids are ignored.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.leftButton)
        {
            finish();
        }
    }

    /**
     * Creates the manager on first call and keeps it, so the null check in checkSmsValidCode
     * always passes.
     */
    protected UserManager getRequestManager()
    {
        if (mRequestManager == null)
        {
            mRequestManager = new UserManager();
        }
        return mRequestManager;
    }
}
