package com.calnetor.irr.gongyong.comm.view.mpcharts.marker;

import com.github.mikephil.charting.data.Entry;

/** The text a chart shows for a pressed point, by the kind of chart. */
public class MarkerInfoFormatter {

    public enum EMarkerViewType {
        /** "label  value unit". */
        DEFAULT_TYPE,
        /** "label  name: value" with the entry's name (its data), as for an index or a price. */
        MEDIA_TYPE
    }

    public static String format(EMarkerViewType type, String label, Entry entry, String unit) {
        String value = formatValue(entry.getY()) + (unit == null ? "" : unit);
        if (type == EMarkerViewType.MEDIA_TYPE && entry.getData() != null) {
            return label + "  " + entry.getData() + ": " + value;
        }
        return label + "  " + value;
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.CHINA, "%.2f", value);
    }
}
