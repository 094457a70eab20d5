/*
 * Handles the SMS-code screen for login, password reset or setup, and binding or changing a mobile
 * number. onCreate binds the views, injects the route extras, and calls init. init resolves the
 * process type, writes the subtitle, and either sends a code or respects a countdown still running
 * in the shared SmsTimerUtils singleton. A complete six-digit entry goes through onInputCompleted
 * to the login, bind or reset-check request that matches the process type. Error codes are mapped
 * to toasts or navigation by three handlers. A picture-verification page opened with request code
 * 1000 reports back through onActivityResult, which re-sends the code.
 */
package com.calnetor.irr.my.user.verify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_cloud.user.ELoginType;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.common_cloud.user.bean.BaseContentBean;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;
import com.calnetor.common_cloud.user.bean.MobileUserInfoBean;
import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;
import com.calnetor.common_cloud.user.error.Auth2LoginException;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.bind.MobileBindActivity;
import com.calnetor.irr.my.user.common.LoginHelper;
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils;
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView;
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText;
import com.calnetor.irr.my.user.mobile.MobileInputActivity;
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType;
import com.calnetor.irr.rrp_api.action.event.ActionEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registered under the route "/rrpmy/verify/sms". Callers pass phoneNumber, offset, processType
 * and unionId as extras.
 */
@PageTracking(moduleId = 5, pageId = 16, pageName = "短信验证")
@Route(path = "/rrpmy/verify/sms")
public class VerifyCodeInputActivity extends BaseActivity {

    /**
     * Stays VERIFY_CODE_LOGIN unless init finds a non-empty processType extra. Each request, error
     * mapping and back-press choice switches on this value.
     */
    private EProcessType mProcessType = EProcessType.VERIFY_CODE_LOGIN;

    @Autowired(name = "phoneNumber")
    String mPhoneNumber;
    @Autowired(name = "offset")
    int mSliderOffset;
    /**
     * Holds an EProcessType constant name. EProcessType.valueOf turns it into mProcessType, so any
     * other non-empty text throws IllegalArgumentException during onCreate.
     */
    @Autowired(name = "processType")
    String mFromParam;
    @Autowired(name = "unionId")
    String unionId;

    @BindView(R2.id.top_view)
    UserRelativeTopView mTopView;

    @BindView(R2.id.etVerifyCode)
    VerifyCodeEditText mEtVerifyCode;

