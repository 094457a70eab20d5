package com.calnetor.iia.servicestock_api.bean;

import java.util.List;

/**
 * A stock's fund flow, handed whole to the chart's data loader: the net inflow of each day, the
 * oldest first (negative for an outflow).
 */
public class FundFlowBean {

    private List<Double> netFlows;

    public List<Double> getNetFlows() {
        return netFlows;
    }
}
