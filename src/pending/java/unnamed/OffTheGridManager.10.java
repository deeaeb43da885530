package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.ExecutionGuard;
import com.dortelor.sdk.util.Optional;

@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {

    private final class GridStateEvent extends com.dortelor.sdk.events.TimedEventSubscriber {

        GridStateEvent(ExecutionGuard guard, String name) {
            super(guard, name);
        }

        @Override
        protected final void onTimedEvent(Object object, long startTime, long endTime, Optional optional) {
            // The event object, its start and end times and the optional value are all ignored, so
            // every timed event broadcasts the same fixed change.
            OffTheGridManager.this.broadcastTypeChange((byte) 3, true);
        }
    }

    private final class GridTriggerEvent extends com.dortelor.sdk.events.EventTriggerListener {

        GridTriggerEvent(ExecutionGuard guard, String name, com.dortelor.sdk.events.EventFilter callEvents) {
            super(guard, name, callEvents);
        }

        @Override
        public final void dispatch() {
            // Triggered and plain events both end in processStates, so state is recomputed the
            // same way whichever path fires.
            OffTheGridManager.this.processStates();
        }

        /**
         * Stopping needs no cleanup here because this listener adds no state of its own.
         */
        @Override
        protected final void onStop() {
        }
    }

    private final class GridUpdateEvent extends com.dortelor.sdk.events.EventSubscriber {

        GridUpdateEvent(ExecutionGuard guard, String name) {
            super(guard, name);
        }

        @Override
        public final void onEvent(com.dortelor.sdk.events.SdkEvent event) {
            OffTheGridManager.this.processStates();
        }
    }
}
