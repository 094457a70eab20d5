package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions 0.10.x (not served): one permission and whether it was granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
