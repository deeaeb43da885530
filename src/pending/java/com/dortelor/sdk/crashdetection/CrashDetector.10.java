package com.dortelor.sdk.crashdetection;

import android.annotation.SuppressLint;
import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.util.Handler;
import com.dortelor.sdk.util.SdkComponent;
import java.util.Locale;

import unnamed.OffTheGridHandler;

@InjectUsing(componentName = "CrashDetector", handlerName =
        "crash-detector", cacheName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, SdkComponent {

    private final class PassiveSubscriber extends HandlerSubscriber {
        PassiveSubscriber(final Handler handler, String componentName) {
            super(handler, componentName);
        }
    }

    private final class StateEventSubscriber extends EventSubscriber {
        StateEventSubscriber(final Handler handler, String componentName) {
            super(handler, componentName);
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public final void onEvent(final Event event) {
            // Only event types 21 and 22 act: 21 starts and 22 stops the enclosing detector. Any
            // other type is ignored, which is why the SwitchIntDef lint check is suppressed.
            switch (event.getType()) {
                case 21:
                    CrashDetector.this.start();
                    break;
                case 22:
                    CrashDetector.this.stop();
                    break;
            }
        }
    }

    /**
     * Holds pt with a first location and a second location that may be null.
     */
    private final class LocationPair {
        private long pt;

        private Location firstLocation;
        private Location secondLocation;

        LocationPair(long pt, Location firstLocation, Location otherLocation) {
            this.pt = pt;
            this.firstLocation = firstLocation;
            this.secondLocation = null;
        }

        @Override
        public final String toString() {
            // Locale.ENGLISH keeps the number format fixed whatever the device locale is. A null
            // second location prints as "na".
            return String.format(Locale.ENGLISH, "pt=%d | loc1=(%s) | loc2=(%s)", pt,
                    LocationUtils.toLogString(firstLocation),
                    (secondLocation == null) ? "na" : LocationUtils.toLogString(secondLocation));
        }

        final long getPt() {
            return pt;
        }

        final Location getFirstLocation() {
            return firstLocation;
        }

        final Location getSecondLocation() {
            return secondLocation;
        }

        /**
         * Overwrites any earlier value. Passing null makes the second location print as "na"
         * again.
         */
        final void setSecondLocation(Location newSecondLocation) {
            this.secondLocation = newSecondLocation;
        }
    }
}
