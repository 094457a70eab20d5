/*
 * Builds the authorization page in code when a(Activity) runs. It makes a white RelativeLayout
 * holding a vertical column of close mark, number, slogan, login button, hidden progress bar and
 * privacy row, then puts the app's custom views on top and calls setContentView. The look is
 * fetched once from VerifySDK through a() and cached in config. Checking the privacy box reports
 * event 6 or 7 through c before calling the caller's listener, and taps on custom views that have
 * a callback or finish flag go to the listener set by a(d). c(), d() and e() switch the button and
 * spinner, and b() detaches the custom views so a later page can add them again.
 */
package cn.jiguang.verifysdk.d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.b.d;
import cn.jiguang.verifysdk.b.h;

/**
 * Stand-in for a JVerification SDK internal: builds the authorization page from the app's
 * JVerifyUIConfig (close 1001, number 1002, slogan 1003, login button 1007, privacy box 1009,
 * privacy text 1010) and keeps its state.
 */
public class k {

    /** The operator whose one-tap login the page offers. */
    public enum b {
        OPERATOR_CU("中国联通认证"), OPERATOR_CT("天翼账号认证");

        final String slogan;

        b(String slogan) {
            this.slogan = slogan;
        }
    }

    private final b operator;
    private final String mobile;
    private final boolean checked;
    private final int orientation;
    private final boolean loginLimitReached;
    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private d customViewListener;
    private JVerifyUIConfig config;
    private RelativeLayout root;
    private Button loginButton;
    private ProgressBar loading;

    public k(b operator, String mobile, boolean checked, int orientation, boolean loginLimitReached,
             View.OnClickListener clickListener, CompoundButton.OnCheckedChangeListener checkedListener) {
        this.operator = operator;
        this.mobile = mobile;
        this.checked = checked;
        this.orientation = orientation;
        this.loginLimitReached = loginLimitReached;
        this.clickListener = clickListener;
        this.checkedListener = checkedListener;
    }

    public JVerifyUIConfig a() {
        if (config == null) {
            config = VerifySDK.getInstance().getCustomUIConfig(orientation);
        }
        return config;
    }

    public void a(d listener) {
        customViewListener = listener;
    }

    /** Builds the page and shows it in the activity. */
    public boolean a(Activity activity) {
        JVerifyUIConfig cfg = a();
        root = new RelativeLayout(activity);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (!cfg.navHidden) {
            TextView close = text(activity, 1001, "×", 24, Color.DKGRAY);
            close.setOnClickListener(clickListener);
            column.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView number = text(activity, 1002, mobile == null ? "" : mobile, cfg.numberSize > 0 ? cfg.numberSize : 24,
                cfg.numberColor != 0 ? cfg.numberColor : Color.BLACK);
        if (cfg.numberTextBold) {
            number.setTypeface(Typeface.DEFAULT_BOLD);
        }
        column.addView(number, margins(activity, cfg.numFieldOffsetY));
        if (!cfg.sloganHidden) {
            column.addView(text(activity, 1003, operator.slogan, cfg.sloganTextSize > 0 ? cfg.sloganTextSize : 12,
                    cfg.sloganTextColor != 0 ? cfg.sloganTextColor : Color.GRAY), margins(activity, 8));
        }
        loginButton = new Button(activity);
        loginButton.setId(1007);
        loginButton.setText(cfg.logBtnText.isEmpty() ? "本机号码一键登录" : cfg.logBtnText);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, cfg.logBtnTextSize);
        loginButton.setTextColor(cfg.logBtnTextColor != 0 ? cfg.logBtnTextColor : Color.WHITE);
        loginButton.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xE0));
        loginButton.setEnabled(!loginLimitReached);
        loginButton.setOnClickListener(clickListener);
        column.addView(loginButton, margins(activity, 24));
        loading = new ProgressBar(activity);
        loading.setVisibility(View.GONE);
        column.addView(loading, margins(activity, 8));

        LinearLayout privacy = new LinearLayout(activity);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox box = new CheckBox(activity);
        box.setId(1009);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((button, isChecked) -> {
            c.a(isChecked ? 6 : 7, isChecked ? "privacy checked." : "privacy unchecked.");
            checkedListener.onCheckedChanged(button, isChecked);
        });
        privacy.addView(box);
        StringBuilder clauses = new StringBuilder("登录即同意");
        for (PrivacyBean bean : cfg.privacyBeans) {
            clauses.append(bean.separator).append('《').append(bean.name).append('》');
        }
        TextView clauseText = text(activity, 1010, clauses.toString(), cfg.privacyTextSize,
                cfg.privacyTextColor != 0 ? cfg.privacyTextColor : Color.GRAY);
        privacy.addView(clauseText);
        column.addView(privacy, margins(activity, cfg.privacyOffsetY > 0 ? cfg.privacyOffsetY : 16));

        for (JVerifyUIConfig.CustomView custom : cfg.customViews) {
            if (custom.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.callback != null || custom.finishFlag) {
                custom.view.setOnClickListener(v -> {
                    if (customViewListener != null) {
                        customViewListener.a(new h(custom.finishFlag, v, custom.callback));
                    }
                });
            }
            root.addView(custom.view);
        }
        activity.setContentView(root);
        return true;
    }

    /** Privacy not accepted: the hint toast of the config, or the SDK's own. */
    public void a(Context context) {
        JVerifyUIConfig cfg = a();
        if (cfg.hintToast != null) {
            cfg.hintToast.show();
        } else {
            Toast.makeText(context, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
        }
    }

    public void a(boolean loginEnabled) {
        if (loginButton != null) {
            loginButton.setEnabled(loginEnabled);
        }
    }

    /** Detaches the app's custom views so that the next page can take them. */
    public void b() {
        if (root != null) {
            for (JVerifyUIConfig.CustomView custom : a().customViews) {
                root.removeView(custom.view);
            }
        }
    }

    /** A login request is running. */
    public void c() {
        if (loginButton != null) {
            loginButton.setEnabled(false);
            loading.setVisibility(View.VISIBLE);
        }
    }

    /** The login request failed to start. */
    public void d() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
            loading.setVisibility(View.GONE);
        }
    }

    /** The login request answered. */
    public void e() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    private static TextView text(Context context, int id, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    private static LinearLayout.LayoutParams margins(Context context, int topDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (topDp * context.getResources().getDisplayMetrics().density);
        return lp;
    }
}
