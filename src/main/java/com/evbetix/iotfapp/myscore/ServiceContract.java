/*
 * Marker interface with no methods; MyScoreService implements it.
 */
package com.evbetix.iotfapp.myscore;

public interface ServiceContract {
}
