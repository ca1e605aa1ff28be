/*
 * Slides a view in from off-screen right to its laid-out position, decelerating over 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从右侧滑入的动画工厂，通过 translationX 实现右滑效果。
 */
class SlideInRightAnimatorFactory(duration: Long) : app.animation.AnimatorFactory {

    val interpolator = DecelerateInterpolator(1.8f)
    override fun createAnimator(view: View): Animator {
        // A positive root width starts the view one root-width to the right; a root that has not
        // been laid out gives width 0 and no movement.
        val startX = view.rootView.width.toFloat()
        return ObjectAnimator.ofFloat(view, "translationX", startX, 0f).apply {
            this.duration = 400L
            this.interpolator = this@SlideInRightAnimatorFactory.interpolator
        }
    }
}
