/*
 * Builds a service proxy for the given interface through ApiServiceGenerator and wraps that
 * service's calls in Rx streams that run on an io thread and deliver on the main thread. observePb
 * turns either an already parsed Result or a JSON string into a Result. observeJson takes beans
 * the service has already parsed. Both pass on only responses whose code is SUCCESS and end the
 * stream with an exception for any other code. Subclasses reach the shared service through
 * getService or mRequestManager.
 */
package com.calnetor.irr.gongyong.comm.mvp;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto.Result;
import com.calnetor.common.net.error.NetWorkException;
import com.calnetor.common.net.error.ServiceBusyException;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.google.protobuf.ExtensionRegistry;
import com.googlecode.protobuf.format.JsonFormat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 网络请求Model
 */

@Deprecated
public class BaseNetModel<SERVICE> implements IBaseContract.IBaseModel {

    /**
     * A code of -4 ends the stream with ServiceBusyException rather than the NetWorkException used
     * for every other code that isn't SUCCESS.
     */
    private static final int SERVICE_BUSY = -4;
    public static final int SUCCESS = 1;

    private final SERVICE service;
    /** The models reach their service as mRequestManager.getService(). */
    protected final BaseNetModel<SERVICE> mRequestManager = this;

    public BaseNetModel(Class<SERVICE> clazz) {
        // The service is created once per model, so every getService call returns this same
        // instance.
        service = ApiServiceGenerator.INSTANCE.createService(clazz);
    }

    public SERVICE getService() {
        return service;
    }

    /**
     * Switches the call to io/main threads and parses a JSON body into a Result protobuf (a Result
     * that the service already parsed is kept as it is). Only results with code SUCCESS reach
     * onNext; every other code ends the stream with an error.
     */
    public Observable<Result> observePb(Observable<?> call) {
        return call.compose(RxJavaUtils.observableIoToMain())
                .map(new Function<Object, Result>() {
                    @Override
                    public Result apply(Object body) throws Exception {
                        if (body instanceof Result) {
                            return (Result) body;
                        }
                        String json = (String) body;
                        Result.Builder builder = Result.newBuilder();
                        // If the JSON string cannot be merged, merge throws, and that exception
                        // ends the stream as an error before the code check runs.
                        new JsonFormat().merge(json, ExtensionRegistry.getEmptyRegistry(), builder);
                        return builder.build();
                    }
                })
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        // For example, code 1 goes on to onNext, -4 throws ServiceBusyException
                        // and 0 throws NetWorkException.
                        if (result.getCode() == SUCCESS) {
                            return result;
                        } else if (result.getCode() == SERVICE_BUSY) {
                            throw new ServiceBusyException();
                        } else {
                            throw new NetWorkException("网络错误");
                        }
                    }
                });
    }

    /**
     * This has the same threading and code check as observePb, for responses the service already
     * maps to a BaseNetBean subtype, so T keeps its own type downstream.
     */
    protected <T extends BaseNetBean> Observable<T> observeJson(Observable<T> call){
        return call.compose(RxJavaUtils.<T>observableIoToMain())
                .map(new Function<T, T>() {
                    @Override
                    public T apply(T result) throws Exception {
                        if (result.getCode() == SUCCESS) {
                            return result;
                        } else if (result.getCode() == SERVICE_BUSY) {
                            throw new ServiceBusyException();
                        } else {
                            throw new NetWorkException("网络错误");
                        }
                    }
                });
    }
}
