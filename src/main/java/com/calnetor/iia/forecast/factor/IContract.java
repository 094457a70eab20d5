package com.calnetor.iia.forecast.factor;

/**
 * The market factor page: the presenter loads a period's factor performance, the view shows it.
 */
public interface IContract {

    interface IView {
        /** manager is null when there is nothing to chart. */
        void setGraphView(HorizontalBarChartManager manager, String conclusion);

        void setDateView(String date);
    }

    interface IPresenter {
        void changeGraphInterval(EFactorInterval interval);
    }
}
