package com.dortelor.sdk.ondevice;

import com.dortelor.core.model.thrift.ActivitySample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TrackStatistics {

  /**
   * Holds two parallel lists of equal length; a speed entry is null where that point was rejected.
   */
  public static final class GeofenceHandler {

    public List<Double> speeds;
    public List<Long> timestamps;

    public GeofenceHandler(List<Double> speeds, List<Long> timestamps) {
      this.speeds = speeds;
      this.timestamps = timestamps;
    }
  }

  private static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {

    // Mean Earth radius in metres, so the result is in metres.
    final int RADIUS = 6371000;
    // Converts degrees to radians (pi / 180).
    lat1 = lat1 * 0.017453292519943295;
    lat2 = lat2 * 0.017453292519943295;
    lng1 = lng1 * 0.017453292519943295;
    lng2 = lng2 * 0.017453292519943295;

    double dLat = lat2 - lat1;
    double dLng = lng2 - lng1;

    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) *
        Math.pow(Math.sin(dLng / 2), 2);
    double c = 2 * Math.asin(Math.sqrt(a));

    return RADIUS * c;
  }

  /**
   * Computes total estimated distance for a track.
   *
   * @param samples          the Track samples to compute distance for.
   * @param distanceAccuracy maximum horizontal accuracy (included); the first and last samples are always kept.
   * @return distance or null if there are no samples in the track.
   */
  public static Double totalDistance(List<ActivitySample> samples, Short distanceAccuracy) {
    if (samples.size() == 0) {
      return null;
    }

    List<ActivitySample> filtered = new ArrayList<>();
    if (distanceAccuracy == null) {
      filtered = new ArrayList<>(samples);
    } else {
      for (int i = 0; i < samples.size(); ++i) {
        // The first and last samples are kept regardless of accuracy, so the track's ends always
        // count; other samples with no accuracy are dropped.
        if (i == 0 || i == samples.size() - 1 || (samples.get(i).location.horizontal_accuracy != null && samples.get(i).location.horizontal_accuracy <= distanceAccuracy)) {
          filtered.add(samples.get(i));
        }
      }
    }

    Collections.sort(filtered, new Comparator<ActivitySample>() {
      @Override
      public int compare(ActivitySample o1, ActivitySample o2) {
        // Orders samples by ascending timestamp so distances are summed between neighbours in
        // time.
        return Long.compare(o1.timestamp, o2.timestamp);
      }
    });

    double totalDistance = 0;
    for (int i = 1; i < filtered.size(); ++i) {
      // Coordinates are stored in units of 1e-5 degrees, e.g. 5085000 becomes 50.85 degrees.
      totalDistance += haversineDistance(
          filtered.get(i - 1).location.latitude / 100000.0,
          filtered.get(i - 1).location.longitude / 100000.0,
          filtered.get(i).location.latitude / 100000.0,
          filtered.get(i).location.longitude / 100000.0);
    }

    return totalDistance;
  }

  /**
   * Computes speed series based on activity and location points.
   *
   * @param samples            the Track samples to go by.
   * @param maxSpeed           maximum speed (included).
   * @param maxRateOfChange    maximum rate of change.
   * @param speedAccuracy      maximum location accuracy of the samples used.
   * @return series of speed and timestamp of each point.
   * speed will be null for outlier positions.
   */
  public static GeofenceHandler buildSpeedSeries(List<ActivitySample> samples,
                                                 double maxSpeed,
                                                 Double maxRateOfChange,
                                                 Short speedAccuracy) {
    if (samples.size() == 0) {
      return new GeofenceHandler(new ArrayList<Double>(), new ArrayList<Long>());
    }

    List<ActivitySample> filtered = new ArrayList<>();
    if (speedAccuracy == null) {
      filtered = new ArrayList<>(samples);
    } else {
      for (int i = 0; i < samples.size(); ++i) {
        if (samples.get(i).location.horizontal_accuracy != null && samples.get(i).location.horizontal_accuracy <= speedAccuracy) {
          filtered.add(samples.get(i));
        }
      }
    }

    if (filtered.size() == 0) {
      return new GeofenceHandler(new ArrayList<Double>(), new ArrayList<Long>());
    }

    Collections.sort(filtered, new Comparator<ActivitySample>() {
      @Override
      public int compare(ActivitySample o1, ActivitySample o2) {
        return Long.compare(o1.timestamp, o2.timestamp);
      }
    });

    List<Long> timestamps = new ArrayList<>();
    List<Double> speeds = new ArrayList<>();
    for (int i = 0; i < filtered.size(); ++i) {
      speeds.add(null);
      timestamps.add(filtered.get(i).timestamp);
    }

    // The first point has no predecessor, so its speed is fixed at 0.
    speeds.set(0, 0.0);
    for (int i = 1; i < filtered.size(); ++i) {
      double d = haversineDistance(
          filtered.get(i - 1).location.latitude / 100000.0,
          filtered.get(i - 1).location.longitude / 100000.0,
          filtered.get(i).location.latitude / 100000.0,
          filtered.get(i).location.longitude / 100000.0);

      double t = (filtered.get(i).timestamp - filtered.get(i - 1).timestamp) / 1000.0;
      // Equal timestamps leave the speed null rather than dividing by zero.
      if (t != 0) {
        double s = d / t;
        // Speeds above maxSpeed stay null and mark the point as an outlier.
        if (s <= maxSpeed) {
          speeds.set(i, s);
        }
      }
    }

    // This runs after the derived speeds so that a reported speed replaces them, even one above
    // maxSpeed. Negative values mean no reported speed. The value is in tenths, e.g. 125 becomes
    // 12.5 m/s.
    for (int i = 0; i < filtered.size(); ++i) {
      if (filtered.get(i).speed != null && filtered.get(i).speed >= 0) {
        speeds.set(i, filtered.get(i).speed / 10.0);
      }
    }

    if (maxRateOfChange != null) {
      // Rates are taken from the full series before any nulling, so clearing one point does not
      // affect its neighbour's check.
      List<Double> rateOfChange = rateOfChange(speeds, timestamps);
      for (int i = 0; i < speeds.size(); ++i) {
        if (rateOfChange.get(i) == null || rateOfChange.get(i) > maxRateOfChange) {
          speeds.set(i, null);
        }
      }
    }
    return new GeofenceHandler(speeds, timestamps);
  }

  /**
   * Returns a list of rate of change between speeds.
   * Multiplies by 1000 to account for millisecond timestamps.
   */
  private static List<Double> rateOfChange(List<Double> speeds, List<Long> timestamps) {
    List<Double> roc = new ArrayList<>();
    if (speeds.size() == 0) {
      return roc;
    }
    // The first entry is always 0, so the first point is never cleared.
    roc.add(0.0);
    for (int i = 1; i < speeds.size(); ++i) {

      Double result = null;
      Double speed = speeds.get(i);
      Double previousSpeed = speeds.get(i - 1);
      double timeDiff = (timestamps.get(i) - timestamps.get(i - 1)) / 1000.0;
      // The result is null when either speed is missing or time does not advance.
      if (speed != null && previousSpeed != null && timeDiff > 0) {
        double speedDiff = Math.abs(speed - previousSpeed);
        result = speedDiff / timeDiff;
      }
      roc.add(result);
    }
    return roc;
  }

  /**
   * Computes the percentile of speed series.
   *
   * @param values            the speed series.
   * @param percentileValue   the percentile to compute, between 0-100.
   * @return computed percentile or null if there is less than 1 speed value or the percentile is out of range.
   */
  public static Double percentile(List<Double> values, int percentileValue) {
    if (values.size() == 0 || percentileValue < 0 || percentileValue > 100) {
      return null;
    }
    List<Double> sorted = new ArrayList<>(values);
    Collections.sort(sorted);
    // Uses a 1-based position with linear interpolation. With 4 values at the 25th percentile, the
    // position is 3 * 0.25 + 1 = 1.75, giving sorted[0] + 0.75 * (sorted[1] - sorted[0]).
    double index = (sorted.size() - 1) * (percentileValue / 100.0) + 1;
    if (index == 1) {
      return sorted.get(0).doubleValue();
    } else if (index == sorted.size()) {
      return sorted.get(sorted.size() - 1).doubleValue();
    } else {
      double lower = sorted.get((int) index - 1);
      double upper = sorted.get((int) index);
      return lower + (index - (int) index) * (upper - lower);
    }
  }
}
