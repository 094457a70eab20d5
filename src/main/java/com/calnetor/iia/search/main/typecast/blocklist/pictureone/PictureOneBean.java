/*
 * Carries one picture result between screens as a Parcelable. writeToParcel writes the image
 * address list and three strings, and the Parcel constructor reads them back in that same order.
 * CREATOR uses that constructor to rebuild the bean.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture result handed to the picture detail page: its image addresses, the source report's
 * title and address, and the address shared.
 */
public class PictureOneBean implements Parcelable {

    private List<String> picStoreUrl;
    private String repTitle;
    private String repUrl;
    private String storeUrl;

    public PictureOneBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other would shift every later field.
     */
    protected PictureOneBean(Parcel in) {
        picStoreUrl = in.createStringArrayList();
        repTitle = in.readString();
        repUrl = in.readString();
        storeUrl = in.readString();
    }

    public static final Creator<PictureOneBean> CREATOR = new Creator<PictureOneBean>() {
        @Override
        public PictureOneBean createFromParcel(Parcel in) {
            return new PictureOneBean(in);
        }

        @Override
        public PictureOneBean[] newArray(int size) {
            return new PictureOneBean[size];
        }
    };

    public List<String> getPicStoreUrl() {
        return picStoreUrl;
    }

    public void setPicStoreUrl(List<String> picStoreUrl) {
        // Stores a copy, so later changes to the caller's list do not reach this bean; null stays
        // null.
        this.picStoreUrl = picStoreUrl == null ? null : new ArrayList<>(picStoreUrl);
    }

    public String getRepTitle() {
        return repTitle;
    }

    public void setRepTitle(String repTitle) {
        this.repTitle = repTitle;
    }

    public String getRepUrl() {
        return repUrl;
    }

    public void setRepUrl(String repUrl) {
        this.repUrl = repUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList accepts a null list, and createStringArrayList then reads it back as
        // null.
        dest.writeStringList(picStoreUrl);
        dest.writeString(repTitle);
        dest.writeString(repUrl);
        dest.writeString(storeUrl);
    }
}
