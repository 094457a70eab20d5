/*
 * Holds a title, an id and a growing list of strategy strings for one list cell. setTitle and
 * addStategy return the same object, so calls can chain, as the presenter does.
 */
package com.calnetor.irr.gongyong.modules.stockpick;

import java.util.ArrayList;
import java.util.List;

public class CellBean {
    private String title;
    private long id;
    /**
     * Starts empty and is only appended to, so duplicates are kept.
     */
    private List<String> strategyList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public CellBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public CellBean addStategy(String stategy) {
        strategyList.add(stategy);
        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
