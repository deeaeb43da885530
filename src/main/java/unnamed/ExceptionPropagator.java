/*
 * Logs a throwable and then rethrows it. An Error or RuntimeException is rethrown as it is, and
 * any other throwable is wrapped in a new RuntimeException.
 */
package unnamed;

import za.co.evbetix.securekit.SecureKitLog;

public final class ExceptionPropagator {
	
	public static RuntimeException propagate(Throwable aThrowable){
		SecureKitLog.error(String.valueOf(aThrowable));
		
		throwIfUnchecked(aThrowable);
		
		// This line is reached only for checked throwables or null. The declared return type lets
		// callers write throw propagate(e), though no value is ever returned.
		throw new RuntimeException(aThrowable);
	}
	
	public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
		if (throwable != null && declaredType.isInstance(throwable)) {
			throw declaredType.cast(throwable);
		}
	}
	
	public static void throwIfUnchecked(Throwable throwable) {
		throwIfInstanceOf(throwable, Error.class);
		throwIfInstanceOf(throwable,  RuntimeException.class);
	}
}
