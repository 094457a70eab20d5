package com.calnetor.common_chart.data;

import java.util.List;

/**
 * One or more lines that a line chart draws together.
 */
public interface ILine {

    /** The lines, each drawn as one data set. */
    List<MPLine> getLines();
}
