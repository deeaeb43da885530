package za.co.evbetix.securekit;

/**
 * The gateway protocol versions this kit speaks; sent as ProtocolVersion ("1").
 */
public enum ProtocolVersion {
    ONE("1");

    private final String value;

    ProtocolVersion(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
