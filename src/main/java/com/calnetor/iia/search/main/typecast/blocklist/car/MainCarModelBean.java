/*
 * Carries one car model between screens as a Parcelable. The protected constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR lets the platform rebuild the
 * object. Most getters return fields as stored, while getType and getReleaseTime turn numbers into
 * display text.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A car model of a maker, as its row hands it to the detail page: name, kind, price, release
 * time, sales, whether it has a search-index series, and its competing series.
 */
public class MainCarModelBean implements Parcelable {

    private String name;
    private int type;
    private long entityID;
    private double guidedPrice;
    private String year;
    private long releaseTime;
    private int salesNum;
    private boolean baiduIndex;
    private int beginBaiduIndex;
    /**
     * This starts as an empty list, but reading a parcel or calling the setter can replace it with
     * null.
     */
    private List<String> competingSeries = new ArrayList<>();
    private String showCompetingSeries;

    public MainCarModelBean() {
    }

    protected MainCarModelBean(Parcel in) {
        // Reads must follow writeToParcel field for field. A new field has to go in at the same
        // place in both.
        name = in.readString();
        type = in.readInt();
        entityID = in.readLong();
        guidedPrice = in.readDouble();
        year = in.readString();
        releaseTime = in.readLong();
        salesNum = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false.
        baiduIndex = in.readByte() != 0;
        beginBaiduIndex = in.readInt();
        // This builds a new list from the parcel. A list written as null comes back as null.
        competingSeries = in.createStringArrayList();
        showCompetingSeries = in.readString();
    }

    public static final Creator<MainCarModelBean> CREATOR = new Creator<MainCarModelBean>() {
        @Override
        public MainCarModelBean createFromParcel(Parcel in) {
            return new MainCarModelBean(in);
        }

        @Override
        public MainCarModelBean[] newArray(int size) {
            return new MainCarModelBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeLong(entityID);
        dest.writeDouble(guidedPrice);
        dest.writeString(year);
        dest.writeLong(releaseTime);
        dest.writeInt(salesNum);
        dest.writeByte((byte) (baiduIndex ? 1 : 0));
        dest.writeInt(beginBaiduIndex);
        dest.writeStringList(competingSeries);
        dest.writeString(showCompetingSeries);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are set.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The kind, as the row shows it. */
    public String getType() {
        // The int kind is returned as decimal text, so 3 becomes "3".
        return String.valueOf(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEntityID() {
        return entityID;
    }

    public void setEntityID(long entityID) {
        this.entityID = entityID;
    }

    public double getGuidedPrice() {
        return guidedPrice;
    }

    public void setGuidedPrice(double guidedPrice) {
        this.guidedPrice = guidedPrice;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /** The release day, "yyyy-MM-dd"; "--" when unknown. */
    public String getReleaseTime() {
        // The value is read as epoch milliseconds, and anything at or below zero counts as
        // unknown. A new formatter is made on each call, and it uses the device's default time
        // zone.
        return releaseTime > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(releaseTime)) : "--";
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public boolean isBaiduIndex() {
        return baiduIndex;
    }

    public void setBaiduIndex(boolean baiduIndex) {
        this.baiduIndex = baiduIndex;
    }

    public int getBeginBaiduIndex() {
        return beginBaiduIndex;
    }

    public void setBeginBaiduIndex(int beginBaiduIndex) {
        this.beginBaiduIndex = beginBaiduIndex;
    }

    public List<String> getCompetingSeries() {
        return competingSeries;
    }

    public void setCompetingSeries(List<String> competingSeries) {
        this.competingSeries = competingSeries;
    }

    public void setShowCompetingSeries(String showCompetingSeries) {
        this.showCompetingSeries = showCompetingSeries;
    }
}
