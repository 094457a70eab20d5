/*
 * Posts a String and a LoginAction on the shared RxBus and checks that a subscriber to LoginAction
 * receives the LoginAction alone, with its action type intact.
 */
package com.calnetor.baseapp.model.rxbus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

public class RxBusTest {

    @Test
    public void eventsReachOnlySubscribersOfTheirClass() {
        TestObserver<LoginAction> logins = RxBus.INSTANCE.toObservable(LoginAction.class).test();
        RxBus.INSTANCE.post("not a login");
        RxBus.INSTANCE.post(new LoginAction(LoginAction.EType.LOGOUT, null));

        logins.assertValueCount(1);
        assertEquals(LoginAction.EType.LOGOUT, logins.values().get(0).getActionType());
        // Ends the subscription on the singleton bus so later posts no longer reach this observer.
        logins.dispose();
    }
}
