/*
 * Implements the presenter contract of its own package with three empty methods, so subscribe,
 * unsubscribe and request do nothing.
 */
package com.calnetor.irr.gongyong.modules.relationmap.main;

public class RelationMapMainPresenter implements IContract.IPresenter {
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void request() {

    }
}
