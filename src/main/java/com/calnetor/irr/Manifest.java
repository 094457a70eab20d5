/*
 * Holds custom permission name strings as constants in a nested class so that code can refer to
 * them by field.
 */
package com.calnetor.irr;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.calnetor.irr.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE = "com.calnetor.irr.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "com.calnetor.irr.permission.C2D_MESSAGE";
  }
}
