/*
 * Adds to the title-and-two-texts bean an ordered list of image URLs that the bean owns.
 * setImageUrls copies the given list, so later changes to the caller's list don't reach the bean.
 */
package com.calnetor.irr.gongyong.comm.view.holder.titletwobottom;

import java.util.ArrayList;
import java.util.List;

/**
 * A title, two bottom texts and up to three image URLs.
 */
public class TitleTwoBottomImageBean extends TitleTwoBottomBean {
    private final List<String> mImageUrls = new ArrayList<>();

    /** Never null. */
    public List<String> getImageUrls() {
        return mImageUrls;
    }

    public TitleTwoBottomImageBean setImageUrls(List<String> imageUrls) {
        mImageUrls.clear();
        // A null argument leaves the list empty.
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        return this;
    }

    public TitleTwoBottomImageBean addImageUrl(String imageUrl) {
        mImageUrls.add(imageUrl);
        return this;
    }
}
