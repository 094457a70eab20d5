/*
 * Lets the user pick a recharge amount, either one of three presets (100, 300, 500) or a custom
 * figure typed after a "￥" prefix, and sends it to the order-creation page. mRechargeMoney is the
 * single selected amount. Preset clicks, focus changes on the custom field and its text watcher
 * all write it through setRechargeMoney, which also updates the confirm button's label. When
 * mIsActiveDiff is set, the custom field starts selected and is filled with mDiffRechargeMoney
 * rounded up. The app bar shows the deposit balance fetched on each resume, and returning to the
 * screen reselects the 100 preset.
 */
package com.calnetor.irr.balance.account.recharge;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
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

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.sys.InputMethodUtils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.my.pay.common.AccountBarWrapper;
import com.calnetor.irr.balance.common.Request;
import com.calnetor.irr.my.common.bean.BalanceBean;
import com.calnetor.irr.balance_api.beans.BasePay2Bean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Recharge screen; selection state is drawn through toggleItem on the presets and createDraw on
 * the custom field.
 */
public class RechargeActivity extends BaseTitleActivity {
    private TextView mTvRecharge100;
    private TextView mTvRecharge300;
    private TextView mTvRecharge500;
    private EditText mEtRechargeCustom;
    private TextView mBtnRecharge;
    private TextView mTvPrompt;
    private TextView mTvProtocol;

    private AccountBarWrapper mAppBarWrapper;

