/*
 * Holds the parsed reply of the stock-comparison request as plain data with no logic. A wrapper
 * carries one StockComparisonDataInfoBean, which groups a dataDate, one RankInfoBean, one
 * AverageDataBean and a list of per-stock DataListBean entries. RankInfoBean, AverageDataBean and
 * DataItemBean each declare the same fourteen indicator fields under identical names: ints in
 * RankInfoBean and doubles in the other two. This lets one indicator be looked up in all three by
 * the same name. Every accessor is a direct field read or write with no checks, copies or derived
 * values, and nothing here depends on call order.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * The outer layer of the reply. stockComparisonDataInfo stays null until set, so callers must
 * null-check it before reaching the rank, average or list data.
 */
public class StockComparingBean extends BaseNetBean {
    /**
     * 获取股票对比指标的接口数据
     * 平均值，排名，个股数据等
     */
    private StockComparisonDataInfoBean stockComparisonDataInfo;

    public StockComparisonDataInfoBean getStockComparisonDataInfo() {
        return stockComparisonDataInfo;
    }

    /**
     * Stores the given reference as is; passing null clears the payload, and later getters then
     * return null.
     */
    public void setStockComparisonDataInfo(StockComparisonDataInfoBean stockComparisonDataInfo) {
        this.stockComparisonDataInfo = stockComparisonDataInfo;
    }

    /**
     * Holds one dataDate, one rankInfo and one averageData for the whole payload next to the
     * per-stock dataList, so no stock entry carries its own date, rank or average.
     */
    public static class StockComparisonDataInfoBean {

        /**
         * A primitive long, so an unset date reads as 0 rather than null, and 0 is the only sign
         * that no date was set.
         */
        private long dataDate;
        private RankInfoBean rankInfo;
        private AverageDataBean averageData;
        /**
         * Null until set, which is distinct from an empty list, and callers iterating it must
         * handle both cases; neither the order of entries nor uniqueness of stockId is enforced
         * here.
         */
        private List<DataListBean> dataList;

        public long getDataDate() {
            return dataDate;
        }

        /**
         * Stores the value unchanged; no unit conversion or range check is applied.
         */
        public void setDataDate(long dataDate) {
            this.dataDate = dataDate;
        }

        /**
         * Null until set. Because the rank fields are primitive ints, a RankInfoBean that exists
         * but has no values set shows 0 for every indicator.
         */
        public RankInfoBean getRankInfo() {
            return rankInfo;
        }

        public void setRankInfo(RankInfoBean rankInfo) {
            this.rankInfo = rankInfo;
        }

        public AverageDataBean getAverageData() {
            return averageData;
        }

        public void setAverageData(AverageDataBean averageData) {
            this.averageData = averageData;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list by reference without copying, so later edits to that list show
         * through getDataList.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }


        /**
         * Fourteen int fields, one per indicator name shared with AverageDataBean and
         * DataItemBean. Being primitive, an indicator missing from the data reads as 0, which
         * cannot be told apart from a real 0.
         */
        public static class RankInfoBean {

            /**
             * Same name as AverageDataBean.closePrice and DataItemBean.closePrice but typed int,
             * so a value stored here holds no fraction.
             */
            private int closePrice;
            private int marketValue;
            private int PE;
            private int PB;
            private int IS_revenue;
            private int SUMMARY_YYSRTB;
            private int IS_NIncome;
            private int IS_NIncomeAttrP;
            private int IS_basicEPS;
            private int SUMMARY_XSMLL;
            private int SUMMARY_XSJLRL;
            private int PS;
            private int SUMMARY_ROA;
            private int SUMMARY_ROETB;

            /**
             * Returns the stored int as is; no range is checked, so 0 or a negative value passes
             * through unchanged.
             */
            public int getClosePrice() {
                return closePrice;
            }

            public void setClosePrice(int closePrice) {
                this.closePrice = closePrice;
            }

            public int getMarketValue() {
                return marketValue;
            }

            public void setMarketValue(int marketValue) {
                this.marketValue = marketValue;
            }

            public int getPE() {
                return PE;
            }

            public void setPE(int PE) {
                this.PE = PE;
            }

            public int getPB() {
                return PB;
            }

            public void setPB(int PB) {
                this.PB = PB;
            }

            public int getIS_revenue() {
                return IS_revenue;
            }

            public void setIS_revenue(int IS_revenue) {
                this.IS_revenue = IS_revenue;
            }

            public int getSUMMARY_YYSRTB() {
                return SUMMARY_YYSRTB;
            }

            public void setSUMMARY_YYSRTB(int SUMMARY_YYSRTB) {
                this.SUMMARY_YYSRTB = SUMMARY_YYSRTB;
            }

            public int getIS_NIncome() {
                return IS_NIncome;
            }

            public void setIS_NIncome(int IS_NIncome) {
                this.IS_NIncome = IS_NIncome;
            }

