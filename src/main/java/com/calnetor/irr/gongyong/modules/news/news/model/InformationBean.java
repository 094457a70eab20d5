/*
 * Moves one information item between screens as a Parcelable. The Parcel constructor and
 * writeToParcel carry the ten fields through a Parcel in a single shared order, and CREATOR is
 * what Android calls to rebuild the object on the receiving side. Callers fill an instance through
 * the public fields or the setters before it is written.
 */
package com.calnetor.irr.gongyong.modules.news.news.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news, announcement or report item as the lists and the detail page pass it on
 * ("bundle_information_bean"). infoType: 0 news, 1 announcement, 2 report.
 */
public class InformationBean implements Parcelable {
    public String infoId;
    public int infoType;
    public String title;
    public String source;
    public long publishTimestamp;
    private String infoUrl;
    private String imageUrl;
    private long readCount;
    private long stockCode;
    private boolean copyrightLock;

    public InformationBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel keeps no
     * field names; if a field is added, removed or moved on one side only, every later read takes
     * the wrong bytes.
     */
    protected InformationBean(Parcel in) {
        infoId = in.readString();
        infoType = in.readInt();
        title = in.readString();
        source = in.readString();
        publishTimestamp = in.readLong();
        infoUrl = in.readString();
        imageUrl = in.readString();
        readCount = in.readLong();
        stockCode = in.readLong();
        // The boolean travels as a single byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        copyrightLock = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR; Android uses it to unmarshal the
     * object and to make arrays of it.
     */
    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel in) {
            return new InformationBean(in);
        }

        @Override
        public InformationBean[] newArray(int size) {
            // The new array holds size null elements.
            return new InformationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the constructor's read order. Null strings are allowed, because
        // Parcel.writeString accepts null and readString then returns null.
        dest.writeString(infoId);
        dest.writeInt(infoType);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeLong(publishTimestamp);
        dest.writeString(infoUrl);
        dest.writeString(imageUrl);
        dest.writeLong(readCount);
        dest.writeLong(stockCode);
        dest.writeByte((byte) (copyrightLock ? 1 : 0));
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPublishTime(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public void setStockCode(long stockCode) {
        this.stockCode = stockCode;
    }

    public boolean isCopyrightLock() {
        return copyrightLock;
    }

    public void setCopyrightLock(boolean copyrightLock) {
        this.copyrightLock = copyrightLock;
    }
}
