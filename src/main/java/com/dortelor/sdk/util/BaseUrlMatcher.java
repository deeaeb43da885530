package com.dortelor.sdk.util;

import okhttp3.Interceptor;
import okhttp3.Request;

import unnamed.ServiceLocator;

/**
 * Left abstract, so the interface's methods come from subclasses; this class only adds the shared
 * base URL check.
 */
public abstract class BaseUrlMatcher implements Interceptor {

    /**
     * Returns whether the configured base URL contains the string taken from the given object.
     */
    protected static boolean isBaseUrlMatch(Request serviceModule) {
        // The base URL is read from the service locator on every call, never cached here.
        String url = ServiceLocator.getInstance()
                .get()
                .getBaseURL();
        // This is a substring test, not equality or a prefix match.
        return url.contains(serviceModule.url()
                .host());
    }
}
