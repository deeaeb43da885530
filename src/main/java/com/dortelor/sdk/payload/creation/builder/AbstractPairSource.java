/*
 * Declares the contract for sources that supply payloads paired with optional extra values.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;

import java.util.Iterator;

public abstract class AbstractPairSource {

    public abstract Iterator<Pair<Payload, PairValue>> iterator();

}
