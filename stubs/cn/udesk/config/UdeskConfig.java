package cn.udesk.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.udesk.callback.INavigationItemClickCallBack;
import cn.udesk.model.NavigationMode;

/** Stand-in for the Udesk SDK's chat configuration, built by its Builder. */
public class UdeskConfig {

    public final Map<String, String> defaultUserInfo;
    public final boolean showNavigations;
    public final List<NavigationMode> navigations;
    public final INavigationItemClickCallBack navigationItemClickCallBack;
    public final int titlebarBgResId;
    public final int backArrowIconResId;

    private UdeskConfig(Builder b) {
        defaultUserInfo = b.defaultUserInfo;
        showNavigations = b.showNavigations;
        navigations = b.navigations;
        navigationItemClickCallBack = b.callBack;
        titlebarBgResId = b.titlebarBgResId;
        backArrowIconResId = b.backArrowIconResId;
    }

    public static class Builder {
        private Map<String, String> defaultUserInfo = Collections.emptyMap();
        private boolean showNavigations;
        private List<NavigationMode> navigations = Collections.emptyList();
        private INavigationItemClickCallBack callBack;
        private int titlebarBgResId;
        private int backArrowIconResId;

        public Builder setDefaultUserInfo(Map<String, String> info) {
            defaultUserInfo = info;
            return this;
        }

        public Builder setNavigations(boolean show, List<NavigationMode> modes, INavigationItemClickCallBack callBack) {
            showNavigations = show;
            navigations = modes;
            this.callBack = callBack;
            return this;
        }

        public Builder setUdeskTitlebarBgResId(int resId) {
            titlebarBgResId = resId;
            return this;
        }

        public Builder setUdeskbackArrowIconResId(int resId) {
            backArrowIconResId = resId;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
