/*
 * Pairs a string settings map with a boxed byte tag, set in the constructor and returned as
 * stored.
 */
package unnamed;

import java.util.Map;

public final class ConfigBundle {
   private Map<String, String> settings;
   private Byte tag;
	
	public ConfigBundle(Map<String, String> settings, Byte tag) {
		this.settings = settings;
		this.tag = tag;
	}

	public final Map<String, String> getSettings() {
		return this.settings;
	}

	public final Byte getTag() {
		return this.tag;
	}
}
