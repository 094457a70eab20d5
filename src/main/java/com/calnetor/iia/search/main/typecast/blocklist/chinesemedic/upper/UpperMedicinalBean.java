/*
 * Carries one upstream medicinal material between screens as a Parcelable: name, type codes, the
 * previous and last price with their days, the change rate, a bound name, a unit and its price
 * indicators. The Parcel constructor reads fields in the same order writeToParcel writes them, and
 * the indicator list travels as typed UpperMedicinalItem entries.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An upstream medicinal material of a company, as its row hands it to the chart page: name, the
 * previous and last price with their days, the change and its price indicators.
 */
public class UpperMedicinalBean implements Parcelable {

    private String name;
    private int type;
    private int searchType;
    private String previousDay;
    private String previousPrice;
    private String lastDay;
    private String lastPrice;
    private String priceChangeRate;
    private String firstBindName;
    private String unit;
    /**
     * Starts empty so a bean built with the no-argument constructor returns a list, not null. The
     * Parcel constructor or setIndicDataList can replace it with another list.
     */
    private List<UpperMedicinalItem> indicDataList = new ArrayList<>();

    public UpperMedicinalBean() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type. Adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    protected UpperMedicinalBean(Parcel in) {
        name = in.readString();
        type = in.readInt();
        searchType = in.readInt();
        previousDay = in.readString();
        previousPrice = in.readString();
        lastDay = in.readString();
        lastPrice = in.readString();
        priceChangeRate = in.readString();
        firstBindName = in.readString();
        unit = in.readString();
        // If a null list was written, createTypedArrayList returns null here rather than an empty
        // list.
        indicDataList = in.createTypedArrayList(UpperMedicinalItem.CREATOR);
    }

    /**
     * Parcelable needs this CREATOR to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<UpperMedicinalBean> CREATOR = new Creator<UpperMedicinalBean>() {
        @Override
        public UpperMedicinalBean createFromParcel(Parcel in) {
            return new UpperMedicinalBean(in);
        }

        @Override
        public UpperMedicinalBean[] newArray(int size) {
            return new UpperMedicinalBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(searchType);
        dest.writeString(previousDay);
        dest.writeString(previousPrice);
        dest.writeString(lastDay);
        dest.writeString(lastPrice);
        dest.writeString(priceChangeRate);
        dest.writeString(firstBindName);
        dest.writeString(unit);
        // The items are written with UpperMedicinalItem.writeToParcel, which the Parcel
        // constructor reads back through UpperMedicinalItem.CREATOR.
        dest.writeTypedList(indicDataList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setPreviousDay(String previousDay) {
        this.previousDay = previousDay;
    }

    public void setPreviousPrice(String previousPrice) {
        this.previousPrice = previousPrice;
    }

    public void setLastDay(String lastDay) {
        this.lastDay = lastDay;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setPriceChangeRate(String priceChangeRate) {
        this.priceChangeRate = priceChangeRate;
    }

    public void setFirstBindName(String firstBindName) {
        this.firstBindName = firstBindName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<UpperMedicinalItem> getIndicDataList() {
        return indicDataList;
    }

    public void setIndicDataList(List<UpperMedicinalItem> indicDataList) {
        this.indicDataList = indicDataList;
    }
}
