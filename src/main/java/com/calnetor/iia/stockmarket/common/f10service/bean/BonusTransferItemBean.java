/*
 * Holds one bonus or transfer record as three strings, type, date and programme, emitted in lists
 * by F10Service.getBonusTransferData; date is kept as text and not parsed.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class BonusTransferItemBean {
    private String type;
    private String date;
    private String programme;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProgramme() {
        return programme;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }
}
