package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

/**
 * One winning bid for a Chinese medicine: the company, the publish date and the price.
 */
public class ChineseMedicalBidBean {

    private final String mBidComp;
    private final String mPublishDate;
    private final String mBidPrice;

    public ChineseMedicalBidBean(String bidComp, String publishDate, String bidPrice) {
        mBidComp = bidComp;
        mPublishDate = publishDate;
        mBidPrice = bidPrice;
    }

    public String getBidComp() {
        return mBidComp;
    }

    public String getPublishDate() {
        return mPublishDate;
    }

    public String getBidPrice() {
        return mBidPrice;
    }
}
