package com.calnetor.iia.stockmarket.common.bean;

public class HsMarketSegmentBriefNetBean {
}
