package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;

@Instrumented
@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
public class OffTheGridManager implements SdkComponent {

    private final Context context;

    /**
     * Builds the location permission check alarm. When {@code immediate} is set,
     * the current time is passed along as the start time.
     */
    private AlarmEntry createLocationCheck(final boolean immediate) {
        Bundle extras = new Bundle();
        // Without immediate, the bundle stays empty and carries no start_time key.
        if (immediate) {
            extras.putLong("start_time", com.dortelor.sdk.util.UTCTimeCompat.currentTimeMillis());
        }

        AlarmEntry.Builder builder = new AlarmEntry.Builder("locationPermissionCheck", context);
        // 30000 ms is 30 seconds, and because repeating is set, the check keeps recurring instead
        // of firing once.
        builder.delay(30000L);
        builder.repeating(true);
        builder.wakeUp(false);
        builder.extras(alarmHandler, extras);
        return builder.build();
    }

}
