/*
 * Plain data holder with four string fields, each starting as an empty string.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model.bean;

public class SelfStockBean {

    public String name = "";

    public String groupId = "";

    public String secID = "";

    public String lastReadTime = "";

}
