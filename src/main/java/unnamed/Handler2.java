/*
 * Single-method contract that takes a string input together with a ResultListener.
 */
package unnamed;

public interface Handler2 {
    void handle(String input, ResultListener listener);
}
