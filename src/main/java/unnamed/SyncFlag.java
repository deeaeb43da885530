/*
 * Thread-safe three-state flag: null until set, then true or false, and clear returns it to null.
 */
package unnamed;

public class SyncFlag {
  private Boolean enabled = null;

  public final synchronized Boolean getEnabled() {
    return this.enabled;
  }

  final synchronized void setEnabled(boolean value) {
    this.enabled = value;
  }

  final synchronized void clear() {
    this.enabled = null;
  }
}
