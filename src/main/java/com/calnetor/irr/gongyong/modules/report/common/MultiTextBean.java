package com.calnetor.irr.gongyong.modules.report.common;

import com.calnetor.baseapp.view.holder.bean.StringBean;

import java.util.List;

/**
 * A row of up to seven text pieces, with the item it was built from.
 */
public class MultiTextBean {
    private List<StringBean> mContentList;
    private Object mOriginalBean;

    public List<StringBean> getContentList() {
        return mContentList;
    }

    public void setContentList(List<StringBean> contentList) {
        mContentList = contentList;
    }

    public Object getOriginalBean() {
        return mOriginalBean;
    }

    public void setOriginalBean(Object originalBean) {
        mOriginalBean = originalBean;
    }
}
