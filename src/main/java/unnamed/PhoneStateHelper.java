/*
 * Declares the callback through which call state codes are delivered.
 */
package unnamed;

public final class PhoneStateHelper {
	public interface CallStateCallback {
		public void notifyCallState(int state);
	}
}
