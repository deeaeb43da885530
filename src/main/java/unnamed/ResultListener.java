/*
 * Callback reporting success, or failure with an exception, for a VersionInfo.
 */
package unnamed;

public interface ResultListener {
  void onFailure(VersionInfo versionInfo, Exception exception);

  void onSuccess(VersionInfo versionInfo);
}
