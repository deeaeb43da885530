package com.dortelor.sdk.events;

import com.dortelor.sdk.util.MessageScheduler;

public abstract class UploadTaskBase {

    private final MessageScheduler helper;
    private final String name;

    /**
     * Package-private, so every subclass must live in com.dortelor.sdk.events; both fields are
     * then fixed.
     */
    UploadTaskBase(MessageScheduler helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    public final MessageScheduler getHelper() {
        return helper;
    }

    public final String getName() {
        return name;
    }

}
