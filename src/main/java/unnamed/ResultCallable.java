/*
 * Narrows Callable so call declares no checked exceptions for callers to handle.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable<R> extends Callable<R> {

    @Override
    R call();

}
