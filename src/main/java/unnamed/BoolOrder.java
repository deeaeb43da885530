/*
 * Orders booleans so that false sorts before true, returning -1, 0 or 1.
 */
package unnamed;

public final class BoolOrder {

  public static int compare(boolean x, boolean y) {
    return x == y ? 0 : x ? 1 : -1;
  }
}
