/*
 * Abstract base that fixes the base class's client type to ClientService. Its one constructor
 * always passes SafetyNetClients.CLIENT_KEY upward, so a subclass supplies only the result type R
 * and the constructor argument.
 */
package unnamed;

abstract class ResultCallbackBase
        <R extends com.google.android.gms.common.api.u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2>
        extends com.google.android.gms.common.api.internal.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu<R, ClientService> {

    /**
     * Creates the call for the given client, using the shared key from SafetyNetClients.
     */
    public ResultCallbackBase(com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 clientFactory) {
        super(SafetyNetClients.CLIENT_KEY, clientFactory);
    }

}
