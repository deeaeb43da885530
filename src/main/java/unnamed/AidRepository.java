package unnamed;

/**
 * Keeps the aid the gateway gave at register; null means none yet.
 */
public interface AidRepository {
    String loadAid();

    void saveAid(String aid);
}
