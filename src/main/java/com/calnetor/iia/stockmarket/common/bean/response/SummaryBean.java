/*
 * Declares a type with no fields or methods, so instances carry no values.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

public class SummaryBean {
}
