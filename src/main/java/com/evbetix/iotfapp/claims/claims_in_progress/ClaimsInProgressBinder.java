/*
 * Injects a claims history repository into a view model by setting its field directly.
 */
package com.evbetix.iotfapp.claims.claims_in_progress;

public final class ClaimsInProgressBinder {
  public static void setRepository(ClaimsInProgressViewModel claimsInProgressViewModel, IClaimsHistoryRepository repository){
    claimsInProgressViewModel.claimsHistoryRepository = repository;
  }
}
