/*
 * Callback contract: accepts a message body to store and reports an identifier.
 */
package unnamed;

public interface Listener {

    void storeKey(String messageBody);

    String getIdentifier();

}
