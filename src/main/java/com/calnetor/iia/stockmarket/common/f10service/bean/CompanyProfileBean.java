/*
 * Holds the company profile that F10Service.getCompanyProfileInfo emits: area, listing date and
 * profile text as strings, staff count as an Integer and nincome as a Double.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class CompanyProfileBean {
    private String area;
    private String listDate;
    /**
     * Boxed, like nincome, so either one reads null when absent and throws NullPointerException if
     * unboxed.
     */
    private Integer staffNum;
    private Double nincome;
    private String profile;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getListDate() {
        return listDate;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public Integer getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(Integer staffNum) {
        this.staffNum = staffNum;
    }

    public Double getNincome() {
        return nincome;
    }

    public void setNincome(Double nincome) {
        this.nincome = nincome;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
