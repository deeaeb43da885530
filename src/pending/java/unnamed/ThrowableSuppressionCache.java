/*
 * Keeps one shared list of suppressed throwables per Throwable, keyed by ThrowableReference and
 * created on first request. Each lookup first drains the reference queue and removes the entries
 * whose references were enqueued, so those keys do not pile up.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableSuppressionCache {
  /**
   * Initial capacity 16, load factor 0.75, and a concurrency level of 10 concurrent updaters.
   */
  private final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedExceptions =
      new ConcurrentHashMap<ThrowableReference, List<Throwable>>(
          16, 0.75f, 10);
  private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

  public final List<Throwable> getSuppressedExceptions(Throwable t, boolean reuseExisting) {
    for (Reference<? extends Throwable> ref = referenceQueue.poll(); ref != null;
        ref = referenceQueue.poll()) {
      suppressedExceptions.remove(ref);
    }
    // This key has no queue and serves only for the lookup, so it never goes into the map.
    ThrowableReference key = new ThrowableReference(t, null);
    List<Throwable> suppressed = suppressedExceptions.get(key);
    if (suppressed != null) {
      return suppressed;
    }
    // A Vector is synchronized, so callers can add to the shared list from several threads.
    List<Throwable> suppressions = new Vector<Throwable>(2);
    // If another thread inserted first, putIfAbsent returns that thread's list, and this new one
    // is dropped.
    List<Throwable> alternateSuppressed =
        suppressedExceptions.putIfAbsent(new ThrowableReference(t, referenceQueue), suppressions);
    if (alternateSuppressed == null) {
      return suppressions;
    } else {
      return alternateSuppressed;
    }
  }
}
