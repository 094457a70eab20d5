package com.calnetor.irr.gongyong.modules.smartreport.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * Reply of the recommended-cards request: the tickers recommended, most popular first.
 */
public class IntelligenceRecommendBean extends BaseNetBean {

    private List<String> tickers;

    public List<String> getTickers() {
        return tickers;
    }
}
