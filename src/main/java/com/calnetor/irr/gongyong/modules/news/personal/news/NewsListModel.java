/*
 * Builds the recommended-news request body and sends it through the base model's service against
 * the mobile server url.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsListModel extends BaseNetModel<NewsApiService> {

    public NewsListModel(Class<NewsApiService> service) {
        super(service);
    }

    Observable<NewsInfoNetBean> sendGetRecommendNewsList(int pageNum, int pageSize, List<String> secList) {
        // The JSON body carries a fixed themeNewsSize of 100, the given section list as an array
        // and the paging values; e.g. page 1, size 20, sections [a] yields themeNewsSize 100,
        // secList [a], pageNow 1, pageSize 20.
        JSONObject requestParam = new JSONObject();
        requestParam.put("themeNewsSize", 100);
        JSONArray secListParam = new JSONArray();
        secListParam.addAll(secList);
        requestParam.put("secList", secListParam);
        requestParam.put("pageNow", pageNum);
        requestParam.put("pageSize", pageSize);

        MediaType json = ConstantUtils.getJsonMediaType();
        RequestBody body = RequestBody.create(json, requestParam.toJSONString());

        return getService().fetchRecommendNewsRequest(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }
}
