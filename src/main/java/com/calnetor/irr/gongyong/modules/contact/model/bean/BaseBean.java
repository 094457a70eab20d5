package com.calnetor.irr.gongyong.modules.contact.model.bean;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * A row of the contact lists: the fields that contacts, groups and remind targets share, the
 * letter it is indexed under, and its check state in a selectable list.
 */
public abstract class BaseBean {

    private int sequence;
    private String name;
    private String account;
    private String avatar;
    private String firstPY;
    private String fullPY;
    private boolean checked;
    private boolean checkable;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        sequence = in.readInt();
        name = in.readString();
        account = in.readString();
        avatar = in.readString();
        firstPY = in.readString();
        fullPY = in.readString();
        checked = in.readByte() != 0;
        checkable = in.readByte() != 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sequence);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(avatar);
        dest.writeString(firstPY);
        dest.writeString(fullPY);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (checkable ? 1 : 0));
    }

    /**
     * The kind of row the list adapter draws for this bean.
     */
    public abstract int getAdapterType();

    /**
     * The letter the row is indexed under: the first letter of its pinyin, upper case ("#" when
     * that is not a letter A-Z); lower case when asked.
     */
    public String getFirstLetter(boolean lowerCase) {
        String source = !TextUtils.isEmpty(firstPY) ? firstPY : fullPY;
        String letter = TextUtils.isEmpty(source) ? "#" : source.substring(0, 1).toUpperCase();
        char c = letter.charAt(0);
        if (c < 'A' || c > 'Z') {
            letter = "#";
        }
        return lowerCase ? letter.toLowerCase() : letter;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstPY() {
        return firstPY;
    }

    public void setFirstPY(String firstPY) {
        this.firstPY = firstPY;
    }

    public String getFullPY() {
        return fullPY;
    }

    public void setFullPY(String fullPY) {
        this.fullPY = fullPY;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
