/*
 * Drives one login screen that switches among verify-code login, account/password login, binding
 * or rebinding a phone number, and the forgot-password phone check, as selected by mProcessType.
 * onCreate binds views and injects route extras, then init picks the process type, and refresh
 * shows the matching widgets and lazily creates that type's presenter through bindPresenter.
 * Clicks and text changes go through doConfirmAction and checkLoginEnable, which branch on the
 * same mProcessType, so that field changes only in init or changeLoginType, each followed by
 * refresh. Third-party login results arrive over the event bus, and presenter results come back
 * through the IContract.IView callbacks.
 */
package com.calnetor.irr.my.user.mobile;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.simplepage.PrivacyDialogFragment;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.common.LoginHelper;
import com.calnetor.irr.my.user.common.utils.MobileUtils;
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView;
import com.calnetor.irr.my.user.mobile.presenter.AccountLoginPresenter;
import com.calnetor.irr.my.user.mobile.presenter.BindMobilePresenter;
import com.calnetor.irr.my.user.mobile.presenter.VerifyCodeLoginPresenter;
import com.calnetor.irr.my.user.mobile.presenter.WechatLoginPresenter;
import com.calnetor.irr.rrp_api.login.ThirdPartyLoginEvent;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 负责用户收到手机号输入的所有页面以及功能，包括：
 * 手机号码登录、账号密码登录，绑定手机号等功能及相应的页面元素
 */
@Route(path = "/rrpmy/mobile/input")
@PageTracking(moduleId = 5, pageId = 12, pageName = "登录页")
public class MobileInputActivity extends BaseActivity implements IContract.IView {
    // 整个页面公用的参数及控件
    @BindView(R2.id.tv_login)
    TextView mTvLogin;

    // 短信验证码登录页面的控件
    @BindView(R2.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R2.id.tv_input_phone_prompt)
    TextView mTvInputPrompt;
    @BindView(R2.id.iv_clear_mobile)
    ImageView mIvClearMobile;
    @BindView(R2.id.valid_code_login_content)
    View mValidCodeLoginContent;

    // 密码登录界面的控件
    @BindView(R2.id.et_account)
    EditText mEtAccount;
    @BindView(R2.id.et_password)
    EditText mEtPassword;
    @BindView(R2.id.iv_clear_account)
    ImageView mIvClearAccount;
    @BindView(R2.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R2.id.password_login_content)
    View mPasswordLoginContent;
    @BindView(R2.id.tv_password_label)
    TextView mTvPasswordLabel;
    @BindView(R2.id.tv_account_top_label)
    TextView mTvAccountTopLabel;
    @BindView(R2.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R2.id.tv_account_error)
    TextView mTvAccountError;
    @BindView(R2.id.tv_error)
    TextView mTvError;

    //微信登陆
    @BindView(R2.id.wechat_login_iv)
    ImageView mIvWechatLogin;
    @BindView(R2.id.wechat_and_protocol_content)
    View mWeChatContent;
    @BindView(R2.id.tv_change_login_method)
    TextView mTvChangeLoginMethod;
    //页面传递参数
    @Autowired(name = "processType")
    String mParam;
    @Autowired(name = "hasJump")
    boolean mHasJump;
    @Autowired(name = "phoneNumber")
    String mPhoneNumber;
    @Autowired(name = "unionId")
    String unionId;
    /**
     * Looked up with findViewById in onCreate rather than bound by ButterKnife, so it must be set
     * before init runs refresh.
     */
    UserRelativeTopView mTopView;
    @BindView(R2.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R2.id.tv_protocol2)
    TextView mTvProtocol2;
    @BindView(R2.id.tv_protocol3)
    TextView mTvProtocol3;
    @BindView(R2.id.tv_protocol4)
    TextView mTvProtocol4;
    // 不同方式登录的Presenter
    private IContract.IPasswordLoginPresenter mPasswordLoginPresenter;
    private IContract.IBindMobilePresenter mBindMobilePresenter;
    private IContract.IVerifyCodeLoginPresenter mVerifyCodeLoginPresenter;
    private IContract.IWechatLoginPresenter mWechatLoginPresenter;

