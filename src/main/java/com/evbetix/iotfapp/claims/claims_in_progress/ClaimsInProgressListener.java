/*
 * Callback that hands back a result string and a dialog result string.
 */
package com.evbetix.iotfapp.claims.claims_in_progress;

public interface  ClaimsInProgressListener{
  void onResult(String result, String dialog_result);
}
