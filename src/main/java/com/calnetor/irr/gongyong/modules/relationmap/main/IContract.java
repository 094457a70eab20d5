package com.calnetor.irr.gongyong.modules.relationmap.main;

/**
 * Contract of the relation map's main page.
 */
interface IContract {
    interface IPresenter {
        void subscribe();

        void unsubscribe();

        void request();
    }
}
