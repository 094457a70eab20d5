package com.calnetor.irr.home.homev2.main.cardV3.footer;

import android.view.View;

/** A card's footer view. */
public interface IFooter {
    View getFooterView();

    void setData(FooterModel model);
}
