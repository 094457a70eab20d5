/*
 * Carries sales by year for a company or drug as a Parcelable, using parallel collections: entry i
 * of the years list, the sales array and the share array all describe the same year. writeToParcel
 * and the Parcel constructor write and read the five fields in the same order, and CREATOR uses
 * that constructor.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's or drug's sales by year, handed to {@link WesternMedicalSaleDetailActivity} in its
 * intent: the years, and at the same index the sales (yuan) and the market share (percent).
 */
public class WesternSalesDetailBean implements Parcelable {

    private String medicineName;
    private String companyName;
    /**
     * The collections start empty, so the getters of a new bean return no entries rather than
     * null.
     */
    private List<String> yearsList = new ArrayList<>();
    private double[] saleList = new double[0];
    private double[] salesPercentList = new double[0];

    public WesternSalesDetailBean() {
    }

    /**
     * The field order must match writeToParcel exactly; the string list and both arrays come back
     * as new objects.
     */
    protected WesternSalesDetailBean(Parcel in) {
        medicineName = in.readString();
        companyName = in.readString();
        yearsList = in.createStringArrayList();
        saleList = in.createDoubleArray();
        salesPercentList = in.createDoubleArray();
    }

    public static final Creator<WesternSalesDetailBean> CREATOR = new Creator<WesternSalesDetailBean>() {
        @Override
        public WesternSalesDetailBean createFromParcel(Parcel in) {
            return new WesternSalesDetailBean(in);
        }

        @Override
        public WesternSalesDetailBean[] newArray(int size) {
            return new WesternSalesDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicineName);
        dest.writeString(companyName);
        dest.writeStringList(yearsList);
        dest.writeDoubleArray(saleList);
        dest.writeDoubleArray(salesPercentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<String> getYearsList() {
        return yearsList;
    }

    /**
     * Copies the list, while the array setters below keep the caller's array; a null list throws
     * here.
     */
    public void setYearsList(List<String> yearsList) {
        this.yearsList = new ArrayList<>(yearsList);
    }

    public double[] getSaleList() {
        return saleList;
    }

    /**
     * The caller must keep the years, sales and share collections the same length, since the
     * setters do not check.
     */
    public void setSaleList(double[] saleList) {
        this.saleList = saleList;
    }

    public double[] getSalesPercentList() {
        return salesPercentList;
    }

    public void setSalesPercentList(double[] salesPercentList) {
        this.salesPercentList = salesPercentList;
    }
}
