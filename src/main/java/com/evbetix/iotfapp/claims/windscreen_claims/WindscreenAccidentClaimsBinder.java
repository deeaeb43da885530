/*
 * Static setters that write a services component and a windscreen claims API straight into a
 * WindscreenAccidentClaimsViewModel's fields.
 */
package com.evbetix.iotfapp.claims.windscreen_claims;

import com.evbetix.iotfapp.injection.ServicesComponent;

public final class WindscreenAccidentClaimsBinder {

    /**
     * Overwrites any earlier value, and null is stored as given.
     */
    public static void setDocumentItems(WindscreenAccidentClaimsViewModel model, ServicesComponent attributableObject) {
        model.documentItems = attributableObject;
    }

    public static void setBuilder(WindscreenAccidentClaimsViewModel model, WindscreenClaimsApi builderObject) {
        model.builder = builderObject;
    }
}
