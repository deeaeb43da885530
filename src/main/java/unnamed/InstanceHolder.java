/*
 * Holds one OptionalBoolean, public to read but settable or resettable only within the package.
 */
package unnamed;

import com.dortelor.sdk.util.OptionalBoolean;

public class InstanceHolder {

    private OptionalBoolean instance = OptionalBoolean.of(null);

    public final OptionalBoolean getInstance() {
        return instance;
    }

    final void setInstance(OptionalBoolean value) {
        instance = value;
    }

    /**
     * Restores the field's initial value.
     */
    final void reset() {
        instance = OptionalBoolean.of(null);
    }

}
