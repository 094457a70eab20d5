/*
 * Declares an empty annotation with source retention, so compiled classes carry no trace of it.
 */
package com.calnetor.irr.gongyong.modules.report;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AResReportFilterType {
}
