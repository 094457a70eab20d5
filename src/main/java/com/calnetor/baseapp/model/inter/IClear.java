/*
 * Single-method contract whose clear operation reports its outcome as a boolean.
 */
package com.calnetor.baseapp.model.inter;

public interface IClear {

    boolean clear();

}
