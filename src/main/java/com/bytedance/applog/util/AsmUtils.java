/*
 * Finds the highest ASM api constant, from ASM9 down to ASM4, that the loaded Opcodes class
 * declares, and caches its value.
 */
package com.bytedance.applog.util;

import java.lang.reflect.Field;

import org.objectweb.asm.Opcodes;

public class AsmUtils {

    /**
     * Stays -1 until a probe succeeds.
     */
    private static int maxApi = -1;

    public synchronized static int getMaxApi() {
        if (maxApi > 0) return maxApi;
        // Probe Opcodes for the highest ASM api constant available at runtime
        for (int api = 9; api >= 4; api--) {
            try {
                Field field = Opcodes.class.getDeclaredField("ASM" + api);
                field.setAccessible(true);
                maxApi = field.getInt(Opcodes.class);
                Log.i("AsmUtils: Max api is ASM" + api);
                return maxApi;
            } catch (Throwable ignored) {
            }
        }
        // No field from ASM4 to ASM9 was found, so nothing is cached and each later call probes
        // again.
        return 0;
    }
}
