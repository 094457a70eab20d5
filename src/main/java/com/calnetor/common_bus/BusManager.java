package com.calnetor.common_bus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

/**
 * The app's event bus. register finds the object's {@link Subscribe} methods, in its class and
 * superclasses; post calls each registered method whose parameter type is the event's class, on
 * the thread its {@link ThreadMode} names. unregister stops delivery, also of events already queued
 * for the object.
 */
public final class BusManager {
    private static final String TAG = "BusManager";
    private static final BusManager BUS = new BusManager();

    /**
     * Registered objects, by identity, with their subscriber methods.
     */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();

    private BusManager() {
    }

    public static BusManager getBus() {
        return BUS;
    }

    /**
     * Registering an object again changes nothing; one without subscriber methods is not kept.
     */
    public void register(Object subscriber) {
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        if (methods.isEmpty()) {
            return;
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        List<Object> targets = new ArrayList<>();
        List<Method> matches = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getParameterTypes()[0] == event.getClass()) {
                        targets.add(entry.getKey());
                        matches.add(method);
                    }
                }
            }
        }
        for (int i = 0; i < matches.size(); i++) {
            Object target = targets.get(i);
            Method method = matches.get(i);
            Runnable call = () -> invoke(target, method, event);
            switch (method.getAnnotation(Subscribe.class).threadMode()) {
                case IO:
                    Schedulers.io().scheduleDirect(call);
                    break;
                case COMPUTATION:
                    Schedulers.computation().scheduleDirect(call);
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(call);
                    }
                    break;
            }
        }
    }

    private void invoke(Object target, Method method, Object event) {
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(target)) {
                return;
            }
        }
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + method + " not callable", e);
        }
    }

    /**
     * The one-parameter @Subscribe methods of the class and its superclasses up to the framework's;
     * a method overridden in a subclass is taken once.
     */
    private static List<Method> findSubscriberMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = clazz; c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || method.isSynthetic()
                        || !method.isAnnotationPresent(Subscribe.class)
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                if (seen.add(method.getName() + "(" + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }
}
