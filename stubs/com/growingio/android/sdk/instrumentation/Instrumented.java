/*
 * Stand-in for GrowingIO's marker annotation on instrumented listener methods (GrowingIO 2.x
 * autotrack SDK, which no registry here serves).
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
