/*
 * Carries a group's id and name. The empty constructor leaves the id at 0 and the name null so
 * they can be filled later; the other constructor sets both.
 */
package com.calnetor.irr.gongyong.modules.slot.model.bean;

import java.io.Serializable;

/**
 * A monitor group (supervisor) of data slots: its id and name.
 */
public class DataGroupBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Becomes the supervisorId of a new slot added to the shown group.
     */
    private long id;
    private String name;

    public DataGroupBean() {
    }

    public DataGroupBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
