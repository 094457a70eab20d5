/*
 * Builds the JSON body for the recommended-news request and sends it through the NewsApiService
 * that BaseNetModel provides.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class NewsListModel extends BaseNetModel<NewsApiService> {

    /**
     * The base class uses this interface class to supply getService().
     */
    public NewsListModel(Class<NewsApiService> newsListServiceClass) {
        super(newsListServiceClass);
    }
    //获取推荐新闻列表
    Observable<NewsInfoNetBean> sendGetRecommendNewsList(int pageNow, int pageSize, List<String> secList) {

        JSONObject jsonObject = new JSONObject();
        // themeNewsSize is fixed at 100 whatever page is asked for.
        jsonObject.put("themeNewsSize", 100);
        JSONArray jsonArray = new JSONArray();
        // Example: secList ["A","B"], page 1, size 20 gives
        // {"themeNewsSize":100,"secList":["A","B"],"pageNow":1,"pageSize":20}.
        jsonArray.addAll(secList);
        jsonObject.put("secList", jsonArray);
        jsonObject.put("pageNow", pageNow);
        jsonObject.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(ConstantUtils.getJsonMediaType(), jsonObject.toJSONString());
        // The MOBILE URL of Config is used as the subServer path segment.
        return getService().fetchRecommendNewsRequest(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }
}
