/*
 * Reports the device's available processor count as a named key-value pair for device
 * fingerprinting.
 */
package unnamed;

import android.util.Pair;

import java.util.Locale;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class ProcessorCountProvider
		implements PairSource {
	@Override
	public Pair<String, String> toPair(){
		int processors = Runtime.getRuntime().availableProcessors();
		// A fixed locale keeps the digits the same on every device, so 8 processors always yields
		// "8".
		return  Pair.create("processor_count", String.format(Locale.UK, "%d", new Object[]{processors}));
	}
}
