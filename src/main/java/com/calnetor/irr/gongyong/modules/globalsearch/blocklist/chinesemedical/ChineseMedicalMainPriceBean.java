/*
 * Carries a herb name and its price indicators across screens as a Parcelable. writeToParcel
 * writes the name and then the typed list, and the Parcel constructor reads them back in that same
 * order, so the two must always change together.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.upper.UpperMedicinalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A herb of the herb price box with its price indicators; handed to the landscape chart as a
 * Parcelable.
 */
public class ChineseMedicalMainPriceBean implements Parcelable {

    private String herbName;
    /**
     * The empty default is overwritten by both constructors. The public one keeps the list it is
     * given as is, without copying it.
     */
    private List<UpperMedicinalItem> indicDataList = new ArrayList<>();

    public ChineseMedicalMainPriceBean(String herbName, List<UpperMedicinalItem> indicDataList) {
        this.herbName = herbName;
        this.indicDataList = indicDataList;
    }

    protected ChineseMedicalMainPriceBean(Parcel in) {
        herbName = in.readString();
        // Rebuilds each item through UpperMedicinalItem.CREATOR into a new ArrayList, so the list
        // held after unparcelling is not the sender's list object.
        indicDataList = in.createTypedArrayList(UpperMedicinalItem.CREATOR);
    }

    public static final Creator<ChineseMedicalMainPriceBean> CREATOR = new Creator<ChineseMedicalMainPriceBean>() {
        @Override
        public ChineseMedicalMainPriceBean createFromParcel(Parcel in) {
            return new ChineseMedicalMainPriceBean(in);
        }

        @Override
        public ChineseMedicalMainPriceBean[] newArray(int size) {
            return new ChineseMedicalMainPriceBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(herbName);
        dest.writeTypedList(indicDataList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getHerbName() {
        return herbName;
    }

    public List<UpperMedicinalItem> getIndicDataList() {
        return indicDataList;
    }
}
