package com.calnetor.irr.gongyong.modules.slot.model.bean;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A data slot: a titled set of indicators kept in one monitor group (supervisor). A slot that is
 * not saved yet carries -1 as its ids.
 */
public class DataSlotBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long slotId = -1L;
    private long supervisorId = -1L;
    private String title;
    private ArrayList<DataDetailBean> indics = new ArrayList<>();

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public long getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(long supervisorId) {
        this.supervisorId = supervisorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<DataDetailBean> getIndics() {
        return indics;
    }

    /** Keeps the list itself when it is an ArrayList, else a copy of it. */
    public void setIndics(List<DataDetailBean> indics) {
        this.indics = indics == null || indics instanceof ArrayList ? (ArrayList<DataDetailBean>) indics : new ArrayList<>(indics);
    }

    /** The indicator with the latest period date, or null when the slot has none. */
    public DataDetailBean getNewestIndic() {
        DataDetailBean newest = null;
        if (indics != null) {
            for (DataDetailBean bean : indics) {
                if (newest == null || (bean.getPeriodDate() != null
                        && (newest.getPeriodDate() == null || bean.getPeriodDate().compareTo(newest.getPeriodDate()) > 0))) {
                    newest = bean;
                }
            }
        }
        return newest;
    }

    /** A copy whose indicator list and indicators can be changed without touching this slot. */
    public DataSlotBean copy() {
        DataSlotBean bean = new DataSlotBean();
        bean.slotId = slotId;
        bean.supervisorId = supervisorId;
        bean.title = title;
        if (indics != null) {
            for (DataDetailBean detail : indics) {
                bean.indics.add(detail.copy());
            }
        }
        return bean;
    }

    /** An unsaved slot of the one indicator that the detail describes; null without a detail. */
    public static DataSlotBean create(DataDetailNewProto.DataDetailNewList detail) {
        if (detail == null) {
            return null;
        }
        DataDetailBean bean = new DataDetailBean();
        bean.setIndicID(detail.getIndicId());
        bean.setIndicName(detail.getName());
        bean.setFrequency(detail.getFrequency());
        bean.setBeginDate(detail.getBeginDate());
        bean.setPeriodDate(detail.getPeriodDate());
        bean.setIndicUnit(detail.getDataUnit());
        bean.setDataSource(detail.getDataSource());
        bean.setHasPrivilege(detail.getHasPrivilege());
        DataSlotBean slot = new DataSlotBean();
        slot.setTitle(detail.getName());
        slot.indics.add(bean);
        return slot;
    }

    /**
     * The slot that the meta describes; without a title it is titled by its first indicator, and
     * without ids it is unsaved. Null without meta.
     */
    public static DataSlotBean create(PersonalDataCenterProto.SupervisorSlotIndicMeta meta) {
        if (meta == null) {
            return null;
        }
        DataSlotBean slot = new DataSlotBean();
        if (meta.hasSlotId()) {
            slot.setSlotId(meta.getSlotId());
        }
        if (meta.hasSupervisorId()) {
            slot.setSupervisorId(meta.getSupervisorId());
        }
        slot.setTitle(meta.getTitle());
        for (PersonalDataCenterProto.IndustryMetaData data : meta.getIndicsList()) {
            DataDetailBean bean = new DataDetailBean();
            bean.setIndicID(data.getIndicID());
            bean.setIndicName(data.getIndicName());
            bean.setFrequency(data.getFrequency());
            bean.setBeginDate(data.getBeginDate());
            bean.setPeriodDate(data.getPeriodDate());
            bean.setIndicUnit(data.getUnit());
            bean.setDataSource(data.getDataSource());
            bean.setHasPrivilege(data.getHasPrivilege());
            bean.setChartType(data.getChartType());
            bean.setAxisIndex(data.getAxisIndex());
            slot.indics.add(bean);
        }
        if (!meta.hasTitle() && !slot.indics.isEmpty()) {
            slot.setTitle(slot.indics.get(0).getIndicName());
        }
        return slot;
    }
}
