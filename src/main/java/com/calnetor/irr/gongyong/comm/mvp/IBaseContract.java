package com.calnetor.irr.gongyong.comm.mvp;

/**
 * Base types of the MVP contracts.
 */
public interface IBaseContract {
    interface IBaseView {
        void showEmptyView();

        void showLoadingView();

        void hideLoadingView();

        void showErrorToast();
    }

    interface IBasePresenter {
        /** Drops the presenter's running requests. */
        void clear();
    }

    interface IBaseModel {
    }
}
