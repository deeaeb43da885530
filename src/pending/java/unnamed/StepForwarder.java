/*
 * Listener that stores an incoming event on the host, passes it to each queued step, then clears
 * the queue and signals a change.
 */
package unnamed;

final class StepForwarder implements ResultListener2 {
    private final BaseComponentHost host;

    StepForwarder(BaseComponentHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        host.event = event;
        for (BaseComponentHost.Step step : host.steps) {
            step.handleEvent(host.event);
        }
        host.steps.clear();
        BaseComponentHost.notifyChanged(host, null);
    }
}
