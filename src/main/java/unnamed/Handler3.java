package unnamed;

/**
 * Marker type of the container's version-specific delegates.
 */
public interface Handler3 {
}
