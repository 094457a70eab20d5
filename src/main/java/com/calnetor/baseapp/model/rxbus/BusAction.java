/*
 * Event envelope that pairs an action-type marker with a payload of any type. Action enums
 * implement the empty IActionType interface so that they can serve as that marker.
 */
package com.calnetor.baseapp.model.rxbus;

public class BusAction<T> {

    public interface IActionType {

    }

    private IActionType actionType;

    private T object;

    public IActionType getActionType() {
        return actionType;
    }

    public T getObject() {
        return object;
    }

    public BusAction(IActionType type, T object) {
        this.actionType = type;
        this.object = object;
    }
}
