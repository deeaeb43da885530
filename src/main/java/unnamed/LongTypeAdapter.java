/*
 * Treats a boxed Long as an elapsed value by unboxing it, ignoring the chronology, and reports
 * Long as its target class.
 */
package unnamed;

class LongTypeAdapter extends BaseConverter implements ElapsedTimer, ClassProvider {
    static final LongTypeAdapter INSTANCE = new LongTypeAdapter();

    protected LongTypeAdapter() {
    }

    @Override
    public long elapsed(Object content, org.joda.time.Chronology type) {
        return ((Long)content);
    }

    @Override
    public Class<?> getTargetClass() {
        return Long.class;
    }
}
