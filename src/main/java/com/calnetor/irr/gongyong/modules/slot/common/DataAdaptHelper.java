package com.calnetor.irr.gongyong.modules.slot.common;

import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;

import java.util.ArrayList;

/**
 * Turns an indicator of one form into another: a search result into a new slot of its own, an
 * indicator detail into a search result or into a new slot.
 */
public final class DataAdaptHelper {

    private DataAdaptHelper() {
    }

    /** A new (unsaved) slot that holds the indicator alone and bears its name. */
    public static DataSlotBean changeToSlot(IndicatorBean bean) {
        DataDetailBean detail = new DataDetailBean();
        detail.setIndicID(bean.getIndicID());
        detail.setIndicName(bean.getName());
        detail.setFrequency(bean.getFrequency());
        detail.setPeriodDate(bean.getPeriodDate());
        detail.setIndicUnit(bean.getUnit());
        detail.setDataSource(bean.getInfoSource());
        detail.setHasPrivilege(true);
        return changeDataToSlot(detail);
    }

    public static IndicatorBean changeToIndicator(DataDetailBean bean) {
        return new IndicatorBean(bean.getIndicID(), bean.getIndicName(), null, null, bean.getIndicUnit(),
                bean.getFrequency(), bean.getDataSource(), bean.getPeriodDate());
    }

    /** A new (unsaved) slot that holds the indicator alone and bears its name. */
    public static DataSlotBean changeDataToSlot(DataDetailBean bean) {
        DataSlotBean slot = new DataSlotBean();
        slot.setTitle(bean.getIndicName());
        ArrayList<DataDetailBean> indics = new ArrayList<>();
        indics.add(bean);
        slot.setIndics(indics);
        return slot;
    }
}
