/*
 * Holds one bonus record as plain fields with getters and setters and no checks. Amounts and the
 * create and use times are longs that start at 0, while the expiry is held separately as a String.
 * The amount and the initial amount are stored apart, and nothing here relates one to the other.
 */
package com.calnetor.irr.my.common.bean;

public class BonusBean {

    private long createTime;
    private String note;
    private long amount;
    private String groupDisplay;
    private String expiresOn;
    private String orderUuid;
    private String tradeName;
    private long useTime;
    private long initAmount;
    /**
     * The field keeps the is prefix, while the accessor pair isExpireSoon and setExpireSoon names
     * a bean property called expireSoon, so anything mapping by field name sees isExpireSoon and
     * anything mapping by accessors sees expireSoon.
     */
    private boolean isExpireSoon;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getGroupDisplay() {
        return groupDisplay;
    }

    public void setGroupDisplay(String groupDisplay) {
        this.groupDisplay = groupDisplay;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(long initAmount) {
        this.initAmount = initAmount;
    }

    public boolean isExpireSoon() {
        return isExpireSoon;
    }

    public void setExpireSoon(boolean expireSoon) {
        isExpireSoon = expireSoon;
    }
}
