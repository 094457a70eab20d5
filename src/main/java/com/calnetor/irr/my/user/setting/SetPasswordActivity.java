/*
 * Screen where the user types a new password twice and submits it to the account service, then
 * moves to a screen chosen by the process type. onCreate binds views, injects the optional
 * processType name and calls init, which sets up the title bar's confirm text, the hint dots, the
 * clear icons and the click stream. An edit in either field enables confirm only while both fields
 * hold text. A confirm click is throttled and tracked, then checked for a match and for the
 * password pattern before requestSetPasswordRequest sends it. The reply code decides the
 * navigation and which toast appears.
 */
package com.calnetor.irr.my.user.setting;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.mobile.MobileInputActivity;
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class SetPasswordActivity extends BaseTitleActivity {

    @BindView(R2.id.et_password_01)
    EditText mEtPassword01;
    @BindView(R2.id.et_password_02)
    EditText mEtPassword02;

    @BindView(R2.id.tv_pwd_hint_1)
    TextView mTvHint1;
    @BindView(R2.id.tv_pwd_hint_2)
    TextView mTvHint2;
    @BindView(R2.id.tv_pwd_hint_3)
    TextView mTvHint3;

    @BindView(R2.id.ivClear01)
    ImageView mIvClear01;
    @BindView(R2.id.ivClear02)
    ImageView mIvClear02;

    /**
     * Colour for the disabled confirm text; the hint dots read the same colour resource directly.
     */
    @BindColor(R2.color.color_H5)
    int mH5Color;

    /**
     * Colour for the enabled confirm text.
     */
    @BindColor(R2.color.color_B14)
    int mB14Color;

    /**
     * Name of an EProcessType constant taken from the "processType" extra; it stays null when the
     * extra is absent, which keeps the SET_PWD default below.
     */
    @Autowired(name = "processType")
    String mParam;
    private EProcessType mProcessType = EProcessType.SET_PWD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and colours are bound, and mParam is injected, before init, because init reads all
        // of them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_set_password;
    }

    private void init() {
        // valueOf throws IllegalArgumentException unless the extra is an exact EProcessType
        // constant name; an empty or missing extra keeps SET_PWD.
        if (!TextUtils.isEmpty(mParam)) {
            mProcessType = EProcessType.valueOf(mParam);
        }
        mTitleBar.setTitleText("设置密码");
        mTitleBar.setRightTextVisible(true);
        mTitleBar.setRightText("完成");
        TextView rightTextView = mTitleBar.getRightTextView();
        rightTextView.setTextColor(mH5Color);
        // Confirm starts disabled in the disabled colour, the same state setConfirmEnable(false)
        // would set, until both fields hold text.
        rightTextView.setEnabled(false);

        // 6 dp is converted to pixels for the dot size, for example 12 px at density 2.0, and the
        // int casts drop any fraction; one drawable instance is shared by all three hint lines.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int mColor = ContextCompat.getColor(this, R.color.color_H5);
        Drawable drawableHint = ShapeUtils.createOvalShape(mColor, (int) radius, (int) radius);
        mTvHint1.setCompoundDrawables(drawableHint, null, null, null);
        mTvHint2.setCompoundDrawables(drawableHint, null, null, null);
        mTvHint3.setCompoundDrawables(drawableHint, null, null, null);

        // Clearing the text fires onPassword01Changed, which hides this icon and disables confirm
        // again.
        mIvClear01.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mEtPassword01.getText().clear();
        });
        mIvClear02.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mEtPassword02.getText().clear();
        });
        setRxClickEvent();
    }

    @SuppressLint("CheckResult")
    private void setRxClickEvent() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // double tap sends one request; each click that passes is tracked before doConfirmAction
        // runs.
        io.reactivex.Observable<Object> obClickConfirm = RxView.clicks(mTitleBar.getRightTextView());
        obClickConfirm
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(o -> Tracking.INSTANCE.getHelper()
                        .clickTrack(new ClickTrackInfo.Builder()
                                .setModuleId(5L)
                                .setPageId(18L)
                                .setClickId(1L)
                                .setName("设置密码")
                                .build()))
                .subscribe(o -> doConfirmAction());
    }

    private void doConfirmAction() {
        String password01 = mEtPassword01.getText().toString();
        String password02 = mEtPassword02.getText().toString();
        // The match is checked before the pattern, so two different inputs get the mismatch toast
        // even if both are valid. Two equal entries like "abcdEF12" then pass the pattern, while
        // "abcdefgh" fails it for lacking an uppercase letter and a digit.
        if (!TextUtils.equals(password01, password02)) {
            ToastUtils.showShortToast(this, "两次输入密码不一致");
            return;
        }
        if (PwdCheckUtils.checkPwdPattern(password01)) {
            requestSetPasswordRequest(password01);
        } else {
            ToastUtils.showLongToast(Utils.getContext(), "密码规则不正确");
        }
    }

    private void requestSetPasswordRequest(String password) {
        UserManager.INSTANCE
                .requestSetPassword(password)
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<CloudBaseBean<Object>>() {

                    @Override
                    public void doNext(CloudBaseBean<Object> cloudBaseBean) {
                        // Code 0 is success: the account is refreshed, then the activity stack is
                        // closed back to SwipeCaptchaActivity for SET_PWD or to
                        // MobileInputActivity for FORGET_PWD; any other process type stays on this
                        // screen.
                        if (cloudBaseBean.getCode() == 0) {
                            UserInfoManager.INSTANCE.refreshAccount();
                            switch (mProcessType) {
                                case SET_PWD:
                                    ActivityStackManager.INSTANCE.finishTo(SwipeCaptchaActivity.class, true);
                                    break;
                                case FORGET_PWD:
                                    ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class, true);
                                    break;
                                default:
                                    break;
                            }
                            // The success toast shows for every process type, including those that
                            // do not navigate.
                            ToastUtils.showShortToast(Utils.getContext(), "密码设置成功");
                        } else {
                            // Each listed non-zero code has its own toast; unlisted codes get the
                            // same generic failure message as doError.
                            switch (cloudBaseBean.getCode()) {
                                case 16:
                                    // Only the FORGET_PWD flow with MobileInputActivity still on
                                    // the stack is sent back there; the toast below shows in every
                                    // case.
                                    if (mProcessType == EProcessType.FORGET_PWD && ActivityStackManager.INSTANCE.exist(MobileInputActivity.class)) {
                                        // 返回手机号码输入页面
                                        ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class);
                                    }
                                    ToastUtils.showShortToast(Utils.getContext(), "手机格式不正确");
                                    break;
                                case 18:
                                    ToastUtils.showShortToast(Utils.getContext(), "验证码错误");
                                    break;
                                case 20:
                                    ToastUtils.showShortToast(Utils.getContext(), "验证码过期");
                                    break;
                                default:
                                    ToastUtils.showShortToast(Utils.getContext(), "设置失败");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Any error delivered to the observer shares the generic failure toast
                        // with unknown reply codes.
                        ToastUtils.showShortToast(Utils.getContext(), "设置失败");
                    }

                    // Nothing to do on completion; all handling happens in doNext.
                    @Override
                    public void doComplete() {

                    }
                });
    }

    @OnTextChanged(value = R2.id.et_password_01, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPassword01Changed(Editable editable) {
        // Runs after every edit, including clears from the icon. The confirm state is recalculated
        // from both fields, not just this one, and the clear icon shows only while this field has
        // text.
        checkConfirmEnable();
        if (editable != null) {
            int visible = editable.length() > 0 ? View.VISIBLE : View.GONE;
            mIvClear01.setVisibility(visible);
        }
    }

    @OnTextChanged(value = R2.id.et_password_02, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPassword02Changed(Editable editable) {
        // Mirrors onPassword01Changed for the second field.
        checkConfirmEnable();
        if (editable != null) {
            int visible = editable.length() > 0 ? View.VISIBLE : View.GONE;
            mIvClear02.setVisibility(visible);
        }
    }

    private void checkConfirmEnable() {
        String pwd01 = mEtPassword01.getText().toString();
        String pwd02 = mEtPassword02.getText().toString();

        // Only emptiness is checked here: "a" with "" disables confirm, and "a" with "b" enables
        // it. Matching and the pattern are enforced later in doConfirmAction.
        boolean isConfirmEnable = !TextUtils.isEmpty(pwd01) && !TextUtils.isEmpty(pwd02);
        setConfirmEnable(isConfirmEnable);
    }

    private void setConfirmEnable(boolean enable) {
        TextView rightTextView = mTitleBar.getRightTextView();
        rightTextView.setEnabled(enable);
        // Enabled text uses mB14Color; disabled text goes back to mH5Color, the colour init
        // applies.
        rightTextView.setTextColor(enable ? mB14Color : mH5Color);
        if (enable) {
            setRxClickEvent();
        }
    }

}
