package com.dortelor.sdk.location;

/**
 * Declares no members and cannot be subclassed.
 */
public final class LocationUtils {
}
