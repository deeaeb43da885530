/*
 * Holds one constant status value, assigned in a static initializer.
 */
package unnamed;

public final class StatusCodes {
    public static final int STATUS_CODE;

    static {
        STATUS_CODE = 2;
    }
}
