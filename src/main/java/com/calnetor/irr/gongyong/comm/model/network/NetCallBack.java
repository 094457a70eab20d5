package com.calnetor.irr.gongyong.comm.model.network;

/**
 * Receives the end of a request started by a RequestManager. code is the server's result code
 * (zero or more on success) or a negative number when the request failed; message is the server's
 * or the error's text.
 */
public interface NetCallBack {

    void networkFinished(String operationType, BaseBusinessProcess business, int code, String message);

    /**
     * Hands the RequestManager the holder that the response is stored in.
     */
    interface InitService {
        BaseBusinessProcess initService();
    }
}
