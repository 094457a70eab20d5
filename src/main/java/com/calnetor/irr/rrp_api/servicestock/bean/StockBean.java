/*
 * Moves a stock row across Parcels: writeToParcel writes the ten string fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * rest are plain getters and setters with no checks, so any field may be null.
 */
package com.calnetor.irr.rrp_api.servicestock.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the stock table: code (ticker), name, secid (ticker with exchange), pinyin for search,
 * type and market, and the stock's status, currency and industry. Parcelable, so screens hand it
 * to each other in their arguments.
 */
public class StockBean implements Parcelable {
    private String code;
    private String name;
    private String secid;
    private String pinyin;
    private String type;
    private String market;
    private String status;
    private String currency;
    private String industryId;
    private String industryName;

    /**
     * An empty constructor for code that builds a bean with setters.
     */
    public StockBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving or adding a field
     * here without the same change there shifts every later value into the wrong field: swapping
     * name and secid, for example, would give a stock named by its secid.
     */
    protected StockBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        secid = in.readString();
        pinyin = in.readString();
        type = in.readString();
        market = in.readString();
        status = in.readString();
        currency = in.readString();
        industryId = in.readString();
        industryName = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild beans from a Parcel, so it must stay
     * public, static and final.
     */
    public static final Creator<StockBean> CREATOR = new Creator<StockBean>() {
        @Override
        public StockBean createFromParcel(Parcel in) {
            return new StockBean(in);
        }

        @Override
        public StockBean[] newArray(int size) {
            // Returns an array of size nulls, which the Parcel code then fills.
            return new StockBean[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire layout. writeString accepts null, so an unset field travels as
     * null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(secid);
        dest.writeString(pinyin);
        dest.writeString(type);
        dest.writeString(market);
        dest.writeString(status);
        dest.writeString(currency);
        dest.writeString(industryId);
        dest.writeString(industryName);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecid() {
        return secid;
    }

    public void setSecid(String secid) {
        this.secid = secid;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
