package com.calnetor.iia.search.common.slot.net;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicators whose data a chart asks for, each with its frequency and the date its data ends.
 */
public class DataListRequest {

    private final List<Indic> mIndics = new ArrayList<>();

    public void addIndic(String indicId, String frequency, String periodDate) {
        mIndics.add(new Indic(indicId, frequency, periodDate));
    }

    public List<Indic> getIndics() {
        return mIndics;
    }

    /** One asked indicator. */
    public static class Indic {
        private final String indicId;
        private final String frequency;
        private final String periodDate;

        Indic(String indicId, String frequency, String periodDate) {
            this.indicId = indicId;
            this.frequency = frequency;
            this.periodDate = periodDate;
        }

        public String getIndicId() {
            return indicId;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getPeriodDate() {
            return periodDate;
        }
    }
}
