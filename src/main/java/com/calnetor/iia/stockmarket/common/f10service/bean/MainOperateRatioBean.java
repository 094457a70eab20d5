package com.calnetor.iia.stockmarket.common.f10service.bean;

public class MainOperateRatioBean {
    private String itemName;
    private double revenuePctge;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getRevenuePctge() {
        return revenuePctge;
    }

    public void setRevenuePctge(double revenuePctge) {
        this.revenuePctge = revenuePctge;
    }
}
