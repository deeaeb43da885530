/*
 * Declares a moving-state component, bound for injection by cache and component name, that can
 * handle off-the-grid events and act as a stored-file store. The shown code holds its injected
 * collaborators, several state flags and a broadcast receiver whose callbacks route to
 * checkTimeout on the monitor's own handler.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.SdkBroadcastReceiver;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.PersistentStore;
import com.dortelor.sdk.util.SdkHandler;
import com.dortelor.sdk.util.StoredFileStore;
import unnamed.ConfigurationManager;
import unnamed.InstanceHolder;
import unnamed.OffTheGridHandler;
import unnamed.OffTheGridManager;
import unnamed.StartLocationFixRequest;
import unnamed.StringHolder;

@InjectUsing(cacheName = "StateTimeoutMonitor", componentName = "StateTimeoutMonitor")
public class StateTimeoutMonitor
        extends BaseMovingStateComponent
        implements OffTheGridHandler,
        StoredFileStore {
    /**
     * Starts false, like every boolean field here, until code sets it.
     */
    private boolean paused;
    // Re-checks the state timeout on every time tick.
    private final SdkBroadcastReceiver timeTickReceiver = new SdkBroadcastReceiver() {
        // The intent's contents are never read, so any broadcast delivered here triggers the same
        // check.
        @Override
        public final void onReceiveInternal(Context context,
                Intent intent) {
            StateTimeoutMonitor.this.checkTimeout();
        }

        // Reads the outer handler when called, not when the receiver is built; this receiver is
        // created before the constructor body assigns the final handler field.
        @Override
        protected final SdkHandler getHandler() {
            return StateTimeoutMonitor.this.handler;
        }

        // Names the receiver in logs under its own fixed label, not the class name.
        @Override
        public final String getLogName() {
            return "TimeTickReceiver";
        }
    };
    private final Logger logger;
    private final EventThriftUtil eventThriftUtil;
    private final SdkHandler handler;
    private final EventBus eventBus;
    private final Clock clock;
    private final ConfigurationManager configurationManager;
    private final CallEventList callEventList;
    private final Context context;
    private final PersistentStore persistentStore;
    private final MovingStateTracker movingStateTracker;
    private final InstanceHolder instanceHolder;
    private boolean inTimeout;
    private final OffTheGridManager offTheGridManager;
    private final Guard guard;
    private boolean timedOut;
    private boolean isActive;
    private final StringHolder stringHolder;
    private boolean timeTickRegistered;
    /**
     * Boxed, so it can hold null, which a primitive long cannot.
     */
    private Long lastActivityTime;
    private Long timeoutMillis;
    /**
     * Stays null until code assigns a task.
     */
    private StateTimeoutMonitor.TimeoutTask timeoutTask;
    private Pair<Long, Long> pendingRange;
    private final StartLocationFixRequest startLocationFixRequest;
}
