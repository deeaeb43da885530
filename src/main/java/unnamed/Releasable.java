/*
 * Supplies one concrete Releasable through create(), whose release() does nothing until
 * setReleased(true) has been called and then throws IllegalStateException.
 */
package unnamed;

public abstract class Releasable {

    public static Releasable create() {
        return new ComponentFactory();
    }

    /**
     * A private constructor limits subclasses to nested classes, so ComponentFactory is the only
     * implementation.
     */
    private Releasable() {
    }

    abstract void setReleased(boolean released);

    public abstract void release();

    private static class ComponentFactory extends Releasable {
        /**
         * Being volatile, a flag set on one thread is seen by release() on another.
         */
        private volatile boolean released;

        ComponentFactory() {
            super();
        }

        @Override
        public void setReleased(boolean value) {
            released = value;
        }

        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
