package unnamed;

/**
 * Both methods use SessionHolder, so a getSession() result can be passed to report().
 */
public interface DeviceProbe {
    SessionHolder getSession();
    void report(SessionHolder report);
}
