/*
 * Binds both AnimatableValue type parameters to one type T.
 */
package unnamed;

import java.util.List;

abstract class BaseKeyframeAnimation<T> extends AnimatableValue<T, T> {
    BaseKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
