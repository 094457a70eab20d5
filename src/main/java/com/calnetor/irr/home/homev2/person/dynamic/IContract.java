package com.calnetor.irr.home.homev2.person.dynamic;

/** The dynamics tab: the presenter tells it when its list changed so the page can reload. */
public interface IContract {

    interface IView {
        void onRefresh();
    }
}
