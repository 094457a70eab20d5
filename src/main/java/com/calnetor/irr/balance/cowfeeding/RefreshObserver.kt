package com.calnetor.irr.balance.cowfeeding

import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver

/**
 * Takes the answer of a cattle state refresh; the page asks for its own update afterwards, so
 * neither the answer nor a failure changes anything here.
 */
class RefreshObserver : NextErrorObserver<Boolean>() {
    override fun onNext(refreshed: Boolean) {
    }

    override fun onError(e: Throwable) {
    }
}
