/*
 * Empty abstract type for each pair's second element; the builders here leave it null.
 */
package com.dortelor.sdk.payload.creation.builder;

public abstract class PairValue {
}
