package unnamed;

import android.media.AudioManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

/**
 * Detects VoIP calls.
 */
@InjectUsing(componentName = "VoipCallDetector", handlerName = "VoipCallDetector")
public final class VoipCallDetector extends EventMatcher
{
    private static final long POLL_INTERVAL = 5000;

    private final AudioManager audioManager;
    private final Scheduler scheduler;
    private final Logger logger;
    private final EventBus eventBus;
    private final CallEndJob callEndJob;

    private boolean running;
    private boolean isCallOngoing;
    private EventListener recorder;

    public VoipCallDetector(AudioManager audioManager,
                     Scheduler scheduler,
                     CallEventList callEventList,
                     Clock monotonicTime,
                     Logger logger,
                     EventThriftUtil eventThriftUtil,
                     EventBus eventBus)
    {
        super(monotonicTime, eventThriftUtil, callEventList);
        this.audioManager = audioManager;
        this.scheduler = scheduler;
        this.logger = logger;
        this.eventBus = eventBus;
        this.callEndJob = new CallEndJob(scheduler,
                "VoipCallDetector");
    }

    // Polls the audio mode to detect the start and end of a VoIP call
    private final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            final int mode = audioManager.getMode();
            if (isCallOngoing) {
                // MODE_IN_CALL also ends the call, so a VoIP call taken over by an ordinary call
                // is closed.
                if (mode == AudioManager.MODE_NORMAL || mode == AudioManager.MODE_IN_CALL) {
                    finishCall(Clock.now());
                }
            } else {
                if (mode == AudioManager.MODE_IN_COMMUNICATION) {
                    startCall(Clock.now());
                }
            }

            // Rescheduling only while running, so after stop() the loop dies even if a run was
            // already in flight.
            if (running) {
                scheduler.scheduleDelayed(this, POLL_INTERVAL);
            }
        }
    };

    private final class CallEndJob extends BaseRecordHandler {

        CallEndJob(Scheduler scheduler, String jobName) {
            super(scheduler, jobName);
        }

        @Override
        protected final void handleEvent(Object record, long eventId, long timestamp, Optional<Integer> data) {
            CallEvent event = (CallEvent) record;
            if (event.type.byteValue() != 1) {
                return;
            }

            // Only events with state 1 and protocol 1 end an ongoing VoIP call; any other call
            // event is ignored.
            if (event.callProtocol != null && event.callProtocol == 1) {
                // Stamped one unit before the triggering event so the VoIP end sorts ahead of it.
                onCallEnded(timestamp - 1);
            }
        }
    }

    private synchronized void onCallEnded(long now) {
        if (isCallOngoing) {
            finishCall(now);
        }
    }

    /**
     * Does not check isCallOngoing itself; callers must, or a second end is recorded.
     */
    private synchronized void finishCall(long now) {
        logger.log("call finished");
        if (recorder != null)
        {
            recorder.record(now, (byte) 2, (byte) 2);
        }
        isCallOngoing = false;
    }

    private synchronized void startCall(long now) {
        logger.log("call started");
        isCallOngoing = true;
        if (recorder != null)
        {
            recorder.record(now, (byte) 1, (byte) 2);
        }
    }

    @Override
    public final synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        isCallOngoing = false;

        // Restore the call state from the last stored VoIP event
        CallEventList.Entry lastEntry = findLastEntry();
        if (lastEntry != null) {
            // Events under code 2 are the ones this detector records in startCall and finishCall.
            Event lastStateEvent = findByCode((byte) 2);
            // The call counts as ongoing only if the last code-2 event is active and no older than
            // the last stored entry; otherwise startup assumes no call.
            isCallOngoing = lastStateEvent != null
                    && EventMatcher.isActive(lastStateEvent)
                    && lastStateEvent.eventTime.longValue() >= lastEntry.getTime();
        }
        logger.log("starting, isCallOngoing = " + isCallOngoing);
        // Posted at once, so a VoIP mode already set is seen without waiting POLL_INTERVAL (5000
        // ms).
        scheduler.post(pollTask);

        eventBus.subscribe(CallEvent.class, callEndJob);
    }

    @Override
    public final synchronized void stop() {
        if (!running) {
            return;
        }
        // Unregistered first so no end job runs after stopping.
        eventBus.unsubscribe(callEndJob);
        running = false;
        logger.log("stopping");
        scheduler.cancel(pollTask);
    }

    @Override
    public final Map<Class<? extends Struct>, Long> countsByClass() {
        Map<Class<? extends Struct>, Long> countsByClass = new HashMap<>();
        CallEventList.Entry lastEntry = findLastEntry();
        if (lastEntry == null) {
            // Returns null, not an empty map, when nothing is stored yet.
            return null;
        }

        Class<? extends Struct> clazz = EventThriftUtil.getClassForCode(lastEntry.getCode());
        if (clazz != null) {
            countsByClass.put(clazz, lastEntry.getTime());
        }

        Event lastStateEvent = findByCode((byte) 2);
        // Same recency rule as in start(); when it holds, the CallEvent count comes from the state
        // event.
        if (lastStateEvent != null && EventMatcher.isActive(lastStateEvent)
                && lastStateEvent.eventTime >= lastEntry.getTime()) {
            countsByClass.put(CallEvent.class, lastStateEvent.eventTime);
        }

        return countsByClass;
    }

    @Override
    public final void register(EventListener recorder)
    {
        this.recorder = recorder;
    }
}
