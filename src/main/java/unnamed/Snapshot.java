/*
 * Holds an active flag, timestamp, second flag and count, fixed at construction.
 */
package unnamed;

import com.soldato.container.StringTable;

public class Snapshot {
   private boolean active;
   private int count;
   private boolean flag;
   private long timestamp;

  public boolean isActive() {
    return active;
  }

  public Snapshot(boolean active, long timestamp, boolean flag, String tag, int count) {
    this.active = active;
    this.timestamp = timestamp;
    this.flag = flag;
    this.count = count;
  }

  @Override
  public String toString() {
    // Prints active, timestamp, flag and count inside braces, separated by commas, with
    // StringTable.part before the first value and after every value.
    return "{" + StringTable.part + this.active + StringTable.part + ", " + this.timestamp
        + StringTable.part + ", " + this.flag + StringTable.part
        + ", " + this.count + StringTable.part + "}";
  }

}
