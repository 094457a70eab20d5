package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;

/**
 * Sends the calls of a Retrofit service and hands each reply to its NetCallBack: the reply is
 * stored in the holder that the InitService gives, then networkFinished gets the request's path,
 * the holder and the reply's code. A request without reply goes to onErrorResponse.
 */
public class ProtoRequestManager<SERVICE> {

    /** Code passed to onErrorResponse when the request itself failed. */
    public static final int NETWORK_ERROR = -1;

    private final SERVICE mService;

    public ProtoRequestManager(Class<SERVICE> serviceClass) {
        mService = RetrofitClient.INSTANCE.getRetrofit().create(serviceClass);
    }

    public SERVICE getService() {
        return mService;
    }

    /**
     * Subscribes to call on an io thread, delivering on the main thread; when provider (a
     * LifecycleProvider of either RxLifecycle version) is given, the call ends with its lifecycle.
     */
    public <T> Disposable start(final String path, final NetCallBack callBack, final NetCallBack.InitService initService,
                                Observable<T> call, Object provider) {
        Observable<T> observable = call.compose(RxJavaUtils.<T>observableIoToMain());
        if (provider instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) provider).<T>bindToLifecycle());
        } else if (provider instanceof com.trello.rxlifecycle3.LifecycleProvider) {
            observable = observable.compose(((com.trello.rxlifecycle3.LifecycleProvider<?>) provider).<T>bindToLifecycle());
        }
        return observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T response) {
                BaseBusinessProcess process = initService == null ? null : initService.initService();
                if (process != null) {
                    process.put(response);
                    process.start();
                }
                if (callBack != null) {
                    callBack.networkFinished(path, process, codeOf(response), messageOf(response));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callBack != null) {
                    callBack.onErrorResponse(path, throwable.getMessage(), String.valueOf(NETWORK_ERROR), throwable);
                }
            }
        });
    }

    /** The reply's getCode(), or 1 when it has none. */
    protected static int codeOf(Object response) {
        Object code = call(response, "getCode");
        return code instanceof Number ? ((Number) code).intValue() : 1;
    }

    protected static String messageOf(Object response) {
        Object message = call(response, "getMessage");
        return message == null ? null : message.toString();
    }

    private static Object call(Object target, String method) {
        if (target == null) {
            return null;
        }
        try {
            Method m = target.getClass().getMethod(method);
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
