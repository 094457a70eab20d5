package com.calnetor.baseapp.view.adapter.recyclerview.section;

/**
 * Header of one group in a SectionedExpandableAdapter list; its items show while it is expanded.
 */
public class Section {

    private final String name;
    private int index;
    private String time;
    private String category;

    public boolean isExpanded = true;

    public Section(String name) {
        this.name = name;
    }

    public Section(String name, int index, String time, String category) {
        this.name = name;
        this.index = index;
        this.time = time;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getTime() {
        return time;
    }

    public String getCategory() {
        return category;
    }

    /** The section's row type (the index it was added with). */
    public int getType() {
        return index;
    }

    /** The stock of the section (the category it was added with). */
    public String getTicker() {
        return category;
    }
}
