package com.calnetor.common.net;

/**
 * The server environments the app can run against.
 */
public enum Environment {
    DEV, QA, STG, PRD
}
