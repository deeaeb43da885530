package com.dortelor.sdk.events;

import com.dortelor.sdk.util.HandlerHelper;

public abstract class UploadTaskBase {

    private final HandlerHelper helper;
    private final String name;

    /**
     * Package-private, so every subclass must live in com.dortelor.sdk.events; both fields are
     * then fixed.
     */
    UploadTaskBase(HandlerHelper helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    public final HandlerHelper getHelper() {
        return helper;
    }

    public final String getName() {
        return name;
    }

}
