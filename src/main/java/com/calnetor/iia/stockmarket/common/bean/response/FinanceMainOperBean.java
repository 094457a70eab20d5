/*
 * Nests three levels: a list of MainOperIncomeListBean, each holding a list of MainOperListBean
 * year entries, each holding an ArrayList of MainOperBean items. Only the two outer levels have
 * setters. The year entries and their items expose getters alone, so this code never changes their
 * fields. Any level may be null when absent.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.ArrayList;
import java.util.List;

public class FinanceMainOperBean {
    private List<MainOperIncomeListBean> mainOperIncomeList;

    public List<MainOperIncomeListBean> getMainOperIncomeList() {
        return mainOperIncomeList;
    }

    public void setMainOperIncomeList(List<MainOperIncomeListBean> mainOperIncomeList) {
        this.mainOperIncomeList = mainOperIncomeList;
    }

    public static class MainOperIncomeListBean {
        private List<MainOperListBean> mainOperList;

        public List<MainOperListBean> getMainOperList() {
            return mainOperList;
        }

        public void setMainOperList(List<MainOperListBean> mainOperList) {
            this.mainOperList = mainOperList;
        }

        /** One year's main operations: its total revenue and each item's revenue and share. */
        public static class MainOperListBean {
            private int year;
            private double totalRevenue;
            /**
             * Declared as ArrayList rather than List, so getMainOper returns that concrete type.
             */
            private ArrayList<MainOperBean> mainOper;

            public int getYear() {
                return year;
            }

            public double getTotalRevenue() {
                return totalRevenue;
            }

            public ArrayList<MainOperBean> getMainOper() {
                return mainOper;
            }

            public static class MainOperBean {
                private String itemName;
                private double revenue;
                /**
                 * ratio is stored as given; nothing here computes it from revenue and totalRevenue
                 * or checks that the items' ratios add up to a whole.
                 */
                private double ratio;

                public String getItemName() {
                    return itemName;
                }

                public double getRevenue() {
                    return revenue;
                }

                public double getRatio() {
                    return ratio;
                }
            }
        }
    }
}
