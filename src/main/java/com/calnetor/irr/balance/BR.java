/*
 * Integer ids naming the variables that layouts can bind, starting at 0.
 */
package com.calnetor.irr.balance;

public class BR {
  public static final int _all = 0;

  public static final int controller = 1;

  public static final int dehydrationViewModel = 2;

  public static final int model = 3;
}
