/*
 * Adds a news id and a publish time to the title-and-image item bean. setId returns the bean so
 * calls can be chained, while setPublishTime returns nothing.
 */
package com.calnetor.irr.gongyong.modules.news.holder;

import com.calnetor.irr.gongyong.comm.view.holder.titletwobottom.TitleTwoBottomImageBean;

public class NewsBean extends TitleTwoBottomImageBean {
    private long id;
    private long publishTime;

    public long getId() {
        return id;
    }

    public NewsBean setId(long id) {
        this.id = id;
        return this;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
