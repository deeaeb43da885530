/*
 * Controls two call detectors from bus events and publishes events passed to record. The
 * constructor registers this module with both detectors, and subscribe attaches one handler to the
 * event bus for the start and stop types. The handler starts, restarts or stops both detectors.
 * The kill switch and the stop event share one stop path, and getRequiredEvents merges both
 * detectors' per-class counts.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

/**
 * Detects if and when someone is in a call.
 *
 */
public class CallStateModule implements OffTheGridHandler, EventListener {

    private final EventThriftUtil thriftUtil;
    private final Scheduler scheduler;
    private final EventBus addressLabel;
    private final EventSink stateTracker;
    private final EventSink listenerRegistry;


    public CallStateModule(EventThriftUtil thriftUtil, Scheduler scheduler,
                            EventBus addressLabel,
                            VoipCallDetector stateTracker,
                            PhoneCallDetector listenerRegistry) {
        this.thriftUtil = thriftUtil;
        this.scheduler = scheduler;
        this.addressLabel = addressLabel;
        this.stateTracker = stateTracker;
        this.listenerRegistry = listenerRegistry;
        listenerRegistry.register(this);
        this.stateTracker.register(this);
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        Map<Class<? extends Struct>, Long> requiredEvents = new HashMap<>();
        Map<Class<? extends Struct>, Long> observerEvents = this.stateTracker.countsByClass();
        Map<Class<? extends Struct>, Long> listenerEvents = this.listenerRegistry.countsByClass();
        if (observerEvents != null) {
            requiredEvents.putAll(observerEvents);
        }
        // The registry's counts are copied second, so when both detectors report the same class,
        // the registry's value wins: 3 from stateTracker and 5 from listenerRegistry give 5. A
        // null map is skipped, so two nulls give an empty map.
        if (listenerEvents != null) {
            requiredEvents.putAll(listenerEvents);
        }
        return requiredEvents;
    }

    @Override
    public void onKillswitchActivated() {
        this.stopListening();
    }

    @Override
    public final void record(long j, byte b, byte b2) {
        // The long and the two bytes go to the thrift helper, and the built event is published on
        // the same bus the handler listens to.
        Event.Builder apply = this.thriftUtil.buildByteEvent(b, b2, j);
        this.addressLabel.publish(apply);
    }

    private void stopListening() {
        // Stops listenerRegistry before stateTracker; both the kill switch and type 10 events come
        // through here.
        this.listenerRegistry.stop();
        this.stateTracker.stop();
    }


    @Override
    public void subscribe() {
        EventHandler handler = new EventHandler(
                this.scheduler, "CallStateDetector") {

            @Override
            @SuppressLint("SwitchIntDef")
            public final void onEvent(SdkEvent event) {

                boolean z = false;
                switch (event.getType()) {
                    case 9:
                        // The cast unboxes the value, so a null or non-Boolean value throws, but
                        // only when the event has one. Only an event with value true makes both
                        // detectors stop before they start again.
                        if (event.hasPayload() && ((Boolean) event.getPayload())) {
                            z = true;
                        }
                        if (z) {
                            CallStateModule.this.listenerRegistry.stop();
                            CallStateModule.this.stateTracker.stop();
                        }
                        // Runs for every type 9 event, so a false or missing payload starts the
                        // detectors without stopping them first.
                        CallStateModule.this.listenerRegistry.start();
                        CallStateModule.this.stateTracker.start();
                        return;
                    case 10:
                        CallStateModule.this.stopListening();
                        return;
                    default:
                        return;
                }
            }
        };
        // Both subscriptions share one handler, which tells events apart by type; any other type
        // reaches default and does nothing.
        this.addressLabel.subscribe(SdkEvent.TYPE_CALL_DETECTOR_START, handler);
        this.addressLabel.subscribe(SdkEvent.TYPE_CALL_DETECTOR_STOP, handler);
    }
}
