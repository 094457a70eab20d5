package com.calnetor.iia.forecast.factor;

import java.util.List;

/**
 * The style factors' returns over a period, with the day the data is of and the conclusion drawn.
 */
public class FactorPerformanceBean {
    private String date;
    private String conclusion;
    private List<Factor> list;

    public String getDate() {
        return date;
    }

    public String getConclusion() {
        return conclusion;
    }

    public List<Factor> getList() {
        return list;
    }

    /** A factor and its return, as a fraction. */
    public static class Factor {
        private String name;
        private double value;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }
}
