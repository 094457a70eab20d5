/*
 * Holds net inflow totals for four windows, 3, 5, 20 and 60 days by the field names, each as a
 * boxed number and as display text. The class has no logic; every field is null until set, and
 * each number and its string are set on their own, so nothing keeps them in step. A null Double
 * must be checked before unboxing, or a NullPointerException follows.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class FundsHkHistoryBean {
    /**
     * Null means no value; it is distinct from a zero inflow.
     */
    private Double netInflow3D;
    private String netInflow3DStr;
    private Double netInflow5D;
    private String netInflow5DStr;
    private Double netInflow20D;
    private String netInflow20DStr;
    private Double netInflow60D;
    private String netInflow60DStr;

    public Double getNetInflow3D() {
        return netInflow3D;
    }

    public void setNetInflow3D(Double netInflow3D) {
        this.netInflow3D = netInflow3D;
    }

    public String getNetInflow3DStr() {
        return netInflow3DStr;
    }

    public void setNetInflow3DStr(String netInflow3DStr) {
        this.netInflow3DStr = netInflow3DStr;
    }

    public Double getNetInflow5D() {
        return netInflow5D;
    }

    public void setNetInflow5D(Double netInflow5D) {
        this.netInflow5D = netInflow5D;
    }

    public String getNetInflow5DStr() {
        return netInflow5DStr;
    }

    public void setNetInflow5DStr(String netInflow5DStr) {
        this.netInflow5DStr = netInflow5DStr;
    }

    public Double getNetInflow20D() {
        return netInflow20D;
    }

    public void setNetInflow20D(Double netInflow20D) {
        this.netInflow20D = netInflow20D;
    }

    public String getNetInflow20DStr() {
        return netInflow20DStr;
    }

    public void setNetInflow20DStr(String netInflow20DStr) {
        this.netInflow20DStr = netInflow20DStr;
    }

    public Double getNetInflow60D() {
        return netInflow60D;
    }

    public void setNetInflow60D(Double netInflow60D) {
        this.netInflow60D = netInflow60D;
    }

    public String getNetInflow60DStr() {
        return netInflow60DStr;
    }

    public void setNetInflow60DStr(String netInflow60DStr) {
        this.netInflow60DStr = netInflow60DStr;
    }
}
