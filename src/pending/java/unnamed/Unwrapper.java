/*
 * Base unwrapping hook; by default it returns its argument unchanged.
 */
package unnamed;

public abstract class Unwrapper {


    @Deprecated
    public Wrapped.Value unwrap(Wrapped.Value urlString) {
        return urlString;

    }

}
