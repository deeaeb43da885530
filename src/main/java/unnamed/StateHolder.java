/*
 * Holds two flags, a deadline, a count, a label, an SDK version and a text value, read through
 * getters only, since no setter is declared here.
 */
package unnamed;

import com.soldato.container.Padding;

public class StateHolder {
    private boolean enabled = true;
    /**
     * Starts at Long.MAX_VALUE, the largest long value.
     */
    private long deadline = Long.MAX_VALUE;
    private boolean ready = true;
    private String label = null;
    private int count = 0;
    private int sdkVersion;
    /**
     * product/cpu_abi/cpu_abi2/model/serial
     */
    private String value;

    @Override
    public String toString() {
        // Only enabled, deadline, ready and count are printed, each followed by Padding.TEXT;
        // label, sdkVersion and value are left out.
        return "{" +
                Padding.TEXT + enabled + Padding.TEXT +
                ", " + deadline + Padding.TEXT +
                ", " + ready + Padding.TEXT +
                ", " + count + Padding.TEXT +
                "}";
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public boolean isReady() {
        return ready;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getDeadline() {
        return deadline;
    }
}
