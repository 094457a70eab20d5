package com.calnetor.irr.gongyong.modules.slot.model.bean;

/**
 * The chart type (visual type) that the user chose for an indicator.
 */
public class IndicatoVisualBean {
    private String indicID;
    private String visualType;

    public String getIndicID() {
        return indicID;
    }

    public void setIndicID(String indicID) {
        this.indicID = indicID;
    }

    public String getVisualType() {
        return visualType;
    }

    public void setVisualType(String visualType) {
        this.visualType = visualType;
    }
}
