package com.calnetor.irr.home.homev2.main.cardV3.header;

import android.view.View;

/** A card's header view. */
public interface IHeader {
    View getHeaderView();

    void setData(HeaderModel model);
}