    @BindView(R2.id.tvSend)
    TextView mTvSend;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_vercode_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before init, because init reads mFromParam and mPhoneNumber, which this call
        // fills from the Intent.
        ARouter.getInstance().inject(this);
        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.setStatusBarStyleToLight(this);
        init();
    }

    private void init() {
        // An empty or missing processType keeps the default VERIFY_CODE_LOGIN.
        if (!TextUtils.isEmpty(mFromParam)) {
            mProcessType = EProcessType.valueOf(mFromParam);
        }

        switch (mProcessType) {
            case FORGET_PWD:
            case VERIFY_CODE_LOGIN:
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
                mTopView.setSubtext(Html.fromHtml(String.format("已发送6位数验证码至 <font color=#333333>+86 %s</font>", mPhoneNumber)));
                break;
            case SET_PWD:
                // SET_PWD shows the number stored in UserInfoManager rather than the passed phone
                // number, and shows an empty subtitle when no mobile is bound.
                if (UserInfoManager.INSTANCE.hasBindMobile()) {
                    String maskedPhoneNum = UserInfoManager.INSTANCE.getBindMobile();
                    mTopView.setSubtext(Html.fromHtml(String.format("已发送6位数验证码至 <font color=#333333>+86 %s</font>", maskedPhoneNum)));
                } else {
                    mTopView.setSubtext("");
                }
                break;
            default:
                mTopView.setSubtext("");
                break;
        }

        // The countdown lives in a singleton, so re-entering this screen within the window skips
        // the send and shows a toast. The timer is started in both cases, so the button label and
        // enabled state always follow the countdown.
        if (!SmsTimerUtils.INSTANCE.isCountdownCompleted()) {
            ToastUtils.showShortToast(Utils.getContext(), "验证码已发送，1分钟内请勿重复提交");
        } else {
            requestVerifyCodeV3();
        }
        SmsTimerUtils.INSTANCE.startTimer(timerBlockFunc);
        initEvent();
    }

    @SuppressLint("CheckResult")
    private void initEvent() {
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap sends one request. The button is also disabled by setSendEnable while the countdown
        // runs.
        RxView.clicks(mTvSend)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(view -> {
                requestVerifyCodeV3();
                SmsTimerUtils.INSTANCE.startTimer(timerBlockFunc);
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                .setModuleId(5L)
                                .setPageId(16L)
                                .setClickId(2L)
                                .setName("重新发送验证码")
                                .build());
            });

        mEtVerifyCode.setContentChangeListener(
                new VerifyCodeEditText.ContentChangeListener() {

                    @Override
                    public void onChange(String str) {
                    }

                    @Override
                    public void onNull() {
                    }

                    @Override
                    public void onFinished(String input) {
                        // Only exactly six characters start verification. For example, a
                        // five-character finish is ignored and the field keeps its content.
                        if (!TextUtils.isEmpty(input) && input.length() == 6) {
                            onInputCompleted(input);

                            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                    .setModuleId(5L)
                                    .setPageId(16L)
                                    .setClickId(1L)
                                    .setName("填写验证码")
                                    .build());
                        }
                    }
                }
        );
    }

    /**
     * Picks the send path. FORGET_PWD first checks the number's registration through
     * requestUserInfo, while every other type goes straight to sendUniteSmsCode.
     */
    private void requestVerifyCodeV3() {
        if (mProcessType == EProcessType.FORGET_PWD) {
            requestUserInfo();
        } else {
            sendUniteSmsCode();
        }
    }

    private void onInputCompleted(String input) {
        // Shows the progress dialog before dispatching. Each branch's observer hides it again on
        // success, error or completion.
        showProgress(false, "");
        // FORGET_PWD and SET_PWD validate the code and then open the password page. The two bind
        // types bind the number, and every other type logs in.
        switch (mProcessType) {
            case FORGET_PWD:
            case SET_PWD:
                requestCheckResetVerifyCode(input);
                break;
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
                sendBindMobileRequestV3(input);
                break;
            default:
                sendLoginRequest(input);
                break;
        }

        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(5L)
                .setPageId(19L)
                .setName("验证码输入完成")
                .setClickId(2L)
                .build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts a simulated tap on the code field 200 ms after each resume. The null check skips
        // this when view binding left the field unset.
        if (mEtVerifyCode != null) {
            mEtVerifyCode.postDelayed(() -> mEtVerifyCode.performClick(), 200);
        }
    }

    /**
     * A Kotlin Function1 called by SmsTimerUtils on each tick. It must return Unit.INSTANCE
     * because a Java lambda for a Kotlin function type has to produce a value.
     */
    private Function1<Long, Unit> timerBlockFunc = number -> {
        setCountdown(number);
        return Unit.INSTANCE;
    };

    /**
     * Writes the remaining seconds into the button text and enables the button only at zero. For
     * example, a tick of 45 shows the countdown text with a grey, disabled button. A tick of 0
     * calls setSendEnable(true), which replaces the text with the resend label.
     */
    private void setCountdown(Long number) {
        String retryText = String.format("验证码已发送，%ss后重新获取", String.valueOf(number));
        mTvSend.setText(retryText);
        setSendEnable(number == 0);
    }

    /**
     * Only the enabled branch sets a label; the disabled branch keeps the countdown text that
     * setCountdown just wrote.
     */
    private void setSendEnable(boolean b) {
        if (b) {
            mTvSend.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13));
            mTvSend.setText("重新发送验证码");
        } else {
            mTvSend.setTextColor(ContextCompat.getColor(this, R.color.color_H5));
        }
        mTvSend.setEnabled(b);
    }

    private void sendUniteSmsCode() {
        // Passes the slider offset from the route extras, or from the latest picture-verification
        // result, with the phone number. bindToLifecycle ties the subscription to this activity's
        // lifecycle. observableIoToMain runs the call on an IO thread and delivers results on the
        // main thread.
        UserManager.INSTANCE.requestSliderSmsInfo(mSliderOffset, mPhoneNumber, "roboapp")
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<BaseContentBean<Object>>() {
                    @Override
                    public void onNext(BaseContentBean<Object> t) {
                        int code = t.getCode();
                        // 验证码登录时通过Content字段判断，为false视为发送失败
                        if (mProcessType == EProcessType.VERIFY_CODE_LOGIN && code == 0) {
                            Object content = t.getContent();
                            if (content instanceof Boolean && !((boolean) content)) {
                                code = -120;
                            }
                        }

                        // After the -120 rewrite, only a code of 0 counts as sent. That path shows
                        // a toast and logs a tracking event carrying the phone number.
                        if (code == 0) {
                            Toast toast = Toast.makeText(VerifyCodeInputActivity.this, "发送成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);

                            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                    .setModuleId(5L)
                                    .setPageId(19L)
                                    .setName("验证码发送成功")
                                    .setClickId(1L)
                                    .setInfo(mPhoneNumber)
                                    .build());
                        } else {
                            // Non-zero codes go to the error mapper for the current process type.
                            // The default branch calls this observer's own onError with null,
                            // which shows the failure toast.
                            switch(mProcessType) {
                                case BIND_MOBILE:
                                case CHANGE_BIND_MOBILE:
                                    onBindCodeError(code);
                                    break;
                                case FORGET_PWD:
                                case SET_PWD:
                                    onVerifyCodeError(code);
                                    break;
                                case VERIFY_CODE_LOGIN:
                                    onMobileLoginError(code);
                                    break;
                                default:
                                    onError(null);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(VerifyCodeInputActivity.this, "发送失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                });
    }

    /**
     * Sends an empty string for FORGET_PWD and the given phone for SET_PWD. In practice only
     * FORGET_PWD reaches this method, through requestUserInfo.
     */
    private void requestResetPwdVerifyCode(String phone) {
        String maskedPhoneNumber = "";
        switch (mProcessType) {
            case FORGET_PWD:
                break;
            case SET_PWD:
                maskedPhoneNumber = phone;
                break;
        }

        UserManager.INSTANCE.sendResetPwdVerifyCodeRequest(maskedPhoneNumber)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CloudBaseBean<String>>() {

                    @Override
                    public void doNext(CloudBaseBean<String> t) {
                        // The success path shows a toast and logs a tracking event. Non-zero codes
                        // go to onVerifyCodeError.
                        if (t.getCode() == 0) {
                            ToastUtils.showShortToast(Utils.getContext(), "发送成功");

                            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                                    .setModuleId(5L)
                                    .setPageId(19L)
                                    .setName("验证码发送成功")
                                    .setClickId(1L)
                                    .setInfo(phone)
                                    .build());
                        } else {
                            onVerifyCodeError(t.getCode());
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        ToastUtils.showShortToast(Utils.getContext(), "发送失败");
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * Runs before a FORGET_PWD send. A zero code with a non-empty mobile in the data triggers the
     * reset-code request for mPhoneNumber. A zero code without a mobile shows the unregistered
     * toast, and a non-zero code shows a failure toast.
     */
    private void requestUserInfo() {
        UserManager.INSTANCE.requestUserInfo(mPhoneNumber)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CloudBaseBean<MobileUserInfoBean>>() {
                    @Override
                    public void doNext(CloudBaseBean<MobileUserInfoBean> t) {
                        if (t.getCode() == 0) {
                            MobileUserInfoBean userInfoBean = t.getData();
                            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getMobile())) {
                                requestResetPwdVerifyCode(mPhoneNumber);
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "手机号未注册");
                            }
                        } else {
                            Toast toast = Toast.makeText(VerifyCodeInputActivity.this, "发送失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A transport failure calls ActivityStackManager.finishTo with
                        // SwipeCaptchaActivity instead of staying on this screen.
                        ActivityStackManager.INSTANCE.finishTo(SwipeCaptchaActivity.class);
                        ToastUtils.showShortToast(Utils.getContext(), "获取手机号注册状态失败");
                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    private void sendLoginRequest(String verificationCode) {
        // Calls showProgress again with a login message, although onInputCompleted already showed
        // progress before reaching this method.
        showProgress(false, "登录中...");
        UserManager.INSTANCE.sendLoginRequestV2(ELoginType.SLIDE_TYPE, mPhoneNumber, verificationCode, "", unionId)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<AccountBean>() {
                    @Override
                    public void doNext(AccountBean t) {
                        // On success, the login type and account are saved and the stack is handed
                        // to finishTo with MobileInputActivity. resetCountdown is then called on
                        // the shared SMS timer.
                        LoginHelper.saveLoginType(LoginHelper.ELoginType.MOBILE);
                        LoginHelper.saveAccount(mPhoneNumber);
                        LoginHelper.umengRegisterTongJi();

                        ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class, true);
                        ToastUtils.showShortToast(Utils.getContext(), "登录成功");
                        SmsTimerUtils.INSTANCE.resetCountdown();
                    }

                    @Override
                    public void doError(Throwable e) {
                        hideProgress();

                        // Only Auth2LoginException carries an Oauth2TokenBean. The two errcode
                        // strings and the "CODE_REQUIRED" errmsg get dedicated handling, and any
                        // other message goes to LoginHelper.onLoginError. Every other exception,
                        // or a missing error bean, shows the generic login-failure toast.
                        if (e instanceof Auth2LoginException) {
                            Oauth2TokenBean oauth2TokenBean = ((Auth2LoginException) e).getErrorInfo();
                            if (oauth2TokenBean != null) {
                                if ("-133".equals(oauth2TokenBean.getErrcode())) {//登录已过期
                                    ToastUtils.showShortToast(Utils.getContext(), "您的微信登录已过期，请重新登录。");
                                } else if ("-134".equals(oauth2TokenBean.getErrcode())) {//已存在绑定的微信号
                                    ToastUtils.showLongToast(Utils.getContext(), "此手机号已存在绑定的微信号");
                                } else if ("CODE_REQUIRED".equals(oauth2TokenBean.getErrmsg())){
                                    ToastUtils.showShortToast(Utils.getContext(), "验证码错误多次，请重新获取");
                                    // Opens picture verification with request code 1000, so its
                                    // result comes back through onActivityResult to refresh the
                                    // offset and re-send the code.
                                    ARouter.getInstance()
                                            .build("/rrpmy/verify/picture")
                                            .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name())
                                            .navigation(VerifyCodeInputActivity.this, 1000);
                                }
                                else {
                                    LoginHelper.onLoginError(oauth2TokenBean.getErrmsg(), EProcessType.VERIFY_CODE_LOGIN);
                                }

                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                            }
                        } else {
                            ToastUtils.showShortToast(Utils.getContext(), "登录失败");
                        }

                        // Clears the typed code after every login error so the next six digits
                        // trigger a new attempt.
                        mEtVerifyCode.removeAllPwd();
                    }

                    @Override
                    public void doComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     *  @param verifyCode 验证码
     * */
    private void sendBindMobileRequestV3(String verifyCode) {
        // Both onNext paths and onError hide the progress dialog themselves. This observer type
        // has no completion callback here.
        UserManager.INSTANCE.requestBindMobileV3(mPhoneNumber, verifyCode)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<BaseContentBean<Object>>() {
                    @Override
                    public void onNext(BaseContentBean<Object> t) {
                        hideProgress();
                        // A zero code shows a success toast and runs the post-bind navigation. Any
                        // other code is mapped by onBindCodeError, and the input is cleared for a
                        // retry.
                        if (t.getCode() == 0) {
                            ToastUtils.showShortToast(Utils.getContext(), "绑定成功");
                            onAfterBindMobile();
                        } else {
                            onBindCodeError(t.getCode());
                            mEtVerifyCode.removeAllPwd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(Utils.getContext(), "绑定失败");
                        mEtVerifyCode.removeAllPwd();
                        hideProgress();
                    }
                });
    }

    private void requestCheckResetVerifyCode(String input) {
        UserManager.INSTANCE.sendCheckResetPwdVerifyCodeRequest(input)
                .compose(this.bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CloudBaseBean<Object>>() {

                    @Override
                    public void doNext(CloudBaseBean<Object> t) {
                        // A valid code opens "/rrpmy/setting/password" with the current process
                        // type name. doComplete hides the progress dialog, and a non-zero code
                        // clears the input.
                        if (t.getCode() == 0) {
                            ARouter.getInstance().build("/rrpmy/setting/password")
                                    .withString("processType", mProcessType.name()).navigation();
                        } else {
                            onVerifyCodeError(t.getCode());
                            mEtVerifyCode.removeAllPwd();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // A transport error shows a failure toast, clears the input, and hides the
                        // progress dialog.
                        ToastUtils.showShortToast(Utils.getContext(), "发送失败");
                        mEtVerifyCode.removeAllPwd();
                        hideProgress();
                    }

                    @Override
                    public void doComplete() {
                        hideProgress();
                    }
                });
    }

    private void onMobileLoginError(int code) {
        // -501 and -120 both end in picture verification with request code 1000, after different
        // toasts. -102 and every other code show a toast only.
        if (code == -501 || code == -120) {
            if (code == -501) {
                ToastUtils.showShortToast(this, "验证码发送频繁，1分钟后再试");
            } else {
                ToastUtils.showShortToast(this, "验证码错误多次，请重新获取");
            }
            ARouter.getInstance()
                    .build("/rrpmy/verify/picture")
                    .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name())
                    .navigation(this, 1000);
            return;
        } else if (code == -102) {
            ToastUtils.showShortToast(this, "手机格式不正确");
        } else {
            ToastUtils.showShortToast(this, "发送失败");
        }
    }

    private void onVerifyCodeError(int code) {
        // Codes 38, 13 and 51 hand the stack to finishTo with SwipeCaptchaActivity. Codes 20, 12
        // and 18 show toasts, and any unlisted code shows the failure toast.
        switch (code) {
            case 38:
            case 13:
            case 51:
                ActivityStackManager.INSTANCE.finishTo(SwipeCaptchaActivity.class);
                break;
            case 20:
                ToastUtils.showShortToast(Utils.getContext(), "验证码过期");
                break;
            case 16:
                // Code 16 acts only for FORGET_PWD. It returns to MobileInputActivity if that
                // activity is in the stack, and otherwise routes to "/rrpmy/mobile/input". For
                // SET_PWD, code 16 shows nothing.
                if (this.mProcessType == EProcessType.FORGET_PWD) {
                    ToastUtils.showShortToast(Utils.getContext(), "手机格式不正确");
                    if (ActivityStackManager.INSTANCE.exist(MobileInputActivity.class)) {
                        ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class);
                    } else {
                        ARouter.getInstance()
                                .build("/rrpmy/mobile/input")
                                .withString("processType", EProcessType.FORGET_PWD.name())
                                .greenChannel()
                                .navigation();
                    }

                }
                break;
            case 12:
            case 18:
                ToastUtils.showShortToast(Utils.getContext(), "验证码错误");
                break;
            default:
                ToastUtils.showShortToast(Utils.getContext(), "发送失败");
                break;
        }
    }

    private void onBindCodeError(int code) {
        // -110 and 17 share the already-bound toast. Code 51 finishes this activity without a
        // toast, and any unlisted code shows the bind-failure toast.
        switch (code) {
            case -110:
            case 17:
                ToastUtils.showShortToast(Utils.getContext(), "手机号码已被绑定");
                break;
            case 12:
                ToastUtils.showShortToast(Utils.getContext(), "验证码错误");
                break;
            case 27:
                ToastUtils.showShortToast(Utils.getContext(), "验证码发送过于频繁");
                break;
            case 51:
                finish();
                break;
            case 16:
                ToastUtils.showShortToast(Utils.getContext(), "手机格式不正确");
                break;
            default:
                ToastUtils.showShortToast(Utils.getContext(), "绑定失败");
                break;
        }
    }

    private void onAfterBindMobile() {
        // BIND_MOBILE posts a bind event on the bus and then calls finishTo with
        // MobileInputActivity and true. CHANGE_BIND_MOBILE calls finishTo with MobileBindActivity.
        // After either case, or none, the account is refreshed.
        switch(mProcessType) {
            case BIND_MOBILE:
                BusManager.getBus().post(new ActionEvent(CowFeedingType.BIND_PHONENUMBER.name(), null));
                ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class, true);
                break;
            case CHANGE_BIND_MOBILE:
                ActivityStackManager.INSTANCE.finishTo(MobileBindActivity.class);
                break;
            default:
                break;
        }

        UserInfoManager.INSTANCE.refreshAccount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // Only an OK result for request 1000 that carries data is handled here. Every other
            // result is passed to the superclass.
            if (data != null && requestCode == 1000 && resultCode == RESULT_OK) {
                // Resets the shared countdown and then takes the new slider offset when one is
                // returned. A send is made and the timer restarted only if isCountdownCompleted
                // reports true afterwards.
                SmsTimerUtils.INSTANCE.resetCountdown();
                if (data.hasExtra("offset")) {
                    mSliderOffset = data.getIntExtra("offset", 0);
                }

                if (SmsTimerUtils.INSTANCE.isCountdownCompleted()){
                    requestVerifyCodeV3();
                    SmsTimerUtils.INSTANCE.startTimer(timerBlockFunc);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // During code login, the back press is handed to finishTo with MobileInputActivity. Every
        // other process type uses the normal back behaviour.
        if (mProcessType == EProcessType.VERIFY_CODE_LOGIN) {
            ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
