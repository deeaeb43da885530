package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.BaseEvent;
import com.dortelor.sdk.events.BaseTimedEvent;
import com.dortelor.sdk.events.GridEvent;
import com.dortelor.sdk.util.EventCategory;
import com.dortelor.sdk.util.Optional;

@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {

    private final class OffTheGridStateEvent extends BaseEvent {
        OffTheGridStateEvent(EventCategory eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        @Override
        public final void onEvent(GridEvent event) {
            // Only event types 23 and 24 change state; any other type passes through with no
            // effect.
            switch (event.getEventType()) {
                // A non-null payload is taken as the time of the change, otherwise the current
                // clock time is used; both branches follow this rule.
                case 24:
                    // disengage
                    setTypeEnabled(Byte.valueOf((byte) 12), false, event.getPayload() != null ? (Long) event.getPayload() : OffTheGridManager.this.clock.now());
                    break;
                case 23:
                    // engage
                    setTypeEnabled(Byte.valueOf((byte) 12), true, event.getPayload() != null ? (Long) event.getPayload() : OffTheGridManager.this.clock.now());
                    break;
            }
        }
    }

    private final class OffTheGridWakeEvent extends BaseTimedEvent {
        OffTheGridWakeEvent(EventCategory eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        /**
         * The event list, timestamps and location are ignored; each wake only triggers a fresh
         * dispatch.
         */
        @Override
        protected final void onTimedEvent(Object eventList, long locationTimestamp, long loggedTimestamp, Optional optionalLoc) {
            OffTheGridManager.this.dispatchUpdate();
        }
    }

    private final class OffTheGridStopEvent extends BaseEvent {

        OffTheGridStopEvent(EventCategory eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        /**
         * Every event triggers a dispatch, whatever its type or payload.
         */
        @Override
        public final void onEvent(GridEvent event) {
            OffTheGridManager.this.dispatchUpdate();
        }
    }

}