    // 当前正处于的登录过程
    private EProcessType mProcessType = EProcessType.VERIFY_CODE_LOGIN;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopView = findViewById(R.id.rl_header);

        // Views must be bound before init, because refresh and showLastLoginInfo write to them.
        ButterKnife.bind(this);
        // 加入事件总线，接收第三方登录结果
        BusManager.getBus().register(this);
        // Injection has to happen before init reads mParam, unionId, mHasJump and mPhoneNumber.
        ARouter.getInstance().inject(this);

        // UI初始化设置
        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.setStatusBarStyleToLight(this);

        // init ends in refresh, which creates the presenters that the click handlers set up by
        // initEvent call.
        init();
        initEvent();
        // The dialog appears over the already built screen; declining closes the activity,
        // agreeing leaves it open, and the callback returns null.
        if (!PrivacyDialogFragment.Companion.checkUserIsAgree()) {
            // 用户未同意隐私协议，则退出登录界面
            new PrivacyDialogFragment(agreed -> {
                if (!agreed) {
                    finish();
                }
                return null;
            }).show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_login;
    }

    /**
     * 初始化状态
     */
    private void init() {
        // valueOf needs mParam to match a constant name exactly; an unknown name throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(mParam)) {
            mProcessType = EProcessType.valueOf(mParam);
        }

