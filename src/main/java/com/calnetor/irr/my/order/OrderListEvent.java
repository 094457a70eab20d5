/*
 * Bus event carrying the uuid of an order whose cancel request finished.
 */
package com.calnetor.irr.my.order;

import com.calnetor.common_bus.event.BaseEvent;

public class OrderListEvent extends BaseEvent<String> {

    public OrderListEvent(String content) {
        super(content);
    }
}
