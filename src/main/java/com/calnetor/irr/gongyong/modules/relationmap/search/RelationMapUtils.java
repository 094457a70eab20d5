package com.calnetor.irr.gongyong.modules.relationmap.search;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;

import java.util.List;

/**
 * Helpers for the relation map's selections: an entry is the same company or person when its id
 * and type match.
 */
public class RelationMapUtils {

    private RelationMapUtils() {
    }

    /**
     * The element of list that is the same company or person as entry, or null.
     */
    public static RelationMapHintEntry isExist(List<RelationMapHintEntry> list, RelationMapHintEntry entry) {
        if (list == null || entry == null) {
            return null;
        }
        for (RelationMapHintEntry item : list) {
            if (TextUtils.equals(item.getCompanyId(), entry.getCompanyId())
                    && TextUtils.equals(item.getType(), entry.getType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Checks each entry of data that is among the selections and unchecks the others.
     */
    public static void setSelection(List<RelationMapHintEntry> data, List<RelationMapHintEntry> selections) {
        if (data == null) {
            return;
        }
        for (RelationMapHintEntry entry : data) {
            entry.setChecked(isExist(selections, entry) != null);
        }
    }

    /**
     * The selections as the relation graph's "nodes" parameter: type:id pairs joined by commas,
     * e.g. "company:12,person:34".
     */
    public static String urlResult(List<RelationMapHintEntry> selections) {
        StringBuilder sb = new StringBuilder();
        if (selections != null) {
            for (RelationMapHintEntry entry : selections) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(entry.getType()).append(':').append(entry.getCompanyId());
            }
        }
        return sb.toString();
    }
}
