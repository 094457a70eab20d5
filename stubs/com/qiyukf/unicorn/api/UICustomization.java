package com.qiyukf.unicorn.api;

/** Stand-in for the Qiyu SDK's chat look. */
public class UICustomization {
    public int inputTextColor;
}
