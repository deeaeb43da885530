/*
 * Declares two operations over an object and a Joda-Time Chronology, returning a long and a
 * Chronology.
 */
package unnamed;

public interface ElapsedTimer extends ClassProvider {
    long elapsed(Object obj, org.joda.time.Chronology atomicLong);

    org.joda.time.Chronology since(Object obj, org.joda.time.Chronology atomicLong);
}
