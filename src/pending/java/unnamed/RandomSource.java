/*
 * Supplies random ints by delegating to the Random that subclasses provide.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
  @Override
  public int nextInt2() {
    return this.getRandom().nextInt();
  }

  public abstract Random getRandom();
}
