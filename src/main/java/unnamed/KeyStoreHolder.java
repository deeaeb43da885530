/*
 * Holds one mutable int that is read and written through a getter and setter.
 */
package unnamed;

public class KeyStoreHolder {
    /**
     * Starts at 0 until setValue is called.
     */
    private int value;



    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    // Intentionally does nothing.
    public void report(String message) {}
}
