package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request manager for JSON services. Replies typed as a BaseBean subclass are read by the bean's
 * own parseJson; other types by Gson.
 */
public class JsonRequestManager<SERVICE> extends ProtoRequestManager<SERVICE> {

    private final SERVICE mJsonService;

    public JsonRequestManager(Class<SERVICE> serviceClass) {
        super(serviceClass);
        Retrofit.Builder builder = RetrofitClient.INSTANCE.getRetrofit().newBuilder();
        // ahead of Gson, which would take any type
        builder.converterFactories().add(0, new BaseBeanConverterFactory());
        mJsonService = builder.build().create(serviceClass);
    }

    @Override
    public SERVICE getService() {
        return mJsonService;
    }

    /**
     * Form with the reply's bean class; the reply reaches the holder and callBack as in the
     * other form. beanClass is the type the service call declares (BaseBean when null).
     */
    public <T> Disposable start(NetCallBack callBack, NetCallBack.InitService initService, Observable<T> call,
                                String path, Class<? extends BaseBean> beanClass, LifecycleProvider provider) {
        return start(path, callBack, initService, call, provider);
    }

    /** Reads a body into the BaseBean subclass that a service method returns. */
    static class BaseBeanConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (!(type instanceof Class) || !BaseBean.class.isAssignableFrom((Class<?>) type)) {
                return null;
            }
            final Class<?> beanClass = (Class<?>) type;
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        java.lang.reflect.Constructor<?> constructor = beanClass.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        BaseBean bean = (BaseBean) constructor.newInstance();
                        return bean.parse(value.string());
                    } catch (Exception e) {
                        throw new IOException(e);
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