            public int getIS_NIncomeAttrP() {
                return IS_NIncomeAttrP;
            }

            public void setIS_NIncomeAttrP(int IS_NIncomeAttrP) {
                this.IS_NIncomeAttrP = IS_NIncomeAttrP;
            }

            public int getIS_basicEPS() {
                return IS_basicEPS;
            }

            public void setIS_basicEPS(int IS_basicEPS) {
                this.IS_basicEPS = IS_basicEPS;
            }

            public int getSUMMARY_XSMLL() {
                return SUMMARY_XSMLL;
            }

            public void setSUMMARY_XSMLL(int SUMMARY_XSMLL) {
                this.SUMMARY_XSMLL = SUMMARY_XSMLL;
            }

            public int getSUMMARY_XSJLRL() {
                return SUMMARY_XSJLRL;
            }

            public void setSUMMARY_XSJLRL(int SUMMARY_XSJLRL) {
                this.SUMMARY_XSJLRL = SUMMARY_XSJLRL;
            }

            public int getPS() {
                return PS;
            }

            public void setPS(int PS) {
                this.PS = PS;
            }

            public int getSUMMARY_ROA() {
                return SUMMARY_ROA;
            }

            public void setSUMMARY_ROA(int SUMMARY_ROA) {
                this.SUMMARY_ROA = SUMMARY_ROA;
            }

            /**
             * Last of the fourteen rank fields. A new indicator needs a matching field in all
             * three nested types to stay aligned by name.
             */
            public int getSUMMARY_ROETB() {
                return SUMMARY_ROETB;
            }

            public void setSUMMARY_ROETB(int SUMMARY_ROETB) {
                this.SUMMARY_ROETB = SUMMARY_ROETB;
            }
        }

        /**
         * Same fourteen names as RankInfoBean, but as doubles. An unset field reads 0.0, and NaN
         * or infinity is stored as given because no check is made.
         */
        public static class AverageDataBean {

            private double closePrice;
            private double marketValue;
            private double PE;
            private double PB;
            private double IS_revenue;
            private double SUMMARY_YYSRTB;
            private double IS_NIncome;
            private double IS_NIncomeAttrP;
            private double IS_basicEPS;
            private double SUMMARY_XSMLL;
            private double SUMMARY_XSJLRL;
            private double PS;
            private double SUMMARY_ROA;
            private double SUMMARY_ROETB;

            /**
             * Plain read of the stored double with no rounding or formatting, so display precision
             * is up to the caller.
             */
            public double getClosePrice() {
                return closePrice;
            }

            public void setClosePrice(double closePrice) {
                this.closePrice = closePrice;
            }

            public double getMarketValue() {
                return marketValue;
            }

            public void setMarketValue(double marketValue) {
                this.marketValue = marketValue;
            }

            public double getPE() {
                return PE;
            }

            public void setPE(double PE) {
                this.PE = PE;
            }

            public double getPB() {
                return PB;
            }

            public void setPB(double PB) {
                this.PB = PB;
            }

            public double getIS_revenue() {
                return IS_revenue;
            }

            public void setIS_revenue(double IS_revenue) {
                this.IS_revenue = IS_revenue;
            }

            public double getSUMMARY_YYSRTB() {
                return SUMMARY_YYSRTB;
            }

            public void setSUMMARY_YYSRTB(double SUMMARY_YYSRTB) {
                this.SUMMARY_YYSRTB = SUMMARY_YYSRTB;
            }

            public double getIS_NIncome() {
                return IS_NIncome;
            }

            public void setIS_NIncome(double IS_NIncome) {
                this.IS_NIncome = IS_NIncome;
            }

            public double getIS_NIncomeAttrP() {
                return IS_NIncomeAttrP;
            }

            public void setIS_NIncomeAttrP(double IS_NIncomeAttrP) {
                this.IS_NIncomeAttrP = IS_NIncomeAttrP;
            }

            public double getIS_basicEPS() {
                return IS_basicEPS;
            }

            public void setIS_basicEPS(double IS_basicEPS) {
                this.IS_basicEPS = IS_basicEPS;
            }

            public double getSUMMARY_XSMLL() {
                return SUMMARY_XSMLL;
            }

            public void setSUMMARY_XSMLL(double SUMMARY_XSMLL) {
                this.SUMMARY_XSMLL = SUMMARY_XSMLL;
            }

            public double getSUMMARY_XSJLRL() {
                return SUMMARY_XSJLRL;
            }

            public void setSUMMARY_XSJLRL(double SUMMARY_XSJLRL) {
                this.SUMMARY_XSJLRL = SUMMARY_XSJLRL;
            }

            public double getPS() {
                return PS;
            }

            public void setPS(double PS) {
                this.PS = PS;
            }

            public double getSUMMARY_ROA() {
                return SUMMARY_ROA;
            }

