package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import android.util.Pair;

/**
 * The interface that source of device attribute pairs must implement
 */
public interface PairSource {

	/**
	 * Method to convert this source to a valid pair of string values
	 * @return a pair with an attribute name and value instance
	 */
	Pair<String, String> toPair();

}
