/*
 * Wraps one String, set at construction and returned by getValue.
 */
package unnamed;

public final class StringHolder {

	private String value;

	public StringHolder(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

}
