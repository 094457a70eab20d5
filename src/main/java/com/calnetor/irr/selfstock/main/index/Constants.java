/*
 * Lists the four security ids whose order defines positions 0 to 3 used by the index views.
 */
package com.calnetor.irr.selfstock.main.index;

import java.util.Arrays;
import java.util.List;

public class Constants {
    public static final List<String> SECIDS = Arrays.asList(
            "000001.ZICN",
            "399001.ZICN",
            "399006.ZICN",
            "000300.ZICN"
    );
}
