package com.calnetor.common.tracking.annontations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen whose visits are tracked as page events (P_module_page). hasSubPage: the screen's
 * own pages track themselves, so the screen is not tracked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageTracking {
    long moduleId();

    long pageId();

    String pageName() default "";

    boolean hasSubPage() default false;
}
