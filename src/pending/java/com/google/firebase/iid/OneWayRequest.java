/*
 * A request that expects only an acknowledgement and yields no value.
 */
package com.google.firebase.iid;

import android.os.Bundle;

final class OneWayRequest extends Request<Void> {
    OneWayRequest(int i, int i2, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    final void handleResponse(Bundle bundle) {
        // A missing or false "ack" flag fails the request rather than completing it with null.
        if (bundle.getBoolean("ack", false)) {
            setResult(null);
        } else {
            finish(new RequestException(4, "Invalid response to one way request"));
        }
    }

    @Override
    final boolean isOneWay() {
        return true;
    }
}
