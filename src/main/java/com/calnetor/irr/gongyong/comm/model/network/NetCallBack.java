package com.calnetor.irr.gongyong.comm.model.network;

/**
 * Receives the end of a request started by a RequestManager: networkFinished with the server's
 * result code (negative for a refusal) and message when a reply came, onErrorResponse when none
 * did.
 */
public interface NetCallBack {

    void networkFinished(String operationType, BaseBusinessProcess business, int code, String message);

    /** The request failed without a reply: operationType, the error's text and code. */
    default void onErrorResponse(String operationType, String message, String code, Throwable throwable) {
    }

    /**
     * Hands the RequestManager the holder that the response is stored in.
     */
    interface InitService {
        BaseBusinessProcess initService();
    }
}