        // Only a plain verify-code login is redirected: with no unionId and a last login type of
        // ACCOUNT or EMAIL, the password form opens instead, while a third-party binding stays on
        // verify-code.
        if (TextUtils.isEmpty(unionId) && mProcessType == EProcessType.VERIFY_CODE_LOGIN) {
            LoginHelper.ELoginType type = LoginHelper.getLastLoginType();
            if (type != null) {
                switch (type) {
                    case EMAIL:
                    case ACCOUNT:
                        mProcessType = EProcessType.ACCOUNT_LOGIN;
                        break;
                    default:
                        break;
                }
            }
        }
        refresh();
    }

    /**
     * 初始化事件
     */
    @SuppressLint("CheckResult")
    private void initEvent() {
        // Each click stream passes the first click and drops any further clicks within the next
        // 500 ms, so a double tap sends one request.
        RxView.clicks(mIvWechatLogin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> mWechatLoginPresenter.doLogin());
        RxView.clicks(mTvLogin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> doConfirmAction());
        RxView.clicks(mTvForgetPwd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> {
                    // The forgot-password target prefers the phone field, then the cached account:
                    // with an empty phone field and a cached valid mobile number, that number is
                    // sent as phoneNumber; otherwise the new page opens with an empty phone field.
                    String account = mEtPhoneNumber.getText().toString();
                    if (!MobileUtils.isMobilePhone(account)) {
                        account = LoginHelper.getCacheAccount();
                    }
                    if (MobileUtils.isMobilePhone(account)) {
                        // Opens this same route again as a new FORGET_PWD screen; greenChannel
                        // skips ARouter interceptors.
                        ARouter.getInstance().build("/rrpmy/mobile/input")
                                .withString("processType", EProcessType.FORGET_PWD.name())
                                .withString("phoneNumber", account)
                                .greenChannel().navigation();
                    } else {
                        ARouter.getInstance().build("/rrpmy/mobile/input")
                                .withString("processType", EProcessType.FORGET_PWD.name())
                                .greenChannel().navigation();
                    }
                    // Module 5 and page 12 match the class's PageTracking annotation; click ids 2,
                    // 6 and 8 tell the tracked controls apart.
                    Tracking.INSTANCE.getHelper().clickTrack(
                            new ClickTrackInfo.Builder()
                                    .setModuleId(5)
                                    .setPageId(12)
                                    .setClickId(2)
                                    .setName("忘记密码")
                                    .build()
                    );
                });

        RxView.clicks(mTvChangeLoginMethod)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> changeLoginType());

        // Both protocol links route a parsed URI through ARouter; only the user-agreement link is
        // tracked.
        RxView.clicks(mTvProtocol2)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> {
                    Uri uri = Uri.parse("https://static.example/apps/protocols/userProtocol.html");
                    ARouter.getInstance()
                            .build(uri)
                            .navigation();
                    Tracking.INSTANCE.getHelper().clickTrack(
                            new ClickTrackInfo.Builder()
                                    .setModuleId(5)
                                    .setPageId(12)
                                    .setClickId(6)
                                    .setName("用户协议")
                                    .build()
                    );
                });

        RxView.clicks(mTvProtocol4)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(__ -> {
                    Uri uri = Uri.parse("https://static.example/apps/protocols/userPrivacyProtocol.html");
                    ARouter.getInstance()
                            .build(uri)
                            .navigation();
                });
    }

    /**
     * 刷新登录页UI
     */
    private void refresh() {
        // Runs first so that a later case, such as the third-party binding branch, can overwrite
        // the subtext it sets.
        showLastLoginInfo();
        switch (mProcessType) {
            case VERIFY_CODE_LOGIN:
                mValidCodeLoginContent.setVisibility(View.VISIBLE);
                mPasswordLoginContent.setVisibility(View.GONE);
                mTvForgetPwd.setVisibility(View.GONE);
                mTvChangeLoginMethod.setVisibility(View.VISIBLE);
                mTvChangeLoginMethod.setText("密码登录");
                mTvLogin.setText("获取验证码");
                // A non-empty unionId turns verify-code login into phone binding for a third-party
                // account, hiding the login-method switch, the WeChat entry and the protocol
                // texts.
                if (!TextUtils.isEmpty(unionId)) {
                    mTopView.setTitle("绑定手机号");
                    mTopView.setSubtext("账号实名认证，首次第三方登录需完成手机绑定");
                    showMobileInputOnly();
                }
                break;
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
                // The jump control is only ever switched on here, never hidden again by this
                // class.
                if (mHasJump) {
                    mTopView.setJumpVisible(true);
                }
                mTopView.setTitle("绑定手机号");
                mTopView.setSubtext("确保功能正常使用");
                showMobileInputOnly();
                break;
            case FORGET_PWD:
                mTopView.setTitle("验证手机号");
                mTopView.setSubtext("确保功能正常使用");
                showMobileInputOnly();
                // A forwarded phone number is filled in with the cursor at its end; without one
                // the field is emptied.
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    mEtPhoneNumber.setText(mPhoneNumber);
                    mEtPhoneNumber.setSelection(mPhoneNumber.length());
                } else {
                    mEtPhoneNumber.getText().clear();
                }
                break;
            case ACCOUNT_LOGIN:
                mValidCodeLoginContent.setVisibility(View.GONE);
                mPasswordLoginContent.setVisibility(View.VISIBLE);
                mTvForgetPwd.setVisibility(View.VISIBLE);
                mTvChangeLoginMethod.setVisibility(View.VISIBLE);
                mTvChangeLoginMethod.setText("验证码登录");
                mTvLogin.setText("登录");
                break;
            default:
                break;
        }
        // Runs after every layout change, so a presenter for the new type exists before the
        // confirm button can be used.
        bindPresenter();
    }

    /**
     * Only the two login types show last-login hints; bind and forgot-password flows leave the
     * header text to refresh.
     */
    private void showLastLoginInfo() {
        if (mProcessType == EProcessType.VERIFY_CODE_LOGIN || mProcessType == EProcessType.ACCOUNT_LOGIN) {
            LoginHelper.ELoginType type = LoginHelper.getLastLoginType();
            if (type != null) {
                String item;
                switch (type) {
                    case EMAIL:
                        item = "邮箱";
                        break;
                    case ACCOUNT:
                        item = "用户名";
                        break;
                    case WECHAT:
                        item = "微信";
                        break;
                    default:
                        item = "手机号";
                        break;
                }
                // Html.fromHtml renders the login-type label in a darker color inside the subtext.
                mTopView.setSubtext(Html.fromHtml(String.format("上次登录方式为<font color=#333333>“%s”</font>", item)));

                // The cached account always fills the account field, but fills the phone field
                // only when it is a valid mobile number; for example, a cached user name leaves
                // the phone field unchanged.
                String account = LoginHelper.getCacheAccount().trim();
                if (!TextUtils.isEmpty(account)) {
                    if (MobileUtils.isMobilePhone(account)) {
                        mEtPhoneNumber.setText(account);
                        mEtPhoneNumber.setSelection(account.length());
                    }
                    mEtAccount.setText(account);
                    mEtAccount.setSelection(account.length());
                }
                // Runs even when nothing was filled in, so the button state matches the current
                // type.
                checkLoginEnable();
            } else if (mProcessType == EProcessType.VERIFY_CODE_LOGIN) {
                mTopView.setSubtext("验证即登录，未注册则自动创建新账号");
            } else {
                mTopView.setSubtext("");
            }
        }
    }

    /**
     * Leaves just the phone-number form and the confirm button, hiding login switching, the WeChat
     * entry and all four protocol text views.
     */
    private void showMobileInputOnly() {
        mValidCodeLoginContent.setVisibility(View.VISIBLE);
        mPasswordLoginContent.setVisibility(View.GONE);
        mTvChangeLoginMethod.setVisibility(View.GONE);
        mTvForgetPwd.setVisibility(View.GONE);
        mWeChatContent.setVisibility(View.GONE);
        mTvProtocol.setVisibility(View.GONE);
        mTvProtocol2.setVisibility(View.GONE);
        mTvProtocol3.setVisibility(View.GONE);
        mTvProtocol4.setVisibility(View.GONE);
    }

    /**
     * 绑定当前正处于的登录过程，便于执行具体的登录任务
     */
    private void bindPresenter() {

        // Only the presenter for the current type is created; doConfirmAction calls it directly,
        // so refresh must run whenever the type changes.
        switch (mProcessType) {
            case VERIFY_CODE_LOGIN:
                if (mVerifyCodeLoginPresenter == null) {
                    mVerifyCodeLoginPresenter = new VerifyCodeLoginPresenter();
                }
                break;
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
            case FORGET_PWD:
                if (mBindMobilePresenter == null) {
                    mBindMobilePresenter = new BindMobilePresenter();
                }
                break;
            case ACCOUNT_LOGIN:
                if (mPasswordLoginPresenter == null) {
                    mPasswordLoginPresenter = new AccountLoginPresenter(this);
                }
                break;
            default:
                break;
        }

        // Created whatever the type, since onWeiXinLogin and the WeChat button both use it.
        if (mWechatLoginPresenter == null) {
            mWechatLoginPresenter = new WechatLoginPresenter(this, this);
        }
    }

    /**
     * 登录之确认操作
     */
    private void doConfirmAction() {
        // Bind, rebind and forgot-password all go to the bind presenter, which receives the type
        // to tell them apart; account login reads the account and password fields instead of the
        // phone field.
        String phone = mEtPhoneNumber.getText().toString();
        switch (mProcessType) {
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
            case FORGET_PWD:
                mBindMobilePresenter.doBind(phone, mProcessType);
                break;
            case ACCOUNT_LOGIN:
                String et_Account = mEtAccount.getText().toString();
                String psw = mEtPassword.getText().toString();
                mPasswordLoginPresenter.doLogin(et_Account, psw);
                break;
            case VERIFY_CODE_LOGIN:
                // unionId is empty for an ordinary login and set when binding a third-party
                // account.
                mVerifyCodeLoginPresenter.doLogin(phone, unionId);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the text also triggers the matching text-changed handler, which updates the label
     * and re-checks the confirm button.
     */
    @OnClick({R2.id.iv_clear_mobile, R2.id.iv_clear_account, R2.id.iv_clear_pwd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear_mobile) {
            mEtPhoneNumber.getText().clear();
            mIvClearMobile.setVisibility(View.GONE);
        } else if (id == R.id.iv_clear_account) {
            mEtAccount.getText().clear();
            mIvClearAccount.setVisibility(View.GONE);
        } else if (id == R.id.iv_clear_pwd) {
            mEtPassword.getText().clear();
            mIvClearPwd.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the prompt and the clear icon only while the field has text, then re-evaluates the
     * confirm button.
     */
    @OnTextChanged(value = R2.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneInputChanged(Editable s) {
        String content = s.toString();
        if (content.isEmpty()) {
            mTvInputPrompt.setVisibility(View.INVISIBLE);
        } else {
            mTvInputPrompt.setVisibility(View.VISIBLE);
        }
        checkClearVisible(mIvClearMobile, content.isEmpty());
        checkLoginEnable();
    }

    /**
     * Same pattern as the phone field, applied to the account label and its clear icon.
     */
    @OnTextChanged(value = R2.id.et_account, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAccountInputChanged(Editable s) {
        String content = s.toString();
        if (content.isEmpty()) {
            mTvAccountTopLabel.setVisibility(View.INVISIBLE);
        } else {
            mTvAccountTopLabel.setVisibility(View.VISIBLE);
        }
        checkClearVisible(mIvClearAccount, content.isEmpty());
        checkLoginEnable();
    }

    /**
     * Same pattern again, for the password label and its clear icon.
     */
    @OnTextChanged(value = R2.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPasswordInputChanged(Editable s) {
        String content = s.toString();
        if (content.isEmpty()) {
            mTvPasswordLabel.setVisibility(View.INVISIBLE);
        } else {
            mTvPasswordLabel.setVisibility(View.VISIBLE);
        }
        checkClearVisible(mIvClearPwd, content.isEmpty());
        checkLoginEnable();

    }


    /**
     * A null icon is ignored; empty text hides the icon with GONE, so it takes no layout space.
     */
    private void checkClearVisible(ImageView iv, boolean empty) {
        if (iv != null) {
            iv.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 微信登录成功后的回调
     *
     * @param event 微信登录成功后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onWeiXinLogin(ThirdPartyLoginEvent event) {
        // The bus delivers this on the main thread, so the presenter may touch views; only the
        // event's user is handed on.
        mWechatLoginPresenter.callback(event.getUser());
    }

    /**
     * 登录成功后的回调
     */
    @Override
    public void onSucceed(EProcessType processType) {
        // Only account and WeChat login close the page here, and account login also shows a
        // success toast; every other type leaves the activity open.
        switch (processType) {
            case ACCOUNT_LOGIN:
                ToastUtils.showShortToast(Utils.getContext(), "登录成功");
                finish();
                break;
            case WECHAT_LOGIN:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(EProcessType processType, String errMsg) {

    }

    @Override
    public void showLoading(String... msg) {
        showProgress(true, "登录中...");
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Toggles only between verify-code and password login; in bind or forgot-password flows the
     * click does nothing. The tracked info is the type after the switch, for example ACCOUNT_LOGIN
     * when leaving verify-code login.
     */
    private void changeLoginType() {
        if (mProcessType == EProcessType.VERIFY_CODE_LOGIN || mProcessType == EProcessType.ACCOUNT_LOGIN) {
            mProcessType = (mProcessType == EProcessType.VERIFY_CODE_LOGIN) ? EProcessType.ACCOUNT_LOGIN : EProcessType.VERIFY_CODE_LOGIN;
            refresh();
            Tracking.INSTANCE.getHelper().clickTrack(
                    new ClickTrackInfo.Builder()
                            .setModuleId(5)
                            .setPageId(12)
                            .setClickId(8)
                            .setName("切换登录方式")
                            .setInfo(mProcessType.name())
                            .build()
            );
        }
    }

    private void checkLoginEnable() {
        switch (mProcessType) {
            case VERIFY_CODE_LOGIN:
            case BIND_MOBILE:
            case CHANGE_BIND_MOBILE:
            case FORGET_PWD:
                // Phone-based flows enable the button only for a valid mobile number.
                String account = mEtPhoneNumber.getText().toString();
                if (MobileUtils.isMobilePhone(account)) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
                break;
            case ACCOUNT_LOGIN:
                String pusAccount = mEtAccount.getText().toString();
                String pusPsw = mEtPassword.getText().toString();
                // Password login needs at least 2 account characters and 6 password characters:
                // "ab" with "12345" stays disabled, while "ab" with "123456" enables it.
                if (pusAccount.length() < 2 || pusPsw.length() < 6) {
                    mTvLogin.setEnabled(false);
                } else {
                    mTvLogin.setEnabled(true);
                }
                break;
            // Other types, such as WECHAT_LOGIN, leave the button state as it is.
            default:
                break;
        }
    }
}