    private Request mRequest;
    /**
     * Currently chosen amount, in whole yuan as shown on the button; the confirm handler sends it
     * multiplied by 100.
     */
    double mRechargeMoney;
    double mDiffRechargeMoney;
    /**
     * When true, the custom-amount field is the initial selection and gets the rounded-up
     * mDiffRechargeMoney when it gains focus, and its text is kept when it loses focus.
     */
    boolean mIsActiveDiff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init so that init sees any injected values.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.balance_recharge_activity;
    }

    private void init() {
        // Starts from the amount in mDiffRechargeMoney; init then turns it into the preset or the
        // custom field value.
        mRechargeMoney = mDiffRechargeMoney;

        mRequest = new Request();

        mAppBarWrapper = new AccountBarWrapper(getRootView());
        mAppBarWrapper.setAppBarScrollEnable(false);
        mAppBarWrapper.setBarTitle("充值账户余额");
        mAppBarWrapper.setJumpText("查看充值记录");
        mAppBarWrapper.setJumpListener(v -> {
            ARouter.getInstance().build("/wallet/recharge/record").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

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

        // The 100 preset starts selected unless the custom field is the active choice.
        toggleItem(mTvRecharge100, !mIsActiveDiff);
        toggleItem(mTvRecharge300, false);
        toggleItem(mTvRecharge500, false);
        mEtRechargeCustom.setBackground(createDraw(mIsActiveDiff, mIsActiveDiff));
        mBtnRecharge.setBackground(ShapeUtils.createRectRadius(R.color.color_B13, 4));
        initEvent();

        //  有传入金额则向上取整后使用传入值，否则默认使用100
        if (mRechargeMoney > 0) {
            // The amount is rounded up to a whole number, e.g. 35.2 becomes 36, which is both
            // written into the field and selected; with no positive amount the default is 100.
            long ceilD = (long) Math.ceil(mRechargeMoney);
            mEtRechargeCustom.setText(String.valueOf(ceilD));
            setRechargeMoney(ceilD);
        } else setRechargeMoney(100);
    }

    private void initEvent() {
        // Shared handler for the three presets: it clears all highlights, highlights the tapped
        // one and sets its amount. It then removes focus from the custom field; on focus loss the
        // field only clears its text (when mIsActiveDiff is false) and does not change the amount,
        // so the preset value stays.
        View.OnClickListener clickListener = v -> {
            toggleItem(mTvRecharge100, false);
            toggleItem(mTvRecharge300, false);
            toggleItem(mTvRecharge500, false);
            if (v instanceof TextView) {
                toggleItem((TextView) v, true);
                if (v == mTvRecharge100) setRechargeMoney(100);
                else if (v == mTvRecharge300) setRechargeMoney(300);
                else if (v == mTvRecharge500) setRechargeMoney(500);
            }

            mEtRechargeCustom.clearFocus();
            hideInputMethod();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        mTvRecharge100.setOnClickListener(clickListener);
        mTvRecharge300.setOnClickListener(clickListener);
        mTvRecharge500.setOnClickListener(clickListener);
        RxJavaUtils.viewClick(mBtnRecharge, v -> {
            if (mRechargeMoney > 0.01) {
                // The cast binds before the multiplication, so the amount is truncated to whole
                // units first: 250.0 is sent as "25000".
                ARouter.getInstance().build("/mall/order/create").withString("amount", String.valueOf((int) mRechargeMoney * 100)).navigation();
            } else ToastUtils.showShortToast(this, "充值金额必须大于0");
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Gaining focus clears the presets and enlarges the text; it then fills in the rounded-up
        // amount in active mode, or a bare "￥" with an amount of 0 otherwise.
        mEtRechargeCustom.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                toggleItem(mTvRecharge100, false);
                toggleItem(mTvRecharge300, false);
                toggleItem(mTvRecharge500, false);

                mEtRechargeCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                if (mIsActiveDiff) {
                    double ceilD = Math.ceil(mDiffRechargeMoney);
                    mEtRechargeCustom.setText(String.valueOf((long) ceilD));
                    setRechargeMoney((long) ceilD);
                } else {
                    mEtRechargeCustom.setText("￥");
                    setRechargeMoney(0);
                }

                mEtRechargeCustom.setSelection(mEtRechargeCustom.length());
                InputMethodUtils.showSoftInput(mEtRechargeCustom);
            } else if (!mIsActiveDiff) {
                mEtRechargeCustom.getText().clear();
                mEtRechargeCustom.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                mEtRechargeCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // The border follows focus; the fill is always transparent here.
            Drawable inactivate = createDraw(hasFocus, true);
            mEtRechargeCustom.setBackground(inactivate);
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
                // Edits made inside afterTextChanged call it again, so each pass makes one
                // correction until the text settles: an empty field gets "￥", a missing prefix is
                // added, one leading 0 is dropped per pass, and a "￥" typed at the end is removed.
                // For example "￥0" ends as "￥".
                if (mEtRechargeCustom.hasFocus()) {
                    // 保持输入内容以￥开头，并去掉金额的前导0
                    if (s.length() == 0) s.append('￥');
                    else {
                        if (s.charAt(0) != '￥') s.insert(0, "￥");
                        else if (s.length() > 1) {
                            if (s.charAt(1) == '0') s.delete(1, 2);
                            if (s.charAt(s.length() - 1) == '￥') s.delete(s.length() - 1, s.length());
                        }
                    }
                    // Shrinks the leading "￥" to 14sp so the digits stay larger.
                    s.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(14)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    try {
                        if (s.length() > 1) {
                            CharSequence num = s.subSequence(1, s.length());
                            // Text that does not parse as an int, for example a figure larger than
                            // the int range, falls to the catch and sets 0.
                            int moneyInt = Integer.parseInt(num.toString());
                            // Values above 10000 show the limit prompt and are capped for the
                            // amount, e.g. "￥123456" selects 10000 while the typed text stays
                            // unchanged.
                            if (moneyInt > 10000) {
                                mTvPrompt.setVisibility(View.VISIBLE);
                                moneyInt = 10000;
                            } else mTvPrompt.setVisibility(View.GONE);
                            setRechargeMoney(moneyInt * 1.0);
                        } else setRechargeMoney(0);
                    } catch (NumberFormatException e) {
                        setRechargeMoney(0);
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The deposit in the app bar is refreshed on every resume.
        requestBalance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen from another activity selects the 100 preset again through
        // the shared click handler.
        if (mTvRecharge100 != null) mTvRecharge100.performClick();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden using the custom field's window token before the base class tears
        // the activity down.
        closeKeybord();
        super.onDestroy();
    }

    public void closeKeybord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mEtRechargeCustom.getWindowToken(), 0);
    }

    private void initProtocolText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("订单不支持退款、转让，点击支付按钮即表示同意");
        // start and end are taken from the builder's length, so the clickable span covers exactly
        // the bracketed agreement title that follows the notice.
        int start = stringBuilder.length();
        stringBuilder.append("《相关协议》");
        int end = stringBuilder.length();

        SpannableString spannableString = new SpannableString(stringBuilder);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/calnetor/user/protocol").navigation();
                ViewClickHookAop.trackViewOnClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (ds != null) {
                    ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_B13));
                    ds.setUnderlineText(false);
                }
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An active shape has a B13 border and a B6 fill, or a transparent fill when noBg is true. An
     * inactive shape has only an H3 border with no fill; every shape has a 0.5dp stroke and 4dp
     * corners.
     */
    private Drawable createDraw(boolean isActive, boolean noBg) {
        if (isActive) {
            GradientDrawable inputDrawable = new GradientDrawable();
            inputDrawable.setStroke(ScreenUtils.dp2px(0.5f), ContextCompat.getColor(this, R.color.color_B13));
            if (!noBg) inputDrawable.setColor(ContextCompat.getColor(this, R.color.color_B6));
            else inputDrawable.setColor(ContextCompat.getColor(this, android.R.color.transparent));
            inputDrawable.setCornerRadius(ScreenUtils.dp2px(4));
            return inputDrawable;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(ScreenUtils.dp2px(0.5f), ContextCompat.getColor(this, R.color.color_H3));
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(4));
        return gradientDrawable;
    }

    private void initItemText(TextView textView, int money) {
        // Only the "￥" sign is set to 14sp; the digits keep the view's text size.
        SpannableString ss = new SpannableString("￥" + money);
        ss.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(14)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Presets always use the filled active style when selected, and the text color switches
     * between B13 and H20.
     */
    private void toggleItem(TextView textView, boolean selected) {
        textView.setBackground(createDraw(selected, false));
        textView.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_B13 : R.color.color_H20));
    }

    private void setRechargeMoney(double rechargeMoney) {
        mRechargeMoney = rechargeMoney;
        // The amount is always shown with two decimals in CHINA locale, e.g. 100 shows as "确认充值
        // ￥100.00".
        mBtnRecharge.setText(MessageFormat.format("确认充值 ￥{0}", String.format(Locale.CHINA, "%.2f", rechargeMoney)));
    }

    private void requestBalance() {
        mRequest.fetchBalanceInfoV2()
                .compose(bindToLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new BaseNetObserver<BasePay2Bean<BalanceBean>>() {
                    @Override
                    public void doNext(BasePay2Bean<BalanceBean> balanceBeanBasePay2Bean) {
                        // Only a SUCCESS message updates the bar; errors and other messages leave
                        // the last shown balance.
                        if ("SUCCESS".equals(balanceBeanBasePay2Bean.getMessage())) {
                            long money = balanceBeanBasePay2Bean.getContent().getDeposit();
                            mAppBarWrapper.setBalance(money);
                        }
                    }

                    @Override
                    public void doError(Throwable t) {

                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard is hidden for the whole window whichever
        // view had focus.
        View v = getWindow().getDecorView();
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
