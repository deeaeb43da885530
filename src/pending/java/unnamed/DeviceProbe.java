package unnamed;

/**
 * Both methods use Session, so a session() result can be passed to report().
 */
public interface DeviceProbe {
    Session session();
    void report(Session report);
}
