/*
 * Holds an analyst's profile as a Parcelable, so it can travel between screens in an Intent or a
 * Bundle. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR rebuilds single instances and arrays from a parcel.
 */
package com.calnetor.irr.gongyong.modules.contact.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analyst's basic information, copied from the server's answer for the analyst and contact
 * detail screens.
 */
public class AnalystBean implements Parcelable {

    /**
     * Held as a long, like wechatID. AnalystNetBean's basic information holds both as strings.
     */
    private long id;
    private boolean newFortune;
    private String authorName;
    private String education;
    private String certificate;
    private String email;
    private String telephone;
    private String organization;
    private String position;
    private boolean celebrity;
    private long wechatID;
    /**
     * honor has no counterpart in AnalystNetBean's basic information.
     */
    private String honor;

    public AnalystBean() {
    }

    /**
     * Must mirror writeToParcel field for field. A read that is reordered or missing shifts every
     * later value, so adding a field means inserting it at the same position in both methods.
     */
    protected AnalystBean(Parcel in) {
        id = in.readLong();
        // Booleans travel as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        newFortune = in.readByte() != 0;
        authorName = in.readString();
        education = in.readString();
        certificate = in.readString();
        email = in.readString();
        telephone = in.readString();
        organization = in.readString();
        position = in.readString();
        celebrity = in.readByte() != 0;
        wechatID = in.readLong();
        honor = in.readString();
    }

    /**
     * Strings may be null, because Parcel's writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeByte((byte) (newFortune ? 1 : 0));
        dest.writeString(authorName);
        dest.writeString(education);
        dest.writeString(certificate);
        dest.writeString(email);
        dest.writeString(telephone);
        dest.writeString(organization);
        dest.writeString(position);
        dest.writeByte((byte) (celebrity ? 1 : 0));
        dest.writeLong(wechatID);
        dest.writeString(honor);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR, which the framework looks up by
     * name.
     */
    public static final Creator<AnalystBean> CREATOR = new Creator<AnalystBean>() {
        @Override
        public AnalystBean createFromParcel(Parcel in) {
            return new AnalystBean(in);
        }

        @Override
        public AnalystBean[] newArray(int size) {
            // Returns an array of the given size with null slots, for parcelled arrays of this
            // type.
            return new AnalystBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isNewFortune() {
        return newFortune;
    }

    public void setNewFortune(boolean newFortune) {
        this.newFortune = newFortune;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isCelebrity() {
        return celebrity;
    }

    public void setCelebrity(boolean celebrity) {
        this.celebrity = celebrity;
    }

    public long getWechatID() {
        return wechatID;
    }

    public void setWechatID(long wechatID) {
        this.wechatID = wechatID;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }
}
