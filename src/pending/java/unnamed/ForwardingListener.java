/*
 * Step attached to a host that calls dispatch on the host's saved state for every activity event
 * and reports 5 as its delegate.
 */
package unnamed;

final class ForwardingListener implements BaseComponentHost.Step {

  private final BaseComponentHost host;

  ForwardingListener(BaseComponentHost host) {
    this.host = host;
  }

  @Override public final void onEvent(ActivityEvent event) {
    (host).savedState.dispatch();
  }

  @Override public final int getDelegate() {
    return 5;
  }
}
