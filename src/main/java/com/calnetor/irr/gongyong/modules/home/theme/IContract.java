/*
 * Declares the roles of the theme news screen: a view exposing its tab position, search text and
 * current list, a model returning the news request as an Observable, and an empty presenter role.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;

import io.reactivex.Observable;

import java.util.List;

public interface IContract {

    interface IView {
        int getTabPosition();

        String getInputText();

        List<ThemedNewsBean> getList();
    }

    /**
     * Implemented by ThemeNewsModel, whose request carries the search text and a time window in
     * hours.
     */
    interface IModel {
        /**
         * 获取主题新闻列表数据
         * @param input 输入
         * @param interval 以小时为单位
         */
        Observable<ThemeNewsNetBean> sendGetThemeNewsRequest(String input, int interval);
    }

    interface IPresenter {
    }
}
