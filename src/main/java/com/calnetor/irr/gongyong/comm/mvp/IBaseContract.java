package com.calnetor.irr.gongyong.comm.mvp;

/**
 * Base types of the MVP contracts.
 */
public interface IBaseContract {
    interface IBaseView {
        /** Loading, empty and error states; a view without them ignores the calls. */
        default void showLoadingView() {
        }

        default void hideLoadingView() {
        }

        default void showEmptyView() {
        }

        default void showErrorToast() {
        }
    }

    interface IBasePresenter {
        /** Releases what the presenter holds. */
        default void clear() {
        }
    }

    interface IBaseModel {
    }
}
