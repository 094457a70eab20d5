/*
 * Bus event that carries a single String payload for the order list.
 */
package com.calnetor.irr.my.pay.order;

import com.calnetor.common_bus.event.BaseEvent;

public class OrderListEvent extends BaseEvent<String> {
    public OrderListEvent(String content) {
        super(content);
    }
}
