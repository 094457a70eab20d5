/*
 * A parcelable stock group made of a name, an id, a super flag string and a checked flag. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them: three
 * strings, then one byte.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockGroupBean implements Parcelable {

    public String groupName = "";

    public String groupId = "";

    public String isSuper = "";

    public boolean isChecked = false;

    public static final Creator<StockGroupBean> CREATOR = new Creator<StockGroupBean>() {
            @Override
            public StockGroupBean createFromParcel(Parcel in) {
                return new StockGroupBean(in);
            }

            @Override
            public StockGroupBean[] newArray(int size) {
                return new StockGroupBean[size];
            }
        };

    public StockGroupBean() {

    }

    /**
     * This mirrors writeToParcel field for field. Reordering either side would put values into the
     * wrong fields.
     */
    protected StockGroupBean(Parcel in) {
        groupName = in.readString();
        groupId = in.readString();
        isSuper = in.readString();
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(groupId);
        dest.writeString(isSuper);
        // Parcel has no direct boolean write here, so the flag travels as byte 1 or 0, and any
        // non-zero byte reads back as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

}
