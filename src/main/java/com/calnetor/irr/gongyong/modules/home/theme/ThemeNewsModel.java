/*
 * Builds the theme news request by passing the search text and the hour window to the Retrofit
 * service. It fixes the server path to the MOBILE sub-server and the requested size to 50.
 */
package com.calnetor.irr.gongyong.modules.home.theme;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;

import io.reactivex.Observable;

public class ThemeNewsModel extends BaseNetModel<ThemeNewsService> implements IContract.IModel {
    public ThemeNewsModel(Class<ThemeNewsService> themeNewsServiceClass) {
        super(themeNewsServiceClass);
    }


    /**
     * @param input 输入
     * @param interval 以小时为单位
     */
    @Override
    public Observable<ThemeNewsNetBean> sendGetThemeNewsRequest(String input, int interval) {
        // The size query is always 50 here, whatever page size the presenter uses.
        return mRequestManager.getService().sendGetThemeNewsListInfo(Config.ConfigUrlType.MOBILE.getUrl(), 50, input, interval);
    }



}
