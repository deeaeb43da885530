/*
 * Empty type held by ValueHolder; it declares no fields or methods.
 */
package com.evbetix.iotfapp.security;

public class Metadata {
}
