/*
 * Holds the data for one page of the card. Presenter builds two of these per response: page 0 gets
 * only sentimentHotBeans, and page 1 gets only the positive and negative lists, with the unused
 * lists left null.
 */
package com.calnetor.iia.paper.morning.main.positivestrength;

import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;

import java.util.List;

/**
 * 利好强度卡片一页的数据：早报日期，热度分布（第 1 页），利好、利空最强的个股（第 2 页）。
 */
public class PositiveStrengthBean {

    private final String date;
    private final List<PaperDistributionBean.SentimentHotListBean> sentimentHotBeans;
    private final List<PaperDistributionBean.SentimentHotListBean> positiveBeans;
    private final List<PaperDistributionBean.SentimentHotListBean> negativeBeans;

    /**
     * The constructor stores the given references as they are. Any of them may be null, and date
     * is whatever string Presenter.start received.
     */
    public PositiveStrengthBean(String date, List<PaperDistributionBean.SentimentHotListBean> sentimentHotBeans,
                                List<PaperDistributionBean.SentimentHotListBean> positiveBeans,
                                List<PaperDistributionBean.SentimentHotListBean> negativeBeans) {
        this.date = date;
        this.sentimentHotBeans = sentimentHotBeans;
        this.positiveBeans = positiveBeans;
        this.negativeBeans = negativeBeans;
    }

    public String getDate() {
        return date;
    }

    public List<PaperDistributionBean.SentimentHotListBean> getSentimentHotBeans() {
        return sentimentHotBeans;
    }

    public List<PaperDistributionBean.SentimentHotListBean> getPositiveBeans() {
        return positiveBeans;
    }

    public List<PaperDistributionBean.SentimentHotListBean> getNegativeBeans() {
        return negativeBeans;
    }
}
