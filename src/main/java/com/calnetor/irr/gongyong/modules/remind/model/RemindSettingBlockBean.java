package com.calnetor.irr.gongyong.modules.remind.model;

import java.util.List;

/**
 * A block of reminder settings: its title, a value shown at its right with its label, and its
 * rows.
 */
public class RemindSettingBlockBean {
    private String blockTitle;
    private String rightValueLabel;
    private String rightValue;
    private List<RemindSettingCellBean> itemDataList;

    public String getBlockTitle() {
        return blockTitle;
    }

    public String getRightValueLabel() {
        return rightValueLabel;
    }

    public String getRightValue() {
        return rightValue;
    }

    public List<RemindSettingCellBean> getItemDataList() {
        return itemDataList;
    }
}
