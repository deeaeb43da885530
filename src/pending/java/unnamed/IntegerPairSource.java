/*
 * Integer keyframe animation source whose createValue wraps the keyframes field in a new
 * IntegerValueAnimation.
 */
package unnamed;

import java.util.List;

public class IntegerPairSource extends PointAnimationBase<Integer, Integer> {

    public IntegerPairSource(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<Integer, Integer> createValue() {
        return new IntegerValueAnimation(keyframes);
    }
}
