/*
 * Holds an immutable mode byte and short count, set once at construction.
 */
package unnamed;

public final class ModeRecord {
    public final byte mode;
    public final short count;

    public ModeRecord(String needToken, byte mode, short count) {
        this.mode = mode;
        this.count = count;
    }
}
