package com.calnetor.irr.home.homev2.main.cardV3.content;

import android.view.View;

/** A card's content view and the data it shows. */
public interface IContent {
    View getContentView();

    void setData(Object data);
}
