package com.calnetor.iia.servicestock_api.bean;

/**
 * Market statistics of a stock or index; a code of zero or more is a success.
 */
public class IndexMktStatisticsBean {
    private int code = -1;
    private DataBean data;

    public boolean isSuccess() {
        return code >= 0;
    }

    public DataBean getData() {
        return data;
    }

    /** The answer's data. */
    public static class DataBean {
        private StatisticsBean statistics;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        /** Last and previous close price, change, volume text and suspension (1 when suspended). */
        public static class StatisticsBean {
            private int suspension;
            private double lastPrice;
            private double prevClosePrice;
            private double changePct;
            private String volume;

            public int getSuspension() {
                return suspension;
            }

            public double getLastPrice() {
                return lastPrice;
            }

            public double getPrevClosePrice() {
                return prevClosePrice;
            }

            public double getChangePct() {
                return changePct;
            }

            public String getVolume() {
                return volume;
            }
        }
    }
}
