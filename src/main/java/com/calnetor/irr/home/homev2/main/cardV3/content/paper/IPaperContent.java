package com.calnetor.irr.home.homev2.main.cardV3.content.paper;

import com.calnetor.irr.home.homev2.main.cardV3.content.IContent;

/** Content that shows the morning paper's trade date. */
public interface IPaperContent extends IContent {
    void setData(String date);

    @Override
    default void setData(Object data) {
        setData((String) data);
    }
}
