/*
 * Holds three groups of chart-head figures, each in its own static nested class and reached
 * through a getter and setter pair on this object: a net turnover with an open flag, rise and fall
 * counts, and a single prevLimitChg value. No constructor sets any group, so each stays null until
 * its setter runs, and callers must check for null before reading through it.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HsMarketChartHeadBean {
    private NorthCapitalBean northCapital;
    private RiseOrFallBean riseOrFall;
    private PrevLimitChgBean prevLimitChg;

    public NorthCapitalBean getNorthCapital() {
        return northCapital;
    }

    public void setNorthCapital(NorthCapitalBean northCapital) {
        this.northCapital = northCapital;
    }

    public RiseOrFallBean getRiseOrFall() {
        return riseOrFall;
    }

    public void setRiseOrFall(RiseOrFallBean riseOrFall) {
        this.riseOrFall = riseOrFall;
    }

    public PrevLimitChgBean getPrevLimitChg() {
        return prevLimitChg;
    }

    public void setPrevLimitChg(PrevLimitChgBean prevLimitChg) {
        this.prevLimitChg = prevLimitChg;
    }

    public static class NorthCapitalBean {
        private long netTurnover;
        /**
         * Boxed Boolean: getOpen returns null when never set, and unboxing that into a boolean
         * throws NullPointerException.
         */
        private Boolean open;

        public long getNetTurnover() {
            return netTurnover;
        }

        public void setNetTurnover(long netTurnover) {
            this.netTurnover = netTurnover;
        }

        public Boolean getOpen() {
            return open;
        }

        public void setOpen(Boolean open) {
            this.open = open;
        }
    }

    public static class RiseOrFallBean {
        private int rise;
        private int fall;

        public int getRise() {
            return rise;
        }

        public void setRise(int rise) {
            this.rise = rise;
        }

        public int getFall() {
            return fall;
        }

        public void setFall(int fall) {
            this.fall = fall;
        }
    }

    public static class PrevLimitChgBean {
        /**
         * Defaults to 0.0 when never set, which reads the same as a real zero.
         */
        private double prevLimitChg;

        public double getPrevLimitChg() {
            return prevLimitChg;
        }

        public void setPrevLimitChg(double prevLimitChg) {
            this.prevLimitChg = prevLimitChg;
        }
    }
}
