package unnamed;

/**
 * A holder of the gateway's strategy; AttestationGate keeps none of it.
 */
public interface Provider {
}
