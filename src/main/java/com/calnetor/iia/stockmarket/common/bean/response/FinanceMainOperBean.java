package com.calnetor.iia.stockmarket.common.bean.response;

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

        public static class MainOperListBean {
        }
    }
}
