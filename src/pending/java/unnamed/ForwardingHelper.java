/*
 * Final class that extends NumberOps and exposes its static helpers under the same names. Each
 * method passes its arguments unchanged to the NumberOps method and returns that result, adding no
 * checks, logic or state.
 */
package unnamed;

public final class ForwardingHelper extends NumberOps {

  public static Range rangeOf(int min, int max) {
    return NumberOps.rangeOf(min, max);
  }

  public static int min(int a, int b) {
    return NumberOps.min(a, b);
  }

  public static int max(int a, int b) {
    return NumberOps.max(a, b);
  }

  public static int clamp(int i, int lo, int hi) {
    return NumberOps.clamp(i, lo, hi);
  }

  public static long minLong(long a, long b) {
    return NumberOps.minLong(a, b);
  }

  public static long maxLong(long a, long b) {
    return NumberOps.maxLong(a, b);
  }

  public static Range offset(Range range, int offset) {
    return NumberOps.offset(range, offset);
  }

  /**
   * Takes a start and a length instead of bounds, and returns a Window2 rather than a Range.
   */
  public static Window2 range(int start, int length) {
    return NumberOps.range(start, length);
  }
}
