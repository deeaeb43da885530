/*
 * Exposes an Okio buffered source that callers can read bytes from.
 */
package unnamed;

public interface ByteSource {
   okio.BufferedSource source();
}
