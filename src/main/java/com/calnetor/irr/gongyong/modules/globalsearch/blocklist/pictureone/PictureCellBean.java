package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.pictureone;

/**
 * One picture of a picture box: its image, source and release date, and its zero-based place among
 * the box's pictures.
 */
public class PictureCellBean {

    private final String mImageUrl;
    private final String mSource;
    private final String mReleaseDate;
    private final int mIndex;
    private final int mTotalCount;

    public PictureCellBean(String imageUrl, String source, String releaseDate, int index, int totalCount) {
        mImageUrl = imageUrl;
        mSource = source;
        mReleaseDate = releaseDate;
        mIndex = index;
        mTotalCount = totalCount;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSource() {
        return mSource;
    }

    public String getReleaseDate() {
        return mReleaseDate;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getTotalCount() {
        return mTotalCount;
    }
}
