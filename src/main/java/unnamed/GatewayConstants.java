package unnamed;

public class GatewayConstants {
    /**
     * The client type sent with register and verify.
     */
    public static final String CLIENT_TYPE = "android";
}
