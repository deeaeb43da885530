package unnamed;

public class FingerprintTypes {
    /**
     * Each constant's first argument matches the number in its name, and every second argument is
     * null. The numbers skip values, so keep name and argument in step.
     */
    public final static Fingerprint TYPE_0 = new Fingerprint(0, null),
        TYPE_1 = new Fingerprint(1, null),
        TYPE_3 = new Fingerprint(3, null),
        TYPE_4 = new Fingerprint(4, null),
        TYPE_5 = new Fingerprint(5, null),
        TYPE_6 = new Fingerprint(6, null),
        TYPE_9 = new Fingerprint(9, null),
        TYPE_10 = new Fingerprint(10, null),
        TYPE_11 = new Fingerprint(11, null),
        TYPE_12 = new Fingerprint(12, null),
        TYPE_13 = new Fingerprint(13, null),
        TYPE_14 = new Fingerprint(14, null),
        TYPE_15 = new Fingerprint(15, null),
        TYPE_16 = new Fingerprint(16, null),
        TYPE_17 = new Fingerprint(17, null),
        TYPE_18 = new Fingerprint(18, null),
        TYPE_23 = new Fingerprint(23, null),
        TYPE_24 = new Fingerprint(24, null),
        TYPE_25 = new Fingerprint(25, null),
        TYPE_26 = new Fingerprint(26, null);
}
