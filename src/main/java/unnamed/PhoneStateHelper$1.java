/*
 * Adapts Android's PhoneStateListener to a CallStateCallback so that listeners receive only the
 * call state code.
 */
package unnamed;

import android.telephony.PhoneStateListener;

final class PhoneStateHelper$1 extends PhoneStateListener {
	final PhoneStateHelper.CallStateCallback callback;

	PhoneStateHelper$1(PhoneStateHelper phonestatehelper, PhoneStateHelper.CallStateCallback callstatecallback) {
		super();
		callback = callstatecallback;
	}

	@Override
	public final void onCallStateChanged(int state, String s) {
		// The phone number string passed by the platform is dropped, and only the state code is
		// forwarded.
		callback.notifyCallState(state);
	}
}
