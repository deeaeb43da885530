/*
 * Describes one asynchronous call that, when executed against a connected service, sends a
 * settings request made of a stored client object and tag, passing the call itself as the second
 * argument. The constructor hands the factory to the base call and keeps the other two values; the
 * status method turns a bare Status into this call's result type.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;
import com.google.android.gms.location.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu3;
import com.google.android.gms.location.u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6;

final class StatusCallback extends u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu3.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3 {
    /**
     * Forwarded unchanged as the first argument of the settings request.
     */
    private final com.google.android.gms.location.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d client;
    private final String tag;

    StatusCallback(ApiClient api, com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 factory, com.google.android.gms.location.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d client, String tag) {
        super(factory);
        this.client = client;
        // the tag argument is kept and passed on with the request
        this.tag = tag;
    }
    /**
     * Builds the result from the Status alone, with no data taken from the client or tag.
     */
    @Override
    public final com.google.android.gms.common.api.u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2 ⵕㅶᱧᕊ㭕㚙(Status status) {
        return new u2cd6u824u3f9au1898u3838u414dudafu1d69u38b9u30d4u3bdeu3bedu3b08u38e2u3a71u13e5u3944u38a5u1274u1638u199du781u14e9u4074u11e9u3b50u18c1u3c09u1d60u3870u15ceu126bu30f6u3d91ue95u3173u1833u20b4u8a4ubd0u3f30u6a2u3120u3d84u4280u640u2c0eu10a6(status);
    }
    /**
     * The service is cast to LocationService2, so any other service type fails with
     * ClassCastException; a RemoteException from the request propagates to the caller.
     */
    @Override
    protected final void 䆚Ꭳ㽘䆾Ұᖬ䋜Ц㷦㴷ⲞⶡА㼉ᙘ㹆㱂ṑ䂲㮻㥨〹ډⶾᬖᇾᢠ㢚䄤㫧ᐤଯ䅏ᙣৡ㪭ⳲよᥜඝΞᡀޛ(u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 service)
        throws RemoteException {
        ((LocationService2)service).sendSettingsRequest(client,
                this,
                tag);
    }
}
