package com.calnetor.iia.stockmarket.marketv3.common.network.bean;

import java.util.List;

/**
 * A security's quote summary as the trend card and its popup show it. Missing figures stay null.
 */
public class TransactionTrendNetBean {
    public String ticker;
    public String name;
    public String status;
    public String date;
    public String time;
    public Double lastPrice;
    public Double change;
    public Double changePct;
    public Double highPrice;
    public Double lowPrice;
    public Double openPrice;
    public Double prevClosePrice;
    public Double avgPrice;
    public Double limitUpPrice;
    public Double limitDownPrice;
    public Double amplitude;
    public Double turnoverRate;
    public Double volume;
    public Double volumeRatio;
    public Double value;
    public Double pettm;
    public Double pb;
    public Double floatShares;
    public Double totalShares;
    public Double negMarketValue;
    public Double marketValue;
    public Integer upNum;
    public Integer downNum;
    public Integer equalNum;
    public Double score;
    public Integer starStatus;
    public List<String> tagList;
    public Industry industry;
    public HStock hstock;

    /** The industry the security belongs to. */
    public static class Industry {
        public String ticker;
        public String name;
        public Double changePct;
    }

    /** The H share of an A+H security; ratio is its premium. */
    public static class HStock {
        public Double lastPrice;
        public Double change;
        public Double changePct;
        public Double ratio;
    }
}
