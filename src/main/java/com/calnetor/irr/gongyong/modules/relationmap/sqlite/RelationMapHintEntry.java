/*
 * Carries one search hit between screens as a Parcelable and between the search, the selection
 * list and the history table as a plain bean. writeToParcel and the Parcel constructor move the
 * same ten fields in the same order, the boolean as a byte, and CREATOR rebuilds the entry from a
 * parcel.
 */
package com.calnetor.irr.gongyong.modules.relationmap.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company or person found by the relation map search, as listed, selected and kept in the
 * search history. type is "person" for a person, who is shown by personName; checked marks a
 * selected row.
 */
public class RelationMapHintEntry implements Parcelable {
    /**
     * Kept as text; the search presenter fills it with String.valueOf of the hint's id, and
     * SearchHistoryManager matches history rows on it together with the type.
     */
    private String companyId;
    private String companyFullName;
    private String companyShortName;
    private String companyType;
    private String ticker;
    /**
     * Null marks an ownership search entry in SearchHistoryManager; the relationship search sets
     * the search type here, so the same id under another type is a different history row.
     */
    private String type;
    private String registrationCapital;
    private String position;
    private String personName;
    /**
     * Travels in the parcel but has no column in the history table, so entries read back from the
     * history start unchecked.
     */
    private boolean checked;

    public RelationMapHintEntry() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new field has to be added at the same
     * position in both, or every later field is read into the wrong place.
     */
    protected RelationMapHintEntry(Parcel in) {
        companyId = in.readString();
        companyFullName = in.readString();
        companyShortName = in.readString();
        companyType = in.readString();
        ticker = in.readString();
        type = in.readString();
        registrationCapital = in.readString();
        position = in.readString();
        personName = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyFullName);
        dest.writeString(companyShortName);
        dest.writeString(companyType);
        dest.writeString(ticker);
        dest.writeString(type);
        dest.writeString(registrationCapital);
        dest.writeString(position);
        dest.writeString(personName);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The entry holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    /**
     * Parcelable requires a public static field of this name; the platform uses it to rebuild
     * entries and arrays of them.
     */
    public static final Creator<RelationMapHintEntry> CREATOR = new Creator<RelationMapHintEntry>() {
        @Override
        public RelationMapHintEntry createFromParcel(Parcel in) {
            return new RelationMapHintEntry(in);
        }

        @Override
        public RelationMapHintEntry[] newArray(int size) {
            // The array comes back filled with nulls; the platform fills it from the parcel.
            return new RelationMapHintEntry[size];
        }
    };

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegistrationCapital() {
        return registrationCapital;
    }

    public void setRegistrationCapital(String registrationCapital) {
        this.registrationCapital = registrationCapital;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
