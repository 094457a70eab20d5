/*
 * Collects the look of the authorization page in public fields that the Builder's setters fill one
 * by one. The Builder writes into a single instance, so build() returns that same object, and
 * setters called afterwards still change it. build() stamps createTime with System.nanoTime(),
 * which VerifySDK.releaseUIConfig compares so that it drops only the look it was given. Unset
 * fields keep Java defaults, except logBtnTextSize 16, privacyTextSize 12, an empty logBtnText and
 * both animation flags true. setAppPrivacyOne and setAppPrivacyTwo append clauses with an empty
 * and a "、" separator, while setPrivacyNameAndUrlBeanList replaces the whole list.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JVerification SDK's look of the authorization page, built by its Builder.
 * Sizes and offsets are in dp, as the callers give them.
 */
public class JVerifyUIConfig {

    /** A view the app adds to the page: tapping it calls back and, if asked, closes the page. */
    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public final List<CustomView> customViews = new ArrayList<>();
    public final List<PrivacyBean> privacyBeans = new ArrayList<>();
    public boolean statusBarDarkMode, statusBarColorWithNav, navHidden, logoHidden, sloganHidden;
    public boolean numberTextBold, privacyStatusBarColorWithNav, dialogMode, dialogBottom, hintToastEnabled;
    public int navColor, numberColor, numberSize, numFieldOffsetY, sloganTextColor, sloganTextSize, sloganOffsetY;
    public int logBtnTextColor, logBtnTextSize = 16, logBtnWidth, logBtnHeight, logBtnOffsetY;
    public int privacyTextColor, privacyLinkColor, privacyOffsetY, privacyTopOffsetY, privacyOffsetX;
    public int privacyTextSize = 12, privacyCheckboxSize, privacyTextWidth, privacyNavColor;
    public int dialogWidth, dialogHeight, dialogOffsetX, dialogOffsetY;
    public String logBtnText = "", logBtnImgPath, checkedImgPath, uncheckedImgPath;
    public Toast hintToast;
    private boolean privacyState;
    private boolean needCloseAnim = true;
    private boolean needStartAnim = true;
    private long createTime;

    public boolean privacyState() {
        return privacyState;
    }

    public boolean isNeedCloseAnim() {
        return needCloseAnim;
    }

    public boolean isNeedStartAnim() {
        return needStartAnim;
    }

    public long getCreateTime() {
        return createTime;
    }

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setStatusBarDarkMode(boolean v) { c.statusBarDarkMode = v; return this; }

        public Builder setStatusBarColorWithNav(boolean v) { c.statusBarColorWithNav = v; return this; }

        public Builder setNavHidden(boolean v) { c.navHidden = v; return this; }

        public Builder setNavColor(int v) { c.navColor = v; return this; }

        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }

        public Builder setNumberColor(int v) { c.numberColor = v; return this; }

        public Builder setNumberSize(int v) { c.numberSize = v; return this; }

        public Builder setNumberTextBold(boolean v) { c.numberTextBold = v; return this; }

        public Builder setNumFieldOffsetY(int v) { c.numFieldOffsetY = v; return this; }

        public Builder setSloganHidden(boolean v) { c.sloganHidden = v; return this; }

        public Builder setSloganTextColor(int v) { c.sloganTextColor = v; return this; }

        public Builder setSloganTextSize(int v) { c.sloganTextSize = v; return this; }

        public Builder setSloganOffsetY(int v) { c.sloganOffsetY = v; return this; }

        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }

        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }

        public Builder setLogBtnTextSize(int v) { c.logBtnTextSize = v; return this; }

        public Builder setLogBtnWidth(int v) { c.logBtnWidth = v; return this; }

        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }

        public Builder setLogBtnOffsetY(int v) { c.logBtnOffsetY = v; return this; }

        public Builder setLogBtnImgPath(String v) { c.logBtnImgPath = v; return this; }

        public Builder setNeedCloseAnim(boolean v) { c.needCloseAnim = v; return this; }

        public Builder setAppPrivacyOne(String name, String url) {
            c.privacyBeans.add(new PrivacyBean(name, url, ""));
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.privacyBeans.add(new PrivacyBean(name, url, "、"));
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            c.privacyBeans.clear();
            c.privacyBeans.addAll(beans);
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            c.privacyTextColor = textColor;
            c.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyState(boolean v) { c.privacyState = v; return this; }

        public Builder setPrivacyOffsetY(int v) { c.privacyOffsetY = v; return this; }

        public Builder setPrivacyTopOffsetY(int v) { c.privacyTopOffsetY = v; return this; }

        public Builder setPrivacyOffsetX(int v) { c.privacyOffsetX = v; return this; }

        public Builder setPrivacyTextSize(int v) { c.privacyTextSize = v; return this; }

        public Builder setPrivacyTextWidth(int v) { c.privacyTextWidth = v; return this; }

        public Builder setPrivacyCheckboxSize(int v) { c.privacyCheckboxSize = v; return this; }

        public Builder setUncheckedImgPath(String v) { c.uncheckedImgPath = v; return this; }

        public Builder setCheckedImgPath(String v) { c.checkedImgPath = v; return this; }

        public Builder setPrivacyStatusBarColorWithNav(boolean v) { c.privacyStatusBarColorWithNav = v; return this; }

        public Builder setPrivacyNavColor(int v) { c.privacyNavColor = v; return this; }

        public Builder enableHintToast(boolean enable, Toast toast) {
            c.hintToastEnabled = enable;
            c.hintToast = toast;
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) {
            c.dialogMode = true;
            c.dialogWidth = width;
            c.dialogHeight = height;
            c.dialogOffsetX = offsetX;
            c.dialogOffsetY = offsetY;
            c.dialogBottom = bottom;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            c.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            c.createTime = System.nanoTime();
            return c;
        }
    }
}
