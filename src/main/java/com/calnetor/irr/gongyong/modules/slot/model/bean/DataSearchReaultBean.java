/*
 * Holds one data-search result as public mutable fields; its getters supply display text, with the
 * highlight tag falling back to abbrName.
 */
package com.calnetor.irr.gongyong.modules.slot.model.bean;

import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class DataSearchReaultBean {

    public String frequency;//频率
    public String beginDate;//首条数据的时间
    public String endTime;//最新数据的时间
    public String slotId;//槽位ID
    public String supervisorId;
    public String slotTitle;//槽位名称
    public String abbrName;
    public String hightLightTag;
    public String indicID;//指标ID
    public String periodDate;//最新指标数据时间
    public boolean hasSetFresh;
    public long timestamp;

    public String getSlotTitle() {
        return slotTitle;
    }

    public String getAbbrName() {
        return abbrName;
    }

    public void setAbbrName(String abbrName) {
        this.abbrName = abbrName;
    }

    /**
     * Uses hightLightTag unless GlobalUtil.checkStringEmpty flags it empty, otherwise abbrName,
     * which may itself be null.
     */
    public String getHightLightTag() {
        if(!GlobalUtil.checkStringEmpty(hightLightTag)){
            return hightLightTag;
        }
        return abbrName;

    }

    public void setHightLightTag(String hightLightTag) {
        this.hightLightTag = hightLightTag;
    }

}
