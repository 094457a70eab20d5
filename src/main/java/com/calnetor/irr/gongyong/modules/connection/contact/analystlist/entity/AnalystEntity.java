/*
 * Holds one analyst's fields for the analyst list. AnalystDao writes and reads the stored ones and
 * searches their name, pinyin and organisation columns. AnalystListAdapter shows them, groups them
 * by the first-pinyin fields and flips added after a successful follow.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity;

/**
 * An analyst of the analyst list, as stored locally and searched by name, pinyin or organisation.
 * added marks one already among the user's contacts, checked one picked in the list.
 */
public class AnalystEntity {
    /**
     * Stored as text in the cid column and parsed back with Long.parseLong. AnalystDao also uses
     * it as the greenDAO key and to replace a stored row on insert.
     */
    private long cid;
    private String name;
    private String namePinyin;
    /**
     * The adapter uses only its first character as the header letter, and AnalystDao sorts by it.
     */
    private String nameFirstPinyin;
    private String orgName;
    private String orgNamePinyin;
    private String orgNameFirstPinyin;
    private String title;
    private String telephone;
    /**
     * Kept in the table as "1" or "0". Any other stored value, or null, reads back as false.
     */
    private boolean status;
    /**
     * AnalystDao stores neither added nor checked, so every entity it loads starts with both
     * false.
     */
    private boolean added;
    private boolean checked;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getNameFirstPinyin() {
        return nameFirstPinyin;
    }

    public void setNameFirstPinyin(String nameFirstPinyin) {
        this.nameFirstPinyin = nameFirstPinyin;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgNamePinyin() {
        return orgNamePinyin;
    }

    public void setOrgNamePinyin(String orgNamePinyin) {
        this.orgNamePinyin = orgNamePinyin;
    }

    public String getOrgNameFirstPinyin() {
        return orgNameFirstPinyin;
    }

    public void setOrgNameFirstPinyin(String orgNameFirstPinyin) {
        this.orgNameFirstPinyin = orgNameFirstPinyin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
