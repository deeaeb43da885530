/*
 * Deprecated result type that adds one string accessor to the Result status.
 */
package unnamed;

@Deprecated
public interface VersionProvider extends com.google.android.gms.common.api.Result {
    String getApiKey();
}
