/*
 * Order states, each with a server state string and display text; ALL has empty strings and
 * matches no server value.
 */
package com.calnetor.irr.my.pay.order;

public enum OrderStateEnum {
    ALL("", ""),
    PENDING("PENDING", "待付款"),
    PAYED("PAYED", "购买成功"),
    CLOSED("CLOSED", "已关闭"),
    DELETED("DELETED", "已删除"),
    HANDLE_EXISTING_ORDER("HANDLE_EXISTING_ORDER", "待处理"),
    ;
    private String state;
    private String description;

    OrderStateEnum(String state, String description) {
        this.state = state;
        this.description = description;
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public static OrderStateEnum getStateEnumByState(String state) {
        // A null state throws NullPointerException, and any unmatched string falls back to ALL.
        switch(state) {
            case "PENDING": return PENDING;
            case "PAYED": return PAYED;
            case "CLOSED": return CLOSED;
            case "DELETED": return DELETED;
            case "HANDLE_EXISTING_ORDER": return HANDLE_EXISTING_ORDER;
        }
        return ALL;
    }
}
