package unnamed;

import android.util.Pair;

import java.util.Locale;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.FingerprintProvider;

public class ProcessorCountProvider
		implements FingerprintProvider {
	@Override
	public Pair<String, String> getProcessorCount(){
		int processors = Runtime.getRuntime().availableProcessors();
		// Locale.UK keeps the digits ASCII, e.g. 8 processors gives ("processor_count", "8").
		return  Pair.create("processor_count", String.format(Locale.UK, "%d", new Object[]{processors}));
	}
}
