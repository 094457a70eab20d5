/*
 * Empty class with no fields or methods.
 */
package com.calnetor.irr.gongyong.comm.test;

public class TestProcessor {
}
