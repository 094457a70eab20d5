/*
 * Holds a contact row's own details on top of the shared BaseBean fields and lets it travel
 * between Android components as a Parcelable. The parcel constructor and writeToParcel handle the
 * base fields first through the superclass, then these fields in one fixed order, so the two must
 * stay in step.
 */
package com.calnetor.irr.gongyong.modules.contact.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of the user's address book (also an analyst shown in a contact list).
 */
public class ContactBean extends BaseBean implements Parcelable {

    private String cid;
    private String phoneNumber;
    private String email;
    private String orgName;
    private String imageUrl;
    private String weixin;
    private String weibo;
    private String cdescription;
    /**
     * Kept as an int and parcelled with writeInt/readInt, so an unset value comes back as 0 rather
     * than null.
     */
    private int userType;
    private String status;
    private String position;
    private String telephone;
    private String address;
    private String education;

    public ContactBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote: super(in) consumes the BaseBean fields first,
     * then each field here in the same order and with the same type. Adding, removing or
     * reordering a field on one side only would shift every later read onto the wrong value. Null
     * strings written with writeString come back as null.
     */
    protected ContactBean(Parcel in) {
        super(in);
        cid = in.readString();
        phoneNumber = in.readString();
        email = in.readString();
        orgName = in.readString();
        imageUrl = in.readString();
        weixin = in.readString();
        weibo = in.readString();
        cdescription = in.readString();
        userType = in.readInt();
        status = in.readString();
        position = in.readString();
        telephone = in.readString();
        address = in.readString();
        education = in.readString();
    }

    /**
     * Writes the superclass part first so the parcel constructor, which starts with super(in),
     * finds the base fields at the front of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cid);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(orgName);
        dest.writeString(imageUrl);
        dest.writeString(weixin);
        dest.writeString(weibo);
        dest.writeString(cdescription);
        dest.writeInt(userType);
        dest.writeString(status);
        dest.writeString(position);
        dest.writeString(telephone);
        dest.writeString(address);
        dest.writeString(education);
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The factory Android's Parcelable machinery looks up by this name to rebuild a ContactBean
     * from a Parcel; newArray lets it restore arrays of them.
     */
    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    /**
     * 0 marks a contact row; ContactGroupBean answers 2, so adapters can tell the two apart by
     * this value.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getCdescription() {
        return cdescription;
    }

    public void setCdescription(String cdescription) {
        this.cdescription = cdescription;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
