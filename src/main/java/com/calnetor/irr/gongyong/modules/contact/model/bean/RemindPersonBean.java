/*
 * A contact entry that adds an account-with-domain and a domain to BaseBean. It can travel between
 * Android components as a Parcelable and can be sorted by its account string. The parcel
 * constructor and writeToParcel must handle the two strings in the same order, after the BaseBean
 * part.
 */
package com.calnetor.irr.gongyong.modules.contact.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindPersonBean extends BaseBean implements Parcelable, Comparable<RemindPersonBean> {

    private String domain;

    private String accountWithDomain;

    public RemindPersonBean() {
        // Domain starts empty rather than null, while accountWithDomain stays null until it is
        // set.
        domain = "";
    }

    private RemindPersonBean(Parcel in) {
        // Reads the BaseBean part first, then the account, then the domain, mirroring
        // writeToParcel exactly; changing the order in only one place would swap the two values.
        super(in);
        accountWithDomain = in.readString();
        domain = in.readString();
    }

    @Override
    public int getAdapterType() {
        // The adapter uses this type code to pick the row layout for this bean.
        return 1;
    }

    public String getAccountWithDomain() {
        return accountWithDomain;
    }

    public void setAccountWithDomain(String accountWithDomain) {
        this.accountWithDomain = accountWithDomain;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /** 0 for the same person (the same account with its domain); otherwise by that account. */
    @Override
    public int compareTo(RemindPersonBean other) {
        // A null account on either side is treated as "", so two beans with no account compare as
        // 0, and a null other sorts before any non-empty account.
        String mine = accountWithDomain == null ? "" : accountWithDomain;
        String theirs = other == null || other.accountWithDomain == null ? "" : other.accountWithDomain;
        return mine.compareTo(theirs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(accountWithDomain);
        dest.writeString(domain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild beans from a Parcel; it only forwards to the
     * private parcel constructor.
     */
    public static final Creator<RemindPersonBean> CREATOR = new Creator<RemindPersonBean>() {
        @Override
        public RemindPersonBean createFromParcel(Parcel in) {
            return new RemindPersonBean(in);
        }

        @Override
        public RemindPersonBean[] newArray(int size) {
            return new RemindPersonBean[size];
        }
    };
}
