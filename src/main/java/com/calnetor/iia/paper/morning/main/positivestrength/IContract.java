/*
 * The view contract that Presenter drives: the card title, the few-stocks hint and the data for
 * each pager tab.
 */
package com.calnetor.iia.paper.morning.main.positivestrength;

/**
 * 早报-利好强度卡片。
 */
public class IContract {

    public interface IView {
        void showHintView(boolean needShow);

        void setCardTitle(String text);

        /** tabPos 0 为热度分布，1 为利好、利空最强的个股 */
        void setPagerData(int tabPos, PositiveStrengthBean bean);
    }
}
