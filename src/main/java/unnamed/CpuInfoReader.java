/*
 * Reports the processor speed as a name/value pair. It runs a shell pipeline over /proc/cpuinfo
 * and keeps the first line that mentions MHz. readCpuMhz supplies the number that toPair formats.
 */
package unnamed;

import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class CpuInfoReader implements PairSource {
	/**
	 * An IOException, no output, or a line without a colon all give an empty string, so toPair
	 * then yields " MHz".
	 */
	private String readCpuMhz() {
		String str = "";
		String str2 = "";
		try {
			String[] strArr = new String[]{"sh", "-c", "/system/bin/cat /proc/cpuinfo | grep -i -m1 MHz"};
			Process process = new ProcessBuilder(strArr).start();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			try {
				str = bufferedReader.readLine();
			} finally {
				// The process is ended once one line is read, since grep -m1 emits at most one
				// match.
				process.destroy();
				bufferedReader.close();
			}
		} catch (IOException e) {
			za.co.evbetix.securekit.SecureKitLog.error(e.toString());
		}
		if (str == null) {
			str = str2;
		}
		// The value follows the colon of the first matching cpuinfo line
		int indexOf = str.indexOf(58);
		return indexOf != -1 ? str.substring(indexOf + 1).trim() : str2;
	}

	@Override
	public Pair<String, String> toPair() {
		// A fixed locale keeps the formatting the same on every device.
		return Pair.create("processor_speed", String.format(Locale.UK, "%s MHz", new Object[]{readCpuMhz()}));
	}
}
