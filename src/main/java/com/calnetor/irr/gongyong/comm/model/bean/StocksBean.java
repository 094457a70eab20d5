/*
 * Holds one stock's ticker, short name, pinyin, state and security ID as strings, and lets Android
 * pass it between components as a Parcelable.
 */
package com.calnetor.irr.gongyong.comm.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StocksBean implements Parcelable{
    public String ticker = "";
    public String shortNM = "";
    public String pinyin = "";
    public String state = "";
    public String secID = "";

    public StocksBean(){}

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts values into the wrong fields without any error.
     */
    protected StocksBean(Parcel in) {
        ticker = in.readString();
        shortNM = in.readString();
        pinyin = in.readString();
        state = in.readString();
        secID = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<StocksBean> CREATOR = new Creator<StocksBean>() {
        @Override
        public StocksBean createFromParcel(Parcel in) {
            return new StocksBean(in);
        }

        @Override
        public StocksBean[] newArray(int size) {
            return new StocksBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticker);
        dest.writeString(shortNM);
        dest.writeString(pinyin);
        dest.writeString(state);
        dest.writeString(secID);
    }
}
