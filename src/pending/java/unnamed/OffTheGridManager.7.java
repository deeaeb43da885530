package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import java.util.Set;

@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
@Instrumented
public class OffTheGridManager implements ManagedComponent {
    private final Set<Byte> expectedFiredAt;

    /**
     * Synchronized so two concurrent calls cannot both see paused as true and record the failure
     * twice.
     */
    @Override
    public synchronized void onKillswitchActivated() {
        // Only a paused state records a failure, and the flag is cleared first, so a repeated call
        // records nothing more.
        if (paused) {
            paused = false;
            stateTracker.recordFailure(dialog);
        }
        // Emptied whether or not the manager was paused.
        expectedFiredAt.clear();
    }

    @Override
    public void subscribe() {
        // One subscriber instance serves both message ids 38 and 39
        MonitorTaskSubscriber monitorTask = new MonitorTaskSubscriber(handler,
                "OffTheGridManager");
        eventBus.subscribe(SensorUpdateEvent.class,
                new SensorUpdateSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SleepResultEvent.class,
                new SleepResultSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(TripEndEvent.class,
                new TripEndSubscriber(handler,
                "OffTheGridManager",
                settings));
        eventBus.subscribe(TripStopFailedEvent.class,
                new TripStopFailedSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SdkStartedEvent.class,
                new SdkStartedSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribeToMessage(14,
                new OffTheGridStateSubscriber(handler,
                "OffTheGridManager"));
        // Ids 23 and 24 each get their own MovingTaskSubscriber, unlike 38 and 39, which share
        // one.
        eventBus.subscribeToMessage(23,
                new MovingTaskSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribeToMessage(24,
                new MovingTaskSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribeToMessage(34,
                new WifiScanSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribeToMessage(38,
                monitorTask);
        eventBus.subscribeToMessage(39,
                monitorTask);
        eventBus.subscribeToMessage(3,
                new StartSubscriber(handler,
                "OffTheGridManager"));
    }
}
