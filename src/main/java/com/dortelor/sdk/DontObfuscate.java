package com.dortelor.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose name must stay as it is (public API, JNI).
 */
@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {
}
