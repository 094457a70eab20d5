package com.calnetor.iia.servicestock_api.bean;

/**
 * A stock's fund flow, handed whole to the chart's data loader.
 */
public class FundFlowBean {
}
