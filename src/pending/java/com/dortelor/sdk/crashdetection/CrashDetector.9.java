package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.OffTheGridHandler;
import unnamed.SensorDataEvent;

@InjectUsing(componentName = "CrashDetector", handlerName = "crash-detector",
    cacheName = "crash-detector")
public class CrashDetector
    implements OffTheGridHandler, StoredFileStore {

  private boolean active;
  private final List<Double> doubleReadings;
  private final List<Location> locations;
  private final LinkedHashMap<Long, Boolean> expectedFiredAt;
  private final List<Float> speeds;
  private final List<Float> yValues;
  private Long pendingTimestamp;
  private List<Reading> thisAllowed;

  public final synchronized void stop() {
    // Calls after the first stop return early, so teardown runs only once per start.
    if (!active) {
      return;
    }

    active = false;

    updateLocations(true);
    eventBus.unsubscribe(eventHandler);
  }

  // Subscribes to sensor data and resets all buffered state.
  public final synchronized void start() {
    // Does nothing if already active or not enabled, so buffers are cleared only on a real start.
    if (!active && enabled) {
      eventBus.subscribe(SensorDataEvent.class, eventHandler);

      active = true;
      pendingTimestamp = null;
      doubleReadings.clear();
      count = 0;
      thisAllowed.clear();
      timestamps.clear();
      locations.clear();
      expectedFiredAt.clear();
      detectors.clear();
      lastSample = null;
      speeds.clear();
      yValues.clear();
      magnitudes.clear();
      return;
    }
  }

  // Solves value = ((time - start) * scale + (end - time) * x) / (end - start) for x.
  private static float interpolateFromStart(float value,
      long time, long start, long end, float scale) {
    float span = end - start;
    // Because span is a float, (time - start) / span divides in floating point instead of
    // truncating like long division. For example, value 2, time 1, start 0, end 2 and scale 1 give
    // 3, since (1*1 + 1*3) / 2 = 2. When time equals end, this divides by zero and yields infinity
    // or NaN.
    return (value - (time - start) / span * scale) / (end - time) * span;
  }

  // Solves value = ((end - time) * scale + (time - start) * x) / (end - start) for x.
  private static float interpolateFromEnd(float value,
      long time, long start, long end, float scale) {
    float span = end - start;
    // The division is floating point here too, and time equal to start divides by zero.
    return (value - (end - time) / span * scale) / (time - start) * span;
  }

  @Override
  public List<File> getStoredFiles() {
    return null;
  }

  final class LocationFix {
    private long timestamp;
    private Location firstLocation;

    LocationFix(long timestamp, Location location) {
      this.timestamp = timestamp;
      this.firstLocation = location;
    }

    final long getTimestamp() {
      return timestamp;
    }

    public final void setSecondLocation(Location location) {
      firstLocation = location;
    }

    public final Location getLocation() {
      return firstLocation;
    }
  }
}
