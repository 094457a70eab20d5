/*
 * Contract that exposes a name, a timeout in seconds and an integer size.
 */
package com.calnetor.baseapp.model.inter;

public interface ICacheType {

    String getName();

    long getTimeoutSecond();

    int getSize();

}
