/*
 * Turns a paged help-list JSON response into a page summary plus a list of HelpItem objects; each
 * array element is filled by HelpItem.getParseItem, which HelpItem's own parseJson also uses to
 * read a single item from a detail response.
 */
package com.calnetor.irr.gongyong.modules.help.model;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpBean extends BaseBean {
    private int totalcount;
    private int pageIndex, pageSize;
    private List<HelpItem> items = new ArrayList<>();

    public int getTotalcount() {
        return totalcount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<HelpItem> getItems() {
        return items;
    }

    @Override
    protected void parseJson(JSONObject data) {
        totalcount = data.optInt("totalcount");
        pageIndex = data.optInt("pageIndex");
        pageSize = data.optInt("pageSize");
        // Clearing first makes a repeat parse replace the previous items instead of appending to
        // them.
        items.clear();
        JSONObject dataObj = data.optJSONObject("data");
        // The item array sits two levels deep, under data then data again; if either level is
        // missing the list stays empty while the paging numbers are still set.
        JSONArray itemsArr = dataObj == null ? null : dataObj.optJSONArray("data");
        if (itemsArr == null)
            return;
        for (int i = 0; i < itemsArr.length(); i++) {
            items.add(new HelpItem().getParseItem(itemsArr.optJSONObject(i)));
        }
    }

    public static class HelpItem extends BaseBean {
        private int id;
        private String title, subtitle;
        private int rank;
        private int createTime, updateTime;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getRank() {
            return rank;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getContent() {
            return content;
        }

        @Override
        protected void parseJson(JSONObject data) {
            // A detail response wraps the item under "data"; when that key is absent every field
            // keeps its previous or default value.
            JSONObject itemObj = data.optJSONObject("data");
            if (itemObj != null)
                getParseItem(itemObj);

        }

        /**
         * Returns this so the list parser can build and add an item in one expression; missing
         * numeric keys become 0 and missing strings become the empty string, following org.json's
         * opt methods.
         */
        HelpItem getParseItem(JSONObject itemObj) {
            id = itemObj.optInt("id");
            title = itemObj.optString("title");
            subtitle = itemObj.optString("subtitle");
            rank = itemObj.optInt("rank");
            createTime = itemObj.optInt("createTime");
            updateTime = itemObj.optInt("updateTime");
            content = itemObj.optString("content");
            return this;
        }

    }
}
