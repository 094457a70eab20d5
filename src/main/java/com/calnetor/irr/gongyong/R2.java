package com.calnetor.irr.gongyong;

/**
 * The resource ids that ButterKnife's annotations name: the app's ids, which are constants.
 */
public final class R2 {

    private R2() {
    }

    public static final class id extends com.calnetor.irr.R.id {
    }
}
