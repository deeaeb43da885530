package com.evbetix.iotfapp.claims.windscreen_claims;

import unnamed.ApiComponent;

/**
 * Sets model fields directly with no null check; each call replaces the previous value.
 */
public final class WindscreenAccidentClaimsBinder {

    public static void setDocumentItems(WindscreenAccidentClaimsViewModel model, ApiComponent attributableObject) {
        model.documentItems = attributableObject;
    }

    public static void setBuilder(WindscreenAccidentClaimsViewModel model, WindscreenClaimsBuilder builderObject) {
        model.builder = builderObject;
    }
}
