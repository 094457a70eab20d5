package com.calnetor.common.net.manager;

/**
 * Older name of {@link com.calnetor.common.net.ApiServiceGenerator}.
 */
public final class ApiServiceGenerator {

    private ApiServiceGenerator() {
    }

    public static <T> T createService(Class<T> service) {
        return com.calnetor.common.net.ApiServiceGenerator.INSTANCE.createService(service);
    }
}
