/*
 * Order states, each with the code sent to the server and a display label; ALL carries an empty
 * code.
 */
package com.calnetor.irr.my.order;

public enum OrderStateEnum {

    /**
     * 全部，待付款，购买成功，已关闭，已删除
     */
    ALL("", ""),
    PENDING("PENDING", "待付款"),
    PAYED("PAYED", "购买成功"),
    CLOSED("CLOSED", "已关闭"),
    DELETED("DELETED", "已删除");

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

    /**
     * Any unknown code maps to ALL; a null argument throws NullPointerException, because switching
     * on a String dereferences it.
     */
    public static  OrderStateEnum getStateEnumByState(String state) {
        switch (state) {
            case "PENDING":
                return PENDING;
            case "PAYED":
                return PAYED;
            case "CLOSED":
                return CLOSED;
            case "DELETED":
                return DELETED;
            default: return ALL;
        }
    }
}
