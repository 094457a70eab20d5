package com.calnetor.irr.selfstock.common.service;

/**
 * Group ids with a meaning of their own.
 */
public final class ESelfStockGroupType {
    /** The one local group of a logged-out user. */
    public static final long NO_LOGIN = -1L;

    private ESelfStockGroupType() {
    }
}
