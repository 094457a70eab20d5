package com.calnetor.iia.search.main.typecast.blocklist.car.detail;

import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.CompareModelDataLoader;
import com.calnetor.iia.search.main.typecast.blocklist.car.detail.model.HotIndexDataLoader;

/**
 * The car model detail page and its presenter.
 */
interface IContract {

    interface IView {
        /** The model's sales against its competing series; hidden without data. */
        void setChart01Data(boolean hasData, CompareModelDataLoader dataLoader);

        /** The popularity series chosen. */
        void setChart02Data(HotIndexDataLoader loader);
    }

    interface IPresenter {
        void start();

        /** 1 shows the forum raters, 2 the search index. */
        void switchCheck(int check);
    }
}
