package com.dortelor.sdk;

import com.dortelor.sdk.processguard.Guard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells the ServiceLocator how to build a component: its logger tag, the handler thread it runs
 * on, the SharedPreferences file it keeps and the guard it uses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectUsing {
    String componentName() default "";

    String handlerName() default "";

    String cacheName() default "";

    String memCacheName() default "";

    String dataLogTag() default "";

    int executorThreads() default 1;

    Guard.Type guardType() default Guard.Type.NON_REFERENCE_COUNTED;
}
