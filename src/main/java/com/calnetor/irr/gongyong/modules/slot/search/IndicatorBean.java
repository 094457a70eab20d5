/*
 * Holds one search row's values. The constructor sets them once, and the list rows and the search
 * presenter read them; the presenter turns a bean into a DataDetailBean when its row is tapped or
 * added. Only showCurve can change after construction.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

/**
 * One indicator of a search result: its id and name (with the matched words tagged), its latest
 * value with unit, frequency, source and period date, and whether its row shows a curve.
 */
public class IndicatorBean extends CellBean<StringBean> {
    private String indicID;
    private String name;
    /**
     * The name with its matched words tagged, as the reply sends it. The plain name is the one
     * used for slot titles.
     */
    private String titleWithHighlightTag;
    /**
     * The search presenter passes an empty string here when the reply carried no value.
     */
    private String dataValue;
    private String unit;
    private String frequency;
    private String infoSource;
    private String periodDate;
    /**
     * False until setShowCurve is called.
     */
    private boolean showCurve;

    public IndicatorBean(String indicID, String name, String titleWithHighlightTag, String dataValue, String unit,
                         String frequency, String infoSource, String periodDate) {
        this.indicID = indicID;
        this.name = name;
        this.titleWithHighlightTag = titleWithHighlightTag;
        this.dataValue = dataValue;
        this.unit = unit;
        this.frequency = frequency;
        this.infoSource = infoSource;
        this.periodDate = periodDate;
    }

    public String getIndicID() {
        return indicID;
    }

    public String getName() {
        return name;
    }

    public String getTitleWithHighlightTag() {
        return titleWithHighlightTag;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public String getPeriodDate() {
        return periodDate;
    }


    public void setShowCurve(boolean showCurve) {
        this.showCurve = showCurve;
    }
}
