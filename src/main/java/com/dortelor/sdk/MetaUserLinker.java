package com.dortelor.sdk;

/**
 * Links the SDK user to the app's own user from a signed ticket; returns whether it succeeded.
 */
public interface MetaUserLinker {
    boolean link(String signedTicket);
}
