package com.calnetor.irr.gongyong.comm.model.network;

/**
 * Base of the screens' models that hold their requests' replies: a model is its own holder, so
 * it hands itself to the request manager, and a reply reaches the field of its type as in any
 * BaseBusinessProcess.
 */
public class BaseNetModel extends BaseBusinessProcess implements NetCallBack.InitService {

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
