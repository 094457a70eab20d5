/*
 * Kinds of calendar cells, each paired with a fixed integer code from 1 to 6, read through
 * getType.
 */
package com.calnetor.iia.paper.morning.main.calendar;

enum ECellType {
    HEADER(1),
    CONTENT(2),
    MORE(3),
    EMPTY(4),
    LOADING(5),
    FOLD_UP(6);

    private int mType;

    ECellType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
