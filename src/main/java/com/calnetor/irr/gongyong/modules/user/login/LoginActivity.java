/*
 * Runs the login screen, which offers account-and-password login with an optional image captcha
 * and third-party login through Weibo or WeChat. A password login goes from doLoginAction to
 * networkFinished, and a third-party login goes through mAuthLoginCallback. Both read the result
 * from the UserLoginBean held by mService, which initService creates. On success, both paths clear
 * and re-fetch the current account, then call onLoginCompleted. That method may first load data
 * chosen by the LoginReason extra, then calls onLoginCompletedHandle, which returns RESULT_OK and
 * finishes the activity. The mOnLoginRequest flag stops repeat password submissions, and the
 * captcha frame stays hidden until the first unsuccessful password result.
 */
package com.calnetor.irr.gongyong.modules.user.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.BindApp;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.common_cloud.user.bean.AccountBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/login")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key whose value must be a Serializable LoginReason; init reads it once, and
     * without it mLoginReason stays null.
     */
    public static final String LOGIN_REASON = "login_reason";
    /**
     * The text class with the password variation (masked) and the text class with the
     * visible-password variation. The eye toggle compares the field's whole input type against
     * these two values, so any extra input flag would make the toggle do nothing.
     */
    private static final int HIDE_PASSWORD_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private static final int SHOW_PASSWORD_TYPE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    /**
     * ButterKnife fills these views, drawables and the color in onCreate, so they are null until
     * bind has run, and init depends on them.
     */
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.tl_accountLayout)
    TextInputLayout mTlAccountLayout;
    @BindView(R.id.tl_passwordLayout)
    TextInputLayout mTlPasswordLayout;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.et_account)
    TextInputEditText mEtAccount;
    /**
     * These icons are applied with setCompoundDrawables, which uses each drawable's current
     * bounds, so init sizes them to their minimum dimensions first; with empty bounds they would
     * not show.
     */
    @BindDrawable(R.drawable.ic_pwd_hide)
    Drawable mHidePwdDraw;
    @BindDrawable(R.drawable.ic_pwd_display)
    Drawable mShowPwdDraw;
    @BindView(R.id.et_password)
    TextInputEditText mEtPassword;
    @BindView(R.id.et_validCode)
    TextInputEditText mEtValidCode;
    @BindDrawable(R.drawable.ic_clear_gray)
    Drawable mClearDraw;
    @BindView(R.id.fl_validCodeLayout)
    FrameLayout mFlValidCodeLayout;
    @BindView(R.id.iv_validCodeView)
    ImageView mIvValidCodeView;
    @BindView(R.id.tv_refreshValidCode)
    TextView mTvRefreshValidCode;
    @BindView(R.id.ll_loginIconContainer)
    LinearLayout mLlLoginIconContainer;
    @BindColor(R.color.color_B1)
    int mB1Color;

    /**
     * Sends both the password login and the Weibo/WeChat token logins.
     */
    private UserManager mRequestManager;
    private SinaAuthHelper mSinaAuthHelper;
    /**
     * Created lazily by initService; both result handlers read getLoginBean from it and do nothing
     * while it is still null.
     */
    private UserService mService;
    private boolean mOnLoginRequest = false;
    private LoginReason mLoginReason;
    /**
     * Raw account text from the latest password attempt; it is saved under key_username only when
     * that attempt succeeds, so the next launch prefills it.
     */
    private String mLoginAccount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_login);
        // Binding must follow setInnerContentView so the views exist, and init must follow binding
        // because it touches them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the clear icon once init has sized mClearDraw; the text watcher triggered by
        // the prefilled setText in init ran before those bounds were set.
        if (!TextUtils.isEmpty(mEtAccount.getText().toString())) {
            mEtAccount.setCompoundDrawables(null, null, mClearDraw, null);
        }
    }

    private void init() {
        mSinaAuthHelper = new SinaAuthHelper(this);
        mRequestManager = new UserManager();

        if (getIntent().hasExtra(LOGIN_REASON)) {
            mLoginReason = (LoginReason) getIntent().getSerializableExtra(LOGIN_REASON);
        }

        // Prefills the account saved after the last successful password login; an empty stored
        // value leaves the field blank.
        String username = (String) SPUtils.get(this, "key_username", "");
        if (!TextUtils.isEmpty(username)) {
            mEtAccount.setText(username.trim());
        }

        // Starting in the masked type lets the first tap on the eye icon match HIDE_PASSWORD_TYPE
        // in the toggle.
        mEtPassword.setInputType(HIDE_PASSWORD_TYPE);
        // 设置Drawable大小
        mHidePwdDraw.setBounds(0, 0, mHidePwdDraw.getMinimumWidth(), mHidePwdDraw.getMinimumHeight());
        mShowPwdDraw.setBounds(0, 0, mShowPwdDraw.getMinimumWidth(), mShowPwdDraw.getMinimumHeight());
        mClearDraw.setBounds(0, 0, mClearDraw.getMinimumWidth(), mClearDraw.getMinimumHeight());
        // The title bar buttons are wired by hand to onClick below, because only views in this
        // layout are bound with @OnClick.
        mTitleBar.getRightTextView().setOnClickListener(this);
        mTitleBar.getLeftButton().setOnClickListener(this);
        mTitleBar.getRightTextView().setTextColor(mB1Color);
    }


    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int requestCode, String loadingTag) {
        // Dismissing the dialog and clearing mOnLoginRequest before inspecting the result means
        // the user can tap login again after any outcome.
        hideWaitDialog();
        mOnLoginRequest = false;
        // 处理登录结果
        if (mService != null) {
            // Only responses from the token endpoint are handled here; any other operation type
            // only has the dialog and flag reset above.
            if ("/oauth2/token.json".equals(operationType)) {
                UserLoginBean bean = mService.getLoginBean();
                String resultInfo = bean.getInfo();
                // Every result other than "-2", known or not, reveals and reloads the captcha;
                // from then on checkLoginEnable also requires a code of at least four characters.
                if (!resultInfo.equals("-2")) {
                    refreshValidCodeImage();
                }
                switch (resultInfo) {
                    case "-2":
                        // "-2" is the success path; the dialog reopens because fetching the
                        // account info is asynchronous.
                        showWaitDialog("");
                        if (!TextUtils.isEmpty(mLoginAccount)) {
                            SPUtils.put(this, "key_username", mLoginAccount.trim());
                        }
                        // Clearing the cached account first makes the refresh replace it with data
                        // for the account that just logged in.
                        CurrentUser.getInstance().setAccountInfo(null);
                        CurrentUser.getInstance().refreshAccountInfo(new CurrentUser.onRefreshAccountInfo() {
                            @Override
                            public void onRefreshed(AccountBean accountInfo) {
                                onLoginCompleted();
                                // Data sync is started only after onLoginCompleted has begun, and
                                // only when the account refresh succeeds.
                                UserDataSyncManager.getInstance().checkSyncOnLogin(UserDataSyncHelper.UserSyncMergeType.LOGIN, null);
                            }

                            @Override
                            public void onError() {
                                hideWaitDialog();
                                DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                        com.calnetor.irr.gongyong.R.string.user_send_login_response_9, Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case "FAIL":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_1, Toast.LENGTH_SHORT).show();
                        break;
                    case "INVALID":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_2, Toast.LENGTH_SHORT).show();
                        break;
                    case "LOCKED":
                        // A LOCKED result shows both the alert dialog and a toast.
                        showPasswordToMatchErrorDialog();
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_3, Toast.LENGTH_SHORT).show();
                        break;
                    case "NOTEXIST":
                    case "notExisting account/refresh token":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_4, Toast.LENGTH_SHORT).show();
                        break;
                    case "CODE_REQUIRED":
                        // The captcha frame was just made visible, so this recheck disables login
                        // until a code is typed; for example, a valid account and password with an
                        // empty code leave the button disabled.
                        checkLoginEnable();
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_7, Toast.LENGTH_SHORT).show();
                        break;
                    case "INVALID_CODE":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_7, Toast.LENGTH_SHORT).show();
                        break;
                    case "ERROR_CODE":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_7, Toast.LENGTH_SHORT).show();
                        break;
                    case "invalid credential":
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                com.calnetor.irr.gongyong.R.string.user_send_login_response_8, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String operationType, String error, String loadingTag, Throwable throwable) {
        // Resetting the flag here as well lets the user retry after a network failure.
        super.onErrorResponse(operationType, error, loadingTag, throwable);
        hideWaitDialog();
        mOnLoginRequest = false;
    }

    /**
     * Loads the captcha image from the user-master base URL plus "/captcha.json" through
     * GlideUtils. The Glide target switches between the refresh text and the image view, and only
     * one of them is visible once a callback has run.
     */
    private void refreshValidCodeImage() {
        if (mFlValidCodeLayout.getVisibility() == View.GONE) {
            mFlValidCodeLayout.setVisibility(View.VISIBLE);
        }
        String codeImageUrl = Config.INSTANCE.getUrl(Config.ConfigUrlType.USER_MASTER)
                + "/captcha.json";
        GlideUtils.displayValidCode(this, codeImageUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // While loading, the text shows the loading string and is disabled, so it cannot
                // start a second load.
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshValidCode.setVisibility(View.VISIBLE);
                mTvRefreshValidCode.setEnabled(false);
                mTvRefreshValidCode.setText(getString(com.calnetor.irr.gongyong.R.string.loading));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // After a failure, the text is enabled again so a tap retries through
                // onViewClicked.
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshValidCode.setVisibility(View.VISIBLE);
                mTvRefreshValidCode.setEnabled(true);
                mTvRefreshValidCode.setText(getString(com.calnetor.irr.gongyong.R.string.refresh));
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    mTvRefreshValidCode.setVisibility(View.GONE);
                    mIvValidCodeView.setVisibility(View.VISIBLE);
                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                    // The bitmap is drawn as the background at a fixed 95 by 34 dp, whatever its
                    // pixel size, after dip2px converts each side.
                    drawable.setBounds(0, 0, dip2px(95.0F), dip2px(34.0F));
                    mIvValidCodeView.setBackground(drawable);
                }
            }
        });
    }

    /**
     * Waits for the data that the login reason needs before handing over to
     * onLoginCompletedHandle; logins with no reason finish at once.
     */
    private void onLoginCompleted() {
        // DATA_SLOT and SELF_STOCK first load the user's data; COMMENT and NEWS_SUBSCRIPTION end at once.
        if (mLoginReason != null) {
            if (mLoginReason == LoginReason.DATA_SLOT) {
                // Login 完成,检查插槽配置版本
                DataGroupManager.INSTANCE.checkGroupVersion(new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        onLoginCompletedHandle();
                    }
                });
            } else if (mLoginReason == LoginReason.SELF_STOCK) {
                // 自选股发起的登陆请求,需要从网络下载自选股分组
                StockGroupManager.getInstance().downLoadGroupListFormNetwork(new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        onLoginCompletedHandle();
                    }
                }, true);
            } else if (mLoginReason == LoginReason.COMMENT || mLoginReason == LoginReason.NEWS_SUBSCRIPTION) {
                onLoginCompletedHandle();
            }
        } else {
            onLoginCompletedHandle();
        }
    }

    private void onLoginCompletedHandle() {
        // Login 完成后,刷新屏幕绑定
        BindApp.INSTANCE.bindApp();
        // The screen bindings and the app-level login hook run before the result is set, so they
        // are done before the caller resumes.
        BaseApp.getInstance().onLoginCompleteHandle();

        hideWaitDialog();
        Intent intent = new Intent();
        intent.putExtra("is_login_success", true);
        // The result is set before finish so the caller receives RESULT_OK with is_login_success
        // set to true.
        setResult(RESULT_OK, intent);
        hideInputMethod();
        finish();
        DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_login_response_0,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a titled message dialog with no buttons; only the LOCKED result shows it.
     */
    private void showPasswordToMatchErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert)
                .setMessage(getResources().getString(com.calnetor.irr.gongyong.R.string.user_login_pwd_tomatch_error))
                .setTitle(com.calnetor.irr.gongyong.R.string.prompt_with_dot).create();
        alertDialog.show();
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new UserService();
        }
        return mService;
    }

    /**
     * Sends the Umeng "__register" event with the current user id; it is called only from a
     * successful third-party login, and only when account info is present.
     */
    private void umengRegisterTongJi() {
        AccountBean accountBean = CurrentUser.getInstance().getAccountInfo();
        if (accountBean != null) {
            Map<String, String> regMap = new HashMap<>();
            regMap.put("userid", accountBean.getUserId());
            MobclickAgent.onEvent(this, "__register", regMap);
        }
    }

    // 忽略R2未导入错误
    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_validCodeView, R.id.tv_refreshValidCode, R.id.btn_login, R.id.tv_forgetPwd,
            R.id.iv_sinaLogin, R.id.iv_wechatLogin})
    public void onViewClicked(View view) {
        // Tapping either the captcha image or the refresh text requests a new captcha.
        switch (view.getId()) {
            case R.id.iv_validCodeView:  // 验证码
            case R.id.tv_refreshValidCode: // 验证码刷新
                refreshValidCodeImage();
                break;
            case R.id.tv_forgetPwd:  // 找回密码
                RouteHelper.launch("/user/reset/password");
                break;
            case R.id.btn_login:  // 登陆
                doLoginAction();
                break;
            case R.id.iv_wechatLogin:  // 微信登陆
                openWeChat();
                break;
            case R.id.iv_sinaLogin:  // 新浪微博
                // The Weibo result is delivered through onActivityResult, which forwards it to the
                // helper; a null token starts no request.
                mSinaAuthHelper.authorize(new SinaAuthHelper.AuthSuccessCallback() {
                    @Override
                    public void authSuccess(Oauth2AccessToken token) {
                        if (token != null) {
                            String accessTokenStr = token.getToken();
                            showWaitDialog("");
                            // The request goes to mAuthLoginCallback rather than this activity, so
                            // the password-result handling and the captcha are not involved.
                            mRequestManager.sendAuthLoginRequest("weibo", accessTokenStr,
                                    Config.INSTANCE.getPromotionId(), mAuthLoginCallback, LoginActivity.this);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Handles the Weibo and WeChat token logins. Unlike networkFinished, it does not touch
     * mOnLoginRequest or the captcha and acts only on "-2"; any other result just closes the
     * dialog without a message.
     */
    private NetCallBack mAuthLoginCallback = new NetCallBack() {
        @Override
        public void networkFinished(String operationType, BaseBusinessProcess response,
                                    int requestCode, String loadingTag) {
            hideWaitDialog();
            if (mService != null) {
                if ("/oauth2/token.json".equals(operationType)) {
                    UserLoginBean bean = mService.getLoginBean();
                    String resultInfo = bean.getInfo();

                    // This follows the password success path, plus an analytics event when account
                    // info comes back.
                    if (resultInfo.equals("-2")) {
                        CurrentUser.getInstance().setAccountInfo(null);
                        CurrentUser.getInstance().refreshAccountInfo(new CurrentUser.onRefreshAccountInfo() {
                            @Override
                            public void onRefreshed(AccountBean accountInfo) {
                                if (accountInfo != null) {
                                    umengRegisterTongJi();
                                }
                                onLoginCompleted();
                                UserDataSyncManager.getInstance().checkSyncOnLogin(UserDataSyncHelper.UserSyncMergeType.LOGIN, null);
                            }

                            @Override
                            public void onError() {
                                hideWaitDialog();
                                DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                        com.calnetor.irr.gongyong.R.string.user_send_login_response_9, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onErrorResponse(String operationType, String error, String loadingTag, Throwable throwable) {
            hideWaitDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding is needed for the Weibo SDK to finish its authorization started from
        // onViewClicked.
        super.onActivityResult(requestCode, resultCode, data);
        if (mSinaAuthHelper != null) {
            mSinaAuthHelper.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void openWeChat() {
        // Gets the Umeng WeChat handler to check whether the client is installed and to reach its
        // API object.
        UMShareAPI api = UMShareAPI.get(this);
        UMWXHandler wxHandler = (UMWXHandler) api.getHandler(SHARE_MEDIA.WEIXIN);
        if (!wxHandler.isClientInstalled()) {
            DYToast.makeText(this, "您还没有安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // Sends a SendAuth request with the userinfo scope and a fixed state string; the code
            // that WeChat returns is passed to onWeChatAuthBack.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "calnetor_wx_login";
            wxHandler.getWXApi().sendReq(req);
        }
    }

    /**
     * Public so the WeChat authorization code can be handed in; it sends that code as a "wechat_m"
     * token login, and the result goes to mAuthLoginCallback.
     */
    public void onWeChatAuthBack(String code) {
        showWaitDialog("");
        mRequestManager.sendAuthLoginRequest("wechat_m", code,
                Config.INSTANCE.getPromotionId(), mAuthLoginCallback, LoginActivity.this);
    }

    private void doLoginAction() {
        // This flag blocks repeat taps until networkFinished or onErrorResponse clears it.
        if (!mOnLoginRequest) {
            mOnLoginRequest = true;
            showWaitDialog("");
            String account = mEtAccount.getText().toString();
            String password = mEtPassword.getText().toString();
            String validCode = "";

            mLoginAccount = account;

            // The captcha is sent only when its frame is showing; otherwise an empty code goes
            // out.
            if (mFlValidCodeLayout.getVisibility() == View.VISIBLE) {
                validCode = mEtValidCode.getText().toString();
            }
            String username = account;
            String tenant = "";
            // The account is split at the first '@': "abc@xyz" gives username "abc" and tenant
            // "xyz", and "a@b@c" gives "a" and "b@c". A leading '@' at index 0 fails the check, so
            // the whole text stays the username and the tenant stays empty.
            if (account.indexOf('@') > 0) {
                username = account.substring(0, account.indexOf('@'));
                tenant = account.substring(account.indexOf('@') + 1, account.length());
            }

            mEtAccount.clearFocus();
            mEtPassword.clearFocus();
            mEtValidCode.clearFocus();

            // The reply comes back to this activity's networkFinished or onErrorResponse, which
            // clear mOnLoginRequest.
            mRequestManager.sendLogin(this, this, username, password, validCode, tenant);
        }
    }

    @SuppressLint("InvalidR2Usage")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton: //取消返回
                finish();
                break;
            case R.id.rightTextView: // 注册
                RouteHelper.launch("/user/register");
                break;
            default:
                break;
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnTouch({R.id.et_account, R.id.et_password})
    boolean onTouch(View view, MotionEvent event) {
        boolean handle = false;
        switch (view.getId()) {
            case R.id.et_account:
                handle = clickRightImage(mEtAccount, event, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Emptying the field also fires onAccountTextChanged, which removes the
                        // clear icon and disables login.
                        mEtAccount.setText("");
                    }
                });
                break;
            case R.id.et_password:
                handle = clickRightImage(mEtPassword, event, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle only acts when the input type exactly equals one of the two
                        // constants; it swaps the icon and the input type together.
                        int inputType = mEtPassword.getInputType();
                        if (inputType == SHOW_PASSWORD_TYPE) {
                            mEtPassword.setCompoundDrawables(null, null, mHidePwdDraw, null);
                            mEtPassword.setInputType(HIDE_PASSWORD_TYPE);
                        } else if (inputType == HIDE_PASSWORD_TYPE) {
                            mEtPassword.setCompoundDrawables(null, null, mShowPwdDraw, null);
                            mEtPassword.setInputType(SHOW_PASSWORD_TYPE);
                        }
                    }
                });
                break;
        }
        return handle;
    }

    // TextChange
    @OnTextChanged(value = R.id.et_account, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAccountTextChanged(Editable editable) {
        // The text is trimmed first, so an account of only spaces shows no clear icon.
        String content = editable.toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mEtAccount.setCompoundDrawables(null, null, mClearDraw, null);
        } else {
            mEtAccount.setCompoundDrawables(null, null, null, null);
        }
        // Each of the three text watchers rechecks the login button.
        checkLoginEnable();
    }

    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswordTextChanged() {
        checkLoginEnable();
    }

    @OnTextChanged(value = R.id.et_validCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onValidCodeTextChanged() {
        checkLoginEnable();
    }


    /**
     * 判断单击点是否是EditText右侧图片
     *
     * @param editText
     * @param event
     * @param listener editText右侧图片点击监听器
     * @return 始终返回false
     */
    private boolean clickRightImage(EditText editText, MotionEvent event, View.OnClickListener listener) {
        if (editText != null && listener != null) {
            // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left, top,
            // right, bottom).
            Drawable rightDraw = editText.getCompoundDrawables()[2];
            // The listener runs only on ACTION_UP when x lies inside the icon strip; for example,
            // with a width of 600, right padding of 20 and an icon 40 wide, x must be greater than
            // 540.
            if (rightDraw != null && event.getAction() == MotionEvent.ACTION_UP &&
                    event.getX() > (editText.getWidth() - editText.getPaddingRight() -
                            rightDraw.getBounds().width())) {
                listener.onClick(editText);
            }
        }
        //返回false则会响应EditText点击按钮
        return false;
    }


    /**
     * 检查登陆按钮是否可用。账号至少2位, 密码至少6位, 验证码可见时验证码至少4位
     */
    private void checkLoginEnable() {
        // All three values are trimmed before counting, so "12345 " as a password counts as five
        // characters and keeps login disabled.
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String validCode = mEtValidCode.getText().toString().trim();

        // The captcha length counts only once the frame is visible, which happens after the first
        // unsuccessful password result.
        boolean isValidCodeVisible = mFlValidCodeLayout.getVisibility() == View.VISIBLE;

        if (isValidCodeVisible) {
            if (account.length() < 2 || password.length() < 6 || validCode.length() < 4) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        } else {
            if (account.length() < 2 || password.length() < 6) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        }
    }
}
