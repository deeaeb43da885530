/*
 * Float keyframe series built from a keyframe list or from the start value 0f, with a
 * FloatAnimation as its animated value.
 */
package unnamed;

import java.util.List;

public class FloatSeries extends PointAnimationBase<Float, Float> {

    /**
     * Package-private constructor that passes 0f as the starting value.
     */
    FloatSeries() {
        super(0f);
    }

    @Override
    public AnimatableValue<Float, Float> createAnimatedValue() {
        return new FloatAnimation(initialValue);
    }

    public FloatSeries(final List<Keyframe<Float>> keyFrames) {
        super(keyFrames);
    }

}
