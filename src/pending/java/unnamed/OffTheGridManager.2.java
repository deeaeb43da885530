package unnamed;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.DeviceStateMonitor;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.quota.QuotaManager;
import com.dortelor.sdk.util.EventQueue;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TimeUtil;
import com.dortelor.sdk.util.WorkerThread;
import java.util.Set;

/**
 * Manages the off the grid functionality.
 */
@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {
    private final Context context;
    private final Logger logger;
    private final ConfigurationManager helper;
    private boolean checkScheduled;
    private final Set<Byte> defaultTypes;

    public OffTheGridManager(Context context, WorkerThread workerThread, EventBus eventBus,
            DeviceStateMonitor deviceStateMonitor, Logger logger, EventThriftUtil eventThriftUtil,
            TimeUtil timeUtil, CallEventList callEventList, MovingStateEvent movingStateEvent,
            QuotaManager quotaManager, ConfigurationManager configurationManager, EventQueue eventQueue,
            Guard guard) {

        Cursor cursor;
        this.guard = guard;
        this.context = context;
        this.component = workerThread;
        this.receiverName = eventBus;
        this.settings = callEventList;
        this.deviceState = deviceStateMonitor;
        this.logger = logger;
        this.mapDataLiveData = eventThriftUtil;
        this.routePoints = movingStateEvent;
        this.cacheFile = timeUtil;
        this.helper = configurationManager;
        this.eventQueue = eventQueue;
        this.listener = new ComponentListener((byte) 0);
        // No check is scheduled when the manager is created.
        this.checkScheduled = false;
        this.configStore = quotaManager;
        // There are no events yet when the database exists but holds no event metadata
        Optional<SQLiteDatabase> optionalDatabase = this.settings.getDatabase();
        boolean noEvents;
        if(optionalDatabase.isAbsent()) {
            // With no database at all, the manager does not assume an empty event store, so
            // hasNoEvents stays false.
            noEvents = false;
        } else {
            SQLiteDatabase database = optionalDatabase.orNull();
            if(!(database instanceof SQLiteDatabase)) {
                cursor = database.query("event_metadata", null, null, null, null, null, null, "1");
            } else {
                // Going through SQLiteInstrumentation lets New Relic trace this query.
                cursor = SQLiteInstrumentation.query(database, "event_metadata", null, null, null, null, null, null, "1");
            }

            // The query is limited to "1" row, so count is only 0 or 1, which is enough to tell an
            // empty table from a filled one without reading it all.
            int count = cursor.getCount();
            // The cursor is closed right after counting, since only the row count is needed and
            // the cursor is not kept.
            cursor.close();
            if(count == 0) {
                noEvents = true;
            } else {
                noEvents = false;
            }
        }

        this.hasNoEvents = noEvents;
        this.alarmCount = false;
        // The default event types are worked out once, from the time of construction.
        this.defaultTypes = this.getEventTypes(TimeUtil.now());
        this.handlers = new StoredFileStore(guard, workerThread, (byte) 0);
    }
}
