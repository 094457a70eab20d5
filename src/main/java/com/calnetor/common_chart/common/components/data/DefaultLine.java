package com.calnetor.common_chart.common.components.data;

import com.calnetor.common_chart.data.ILine;
import com.calnetor.common_chart.data.MPLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of lines drawn on one chart, in the order they are set.
 */
public class DefaultLine implements ILine {

    private List<ILine> mLines = new ArrayList<>();

    public void setLines(List<ILine> lines) {
        mLines = lines == null ? new ArrayList<ILine>() : lines;
    }

    @Override
    public List<MPLine> getLines() {
        List<MPLine> all = new ArrayList<>();
        for (ILine line : mLines) {
            if (line != null) {
                all.addAll(line.getLines());
            }
        }
        return all;
    }
}
