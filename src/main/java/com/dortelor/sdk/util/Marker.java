package com.dortelor.sdk.util;

/**
 * Empty marker interface, visible only inside this package.
 */
interface Marker {
}
