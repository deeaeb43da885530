/*
 * Supplies one fixed name as the value of every name-valued setting of the InjectUsing contract,
 * together with a single executor thread and a non-reference-counted guard.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;

import java.lang.annotation.Annotation;

public final class InjectionNames implements InjectUsing {

	/**
	 * Set once by the constructor and returned unchanged by every name accessor and by toString.
	 */
	private String name;

	public InjectionNames(String name) {
		this.name = name;
	}

	@Override
	public final Class<? extends Annotation> annotationType() {
		return null;
	}

	@Override
	public final String cacheName() {
		return name;
	}

	@Override
	public final String componentName() {
		return name;
	}

	@Override
	public final String dataLogTag() {
		return name;
	}

	@Override
	public final int executorThreads() {
		// Fixed at one whatever name is given.
		return 1;
	}

	@Override
	public final Guard.Type guardType() {
		// Always the non-reference-counted guard variant, with no way to choose another.
		return Guard.Type.NON_REFERENCE_COUNTED;
	}

	@Override
	public final String handlerName() {
		return name;
	}

	@Override
	public final String memCacheName() {
		return name;
	}

	@Override
	public final String toString() {
		return name;
	}

	@Override
	public final boolean equals(Object o) {
		return false;
	}

	@Override
	public final int hashCode() {
		return 0;
	}
}
