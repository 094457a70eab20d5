/*
 * Declares a member-less marker annotation kept only in source, discarded after compilation.
 */
package com.calnetor.irr.gongyong.modules.quanshang;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AResReportFilterType {
}
