/*
 * Animates PointF keyframes; createAnimation wraps the inherited keyframes list in a new
 * PointKeyframeValue.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimation extends PointAnimationBase<PointF, PointF> {

    public PointAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<PointF, PointF> createAnimation() {
        return new PointKeyframeValue(keyframes);
    }
}
