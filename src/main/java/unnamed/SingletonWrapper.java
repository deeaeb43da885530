/*
 * Gives out one shared instance whose only method returns the given callback unchanged.
 */
package unnamed;

public class SingletonWrapper {
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final SingletonWrapper INSTANCE = new SingletonWrapper();

    public static SingletonWrapper getInstance() {
        return INSTANCE;
    }

    @Deprecated public rx.functions.Action0 passThrough(rx.functions.Action0 callback) { return callback; }
}
