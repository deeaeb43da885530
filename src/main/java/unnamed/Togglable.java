/*
 * Single-method contract for asking whether something is currently enabled.
 */
package unnamed;

public interface Togglable {
    boolean isEnabled();
}
