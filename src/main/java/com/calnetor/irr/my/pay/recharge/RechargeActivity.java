/*
 * Lets the user pick a top-up amount, either one of three presets or a typed whole number capped
 * at 10000, and sends it to the order-creation route in cents. mRechargeMoney holds the one shared
 * amount. Preset clicks, the custom field's watcher and the optional "money" extra all write it
 * through setRechargeMoney, which also relabels the confirm button. The custom field keeps a
 * leading ￥ only while focused: gaining focus deselects the presets and resets the amount to zero,
 * and losing focus empties the field. The app bar balance is fetched again on every resume, and
 * coming back to the activity reselects the 100 preset.
 */
package com.calnetor.irr.my.pay.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.sys.InputMethodUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.common.bean.BalanceBean;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.calnetor.irr.my.common.network.Request;
import com.calnetor.irr.my.pay.common.AccountBarWrapper;

import java.text.MessageFormat;
import java.util.Locale;

@Route(path = "/wallet/recharge")
public class RechargeActivity extends BaseTitleActivity {
    /**
     * Holds the amount currently chosen and is read when the confirm button is pressed. It is
     * first set from the "money" extra by the inject call in onCreate.
     */
    @Autowired(name = "money")
    double mRechargeMoney;

    /**
     * Source of the balance request made in requestBalance.
     */
    private Request mRequest;
    private AccountBarWrapper mAppBarWrapper;
    private TextView mTvRecharge100;
    private TextView mTvRecharge300;
    private TextView mTvRecharge500;
    private EditText mEtRechargeCustom;
    private TextView mBtnRecharge;
    private TextView mTvPrompt;
    private TextView mTvProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection must run before init, because init reads mRechargeMoney to decide which
        // amount to preselect.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_recharge_activity;
    }

    private void init() {
        mRequest = new Request();
        mAppBarWrapper = new AccountBarWrapper(getRootView());
        mAppBarWrapper.setAppBarScrollEnable(false);
        mAppBarWrapper.setBarTitle("充值账户余额");
        mAppBarWrapper.setJumpText("查看充值记录");
        mAppBarWrapper.setJumpListener(v -> ARouter.getInstance().build("/wallet/recharge/record").navigation());

        mTvRecharge100 = findViewById(R.id.tv_recharge_100);
        mTvRecharge300 = findViewById(R.id.tv_recharge_300);
        mTvRecharge500 = findViewById(R.id.tv_recharge_500);
        mEtRechargeCustom = findViewById(R.id.tv_recharge_custom);
        mBtnRecharge = findViewById(R.id.btn_recharge);
        mTvPrompt = findViewById(R.id.tv_prompt);
        mTvProtocol = findViewById(R.id.tv_protocol);

        initItemText(mTvRecharge100, 100);
        initItemText(mTvRecharge300, 300);
        initItemText(mTvRecharge500, 500);
        initProtocolText();
        // The 100 preset starts selected; the branch below undoes this when a positive preset
        // amount was passed in.
        toggleItem(mTvRecharge100, true);
        toggleItem(mTvRecharge300, false);
        toggleItem(mTvRecharge500, false);
        mEtRechargeCustom.setBackground(createDraw(false, false));
        mBtnRecharge.setBackground(ShapeUtils.createRectRadius(R.color.color_B14, 4));

        initEvent();

        // A fractional preset is rounded up for display and charging, e.g. 12.3 shows as "13".
        if (mRechargeMoney > 0) {
            // The field is not focused here, so the text watcher returns early. The number stays
            // without a ￥ prefix, and the amount is set directly rather than parsed. Focusing the
            // field later replaces this text with "￥" and resets the amount to 0.
            toggleItem(mTvRecharge100, false);
            long money = (long) Math.ceil(mRechargeMoney);
            mEtRechargeCustom.setText(String.valueOf(money));
            setRechargeMoney(money);
        } else {
            setRechargeMoney(100);
        }
    }

    private void initEvent() {
        // Shared by the three presets. It clears every selection first and then highlights only
        // the clicked view, so exactly one preset stays selected.
        View.OnClickListener listener = v -> {
            toggleItem(mTvRecharge100, false);
            toggleItem(mTvRecharge300, false);
            toggleItem(mTvRecharge500, false);
            if (v instanceof TextView) {
                toggleItem(((TextView) v), true);
                if (v == mTvRecharge100) {
                    setRechargeMoney(100);
                } else if (v == mTvRecharge300) {
                    setRechargeMoney(300);
                } else if (v == mTvRecharge500) {
                    setRechargeMoney(500);
                }
            }
            // Dropping the custom field's focus runs its focus listener, which empties the field.
            mEtRechargeCustom.clearFocus();
            hideInputMethod();
        };
        mTvRecharge100.setOnClickListener(listener);
        mTvRecharge300.setOnClickListener(listener);
        mTvRecharge500.setOnClickListener(listener);

        RxJavaUtils.viewClick(mBtnRecharge, v -> {
            // Amounts of 0.01 or less are rejected, which covers the 0 set while the custom field
            // holds only "￥" or unparseable text.
            if (mRechargeMoney <= 0.01) {
                Toast toast = Toast.makeText(RechargeActivity.this, "充值金额必须大于0", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            // The amount is sent in cents, so 300.0 sends "30000".
            ARouter.getInstance().build("/mall/order/create")
                    .withString("amount", String.valueOf(Math.round(mRechargeMoney * 100)))
                    .navigation();
        });

        // 选中其它金额时处理editText的变化
        mEtRechargeCustom.setOnFocusChangeListener((v, hasFocus) -> {
            // The listener's own setText("￥") re-enters the text watcher while the field already
            // has focus, so the prefix span is applied there.
            if (hasFocus) {
                toggleItem(mTvRecharge100, false);
                toggleItem(mTvRecharge300, false);
                toggleItem(mTvRecharge500, false);
                mEtRechargeCustom.setText("￥");
                mEtRechargeCustom.setSelection(mEtRechargeCustom.length());
                setRechargeMoney(0);
                mEtRechargeCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                InputMethodUtils.showSoftInput(mEtRechargeCustom);
            } else {
                // The field has lost focus, so the watcher returns early and does not re-add ￥;
                // the field is left empty.
                mEtRechargeCustom.getText().clear();
                mEtRechargeCustom.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                mEtRechargeCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            Drawable drawable = createDraw(hasFocus, true);
            mEtRechargeCustom.setBackground(drawable);
        });
        mEtRechargeCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made below re-run this watcher on the same Editable. This guard keeps the
                // programmatic setText and clear calls made while the field is unfocused from
                // being rewritten.
                if (!mEtRechargeCustom.hasFocus()) {
                    return;
                }
                // Keeps ￥ as the first character: deleting everything restores it, and text typed
                // in front of it gets it prepended.
                if (s.length() == 0) {
                    s.append('￥');
                } else if (s.charAt(0) != '￥') {
                    s.insert(0, "￥");
                } else {
                    if (s.length() > 1) {
                        // Drops one leading zero per pass; the deletion re-runs the watcher, so
                        // "￥007" shrinks to "￥7".
                        if (s.charAt(1) == '0') {
                            s.delete(1, 2);
                        }
                        // Removes a ￥ typed at the end, for example "￥5￥" becomes "￥5".
                        if (s.charAt(s.length() - 1) == '￥') {
                            s.delete(s.length() - 1, s.length());
                        }
                    }
                }
                // Shrinks only the ￥ sign to 14sp, matching the preset labels built in
                // initItemText.
                s.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(14)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                try {
                    if (s.length() > 1) {
                        // The field is cleared on each focus, so typed amounts are whole numbers
                        // only. Text that is not an int, including values too large for an int,
                        // throws and sets the amount to 0, and the prompt visibility is left as it
                        // was.
                        int inputValue = Integer.parseInt(s.subSequence(1, s.length()).toString());
                        // An amount over the limit is clamped without changing the text. For
                        // example, "￥12000" charges 10000 and shows the prompt.
                        if (inputValue > 10000) {
                            mTvPrompt.setVisibility(View.VISIBLE);
                            inputValue = 10000;
                        } else {
                            mTvPrompt.setVisibility(View.GONE);
                        }
                        setRechargeMoney(inputValue * 1.0);
                    } else {
                        setRechargeMoney(0);
                    }
                } catch (NumberFormatException e) {
                    setRechargeMoney(0);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the balance shown refreshes after a recharge
        // made elsewhere.
        requestBalance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mTvRecharge100 != null) {
            // After coming back, for example from the order screen, the click resets the selection
            // to 100, unfocuses the custom field and hides the keyboard.
            mTvRecharge100.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the edit field still has its window token.
        closeKeybord();
        super.onDestroy();
    }

    public void closeKeybord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtRechargeCustom.getWindowToken(), 0);
        }
    }

    private void initProtocolText() {
        StringBuilder builder = new StringBuilder();
        builder.append("订单不支持退款、转让，点击支付按钮即表示同意");
        // lastLength and afterLength bracket the title so that only that text becomes clickable.
        int lastLength = builder.length();
        builder.append("《相关协议》");
        int afterLength = builder.length();
        SpannableString ss = new SpannableString(builder);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/calnetor/user/protocol").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ds != null) {
                    ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B14));
                    ds.setUnderlineText(false);
                }
            }
        };
        ss.setSpan(clickableSpan, lastLength, afterLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(ss);
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A focused or selected state gets a 0.5dp color_B14 stroke, filled with color_B6 for preset
     * items or transparent for the edit field. The unselected state gets a color_H3 stroke with no
     * fill. Both states have 4dp corners.
     */
    private Drawable createDraw(boolean isFocus, boolean isEdit) {
        if (isFocus) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(ScreenUtils.dp2px(0.5f), ContextCompat.getColor(this, R.color.color_B14));
            if (!isEdit) {
                drawable.setColor(ContextCompat.getColor(this, R.color.color_B6));
            } else {
                drawable.setColor(ContextCompat.getColor(this, android.R.color.transparent));
            }
            drawable.setCornerRadius(ScreenUtils.dp2px(4));
            return drawable;
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(ScreenUtils.dp2px(0.5f), ContextCompat.getColor(this, R.color.color_H3));
            drawable.setCornerRadius(ScreenUtils.dp2px(4));
            return drawable;
        }
    }

    private void initItemText(TextView textView, int money) {
        // For example, 300 becomes "￥300" with the ￥ sign at 14sp.
        SpannableString ss = new SpannableString("￥" + money);
        ss.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(14)),
                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    private void toggleItem(TextView textView, boolean hasSelected) {
        Drawable drawable = createDraw(hasSelected, false);
        textView.setBackground(drawable);
        textView.setTextColor(ContextCompat.getColor(this, hasSelected ? R.color.color_B14 : R.color.color_H20));
    }

    /**
     * The amount is pre-formatted into a String, so MessageFormat inserts it unchanged. For
     * example, 300 shows "确认充值 ￥300.00", and 10000 has no grouping comma.
     */
    private void setRechargeMoney(double money) {
        mRechargeMoney = money;
        mBtnRecharge.setText(MessageFormat.format("确认充值 ￥{0}",
                String.format(Locale.CHINA,"%.2f", money)));
    }

    private void requestBalance() {
        // The subscription is tied to the activity lifecycle, and results are delivered on the
        // main thread. Only a response whose message is "SUCCESS" updates the balance; errors and
        // other responses leave it as it was.
        mRequest.fetchBalanceInfo()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<BalanceBean>>() {
                    @Override
                    public void doNext(BasePay2Bean<BalanceBean> bean) {
                        if ("SUCCESS".equals(bean.getMessage())) {
                            long deposit = bean.getContent().getDeposit();
                            mAppBarWrapper.setBalance(deposit);
                        }
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doError(Throwable e) {

                    }
                });
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideInputMethod() {
        // Uses the decor view's token, so the keyboard is hidden whichever view currently holds
        // it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
