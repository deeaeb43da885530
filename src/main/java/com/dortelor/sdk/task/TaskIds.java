package com.dortelor.sdk.task;

/**
 * A task's id, the same in every run of the app: it is carried by the task's alarms.
 */
final class TaskIds {
    static int hash(String name) {
        return name.hashCode();
    }
}
