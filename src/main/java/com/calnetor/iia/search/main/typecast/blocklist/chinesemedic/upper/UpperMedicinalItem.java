/*
 * Carries one price indicator as a Parcelable, with its id, name, source, unit, frequency and
 * period date. It is written inside UpperMedicinalBean's indicator list. Both Parcel directions
 * use the same six strings in the same order.
 */
package com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One price indicator of an upstream medicinal material: its id, name, source, unit and data
 * frequency.
 */
public class UpperMedicinalItem implements Parcelable {

    private String indicID;
    private String indicName;
    private String source;
    private String unit;
    private String frequency;
    private String periodDate;

    public UpperMedicinalItem() {
    }

    /**
     * The read order must mirror writeToParcel exactly; a swapped pair would silently exchange two
     * field values.
     */
    protected UpperMedicinalItem(Parcel in) {
        indicID = in.readString();
        indicName = in.readString();
        source = in.readString();
        unit = in.readString();
        frequency = in.readString();
        periodDate = in.readString();
    }

    /**
     * UpperMedicinalBean's Parcel constructor uses this CREATOR to rebuild the indicator list.
     */
    public static final Creator<UpperMedicinalItem> CREATOR = new Creator<UpperMedicinalItem>() {
        @Override
        public UpperMedicinalItem createFromParcel(Parcel in) {
            return new UpperMedicinalItem(in);
        }

        @Override
        public UpperMedicinalItem[] newArray(int size) {
            return new UpperMedicinalItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(indicID);
        dest.writeString(indicName);
        dest.writeString(source);
        dest.writeString(unit);
        dest.writeString(frequency);
        dest.writeString(periodDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved.
        return 0;
    }

    public String getIndicID() {
        return indicID;
    }

    public void setIndicID(String indicID) {
        this.indicID = indicID;
    }

    public String getIndicName() {
        return indicName;
    }

    public void setIndicName(String indicName) {
        this.indicName = indicName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /** The latest date the indicator has data for. */
    public String getPeriodDate() {
        // No setter exists for this field; in this class only the Parcel constructor fills it.
        return periodDate;
    }
}
