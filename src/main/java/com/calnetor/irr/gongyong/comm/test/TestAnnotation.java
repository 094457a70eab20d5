/*
 * Marker annotation for methods only, with three string members that default to their own names;
 * CLASS retention keeps it in class files but hides it from reflection at run time.
 */
package com.calnetor.irr.gongyong.comm.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})//注解的作用域
@Retention(RetentionPolicy.CLASS)
public @interface TestAnnotation {
    String program1() default "program1";
    String program2() default "program2";
    String program3() default "program3";
}
