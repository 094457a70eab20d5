/*
 * Holds one row of the flash list in one of two shapes. header(date) builds a date header: it sets
 * mHeader and mSticky and fills only mDate. A news row comes from the no-argument constructor and
 * is filled by setters, so mHeader and mSticky stay false. FlashPresenter.show builds the rows in
 * order, each header followed by the news of its day. It also reads the row ids of the current
 * list to count how many incoming news are new.
 */
package com.calnetor.iia.news.main_v2.flash;

import com.calnetor.iia.news.common.bean.NewsFlashBean;

import java.util.List;

/**
 * A row of the flash news list: a date header (isHeader, sticky while it is the latest date above)
 * or a news, whose source bean is kept in object.
 */
public class FlashCellBean {
    /**
     * Only header() sets this, so news rows keep false and isHeader() is how the two shapes are
     * told apart.
     */
    private boolean mHeader;
    /**
     * Nothing but header() writes it, so it is true for every header row and false for every news
     * row.
     */
    private boolean mSticky;
    /**
     * Day of a header row in milliseconds since the epoch. News rows leave it 0 and carry their
     * time in mTime instead.
     */
    private long mDate;
    /**
     * News id. FlashPresenter.show collects the ids of the current list to tell new news from old.
     * Header rows keep 0.
     */
    private long mId;
    private String mTitle;
    private String mContent;
    /**
     * Text that is already formatted, such as the hour and minute that FlashPresenter writes, not
     * a timestamp.
     */
    private String mTime;
    private String mNewsUrl;
    private boolean mCopyrightLock;
    private String mTag;
    /**
     * The source news bean that FlashPresenter copied the fields from, kept untyped.
     */
    private Object mObject;
    private List<NewsFlashBean.NewsAggrListBean.NewsListBean.ThemeListBean> mThemeList;
    private List<NewsFlashBean.NewsAggrListBean.NewsListBean.StockListBean> mStockList;

    /** A header row for the day of date (ms). */
    public static FlashCellBean header(long date) {
        FlashCellBean bean = new FlashCellBean();
        bean.mHeader = true;
        bean.mSticky = true;
        bean.mDate = date;
        return bean;
    }

    public boolean isHeader() {
        return mHeader;
    }

    public boolean isSticky() {
        return mSticky;
    }

    public long getDate() {
        return mDate;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getNewsUrl() {
        return mNewsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        mNewsUrl = newsUrl;
    }

    public boolean isCopyrightLock() {
        return mCopyrightLock;
    }

    public void setCopyrightLock(boolean copyrightLock) {
        mCopyrightLock = copyrightLock;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public List<NewsFlashBean.NewsAggrListBean.NewsListBean.ThemeListBean> getThemeList() {
        return mThemeList;
    }

    public void setThemeList(List<NewsFlashBean.NewsAggrListBean.NewsListBean.ThemeListBean> themeList) {
        mThemeList = themeList;
    }

    public List<NewsFlashBean.NewsAggrListBean.NewsListBean.StockListBean> getStockList() {
        return mStockList;
    }

    public void setStockList(List<NewsFlashBean.NewsAggrListBean.NewsListBean.StockListBean> stockList) {
        mStockList = stockList;
    }
}
