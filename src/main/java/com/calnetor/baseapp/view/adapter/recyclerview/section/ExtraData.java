package com.calnetor.baseapp.view.adapter.recyclerview.section;

/**
 * A row that follows a section's items in the flat list.
 */
public class ExtraData {

    private String ids;

    /** The ids of the announcements behind a "more" row. */
    public String getIds() {
        return ids;
    }
}
