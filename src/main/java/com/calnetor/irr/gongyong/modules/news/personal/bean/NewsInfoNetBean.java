package com.calnetor.irr.gongyong.modules.news.personal.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * Reply of the news list requests: one page of news and the total count.
 */
public class NewsInfoNetBean extends BaseNetBean {

    private InfoNewsPageBean infoNewsPage;

    public InfoNewsPageBean getInfoNewsPage() {
        return infoNewsPage;
    }

    public static class InfoNewsPageBean {
        private int total;
        private List<NewsInfoBean> list;

        public int getTotal() {
            return total;
        }

        public List<NewsInfoBean> getList() {
            return list;
        }
    }
}
