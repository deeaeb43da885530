package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

/**
 * Detects phone calls from the telephony call state: off-hook starts a call (state 1), idle ends
 * it (state 2), both recorded under protocol 1.
 */
@InjectUsing(componentName = "PhoneCallDetector", handlerName = "PhoneCallDetector")
public final class PhoneCallDetector extends EventMatcher implements PhoneStateHelper.CallStateCallback {

    private final Context context;
    private final TelephonyManager telephonyManager;
    private final Scheduler scheduler;
    private final Logger logger;
    private PhoneStateListener listener;
    private Runnable pendingRegistration;
    private boolean isCallOngoing;
    private EventListener recorder;

    public PhoneCallDetector(Context context, TelephonyManager telephonyManager, Scheduler scheduler,
                             CallEventList callEventList, Clock clock, Logger logger,
                             EventThriftUtil eventThriftUtil) {
        super(clock, eventThriftUtil, callEventList);
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    @Override
    public final synchronized void start() {
        if (listener != null || pendingRegistration != null || telephonyManager == null) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            logger.log("No phone state permission");
            return;
        }
        // Restore the call state from the last stored phone call event, as the VoIP detector does.
        CallEventList.Entry lastEntry = findLastEntry();
        Event lastStateEvent = findByCode((byte) 1);
        isCallOngoing = lastEntry != null && lastStateEvent != null && EventMatcher.isActive(lastStateEvent)
                && lastStateEvent.eventTime >= lastEntry.getTime();
        final PhoneStateHelper.CallStateCallback callback = this;
        // The listener is told on this detector's thread.
        pendingRegistration = new Runnable() {
            @Override
            public void run() {
                synchronized (PhoneCallDetector.this) {
                    if (pendingRegistration != this) {
                        return;
                    }
                    pendingRegistration = null;
                    listener = new PhoneStateHelper$1(null, callback);
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        };
        scheduler.post(pendingRegistration);
    }

    @Override
    public final synchronized void stop() {
        pendingRegistration = null;
        if (listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }

    @Override
    public final synchronized void notifyCallState(int state) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK && !isCallOngoing) {
            isCallOngoing = true;
            logger.log("phone call started");
            if (recorder != null) {
                recorder.record(Clock.now(), (byte) 1, (byte) 1);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && isCallOngoing) {
            isCallOngoing = false;
            logger.log("phone call finished");
            if (recorder != null) {
                recorder.record(Clock.now(), (byte) 2, (byte) 1);
            }
        }
    }

    @Override
    public final Map<Class<? extends Struct>, Long> countsByClass() {
        CallEventList.Entry lastEntry = findLastEntry();
        if (lastEntry == null) {
            return null;
        }
        Map<Class<? extends Struct>, Long> countsByClass = new HashMap<>();
        Class<? extends Struct> clazz = com.dortelor.sdk.events.EventThriftUtil.getClassForCode(lastEntry.getCode());
        if (clazz != null) {
            countsByClass.put(clazz, lastEntry.getTime());
        }
        Event lastStateEvent = findByCode((byte) 1);
        if (lastStateEvent != null && EventMatcher.isActive(lastStateEvent)
                && lastStateEvent.eventTime >= lastEntry.getTime()) {
            countsByClass.put(CallEvent.class, lastStateEvent.eventTime);
        }
        return countsByClass;
    }

    @Override
    public final void register(EventListener recorder) {
        this.recorder = recorder;
    }
}
