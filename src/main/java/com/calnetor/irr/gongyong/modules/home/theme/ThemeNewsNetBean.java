/*
 * Maps the theme news reply, which nests the item list two levels deep: a themeEntireInfoList
 * object wrapping an array field of the same name. The result code comes from BaseNetBean and is
 * checked by the presenter.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;

import java.util.List;

public class ThemeNewsNetBean extends BaseNetBean {

    /**
     * Null when the reply lacks the wrapper; the presenter treats that case as a failure.
     */
    private ThemeEntireInfoListBeanX themeEntireInfoList;

    public ThemeEntireInfoListBeanX getThemeEntireInfoList() {
        return themeEntireInfoList;
    }

    public void setThemeEntireInfoList(ThemeEntireInfoListBeanX themeEntireInfoList) {
        this.themeEntireInfoList = themeEntireInfoList;
    }

    public static class ThemeEntireInfoListBeanX {
        /**
         * May be null or empty even in a successful reply.
         */
        private List<ThemedNewsBean> themeEntireInfoList;

        public List<ThemedNewsBean> getThemeEntireInfoList() {
            return themeEntireInfoList;
        }

        public void setThemeEntireInfoList(List<ThemedNewsBean> themeEntireInfoList) {
            this.themeEntireInfoList = themeEntireInfoList;
        }
    }
}
