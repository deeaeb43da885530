/*
 * Computes the value between a keyframe's start and end KeyframeValue at a given progress, handing
 * off to the inherited keyTools provider when one is set and otherwise blending x and y
 * separately.
 */
package unnamed;

import java.util.List;

public class KeyframeInterpolator extends BaseKeyframeAnimation<KeyframeValue> {

    public KeyframeInterpolator(List<Keyframe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeValue interpolate(Keyframe<KeyframeValue> keyframe, float keyframeProgress) {
        // The obj variable is reused to check each end in turn; either end being null falls
        // through to the exception below.
        Object obj = keyframe.startValue;
        if (obj != null) {
            obj = keyframe.endValue;
            if (obj != null) {
                KeyframeValue startValue = (KeyframeValue) keyframe.startValue;
                KeyframeValue endValue = (KeyframeValue) keyframe.endValue;
                ValueProvider<KeyframeValue> valueProvider = this.keyTools;
                if (valueProvider != null) {
                    // Besides the keyframe's frame bounds and progress, the provider also gets the
                    // whole animation's linear progress and end frame.
                    return valueProvider.getValue(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getLinearProgress(), getEndFrame());

                }
                // Without a value provider, both components are interpolated linearly
                return new KeyframeValue(Interpolation.interpolate(startValue.getX(), endValue.getX(), keyframeProgress), Interpolation.interpolate(startValue.getY(), endValue.getY(), keyframeProgress));
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
