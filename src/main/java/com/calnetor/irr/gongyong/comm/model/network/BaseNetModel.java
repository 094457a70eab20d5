package com.calnetor.irr.gongyong.comm.model.network;

/**
 * Base of the screens' models that hold their requests' replies; a reply reaches the field of
 * its type as in any BaseBusinessProcess.
 */
public class BaseNetModel extends BaseBusinessProcess {
}
