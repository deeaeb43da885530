package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Concrete subclasses must supply getCoroutineContext, the one member CoroutineScope requires.
 */
public abstract class AbstractScopeHolder implements CoroutineScope {
}
