/*
 * Declares a contract for supplying a class object to whoever asks.
 */
package unnamed;

public interface ClassProvider {

    Class<?> getTargetClass();

}
