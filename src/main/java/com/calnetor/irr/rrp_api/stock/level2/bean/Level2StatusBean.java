/*
 * A data holder with two nullable Boolean flags, sz and sh. Either one is null until it is
 * assigned.
 */
package com.calnetor.irr.rrp_api.stock.level2.bean;

public class Level2StatusBean {
    public Boolean sz;
    public Boolean sh;
}
