/*
 * Declares one no-argument hook, call, that implementers run when invoked.
 */
package unnamed;

public interface Callback {
    void call();
}
