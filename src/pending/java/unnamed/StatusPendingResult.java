/*
 * Abstract base whose constructor hands its argument unchanged to the superclass and whose failure
 * result is the failing Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

abstract class StatusPendingResult
        extends com.google.android.gms.location.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6_2 {
    public StatusPendingResult(com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 clientFactory) {
        super(clientFactory);
    }

    /**
     * No separate failure object is built: the Status is returned as the Result.
     */
    @Override
    public com.google.android.gms.common.api.Result createFailedResult(Status status) {
        return status;
    }
}