            public void setSUMMARY_ROA(double SUMMARY_ROA) {
                this.SUMMARY_ROA = SUMMARY_ROA;
            }

            public double getSUMMARY_ROETB() {
                return SUMMARY_ROETB;
            }

            public void setSUMMARY_ROETB(double SUMMARY_ROETB) {
                this.SUMMARY_ROETB = SUMMARY_ROETB;
            }
        }

        /**
         * One stock's entry in dataList: its id, its name and a DataItemBean with its own
         * indicator values. stockId and stockName are null until set, and nothing checks that they
         * are non-empty.
         */
        public static class DataListBean {

            private String stockId;
            private String stockName;
            /**
             * Null when unset, so reading any indicator through it needs a null check first.
             */
            private DataItemBean dataItem;

            public String getStockId() {
                return stockId;
            }

            public void setStockId(String stockId) {
                this.stockId = stockId;
            }

            public String getStockName() {
                return stockName;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public DataItemBean getDataItem() {
                return dataItem;
            }

            public void setDataItem(DataItemBean dataItem) {
                this.dataItem = dataItem;
            }

            /**
             * Per-stock values under the same fourteen names as AverageDataBean, also doubles, so
             * a stock's value and the average for one indicator can be compared field to field.
             * For example, closePrice 12.5 here against an average closePrice of 10.0 gives a
             * difference of 2.5.
             */
            public static class DataItemBean {

                private double closePrice;
                private double marketValue;
                private double PE;
                private double PB;
                private double IS_revenue;
                private double SUMMARY_YYSRTB;
                private double IS_NIncome;
                private double IS_NIncomeAttrP;
                private double IS_basicEPS;
                private double SUMMARY_XSMLL;
                private double SUMMARY_XSJLRL;
                private double PS;
                private double SUMMARY_ROA;
                private double SUMMARY_ROETB;

                public double getClosePrice() {
                    return closePrice;
                }

                public void setClosePrice(double closePrice) {
                    this.closePrice = closePrice;
                }

                public double getMarketValue() {
                    return marketValue;
                }

                public void setMarketValue(double marketValue) {
                    this.marketValue = marketValue;
                }

                public double getPE() {
                    return PE;
                }

                public void setPE(double PE) {
                    this.PE = PE;
                }

                public double getPB() {
                    return PB;
                }

                public void setPB(double PB) {
                    this.PB = PB;
                }

                public double getIS_revenue() {
                    return IS_revenue;
                }

                public void setIS_revenue(double IS_revenue) {
                    this.IS_revenue = IS_revenue;
                }

                public double getSUMMARY_YYSRTB() {
                    return SUMMARY_YYSRTB;
                }

                public void setSUMMARY_YYSRTB(double SUMMARY_YYSRTB) {
                    this.SUMMARY_YYSRTB = SUMMARY_YYSRTB;
                }

                public double getIS_NIncome() {
                    return IS_NIncome;
                }

                public void setIS_NIncome(double IS_NIncome) {
                    this.IS_NIncome = IS_NIncome;
                }

                public double getIS_NIncomeAttrP() {
                    return IS_NIncomeAttrP;
                }

                public void setIS_NIncomeAttrP(double IS_NIncomeAttrP) {
                    this.IS_NIncomeAttrP = IS_NIncomeAttrP;
                }

                public double getIS_basicEPS() {
                    return IS_basicEPS;
                }

                public void setIS_basicEPS(double IS_basicEPS) {
                    this.IS_basicEPS = IS_basicEPS;
                }

                public double getSUMMARY_XSMLL() {
                    return SUMMARY_XSMLL;
                }

                public void setSUMMARY_XSMLL(double SUMMARY_XSMLL) {
                    this.SUMMARY_XSMLL = SUMMARY_XSMLL;
                }

                public double getSUMMARY_XSJLRL() {
                    return SUMMARY_XSJLRL;
                }

                public void setSUMMARY_XSJLRL(double SUMMARY_XSJLRL) {
                    this.SUMMARY_XSJLRL = SUMMARY_XSJLRL;
                }

                public double getPS() {
                    return PS;
                }

                public void setPS(double PS) {
                    this.PS = PS;
                }

                public double getSUMMARY_ROA() {
                    return SUMMARY_ROA;
                }

                public void setSUMMARY_ROA(double SUMMARY_ROA) {
                    this.SUMMARY_ROA = SUMMARY_ROA;
                }

                /**
                 * Last accessor pair; like every other getter here, it returns the stored value
                 * with no conversion.
                 */
                public double getSUMMARY_ROETB() {
                    return SUMMARY_ROETB;
                }

                /**
                 * Overwrites without validation, so the most recent set call wins.
                 */
                public void setSUMMARY_ROETB(double SUMMARY_ROETB) {
                    this.SUMMARY_ROETB = SUMMARY_ROETB;
                }
            }
        }
    }
}
