package com.calnetor.irr.selfstock.search;

/**
 * The stock search screen.
 */
interface IContract {

    interface IView {
        void showHeaderText(int resId);
    }
}
