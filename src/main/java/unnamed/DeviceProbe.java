package unnamed;

/**
 * Both methods use Session, so a session() result can be passed to report().
 */
public interface DeviceProbe {
    SessionHolder getSession();
    void report(SessionHolder report);
}
