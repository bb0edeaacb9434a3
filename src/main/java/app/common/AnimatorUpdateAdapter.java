/*
 * Abstract update listener that adds no behavior; subclasses supply onAnimationUpdate.
 */
package app.common;

import android.animation.ValueAnimator;

public abstract class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
}
