package com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * A text row of a box followed by tags (names that can be tapped, e.g. works with a Baidu index).
 */
public class StringClickTagsBean extends IBoxModelInterfaces.BaseClickCellBean {
    private String mContent;
    private final List<String> mTags = new ArrayList<>();

    public void setContent(String content) {
        mContent = content;
    }

    public void addTag(String tag) {
        mTags.add(tag);
    }
}
