/*
 * Concrete Handler3 implementation that declares no members of its own.
 */
package unnamed;

public class DefaultDelegate implements Handler3 {

}
