package unnamed;

public class SingletonWrapper {
    private static final SingletonWrapper INSTANCE = new SingletonWrapper();

    public static SingletonWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the given callback unchanged, including null; nothing is wrapped.
     */
    @Deprecated public Callback3 passThrough(Callback3 callback) { return callback; }
}
