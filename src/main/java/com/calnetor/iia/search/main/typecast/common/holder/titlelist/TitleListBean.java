package com.calnetor.iia.search.main.typecast.common.holder.titlelist;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled table: the column units and one row of cells per entry of {@link #getDatas()}.
 */
public class TitleListBean {
    private String title;
    private String[] units;
    private final List<Info[]> datas = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getUnits() {
        return units;
    }

    public void setUnits(String[] units) {
        this.units = units;
    }

    public List<Info[]> getDatas() {
        return datas;
    }

    /** One cell's text, and its colour (-1: the row's own). */
    public static class Info {
        private final String content;
        private int textColor = -1;

        public Info(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public int getTextColor() {
            return textColor;
        }
    }
}
