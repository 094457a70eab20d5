package com.calnetor.iia.news.search.common.beans;

/**
 * A big-V news hit, shown with the author's photo.
 */
public class VSaidCellBean extends NewsCellBean {
    private final String mPhoto;

    public VSaidCellBean(String id, String photo) {
        super(id);
        mPhoto = photo;
    }

    public String getPhoto() {
        return mPhoto;
    }

    @Override
    public int typeOf() {
        return 4;
    }
}
