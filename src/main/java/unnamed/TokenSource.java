/*
 * Supplies a token string to callers through its single getToken method.
 */
package unnamed;

public interface TokenSource {
    String getToken();
}
