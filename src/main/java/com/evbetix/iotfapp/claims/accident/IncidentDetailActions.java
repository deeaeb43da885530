/*
 * Declares the callbacks an incident-detail handler must supply, from building the claim request
 * through error display and closing.
 */
package com.evbetix.iotfapp.claims.accident;

public interface IncidentDetailActions {
    void buildIncidentDetailsRequest();
    void updateClaim(String reference, String deviceRegBio);
    void reset();
    void claimId(String claimId);
    void proceed();
    void refresh();
    void showError(String message);
    void close();
    void loadDetails();

}
