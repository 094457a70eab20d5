package com.calnetor.irr.home.homev2.main.cardV3;

import android.view.ViewGroup;

import com.calnetor.irr.home.homev2.main.cardV3.content.IContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;

/** A card built from a header, a content and a footer, which compose adds to the container. */
public interface ICardFactory {
    IHeader getHeader();

    IContent getContent();

    IFooter getFooter();

    void compose(ViewGroup container);
}
