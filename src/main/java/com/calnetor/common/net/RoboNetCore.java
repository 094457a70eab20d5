package com.calnetor.common.net;

/**
 * Creates API services on the gateway, like {@link ApiServiceGenerator}.
 */
public final class RoboNetCore {

    private RoboNetCore() {
    }

    public static <T> T create(Class<T> service) {
        return ApiServiceGenerator.INSTANCE.createService(service);
    }
}
