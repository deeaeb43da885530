/*
 * Keeps geofence records as JSON strings per app id through a Tag: load parses the string that
 * Tag.format returns for the id, and save serializes a record before handing it to
 * Tag.logThrowable, while store and clear pass straight through.
 */
package com.dortelor.sdk.geofence;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Tag;

import org.json.JSONException;

@InjectUsing(
    cacheName = "geofence-manager",
    componentName = "GeofenceCache"
)
public class GeofenceCache {
  private Tag tag;
  private Logger logger;

  public GeofenceCache(Tag tag, Logger logger) {
    this.tag = tag;
    this.logger = logger;
  }

  /**
   * A null string and malformed JSON both give absent, so callers cannot tell a missing entry from
   * an unreadable one.
   */
  private static Optional<GeofenceRecord> parse(String cached) {
    if (cached == null) {
      return Optional.absent();
    } else {
      try {
        GeofenceRecord record = new GeofenceRecord();
        record.parseJson(cached);

        return Optional.fromNullable(record);
      } catch (JSONException e) {
        return Optional.absent();
      }
    }
  }

  public final Optional<GeofenceRecord> load(String appId) {
    return parse(this.tag.format(appId, null));
  }

  public final void store(String states) {
    this.tag.newRecord(states);
  }

  public final void clear() {
    this.tag.get();
  }

  public final void save(String appId, GeofenceRecord record) {
    try {
      this.tag.logThrowable(appId, record.toJson());
    } catch (JSONException e) {
      // On failure nothing reaches the Tag, and the error is logged rather than rethrown.
      this.logger.error(e, "Couldn't serialize: " + record);
    }
  }
}
