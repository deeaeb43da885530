/*
 * Abstract base pairing a display label with an integer code; instances hash by code but compare
 * by identity, and subclasses supply three checks.
 */
package unnamed;

public abstract class NamedCode {

    protected final String label;
    protected final int code;

    protected NamedCode(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality stays consistent with hashCode, because an object always has the same
        // code as itself.
        return o == this;
    }

    public abstract boolean supports(int height);

    public abstract boolean update(int minSdk, int targetSdk);

    public abstract boolean matches(int[] colors, int other);
}
