package com.calnetor.irr.gongyong.comm.mvp;

/**
 * Base types of the MVP contracts.
 */
public interface IBaseContract {
    interface IBaseView {
    }

    interface IBasePresenter {
        /** Releases what the presenter holds. */
        default void clear() {
        }
    }

    interface IBaseModel {
    }
}
