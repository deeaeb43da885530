package unnamed;

/**
 * Deprecated. getApiKey is the only member declared here.
 */
@Deprecated
public interface VersionProvider extends com.google.android.gms.common.api.u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2 {
    String getApiKey();
}
