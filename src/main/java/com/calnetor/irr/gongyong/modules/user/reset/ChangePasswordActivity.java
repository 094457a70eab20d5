/*
 * Changes the account password from the old password, a new password of at least eight characters
 * and, once it is shown, a picture captcha. ButterKnife binds the views, touch handlers on the
 * fields turn taps on a field's right-hand icon into a show/hide toggle or a captcha reload, and
 * text-change callbacks re-run checkButtonEnable so confirm is enabled only when the inputs are
 * complete. Confirm sends the request through UserManager, and isOnRequest blocks another send
 * until networkFinished or onErrorResponse clears it. networkFinished reads the "result" field of
 * the response JSON and either closes with a success toast or reloads the captcha and shows a
 * message for that result.
 */
package com.calnetor.irr.gongyong.modules.user.reset;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.user.model.UserManager;
import com.calnetor.irr.gongyong.modules.user.model.UserService;
import com.calnetor.irr.gongyong.utils.GlideUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this router path, so other modules can open the screen by path instead of by
 * class reference.
 */
@Route(path = "/user/change/password")
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.et_oldPwd)
    TextInputEditText mEtOldPwd;
    @BindView(R.id.et_newPwd)
    TextInputEditText mEtNewPwd;
    @BindView(R.id.til_newPwdLayout)
    TextInputLayout     mNewPwdLayout;
    @BindView(R.id.et_picValidCode)
    TextInputEditText mEtPicValidCode;
    @BindView(R.id.fl_picValidCodeLayout)
    FrameLayout       mPicValidCodeLayout;
    @BindView(R.id.iv_validCodeView)
    ImageView         mIvValidCodeView;
    @BindView(R.id.tv_refreshPicValidCode)
    TextView          mTvRefreshCodeView;
    @BindView(R.id.btn_confirm)
    AppCompatButton   mBtnConfirm;

    /**
     * Right-hand icon set when the field switches to masked text; mShowPwdDraw is set when it
     * switches to visible text.
     */
    @BindDrawable(R.drawable.ic_pwd_hide)
    Drawable mHidePwdDraw;
    @BindDrawable(R.drawable.ic_pwd_display)
    Drawable mShowPwdDraw;

    /**
     * Created lazily in initService; networkFinished compares the response to this exact instance
     * before reading results from it.
     */
    private UserService mService;
    private UserManager mRequestManager;

    /**
     * Set when a change request is sent and cleared in networkFinished and onErrorResponse, so
     * repeated confirm taps send only one request at a time.
     */
    private boolean isOnRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_change_password);
        // Binding must come after the layout is set and before init, because init dereferences the
        // bound views and drawables.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mRequestManager = new UserManager();
        // Both password fields start in this exact masked type so the onTouch toggle's equality
        // tests match one of their two branches; a field with any other input type ignores the
        // toggle.
        mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setCompoundDrawables draws a drawable only within bounds it already has, so without
        // these bounds the icons would have zero size and clickRightImage's hit area would be
        // empty.
        mShowPwdDraw.setBounds(0, 0, mShowPwdDraw.getMinimumWidth(), mShowPwdDraw.getMinimumHeight());
        mHidePwdDraw.setBounds(0, 0, mHidePwdDraw.getMinimumWidth(), mHidePwdDraw.getMinimumHeight());
        // Routes the title bar's back button to onClick, which finishes the screen.
        mTitleBar.getLeftButton().setOnClickListener(this);
    }


    @SuppressLint("InvalidR2Usage")
    @OnTouch({R.id.et_oldPwd, R.id.et_newPwd, R.id.et_picValidCode})
    boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (v.getId()) {
            case R.id.et_oldPwd:
                result = clickRightImage(mEtOldPwd, event, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the whole input type against the two combinations, so the
                        // masked and visible states swap on each tap along with their icons.
                        int inputtype = mEtOldPwd.getInputType();
                        if (inputtype == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            mEtOldPwd.setCompoundDrawables(null, null, mHidePwdDraw, null);
                            mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        } else if (inputtype == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                            mEtOldPwd.setCompoundDrawables(null, null, mShowPwdDraw, null);
                            mEtOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                    }
                });
                break;
            case R.id.et_newPwd:
                result = clickRightImage(mEtNewPwd, event, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int inputtype = mEtNewPwd.getInputType();
                        if (inputtype == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                            mEtNewPwd.setCompoundDrawables(null, null, mHidePwdDraw, null);
                            mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        } else if (inputtype == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                            mEtNewPwd.setCompoundDrawables(null, null, mShowPwdDraw, null);
                            mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        }
                    }
                });
                break;
            case R.id.et_picValidCode:
                // Tapping this field's right-hand drawable reloads the captcha; if the field has
                // no right-hand drawable, clickRightImage does nothing.
                result = clickRightImage(mEtPicValidCode, event, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshPicValidCode();
                    }
                });
                break;
        }
        return result;
    }

    /**
     * Hit-tests a touch on the field's right compound drawable and calls listener only on
     * ACTION_UP inside it; e.g. width 600, right padding 20 and an icon 48 wide make any x above
     * 532 count.
     */
    private boolean clickRightImage(EditText editText, MotionEvent motionEvent, View.OnClickListener listener) {
        if (editText == null || listener == null) {
            return false;
        }

        final Drawable drawable = editText.getCompoundDrawables()[2];
        if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float drawableX = motionEvent.getX();
            if (drawableX > editText.getWidth() - editText.getPaddingRight() - drawable.getBounds().width()) {
                listener.onClick(editText);
            }
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_oldPwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterOldPwdChanged() {
        checkButtonEnable();
    }

    @OnTextChanged(value = R.id.et_newPwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterNewPwdChanged() {
        checkButtonEnable();
        // An empty field or one with fewer than eight characters shows the format hint as the
        // field error; e.g. 7 characters show it and 8 clear it.
        String password = mEtNewPwd.getText().toString();
        if(!TextUtils.isEmpty(password) && password.length() >= 8){
            mNewPwdLayout.setErrorEnabled(false);
        }else{
            mNewPwdLayout.setErrorEnabled(true);
            mNewPwdLayout.setError(getString(com.calnetor.irr.gongyong.R.string.password_format_hint));
        }
    }

    @OnTextChanged(value = R.id.et_picValidCode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPicValidCodeChanged() {
        checkButtonEnable();
    }

    /**
     * Confirm needs an old password and a new one of at least eight characters. While the captcha
     * area is GONE, nothing else is needed; once it is visible, the code also needs four or more
     * characters. E.g. old "a" with new "abcdefgh" enables it while the captcha is hidden; with
     * the captcha shown, code "abc" keeps it disabled and "abcd" enables it.
     */
    protected void checkButtonEnable() {
        String oldPwd = mEtOldPwd.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();
        String code = mEtPicValidCode.getText().toString();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || newPwd.length() < 8) {
            mBtnConfirm.setEnabled(false);
        } else if (mPicValidCodeLayout.getVisibility() == View.GONE) {
            mBtnConfirm.setEnabled(true);
        }else if(!TextUtils.isEmpty(code) && code.length() >= 4){
            mBtnConfirm.setEnabled(true);
        }else {
            mBtnConfirm.setEnabled(false);
        }
    }

    protected void refreshPicValidCode() {
        // Showing the captcha area also changes later behaviour: checkButtonEnable then requires a
        // code, and confirm sends the typed code instead of null.
        mPicValidCodeLayout.setVisibility(View.VISIBLE);
        String url = Config.INSTANCE.getUrl(Config.ConfigUrlType.USER_MASTER) + "/captcha.json";

        // Glide callbacks drive the captcha area: while loading, the image is hidden behind a
        // disabled "loading" text; on failure, the text turns into an enabled refresh link; when
        // the bitmap arrives, the text is hidden and the image shown.
        GlideUtils.displayValidCode(this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshCodeView.setVisibility(View.VISIBLE);
                // Disabled while loading so tapping the text cannot start another load on top of
                // the running one.
                mTvRefreshCodeView.setEnabled(false);
                mTvRefreshCodeView.setText(getString(com.calnetor.irr.gongyong.R.string.loading));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                mIvValidCodeView.setVisibility(View.GONE);
                mTvRefreshCodeView.setVisibility(View.VISIBLE);
                mTvRefreshCodeView.setEnabled(true);
                mTvRefreshCodeView.setText(getString(com.calnetor.irr.gongyong.R.string.refresh));
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    mIvValidCodeView.setVisibility(View.VISIBLE);
                    mTvRefreshCodeView.setVisibility(View.GONE);
                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                    // Drawable bounds come from dip2px(95) by dip2px(34) before the bitmap is set
                    // as the image view's background.
                    drawable.setBounds(0, 0, dip2px(95.0F), dip2px(34.0F));
                    mIvValidCodeView.setBackground(drawable);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left button is handled; any other view is ignored.
        if (v.getId() == com.calnetor.irr.gongyong.R.id.leftButton) {
            this.finish();
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.tv_refreshPicValidCode, R.id.iv_validCodeView, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refreshPicValidCode:
            case R.id.iv_validCodeView:
                refreshPicValidCode();
                break;
            case R.id.btn_confirm:
                String newPwd = mEtNewPwd.getText().toString();
                // Repeats the eight-character rule at send time and shows it as a toast instead of
                // sending.
                if(newPwd.length() < 8){
                    DYToast.makeText(this, getString(com.calnetor.irr.gongyong.R.string.password_format_hint), Toast.LENGTH_LONG).show();
                }else {
                    if (mRequestManager != null && !isOnRequest) {
                        isOnRequest = true;
                        String oldPwd = mEtOldPwd.getText().toString();
                        String validCode = mEtPicValidCode.getText().toString();
                        // The captcha code is sent only while the captcha area is visible;
                        // otherwise null goes in its place, even if the field holds text.
                        mRequestManager.changeUserPassword(this, this, oldPwd, newPwd, mPicValidCodeLayout.getVisibility() == View.VISIBLE ? validCode : null, this);
                        // The wait dialog is hidden again in networkFinished.
                        showWaitDialog("");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new UserService();
        }
        return mService;
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        // Cleared before any result checks so the user can send again whatever the outcome,
        // including a failed JSON parse.
        isOnRequest = false;
        hideWaitDialog();
        // Negative codes and responses from any other service object are ignored here apart from
        // the flag and dialog reset above.
        if (code >= 0 && response == mService) {
            if (mService.getResetPwdTokenBean() != null) {
                BaseBean bean = mService.getResetPwdTokenBean();
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    String result = (String) jsonObject.get("result");
                    if ("SUCCESS".equals(result)) {
                        DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.alter_password_success, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Any result other than SUCCESS, even one without a matching message
                        // below, reloads the captcha and re-checks the button with the captcha
                        // area now visible.
                        refreshPicValidCode();
                        checkButtonEnable();
                        // Result strings not listed here show no message.
                        switch (result) {
                            case "FAIL":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_code_response_31, Toast.LENGTH_SHORT).show();
                                break;
                            case "INVALID":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_login_response_2, Toast.LENGTH_SHORT).show();
                                break;
                            case "LOCKED":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_login_response_3, Toast.LENGTH_SHORT).show();
                                break;
                            case "NOTEXIST":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_login_response_4, Toast.LENGTH_SHORT).show();
                                break;
                            case "CODE_REQUIRED":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_code_response_30, Toast.LENGTH_SHORT).show();
                                break;
                            case "INVALID_CODE":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_code_response_29, Toast.LENGTH_SHORT).show();
                                break;
                            case "ERROR_CODE":
                                DYToast.makeText(getApplicationContext(), com.calnetor.irr.gongyong.R.string.user_send_code_response_28, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the dialog is already hidden and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onErrorResponse(String operation, String message, String tag, Throwable throwable) {
        // Clears the in-flight flag before the base error handling so a failed request doesn't
        // block later sends.
        isOnRequest = false;
        super.onErrorResponse(operation, message, tag, throwable);
    }
}
